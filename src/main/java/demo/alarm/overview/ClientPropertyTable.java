/*
 * Lists the entries of a map as read-only key and value rows in a two-column table.
 */
package demo.alarm.overview;

import java.util.Iterator;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ClientPropertyTable extends JTable {
	private Map values = null;
	private DefaultTableModel model = new DefaultTableModel();

	public ClientPropertyTable() {
		this(null);
	}

	public ClientPropertyTable(Map values) {
		this.values = values;
		this.setModel(model);
		model.addColumn("Key");
		model.addColumn("Value");
		updateData();
	}

	public void setClientProperties(Map values) {
		this.values = values;
		updateData();
	}

	/**
	 * Rebuilds the rows from scratch: all rows are dropped, then one row per key is added in the
	 * map's key iteration order. A null map leaves the table empty.
	 */
	private void updateData() {
		model.setRowCount(0);
		if (values != null) {
			Iterator it = values.keySet().iterator();
			while (it.hasNext()) {
				Object key = it.next();
				Object value = values.get(key);
				model.addRow(new Object[] { key, value });
			}
		}
	}

	public boolean isCellEditable(int row, int col) {
		return false;
	}
}
