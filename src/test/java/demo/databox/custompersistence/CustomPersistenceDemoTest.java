/*
 * Runs CustomPersistenceDemo with its console output captured and checks, line by line, the values
 * it prints after reading its data back from the file.
 */
package demo.databox.custompersistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import demo.ConsoleOutput;

public class CustomPersistenceDemoTest {

    @Test
    public void printsTheValuesReadBackFromTheFile() throws Exception {
        // Splitting on an optional carriage return before each newline accepts both Windows and
        // Unix line endings.
        String[] lines = ConsoleOutput.of(CustomPersistenceDemo.class).split("\r?\n");
        assertEquals("ID-679679", lines[0]);
        assertEquals("www.acmecorp.example", lines[1]);
        // Only requires some value other than the text null, since the exact value is not fixed.
        assertFalse("null".equals(lines[2]));
        assertEquals("1", lines[3]);
        assertEquals("Custom Persistence Demo", lines[4]);
        assertEquals("Attribute:null", lines[5]);
        assertTrue(lines[6], lines[6].startsWith("BusinessData:") && !lines[6].equals("BusinessData:null"));
        // Of the Timestamp, only its four leading digits and hyphen are checked, because the rest
        // changes between runs.
        assertTrue(lines[7], lines[7].matches("ClientProperties:\\{P.key1=P.value1, P.key2=P.value2, P.key3=P.value3, Timestamp=\\d{4}-.*\\}"));
        assertTrue(lines[8], lines[8].matches("UserProperties:\\{U.key1=U.value1, U.key2=U.value2, U.key3=U.value3, U.key4=.*1.1.*4.4.*\\}"));
        assertEquals("tag:2048950", lines[9]);
    }
}
