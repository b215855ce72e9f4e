/*
 * Custom-drawn ResizableNode preset: both constructors call init, selecting shape factory 11 and
 * gradient factory 21, a flat red fill, no outline and a white border.
 */
package demo.editor.drawing.element;

import java.awt.Color;

import twaver.ResizableNode;

public class Star extends ResizableNode{
  public Star(){
    init();
  }

  public Star(Object id){
    super(id);
    init();
  }

  private void init(){
    putBorderColor(Color.WHITE);
    putCustomDraw(true);
    putCustomDrawShapeFactory(11);
    putCustomDrawGradientFactory(21);
    putCustomDrawOutline(false);
    putCustomDrawFillColor(Color.RED);
    putCustomDrawFill3D(false);
  }
}
