/*
 * Builds one custom equipment node carrying an Attribute, a business object, client properties and
 * user properties, and puts it in a data box that also holds box-level client properties. It then
 * writes the box to a file and parses the file into a fresh box. Two mechanisms shape the output:
 * a class delegate marks Attribute as transient, and a DataBoxOutputSetting turns on element IDs,
 * business objects, user properties and box client properties while filtering client property
 * keys. The printouts after parsing show which parts survived the round trip.
 */
package demo.databox.custompersistence;

import java.sql.Timestamp;
import java.util.Date;

import twaver.ClientPropertyPersistentFilter;
import twaver.DataBoxOutputSetting;
import twaver.Element;
import twaver.FloatInsets;
import twaver.PersistenceManager;
import twaver.TDataBox;

/**
 Custom persistence of a DataBox. Here, we just add some element, business
 object, user property and client property into the DataBox. The Attribute class
 is registered as transient and client properties starting with "T." are filtered
 out. Then we save it and parse it back.
 */
public class CustomPersistenceDemo {

  public static void main(String[] args) throws Exception {
    String nodeID = "PersistenceNodeID";
    PersistenceNode node = new PersistenceNode(nodeID);
    node.setName("AcmeCorp");
    node.setTag("2048950");

    Attribute attr = new Attribute();
    attr.setAttribute1("attribute1");
    attr.setAttribute2(2);
    attr.setAttribute3(new Date());
    node.setAttribute(attr);

    node.putClientProperty("T.key1", "T.value1");
    node.putClientProperty("T.key2", "T.value2");
    node.putClientProperty("T.key3", "T.value3");
    node.putClientProperty("P.key1", "P.value1");
    node.putClientProperty("P.key2", "P.value2");
    node.putClientProperty("P.key3", "P.value3");
    node.putClientProperty("Timestamp", new Timestamp(new Date().getTime()));

    node.putUserProperty("U.key1", "U.value1");
    node.putUserProperty("U.key2", "U.value2");
    node.putUserProperty("U.key3", "U.value3");
    node.putUserProperty("U.key4", new FloatInsets(1.1f, 2.2f, 3.3f, 4.4f));

    BusinessData data = new BusinessData();
    data.setEquipmentID(679);
    data.setEquipmentName("BSC");
    data.setManufacturerName("Ericsson");
    node.setBusinessObject(data);

    TDataBox box = new TDataBox();
    box.setID("ID-679679");
    box.setName("www.acmecorp.example");
    box.addElement(node);
    box.putClientProperty("save time", new Date().toString());
    // box.size() is read right after the single node is added, so this records 1.
    box.putClientProperty("element count", new Integer(box.size()));
    box.putClientProperty("demo name", "Custom Persistence Demo");

    String url = "file:/D:/CustomPersistenceDemo.xml";

    // The registration has to happen before output, or Attribute would be written too.
    PersistenceManager.registerClassDelegate(Attribute.class, PersistenceManager.TRANSIENT_DELEGATE);

    DataBoxOutputSetting settings = new DataBoxOutputSetting();
    settings.setWithElementId(true);
    settings.setWithBusinessObject(true);
    settings.setWithUserProperty(true);
    settings.setWithDataBoxClientProperty(true);
    // Keys beginning with "T." are reported transient and left out of the output, so T.key1 to
    // T.key3 are dropped while the "P." keys and Timestamp are kept.
    settings.setClientPropertyFilter(new ClientPropertyPersistentFilter() {
      public boolean isTransient(Element element, Object key) {
        if (key.toString().startsWith("T.")) {
          return true;
        }
        return false;
      }
    });

    box.output(url, settings);

    // A new box is created so that everything printed below comes from the parsed file and not
    // from the objects built above.
    box = new TDataBox();
    box.parse(url);

    System.out.println(box.getID());
    System.out.println(box.getName());
    System.out.println(box.getClientProperty("save time"));
    System.out.println(box.getClientProperty("element count"));
    System.out.println(box.getClientProperty("demo name"));

    // The lookup by nodeID relies on element IDs having been written, through setWithElementId
    // above, and the cast relies on the parsed element being a PersistenceNode.
    PersistenceNode element = (PersistenceNode) box.getElementByID(nodeID);

    System.out.println("Attribute:" + element.getAttribute());
    System.out.println("BusinessData:" + element.getBusinessObject());
    System.out.println("ClientProperties:" + element.getClientProperties());
    System.out.println("UserProperties:" + element.getUserProperties());
    System.out.println("tag:" + element.getTag());
  }
}
