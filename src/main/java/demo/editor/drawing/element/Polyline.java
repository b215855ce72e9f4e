/*
 * ShapeNode preset: both constructors call init, giving a white border, shape node type 1 without
 * dash line, and a red "dash.dot.thick" outline.
 */
package demo.editor.drawing.element;

import java.awt.Color;

import twaver.ShapeNode;

public class Polyline extends ShapeNode{
  public Polyline(){
    init();
  }

  public Polyline(Object id){
    super(id);
    init();
  }

  private void init(){
    putBorderColor(Color.WHITE);
    setShapeNodeType(1);
    putShapeNodeShowDashLine(false);
    putCustomDrawOutlineColor(Color.RED);
    putCustomDrawOutlineStroke("dash.dot.thick");
  }
}
