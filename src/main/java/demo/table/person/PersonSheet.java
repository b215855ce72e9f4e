/*
 * An editable property sheet that repacks its row heights when certain sheet events arrive or a
 * column margin changes. invalidateRows packs at once, but while lazyMode is true it only sets a
 * flag. paintComponent clears that flag before painting, so several changes lead to a single pack.
 */
package demo.table.person;

import java.awt.Graphics;

import javax.swing.event.ChangeEvent;

import twaver.TDataBox;
import twaver.table.PropertySheetEvent;
import twaver.table.PropertySheetListener;
import twaver.table.TPropertySheet;

public class PersonSheet extends TPropertySheet {

    private boolean lazyMode = false;
    private boolean invalidateRows = false;

    public PersonSheet(TDataBox box) {
        super(box);
        setEditable(true);
        addPropertySheetListener(new PropertySheetListener() {

            @Override
            public void propertySheetChanged(PropertySheetEvent event) {
                int operation = event.getType();
                if (operation == 2 || operation == 1) {
                    invalidateRows();
                }
            }
        });
    }

    private void invalidateRows() {
        if (lazyMode) {
            invalidateRows = true;
        }
        else {
            packAllRows();
        }
    }

    @Override
    public void columnMarginChanged(ChangeEvent e) {
        super.columnMarginChanged(e);
        invalidateRows();
    }

    @Override
    public void paintComponent(Graphics g) {
        // Packing runs before the super call so the rows are drawn at their new heights. The flag
        // is cleared so the next paint does not pack again.
        if (invalidateRows) {
            packAllRows();
            invalidateRows = false;
        }
        super.paintComponent(g);
    }

}
