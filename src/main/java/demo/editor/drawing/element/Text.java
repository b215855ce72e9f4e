/*
 * Subclass of twaver.Text whose constructors both call init, giving a white border and green
 * labels in FONT over a dark gray highlight.
 */
package demo.editor.drawing.element;

import java.awt.Color;
import java.awt.Font;

public class Text extends twaver.Text{
  /**
   * One font object shared by every instance.
   */
  public static final Font FONT = new Font("Default", Font.ITALIC, 16);
  public Text(){
    init();
  }
  public Text(Object id){
    super(id);
    init();
  }
  private void init(){
    putBorderColor(Color.WHITE);
    putLabelColor(Color.GREEN);
    putLabelHighlightBackground(Color.DARK_GRAY);
    putLabelFont(FONT);
  }
}
