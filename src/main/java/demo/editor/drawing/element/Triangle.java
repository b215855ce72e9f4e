/*
 * Custom-drawn ResizableNode preset: both constructors call init, selecting shape factory 10 and
 * gradient factory 19, a flat cyan fill, no outline and a white border.
 */
package demo.editor.drawing.element;

import java.awt.Color;

import twaver.ResizableNode;

public class Triangle extends ResizableNode{
  public Triangle(){
    init();
  }

  public Triangle(Object id){
    super(id);
    init();
  }

  private void init(){
    putBorderColor(Color.WHITE);
    putCustomDraw(true);
    putCustomDrawShapeFactory(10);
    putCustomDrawGradientFactory(19);
    putCustomDrawOutline(false);
    putCustomDrawFillColor(Color.CYAN);
    putCustomDrawFill3D(false);
  }
}
