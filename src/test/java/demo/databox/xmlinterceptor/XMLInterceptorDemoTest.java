/*
 * Runs XMLInterceptorDemo with its console output captured and checks that its interceptor hooks
 * print in write, read, write order. It then checks that the XML printed after the hooks describes
 * a sub-network carrying the expected text and version.
 */
package demo.databox.xmlinterceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import demo.ConsoleOutput;
import twaver.TWaverUtil;

public class XMLInterceptorDemoTest {

    /** The demo sets its interceptor for the whole process; later tests must not meet it. */
    @After
    public void removeInterceptor() {
        TWaverUtil.setXMLInterceptor(null);
    }

    @Test
    public void hooksRunInOrderAndTheReparsedNodeIsASubNetwork() throws Exception {
        String output = ConsoleOutput.of(XMLInterceptorDemo.class);
        String hooks = "before Write\nafter Write\nbefore Read\nafter Read\nbefore Write\nafter Write\n";
        // Carriage returns are removed so that the newline-only expected text also matches Windows
        // output.
        assertTrue(output, output.replaceAll("\r", "").startsWith(hooks));
        String xml = output.replaceAll("\r", "").substring(hooks.length());
        // The closing quote matches twaver.Node only as a complete quoted value, so longer class
        // names that start with it do not count.
        assertTrue(xml, xml.contains("twaver.SubNetwork") && !xml.contains("twaver.Node\""));
        assertTrue(xml, xml.contains("I am elmenet"));
        assertEquals("version 3.0", TWaverUtil.getDataBoxVersion(xml));
    }
}
