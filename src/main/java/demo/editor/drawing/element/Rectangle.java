/*
 * Custom-drawn ResizableNode preset: both constructors call init, selecting shape factory 2 and
 * gradient factory 25, a blue fill, no outline and a white border.
 */
package demo.editor.drawing.element;

import java.awt.Color;

import twaver.ResizableNode;

public class Rectangle extends ResizableNode{
  public Rectangle(){
    init();
  }

  public Rectangle(Object id){
    super(id);
    init();
  }

  private void init(){
    putBorderColor(Color.WHITE);
    putCustomDraw(true);
    putCustomDrawShapeFactory(2);
    putCustomDrawGradientFactory(25);
    putCustomDrawOutline(false);
    putCustomDrawFillColor(Color.BLUE);
  }
}
