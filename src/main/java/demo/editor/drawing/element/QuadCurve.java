/*
 * ShapeNode preset: both constructors call init, giving a white border, shape node type 3 and a
 * cyan "zigzag.middle" outline.
 */
package demo.editor.drawing.element;

import java.awt.Color;

import twaver.ShapeNode;

public class QuadCurve extends ShapeNode{
  public QuadCurve(){
    init();
  }
  public QuadCurve(Object id){
    super(id);
    init();
  }
  private void init(){
    putBorderColor(Color.WHITE);
    setShapeNodeType(3);
    putCustomDrawOutlineColor(Color.CYAN);
    putCustomDrawOutlineStroke("zigzag.middle");
  }
}
