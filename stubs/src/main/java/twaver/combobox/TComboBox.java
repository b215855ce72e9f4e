// Stand-in for the outside component library, written from this project's calls.
package twaver.combobox;

import javax.swing.ComboBoxModel;

import twaver.TDataBox;
import twaver.list.TList;

public class TComboBox extends javax.swing.JComboBox {

    /**
     * Shows the box's elements through a list's model and renderer.
     */
    public TComboBox(TDataBox box) {
        TList list = new TList(box);
        setModel((ComboBoxModel) list.getModel());
        setRenderer(list.getCellRenderer());
    }
}
