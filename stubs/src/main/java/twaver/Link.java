// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.awt.Color;

/** A link between two nodes; its styles are client properties ("link.color", ...). */
public class Link extends BaseElement {

    private Node from, to;

    public Link() {
    }

    public Link(Object id, Node from, Node to) {
        super(id);
        this.from = from;
        this.to = to;
    }

    public Link(Node from, Node to) {
        this(null, from, to);
    }

    public Node getFrom() {
        return from;
    }

    public Node getTo() {
        return to;
    }

    public void setFrom(Node from) {
        Node old = this.from;
        this.from = from;
        firePropertyChange("from", old, from);
    }

    public void setTo(Node to) {
        Node old = this.to;
        this.to = to;
        firePropertyChange("to", old, to);
    }

    public void setLinkType(int linkType) {
        putClientProperty("link.type", linkType);
    }

    public void putLinkWidth(int width) {
        putClientProperty("link.width", width);
    }

    public void putLinkColor(Color color) {
        putClientProperty("link.color", color);
    }

    public void putLink3D(boolean link3D) {
        putClientProperty("link.3d", link3D);
    }

    public void putLinkAntialias(boolean antialias) {
        putClientProperty("link.antialias", antialias);
    }

    public void putLinkStyle(String style) {
        putClientProperty("link.style", style);
    }

    public void putLinkOutlineColor(Color color) {
        putClientProperty("link.outline.color", color);
    }

    public void putLinkOutlineWidth(int width) {
        putClientProperty("link.outline.width", width);
    }

    public void putLinkFlowing(boolean flowing) {
        putClientProperty("link.flowing", flowing);
    }

    public void putLinkFlowingColor(Color color) {
        putClientProperty("link.flowing.color", color);
    }

    public void putLinkFlowingWidth(int width) {
        putClientProperty("link.flowing.width", width);
    }

    public void putLinkFlowingConverse(boolean converse) {
        putClientProperty("link.flowing.converse", converse);
    }

    public void putLinkLabelRotatable(boolean rotatable) {
        putClientProperty("link.label.rotatable", rotatable);
    }

    public void putLinkBundleExpand(boolean expand) {
        putClientProperty("link.bundle.expand", expand);
    }

    /** True unless set otherwise: bundled links are drawn one by one. */
    public boolean isLinkBundleExpand() {
        return !Boolean.FALSE.equals(getClientProperty("link.bundle.expand"));
    }
}
