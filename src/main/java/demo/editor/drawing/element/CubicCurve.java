/*
 * ShapeNode preset: both constructors call init, giving a white border, shape node type 5 and a
 * yellow "dot.thickest" outline.
 */
package demo.editor.drawing.element;

import java.awt.Color;

import twaver.ShapeNode;

public class CubicCurve extends ShapeNode{
  public CubicCurve(){
    init();
  }
  public CubicCurve(Object id){
    super(id);
    init();
  }
  private void init(){
    putBorderColor(Color.WHITE);
    setShapeNodeType(5);
    putCustomDrawOutlineColor(Color.YELLOW);
    putCustomDrawOutlineStroke("dot.thickest");
  }
}
