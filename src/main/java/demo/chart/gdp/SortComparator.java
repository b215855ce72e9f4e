/*
 * Orders chart elements by the table's current first sort column, read anew on each compare. A
 * name column compares names as strings and a chart-value column compares values with
 * Double.compare. Any other column, or no sorting, returns 0.
 */
package demo.chart.gdp;

import java.util.Comparator;
import java.util.List;

import twaver.Element;
import twaver.table.TElementTable;
import twaver.table.TTableColumn;

public class SortComparator implements Comparator {
	private TElementTable table;

	public SortComparator(TElementTable table) {
		this.table = table;
	}

	public int compare(Object o1, Object o2) {
		List sortColumns = this.table.getSortColumnList();

		if (sortColumns.size() > 0) {
			Element e1 = (Element)o1;
			Element e2 = (Element)o2;
			TTableColumn column = (TTableColumn)sortColumns.get(0);
			String name = column.getName();
			// sort mode 1 is ascending
			int flag = (1 == column.getSortMode()) ? 1 : -1;

			// Any mode other than 1 flips the sign. For example, sorting descending by value puts
			// Greece (2.25e11) before Ireland (2.02e11), since Double.compare returns 1 and flag
			// is -1.
			if ("name".equals(name)) {
				return flag * (e1.getName().compareTo(e2.getName()));
			} else if ("CP:chart.value".equals(name)) {
				return flag
						* (Double.compare(e1.getChartValue(), e2
								.getChartValue()));
			}
		}

		return 0;
	}
}
