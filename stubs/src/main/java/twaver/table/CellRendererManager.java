// Stand-in for the outside component library, written from this project's calls.
package twaver.table;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;

/** The property sheet's value renderers, one per attribute, made when first needed. */
public class CellRendererManager {

    private Map renderers = new HashMap();

    TableCellRenderer getRenderer(ElementAttribute attribute) {
        if (!renderers.containsKey(attribute)) {
            renderers.put(attribute, Attrs.renderer(attribute));
        }
        return (TableCellRenderer) renderers.get(attribute);
    }

    public void clearCache() {
        renderers.clear();
    }
}
