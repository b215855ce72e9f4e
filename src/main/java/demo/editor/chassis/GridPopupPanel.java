/*
 * A size picker of 4 rows by 5 columns. Moving over the cell panel records the 1-based row and
 * column under the pointer, shows them in the label and shades every cell up to that point. A
 * click with a valid pick hands it to the owning GridButton. Leaving the panel resets the pick,
 * and clicking the label hides the button's menu.
 */
package demo.editor.chassis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.Rectangle2D;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class GridPopupPanel extends JPanel {

    private int row = 4;
    private int col = 5;
    /**
     * Used both as space trimmed from the panel size and as the inset of each painted cell.
     */
    private int borderSize = 2;
    /**
     * -1 means nothing is picked; otherwise the values are 1-based, so they double as the row and
     * column counts to create.
     */
    private int selectRow = -1;
    private int selectCol = -1;
    private JLabel label;
    private CellPanel cellPanel;
    private GridButton button;

    public GridPopupPanel(GridButton aButton) {
        button = aButton;
        label = new JLabel("cancel");
        cellPanel = new CellPanel();
        setPreferredSize(new Dimension(160, 120));
        setLayout(new BorderLayout());
        add(cellPanel, BorderLayout.CENTER);
        add(label, BorderLayout.SOUTH);

        label.setPreferredSize(new Dimension(10, 20));
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                button.getMenu().setVisible(false);
            }
        });
    }

    class CellPanel extends JPanel {

        public CellPanel() {
            addMouseMotionListener(new MouseMotionAdapter() {
                public void mouseMoved(MouseEvent e) {
                    setSelectionCell(e);
                }

                public void mouseDragged(MouseEvent e) {
                    setSelectionCell(e);
                }
            });
            addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    // Clicks while nothing is picked do nothing.
                    if (selectRow >= 1 && selectCol >= 1) {
                        button.setSelectionCell(selectRow, selectCol);
                    }
                }

                public void mouseExited(MouseEvent e) {
                    label.setText("cancel");
                    selectRow = -1;
                    selectCol = -1;
                    repaint();
                }
            });
        }

        /**
         * Cells are hit-tested without the inset, so the gaps between painted cells still count;
         * each miss before a hit resets the pick, so the scan ends with a pick only if some cell
         * contains the point.
         */
        private void setSelectionCell(MouseEvent e) {
            for (int i = 0; i < row; i++) {
                for (int j = 0; j < col; j++) {
                    Rectangle2D.Double rect = getCell(i, j, false);
                    if (rect.contains(e.getPoint())) {
                        selectRow = i + 1;
                        selectCol = j + 1;
                        label.setText("row=" + selectRow + "  col=" + selectCol);
                        repaint();
                        return;
                    } else {
                        label.setText("cancel");
                        selectRow = -1;
                        selectCol = -1;
                        repaint();
                    }
                }
            }
        }

        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            Graphics2D g2d = (Graphics2D) g;
            for (int i = 0; i < row; i++) {
                for (int j = 0; j < col; j++) {
                    Rectangle2D.Double rect = getCell(i, j, true);
                    g2d.setColor(Color.WHITE);
                    // The selection is 1-based and i and j are 0-based, so picking row 2, column 3
                    // shades the 2 by 3 block of rows 0 to 1 and columns 0 to 2.
                    if ((i < selectRow) && (j < selectCol)) {
                        g2d.setColor(new Color(0, 50, 100));
                    }
                    g2d.fill(rect);
                    g2d.setColor(Color.BLACK);
                    g2d.draw(rect);
                }
            }
        }

        /**
         * For a cell panel 160 wide, the usable width is 158 and each column is 31.6 wide; cell
         * column 1 starts at 31.6, or at 33.6 with width 27.6 when the inset applies.
         */
        private Rectangle2D.Double getCell(int i, int j, boolean doubleBorder) {
            Dimension size = getSize();
            double width = size.getWidth() - borderSize;
            double height = size.getHeight() - borderSize;
            double w = width / col;
            double h = height / row;
            double x = w * j;
            double y = h * i;
            double removeBorder = 0;
            if (doubleBorder) {
                removeBorder = borderSize;
            }
            return new Rectangle2D.Double(x + removeBorder, y + removeBorder, w - 2 * removeBorder, h - 2 * removeBorder);
        }
    }
}
