package demo.databox.custompersistence;

import java.util.Date;

/**
 * A plain bean held by PersistenceNode; its class is registered as transient, so it is not saved.
 */
public class Attribute {

  private String attribute1;
  private int attribute2;
  private Date attribute3;

  /**
   * A public no-argument constructor with getter/setter pairs keeps this a bean. Until set,
   * attribute2 is 0 and the others are null.
   */
  public Attribute() {
  }

  public String getAttribute1() {
    return attribute1;
  }

  public void setAttribute1(String attribute1) {
    this.attribute1 = attribute1;
  }

  public int getAttribute2() {
    return attribute2;
  }

  public void setAttribute2(int attribute2) {
    this.attribute2 = attribute2;
  }

  public Date getAttribute3() {
    return attribute3;
  }

  public void setAttribute3(Date attribute3) {
    this.attribute3 = attribute3;
  }
}
