/*
 * ShapeNode preset of shape node type 2: both constructors call init, giving a white border, no
 * dash line, and an outline plus non-gradient "grid.diamond" fill in TWaverConst.COLOR_DRAKERCYAN.
 */
package demo.editor.drawing.element;

import java.awt.Color;

import twaver.ShapeNode;
import twaver.TWaverConst;

public class Polygon extends ShapeNode{
  public Polygon(){
    init();
  }

  public Polygon(Object id){
    super(id);
    init();
  }

  private void init(){
    putBorderColor(Color.WHITE);
    putShapeNodeShowDashLine(false);
    setShapeNodeType(2);
    putCustomDrawOutlineColor(TWaverConst.COLOR_DRAKERCYAN);
    putTextureFactory("grid.diamond");
    putCustomDrawFillColor(TWaverConst.COLOR_DRAKERCYAN);
    putCustomDrawGradient(false);
    putCustomDrawFill(true);
  }
}
