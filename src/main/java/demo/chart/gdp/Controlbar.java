/*
 * Builds a toolbar of buttons that act on the elements in the table's data box: one gives every
 * element a new random chart colour, two show or hide the selected elements, and four move the
 * selection within the box's order. Each button is made by addButton from an icon name and a
 * tooltip. Every handler works on the same box and table that the constructor captured.
 */
package demo.chart.gdp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JToolBar;

import twaver.Element;
import twaver.ElementCallbackHandler;
import twaver.TDataBox;
import twaver.TWaverConst;
import twaver.TWaverUtil;
import twaver.table.TElementTable;

public class Controlbar extends JToolBar {
	public Controlbar(final TElementTable table) {
		// The box is read once here and every handler below acts on it, so a box set on the table
		// later is not followed.
		final TDataBox box = table.getDataBox();

		this.addButton("view-refresh", "Refresh Color", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				box.iterator(new ElementCallbackHandler() {
					public boolean processElement(Element element) {
						element.putChartColor(TWaverUtil.getRandomColor());
						return true;
					}
				});
				// MoneyRenderer fills cells with each element's chart colour, so the table is
				// repainted to show the new colours.
				table.repaint();
			}
		});

		this.addSeparator();

		this.addButton("list-add", "Add Selection", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only selected elements are touched; they stay in the box and just have their
				// visibility set.
				box.iteratorSelection(new ElementCallbackHandler() {
					public boolean processElement(Element element) {
						element.setVisible(true);
						return true;
					}
				});
			}
		});

		this.addButton("list-remove", "Remove Selection", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				box.iteratorSelection(new ElementCallbackHandler() {
					public boolean processElement(Element element) {
						element.setVisible(false);
						return true;
					}
				});
			}
		});

		this.addSeparator();

		this.addButton("go-top", "Move To Top", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Each move handler calls sortNoneColumn on the table before it moves the
				// selection in the box.
				table.sortNoneColumn();
				box.moveSelectionToTop();
			}
		});

		this.addButton("go-up", "Move Up", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				table.sortNoneColumn();
				box.moveSelectionToUp();
			}
		});

		this.addButton("go-down", "Move Down", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				table.sortNoneColumn();
				box.moveSelectionToDown();
			}
		});

		this.addButton("go-bottom", "Move Bottom", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				table.sortNoneColumn();
				box.moveSelectionToBottom();
			}
		});
	}

	private void addButton(String icon, String tooltipText,
			ActionListener l) {
		JButton button = new JButton();
		button.addActionListener(l);
		button.setToolTipText(tooltipText);
		button.setMargin(TWaverConst.NONE_INSETS);
		// The icon name picks a resource under /demo/chart/gdp/, e.g. "go-up" loads
		// /demo/chart/gdp/go-up.png.
		button.setIcon(TWaverUtil.getIcon("/demo/chart/gdp/" + icon + ".png"));
		this.add(button);
	}
}
