/*
 * Shows GDP figures for 30 countries in a pie chart, a bar chart and a table, all built on one
 * data box. Each country becomes a Node whose chart value is its GDP in dollars, with random
 * visibility and colour. The charts sit stacked on the left of a split pane, and the table with
 * its Controlbar sits on the right. The charts order elements through a SortComparator that reads
 * the table's sort column, and a table listener switches that comparator on or off as the table's
 * sorting changes.
 */
package demo.chart.gdp;

import demo.DemoPane;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Comparator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

import twaver.Element;
import twaver.Node;
import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.chart.BarChart;
import twaver.chart.PieChart;
import twaver.table.TElementTable;
import twaver.table.TTableAdapter;
import twaver.table.TTableModelEvent;

public class GDPDemo extends DemoPane {
	private TDataBox box = new TDataBox();
	private PieChart pie = new PieChart(box);
	private BarChart bar = new BarChart(box);
	private TElementTable table = new TElementTable(box);

	public GDPDemo() {

		// Each MouseListener registers itself on its chart's pane in its constructor, so the
		// instances need not be kept.
		new MouseListener(pie);
		new MouseListener(bar);

		this.pie.setLegendOrientation(4);
		this.bar.setLegendOrientation(4);

		this.pie.setValueTextVisible(false);
		this.bar.setValueTextVisible(false);

		this.bar.setEnableYZoom(false);
		this.bar.setEnableYTranslate(false);

		GridLayout layout = new GridLayout(2, 1);
		layout.setVgap(20);
		JPanel chartPane = new JPanel(layout);
		chartPane.add(this.pie);
		chartPane.add(this.bar);

		JPanel tablePane = new JPanel(new BorderLayout());
		tablePane.add(new Controlbar(table), BorderLayout.SOUTH);
		tablePane.add(new JScrollPane(table), BorderLayout.CENTER);
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
				chartPane, tablePane);
		split.setDividerLocation(400);

		this.add(split);

		// Single-column sorting matches SortComparator, which looks only at the first entry of the
		// sort-column list.
		table.setMultiColumnSortable(false);
		table.setIteratorByHiberarchy(true);
		table.setElementClass(Node.class);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		// The columns come from this XML; SortComparator handles only columns named "name" and
		// "CP:chart.value".
		table.registerElementClassXML(Node.class, "/demo/chart/gdp/GDP.xml");

		// One comparator serves both charts; it reads the table's sort state on every compare, so
		// it needs no rebuilding when the user sorts another column.
		final Comparator comparator = new SortComparator(table);
		this.pie.setSortComparator(comparator);
		this.bar.setSortComparator(comparator);

		table.addTableListener(new TTableAdapter() {
			public void tableDataChanged(TTableModelEvent e) {
				// Only events of type 6 are handled: an empty sort-column list gives both charts a
				// null comparator, otherwise the shared one is set again.
				if (e.getType() == 6) {
					List sortColumns = table.getSortColumnList();
					if (sortColumns.size() == 0) {
						pie.setSortComparator(null);
						bar.setSortComparator(null);
					} else {
						pie.setSortComparator(comparator);
						bar.setSortComparator(comparator);
					}
				}
			}
		});

		this.addCountry("Greece", 225206300000.0);
		this.addCountry("Ireland", 201816900000.0);
		this.addCountry("Netherlands", 624202200000.0);
		this.addCountry("Belgium", 370824300000.0);
		this.addCountry("Switzerland", 367029400000.0);
		this.addCountry("Turkey", 362501700000.0);
		this.addCountry("Sweden", 357682600000.0);
		this.addCountry("Saudi Arabia", 309778500000.0);
		this.addCountry("Austria", 306072900000.0);
		this.addCountry("Spain", 1124640000000.0);
		this.addCountry("Korea, South", 787624500000.0);
		this.addCountry("Mexico", 768437500000.0);
		this.addCountry("Russia", 763720000000.0);
		this.addCountry("China", 2234297000000.0);
		this.addCountry("United Kingdom", 2198789000000.0);
		this.addCountry("Australia", 732499200000.0);
		this.addCountry("United States", 12416510000000.0);
		this.addCountry("Canada", 1113810000000.0);
		this.addCountry("India", 805713800000.0);
		this.addCountry("Brazil", 796055200000.0);
		this.addCountry("Norway", 295512800000.0);
		this.addCountry("Indonesia", 287216800000.0);
		this.addCountry("Denmark", 258714400000.0);
		this.addCountry("South Africa", 239543200000.0);
		this.addCountry("Finland", 193160100000.0);
		this.addCountry("Poland", 303228600000.0);
		this.addCountry("Japan", 4533965000000.0);
		this.addCountry("Germany", 2794926000000.0);
		this.addCountry("France", 2126630000000.0);
		this.addCountry("Italy", 1762519000000.0);
	}

	private void addCountry(String country, double dollars) {
		// e.g. addCountry("Greece", 225206300000.0) adds a Node named Greece with that chart
		// value, shown or hidden at random.
		Element element = new Node();
		element.setName(country);
		element.setVisible(TWaverUtil.getRandomBool());
		element.putChartValue(dollars);
		element.putChartColor(TWaverUtil.getRandomColor());
		this.box.addElement(element);
	}
}
