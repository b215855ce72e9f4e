/*
 * Fills a data box from the demo node factory, then walks it four ways: depth-first and
 * breadth-first over the whole box, and each again starting from the element named Network. Every
 * visited element is printed by print, whose indentation shows how deep the element sits.
 */
package demo.databox.enumeration;

import demo.DemoNodeFactory;

import java.util.Enumeration;

import twaver.Element;
import twaver.TDataBox;

/**
 The tree or sub-tree enumeration of the children element in the DataBox.
 */
public class EnumerationDemo {

  public static void main(String[] argv) {
    TDataBox box = new TDataBox();
    DemoNodeFactory.createAll(box);
    Enumeration enumeration;
    Element element;

    System.out.println("============ Depth First Enumeration ============");
    enumeration = box.depthFirstEnumeration();
    while (enumeration.hasMoreElements()) {
      element = (Element) enumeration.nextElement();
      print(element);
    }

    System.out.println("============ Depth First Enumeration From Nework ============");
    enumeration = box.depthFirstEnumeration(box.getElementByName("Network"));
    while (enumeration.hasMoreElements()) {
      element = (Element) enumeration.nextElement();
      print(element);
    }

    System.out.println("============ Breadth First Enumeration ============");
    enumeration = box.breadthFirstEnumeration();
    while (enumeration.hasMoreElements()) {
      element = (Element) enumeration.nextElement();
      print(element);
    }

    System.out.println("============ Breadth First Enumeration From Nework ============");
    enumeration = box.breadthFirstEnumeration(box.getElementByName("Network"));
    while (enumeration.hasMoreElements()) {
      element = (Element) enumeration.nextElement();
      print(element);
    }
  }

  /**
   * Adds one " ---" per ancestor found by following getParent until null. An element under two
   * ancestors prints as " --- --- " followed by its name, and a root element gets no dashes.
   */
  public static void print(Element element) {
    Element parent = element.getParent();
    while (parent != null) {
      System.out.print(" ---");
      parent = parent.getParent();
    }
    System.out.println(" " + element.getName());
  }

}
