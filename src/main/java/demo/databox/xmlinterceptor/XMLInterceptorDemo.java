/*
 * Registers a global XML interceptor that logs each read and write and upgrades old content as it
 * is read. A box is marked "version 2.0" and saved to XML. The XML is then parsed into a new box,
 * where beforeRead replaces "twaver.Node" with "twaver.SubNetwork" before parsing. afterRead then
 * stamps the loaded box as "version 3.0".
 */
package demo.databox.xmlinterceptor;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import twaver.DataBoxOutputSetting;
import twaver.Element;
import twaver.Node;
import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.XMLInterceptor;

public class XMLInterceptorDemo {

	public static void main(String[] args) {
		TWaverUtil.setXMLInterceptor(new XMLInterceptor() {

			public InputStream beforeRead(TDataBox box, InputStream in,
					Element parentOfRootElement) {
				System.out.println("before Read");
				// The whole stream is read into bytes, because the stream is used up and must be
				// rebuilt for the parser.
				byte[] data = TWaverUtil.getByteArrayFromInputStream(in);
				try {
					String xml = new String(data, "UTF-8");
					String version = TWaverUtil.getDataBoxVersion(xml);
					// Only version 2.0 content is rewritten; any other version is passed through
					// unchanged.
					if ("version 2.0".equals(version)) {
						xml = xml.replaceAll("twaver.Node", "twaver.SubNetwork");
						return new ByteArrayInputStream(xml.getBytes("UTF-8"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Also reached when decoding or the rewrite throws, so the parser still gets the
				// unchanged bytes.
				return new ByteArrayInputStream(data);
			}

			public void afterRead(TDataBox box, InputStream in,
					Element parentOfRootElement) {
				System.out.println("after Read");
				box.setVersion("version 3.0");
			}

			public void beforeWrite(TDataBox box, DataBoxOutputSetting setting) {
				System.out.println("before Write");
			}

			public void afterWrite(TDataBox box, DataBoxOutputSetting setting) {
				System.out.println("after Write");
			}

		});
		TDataBox box = new TDataBox();
		Node node = new Node();
		node.setName("I am elmenet");
		box.addElement(node);
		// This version makes the parse below take the rewrite branch in beforeRead.
		box.setVersion("version 2.0");
		String xml = box.toXML();
		box = new TDataBox();
		box.parseXML(xml);
		System.out.println(box.toXML());
	}

}
