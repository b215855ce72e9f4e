/*
 * Custom-drawn ResizableNode preset: both constructors call init, selecting shape factory 1 and
 * gradient factory 1, a 3D TWaverConst.COLOR_DRAKERCYAN fill with green gradient color, no outline
 * and a white border.
 */
package demo.editor.drawing.element;

import java.awt.Color;

import twaver.ResizableNode;
import twaver.TWaverConst;

public class Round extends ResizableNode{
  public Round(){
    init();
  }

  public Round(Object id){
    super(id);
    init();
  }

  private void init(){
    putBorderColor(Color.WHITE);
    putCustomDraw(true);
    putCustomDrawShapeFactory(1);
    putCustomDrawGradientFactory(1);
    putCustomDrawOutline(false);
    putCustomDrawGradientColor(Color.GREEN);
    putCustomDrawFillColor(TWaverConst.COLOR_DRAKERCYAN);
    putCustomDrawFill3D(true);
  }
}
