/*
 * A bean with a public no-argument constructor and a get/set pair for each of its three fields, so
 * it can be created empty and filled field by field. toString prints all three, with null shown as
 * text; for example, ID 5 with no names prints "[equipmentID=5, equipmentName=null,
 * manufacturerName=null]".
 */
package demo.databox.custompersistence;

/**
 * The business object of a PersistenceNode; saved with the box as a bean and printed after parsing.
 */
public class BusinessData {

  private int equipmentID;
  private String equipmentName;
  private String manufacturerName;

  public BusinessData() {
  }

  public int getEquipmentID() {
    return equipmentID;
  }

  public void setEquipmentID(int equipmentID) {
    this.equipmentID = equipmentID;
  }

  public String getEquipmentName() {
    return equipmentName;
  }

  public void setEquipmentName(String equipmentName) {
    this.equipmentName = equipmentName;
  }

  public String getManufacturerName() {
    return manufacturerName;
  }

  public void setManufacturerName(String manufacturerName) {
    this.manufacturerName = manufacturerName;
  }

  public String toString() {
    return "[equipmentID=" + equipmentID + ", equipmentName=" + equipmentName + ", manufacturerName=" + manufacturerName + "]";
  }
}
