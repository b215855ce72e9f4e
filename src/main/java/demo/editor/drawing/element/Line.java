/*
 * ShapeNode preset: both constructors call init, which sets a white border, shape node type 1, a
 * flat green "solid.thin" outline and no dash line.
 */
package demo.editor.drawing.element;

import java.awt.Color;

import twaver.ShapeNode;

public class Line extends ShapeNode{
  public Line(){
    init();
  }

  public Line(Object id){
    super(id);
    init();
  }

  private void init(){
    putBorderColor(Color.WHITE);
    setShapeNodeType(1);
    putCustomDrawOutlineColor(Color.GREEN);
    putCustomDrawOutline3D(false);
    putCustomDrawOutlineStroke("solid.thin");
    putShapeNodeShowDashLine(false);
  }
}
