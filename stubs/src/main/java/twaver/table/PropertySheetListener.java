// Stand-in for the outside component library, written from this project's calls.
package twaver.table;

public interface PropertySheetListener {

    void propertySheetChanged(PropertySheetEvent event);
}
