// Stand-in for the outside component library, written from this project's calls.
package twaver;

public interface ElementLabelEditor {

    void setLabel(Element element, String newLabel);
}
