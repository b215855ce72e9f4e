/*
 * Draws an optional dashed grid on the network canvas and pulls elements onto that grid. The
 * constructor registers two hooks on the network: a canvas cushion that paints grid lines across
 * the current clip whenever showGrid is set, and an interaction listener that, for certain event
 * types, snaps either the single selected element or one moved point of a shape node. The painting
 * and the public snap methods all read the same gridSize, so drawn lines and snapped coordinates
 * share one spacing. Snapping rounds to the nearest multiple of gridSize, and for non-negative
 * values an exact half rounds down.
 */
package demo.editor.drawing;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.util.List;

import twaver.BaseElement;
import twaver.DataBoxSelectionModel;
import twaver.Element;
import twaver.ResizableNode;
import twaver.ShapeNode;
import twaver.network.CanvasCushion;
import twaver.network.InteractionEvent;
import twaver.network.InteractionListener;
import twaver.network.TNetwork;

public class GridSnapper {
  private TNetwork network = null;
  /**
   * Grid spacing in pixels, used by painting and by every snap calculation; gridSize / 2 is
   * integer division, so with 10 only offsets above 5 round up.
   */
  private int       gridSize = 10;
  private Color     color = new Color(238, 238, 238);
  /**
   * Dashed stroke of 5-pixel dashes and 5-pixel gaps, starting at phase 0.
   */
  Stroke stroke = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 5.0f, new float[] { 5.0f }, 0.0f);
  /**
   * Starts false, so no grid is drawn until setShowGrid(true) is called.
   */
  private boolean   showGrid = false;

  public GridSnapper(final TNetwork network) {
    this.network = network;
    this.network.addCanvasCushion(new CanvasCushion() {
      public void paint(Graphics2D g2d) {
        Rectangle rect = g2d.getClipBounds();
        if (!showGrid) return;
        if (rect == null) return;
        g2d.setColor(color);
        g2d.setStroke(stroke);
        int X1 = rect.x;
        int Y1 = rect.y;
        int X2 = rect.x + rect.width;
        int Y2 = rect.y + rect.height;
        // Widens the clip outward to whole grid cells so every line starts and ends on a grid
        // position; e.g. clip x=23, width=50 gives X1=20 and X2=73+10-3=80, and an X2 already on
        // the grid still moves one cell further (70 becomes 80).
        X1 = X1 - X1 % gridSize;
        Y1 = Y1 - Y1 % gridSize;
        X2 = X2 + gridSize - X2 % gridSize;
        Y2 = Y2 + gridSize - Y2 % gridSize;
        for (int x = X1; x <= X2; x = x + gridSize) {
          g2d.drawLine(x, Y1, x, Y2);
        }
        for (int y = Y1; y <= Y2; y = y + gridSize) {
          g2d.drawLine(X1, y, X2, y);
        }
      }
    });
    this.network.addInteractionListener(new InteractionListener() {
      public void interactionPerformed(InteractionEvent event) {
        int type = event.getType();
        if (type == 5 || type == 3 || type == 7) {
          // only a single selected element is snapped
          DataBoxSelectionModel selectionModel = network.getDataBox().getSelectionModel();
          if (selectionModel.size() == 1) {
            snapElement(selectionModel.lastElement());
          }
        } else if (type == 9) {
          // the user object carries the index of the moved shape point
          Integer index = (Integer) event.getUserObject();
          snapElementPoint((Element)event.getSource(),index);
          // snapElementPoint never fires a points change itself, so the listener fires it here
          // after the single point has been moved.
          if (event.getSource() instanceof ShapeNode) {
            ((ShapeNode)event.getSource()).firePointsChange();
          }
        }
      }
    });
  }

  /**
   * Rounds point pointIndex of a ShapeNode to the nearest grid multiple and writes it back as a
   * new Point2D.Double; any other element is ignored, and the caller must fire the points change.
   * Example: (37.5, 12.0) has offsets 7.5 and 2.0 and becomes (40.0, 10.0). An index outside the
   * point list makes list.get throw IndexOutOfBoundsException.
   */
  public void snapElementPoint(Element element,int pointIndex) {
    if (element instanceof ShapeNode) {
      ShapeNode shapeNode = (ShapeNode) element;
      List list = shapeNode.getPoints();
      Point2D point = (Point2D)list.get(pointIndex);
      double fixedX = point.getX();
      double fixedY = point.getY();
      // An offset of 0 leaves the coordinate as it is; an offset of exactly gridSize / 2 rounds
      // down, so 35 becomes 30.
      double xOffset = point.getX() % gridSize;
      double yOffset = point.getY() % gridSize;
      if (xOffset != 0) {
        if (xOffset > gridSize / 2) {
          fixedX = point.getX() - xOffset + gridSize;
        } else {
          fixedX = point.getX() - xOffset;
        }
      }
      if (yOffset != 0) {
        if (yOffset > gridSize / 2) {
          fixedY = point.getY() - yOffset + gridSize;
        } else {
          fixedY = point.getY() - yOffset;
        }
      }
      shapeNode.setPoint(pointIndex, new Point2D.Double(fixedX, fixedY));
    }
  }

  /**
   * Snaps a BaseElement's location, and for a ResizableNode its width and height as well, using
   * the same rounding as snapElementPoint; a ShapeNode then has each point snapped, with one
   * points change fired after the loop. Example: location (37, 42) becomes (40, 40).
   */
  public void snapElement(Element element) {
    if (element instanceof BaseElement) {
      int fixedX = element.getLocation().x;
      int fixedY = element.getLocation().y;
      int xOffset = element.getLocation().x % gridSize;
      int yOffset = element.getLocation().y % gridSize;
      if (xOffset != 0) {
        if (xOffset > gridSize / 2) {
          fixedX = element.getLocation().x - xOffset + gridSize;
        } else {
          fixedX = element.getLocation().x - xOffset;
        }
      }
      if (yOffset != 0) {
        if (yOffset > gridSize / 2) {
          fixedY = element.getLocation().y - yOffset + gridSize;
        } else {
          fixedY = element.getLocation().y - yOffset;
        }
      }
      element.setLocation(fixedX, fixedY);
      if (element instanceof ResizableNode) {
        int fixedWidth = element.getWidth();
        int fixedHeight = element.getHeight();
        int widthOffset = element.getWidth() % gridSize;
        int heightOffset = element.getHeight() % gridSize;
        if (widthOffset != 0) {
          if (widthOffset > gridSize / 2) {
            fixedWidth = element.getWidth() - widthOffset + gridSize;
          } else {
            fixedWidth = element.getWidth() - widthOffset;
          }
        }
        if (heightOffset != 0) {
          if (heightOffset > gridSize / 2) {
            fixedHeight = element.getHeight() - heightOffset + gridSize;
          } else {
            fixedHeight = element.getHeight() - heightOffset;
          }
        }
        // A dimension that rounds to zero becomes one grid cell: width 4 has offset 4, which is
        // not above 5, so it rounds to 0 and is then set to 10, keeping the node from collapsing.
        fixedWidth = (fixedWidth == 0 ? gridSize : fixedWidth);
        fixedHeight = (fixedHeight == 0 ? gridSize : fixedHeight);
        ((ResizableNode)element).setSize(fixedWidth, fixedHeight);
      }
    }
    // Checked separately from the BaseElement block, so an element matching both types gets its
    // location snapped first and then each of its points.
    if (element instanceof ShapeNode) {
      ShapeNode shapeNode = (ShapeNode) element;
      List list = shapeNode.getPoints();
      for (int i = 0;i<list.size();i++){
        snapElementPoint(shapeNode,i);
      }
      shapeNode.firePointsChange();
    }
  }
  public boolean isShowGrid() {
    return showGrid;
  }

  /**
   * Repaints the canvas so the cushion adds or removes the grid at once.
   */
  public void setShowGrid(boolean showGrid) {
    this.showGrid = showGrid;
    network.getCanvas().repaint();
  }
}
