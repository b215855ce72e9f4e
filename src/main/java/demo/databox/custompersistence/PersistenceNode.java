/*
 * Equipment node that adds one Attribute field, read and written through a plain getter and
 * setter, constructible with or without an ID.
 */
package demo.databox.custompersistence;

import twaver.BaseEquipment;

public class PersistenceNode extends BaseEquipment {

  private Attribute attribute;

  public PersistenceNode() {
    super();
  }

  public PersistenceNode(Object id) {
    super(id);
  }

  public Attribute getAttribute() {
    return attribute;
  }

  public void setAttribute(Attribute attribute) {
    this.attribute = attribute;
  }
}
