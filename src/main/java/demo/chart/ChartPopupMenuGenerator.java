/*
 * Builds a right-click menu for a chart view, with three export items, a reset item and four check
 * boxes that toggle the chart's zoom and translate flags. Each call to generate casts the view to
 * AbstractChart and wires new menu items whose listeners act on that chart. The single shared
 * instance keeps its file choosers in fields. Each chooser is created on first use and reused by
 * every later menu, so it keeps its state between exports.
 */
package demo.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.filechooser.FileFilter;

import twaver.PopupMenuGenerator;
import twaver.TView;
import twaver.TWaverUtil;
import twaver.chart.AbstractChart;

public class ChartPopupMenuGenerator implements PopupMenuGenerator {

  /**
   * This is the only instance, since the constructor is private, so the chooser fields below live
   * as long as the class and are shared by every chart that uses it.
   */
  public static final ChartPopupMenuGenerator INSTANCE = new ChartPopupMenuGenerator(); 
  /**
   * Image save dialog shared by both image export items; it stays null until one of them is first
   * chosen.
   */
  private JFileChooser chooser;
  private JFileChooser svgChooser;
  
  private ChartPopupMenuGenerator() {
  }

  public JPopupMenu generate(final TView tview, final MouseEvent evt) {
    // The cast throws ClassCastException if the view is not an AbstractChart, so this generator
    // must only be attached to charts.
    final AbstractChart chart = (AbstractChart) tview;
    JPopupMenu popMenu = new JPopupMenu();

    JMenuItem exportWhole = new JMenuItem("Export Whole");
    exportWhole.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        if (chooser == null) {
          chooser = TWaverUtil.createImageFileChooser();
        }
        // The true flag here and false under Export Center are the only difference between the two
        // image export items.
        chart.exportImage(chooser, true);
      }
    });
    popMenu.add(exportWhole);

    JMenuItem exportChart = new JMenuItem("Export Center");
    exportChart.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        if (chooser == null) {
          chooser = TWaverUtil.createImageFileChooser();
        }
        chart.exportImage(chooser, false);
      }
    });
    popMenu.add(exportChart);

    JMenuItem exportSvg = new JMenuItem("Export SVG");
    exportSvg.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        if (svgChooser == null) {
          svgChooser = new JFileChooser();
          svgChooser.setFileFilter(new FileFilter() {

            @Override
            public boolean accept(File file) {
              // Directories must pass so the user can browse into folders; other files show only
              // if their name ends in .svg, ignoring case.
              return file.isDirectory() || file.getName().toLowerCase().endsWith(".svg");
            }

            @Override
            public String getDescription() {
              return "SVG File";
            }
          });
        }

        int returnVal = svgChooser.showSaveDialog(TWaverUtil.getWindowForComponent(chart));

        // Cancel, closing the dialog or a dialog error ends the action without exporting.
        if (returnVal != JFileChooser.APPROVE_OPTION) {
          return;
        }

        String fileName = svgChooser.getSelectedFile().getAbsolutePath();
        try {
          chart.exportSVG(fileName);
        } catch (Exception ex) {
          // A failure is logged to standard error and also shown to the user; the message text
          // comes from the exception and may be null.
          ex.printStackTrace();
          JOptionPane.showMessageDialog(chart, ex.getMessage());
        }
      }
    });
    popMenu.add(exportSvg);

    JMenuItem reset = new JMenuItem("Reset");
    reset.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        chart.reset();
      }
    });
    popMenu.add(reset);

    // Each check box starts from the chart's current flag, read when the menu is built, and its
    // listener writes the new selection back, so the menu and the chart stay in step.
    final JCheckBoxMenuItem enableXZoom = new JCheckBoxMenuItem("Enable XZoom", chart.isEnableXZoom());
    enableXZoom.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        chart.setEnableXZoom(enableXZoom.isSelected());
      }
    });
    popMenu.add(enableXZoom);

    final JCheckBoxMenuItem enableYZoom = new JCheckBoxMenuItem("Enable YZoom", chart.isEnableYZoom());
    enableYZoom.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        chart.setEnableYZoom(enableYZoom.isSelected());
      }
    });
    popMenu.add(enableYZoom);

    final JCheckBoxMenuItem enableXTranslate = new JCheckBoxMenuItem("Enable XTranslate", chart.isEnableXTranslate());
    enableXTranslate.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        chart.setEnableXTranslate(enableXTranslate.isSelected());
      }
    });
    popMenu.add(enableXTranslate);

    final JCheckBoxMenuItem enableYTranslate = new JCheckBoxMenuItem("Enable YTranslate", chart.isEnableYTranslate());
    enableYTranslate.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        chart.setEnableYTranslate(enableYTranslate.isSelected());
      }
    });
    popMenu.add(enableYTranslate);
    return popMenu;
  }
}
