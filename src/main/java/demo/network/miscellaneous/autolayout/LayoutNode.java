/*
 * A Node carrying two flags the autolayout demo reads: whether the spring layouter may move it and
 * whether its children are hidden. Clearing the layoutable flag shows a "pin" attachment.
 */
package demo.network.miscellaneous.autolayout;

import java.awt.Color;
import java.awt.Font;

import twaver.Element;
import twaver.Node;
import twaver.TWaverUtil;

public class LayoutNode
    extends Node {
  private boolean isLayoutable = true;
  private boolean hideChildren = false;

  private static final Font font = TWaverUtil.getFont(Font.PLAIN, 9f);

  public LayoutNode() {
    setName("TWaver Demos");
    init();
  }

  public LayoutNode(Element element) {
    // Reuses the source element's ID so that copies of parents can be found by that ID.
    super(element.getID());
    setName(element.getName());
    init();
  }

  private void init() {
    setImage("/demo/network/miscellaneous/autolayout/fish.png");
    putLabelFont(font);
    putBorderColor(Color.WHITE);
    putLabelColor(Color.WHITE);
    putLabelHighlightForeground(Color.RED);
  }

  public boolean isHideChildren() {
    return hideChildren;
  }

  public void setHideChildren(boolean hideChildren) {
    this.hideChildren = hideChildren;
  }

  public boolean isLayoutable() {
    return isLayoutable;
  }

  public void setLayoutable(boolean isLayoutable) {
    this.isLayoutable = isLayoutable;
    // The pin marks a node that the layouter's movable filter keeps in place.
    if (this.isLayoutable) {
      removeAttachment("pin");
    }
    else {
      addAttachment("pin");
    }
  }

}
