/*
 * A drawing board on its own TNetwork and box. The constructor turns on the grid through
 * GridSnapper, adds a drag button for each of ten shape classes to the toolbar, and listens to the
 * box so that each new shape gets its starting points. The points array lines up with the first
 * five shapes only: Line gets 2 points, Polyline, Polygon and QuadCurve get 3, and CubicCurve gets
 * 4; Rectangle through Text get none. For example, a Polyline dropped at (100, 50) gets (100, 50),
 * (140, 90) and (180, 50).
 */
package demo.editor.drawing;

import demo.DemoPane;
import demo.editor.drawing.element.CubicCurve;
import demo.editor.drawing.element.Line;
import demo.editor.drawing.element.Polygon;
import demo.editor.drawing.element.Polyline;
import demo.editor.drawing.element.QuadCurve;
import demo.editor.drawing.element.Rectangle;
import demo.editor.drawing.element.Round;
import demo.editor.drawing.element.Star;
import demo.editor.drawing.element.Text;
import demo.editor.drawing.element.Triangle;

import java.awt.BorderLayout;
import java.awt.geom.Point2D;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.Element;
import twaver.ShapeNode;
import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.network.TNetwork;
import twaver.network.toolbar.BaseNetworkDnDButton;

/**
 * Drawing board: drag a shape from the toolbar onto the grid; shapes snap to the grid when dropped,
 * moved or resized.
 */
public class DrawingDemo extends DemoPane {

  /**
   * The network has its own box, named "Drawing", separate from the launcher's tree box.
   */
  private TNetwork network = new TNetwork(new TDataBox("Drawing"));

  public DrawingDemo() {
    new GridSnapper(network).setShowGrid(true);
    final Class[] shapes = {Line.class, Polyline.class, Polygon.class, QuadCurve.class, CubicCurve.class,
        Rectangle.class, Round.class, Triangle.class, Star.class, Text.class};
    // a dropped shape gets the points of its kind, zigzag from where it was dropped, and a text its text
    final int[] points = {2, 3, 3, 3, 4};
    network.getDataBox().addDataBoxListener(new DataBoxListener() {
      public void elementAdded(DataBoxEvent event) {
        Element element = event.getElement();
        for (int i = 0; i < points.length; i++) {
          // The class test sits in the loop condition, so only the index whose class matches
          // exactly adds points, and a subclass would match nothing.
          for (int j = 0; element.getClass() == shapes[i] && j < points[i]; j++) {
            ((ShapeNode) element).getPoints().add(new Point2D.Double(element.getX() + j * 40, element.getY() + j % 2 * 40));
          }
        }
        // Text is also in the shapes array but lies past the end of points, so it gets a name and
        // no points.
        if (element instanceof Text) {
          element.setName("Text");
        }
      }

      public void elementRemoved(DataBoxEvent event) {
      }

      public void elementsCleared(DataBoxEvent event) {
      }
    });
    network.getToolbar().addSeparator();
    for (int i = 0; i < shapes.length; i++) {
      BaseNetworkDnDButton button = new BaseNetworkDnDButton(network, shapes[i]);
      // The button shows the class name without its package, for example "QuadCurve".
      button.setText(TWaverUtil.getClassNameWithoutPackage(shapes[i]));
      network.getToolbar().add(button);
    }
    add(network, BorderLayout.CENTER);
  }
}
