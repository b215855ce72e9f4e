// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.util.*;
import java.awt.*;
import java.awt.event.*;
import java.awt.geom.*;
import java.beans.*;
import javax.swing.*;
import javax.swing.table.*;
import javax.swing.tree.*;
import javax.swing.border.*;
import javax.swing.undo.*;
import java.text.NumberFormat;
import java.io.*;
import java.util.List;
import twaver.base.enumerable.*;
import twaver.chart.*;
import twaver.combobox.*;
import twaver.list.*;
import twaver.network.*;
import twaver.network.action.*;
import twaver.network.background.*;
import twaver.network.inputhandler.*;
import twaver.network.toolbar.*;
import twaver.network.ui.*;
import twaver.swing.*;
import twaver.table.*;
import twaver.table.editor.*;
import twaver.table.renderer.*;
import twaver.tree.*;

public class Link extends twaver.BaseElement {

    public Link() {
    }
    public Link(Object id, Node from, Node to) {
    }
    public Link(Node from, Node to) {
    }
    public Node getFrom() {
        return null;
    }
    public Node getTo() {
        return null;
    }
    public void setFrom(Node from) {
    }
    public void setTo(Node to) {
    }
    public void setLinkType(int linkType) {
    }
    public void putLinkWidth(int width) {
    }
    public void putLinkColor(Color color) {
    }
    public void putLink3D(boolean link3D) {
    }
    public void putLinkAntialias(boolean antialias) {
    }
    public void putLinkStyle(String style) {
    }
    public void putLinkOutlineColor(Color color) {
    }
    public void putLinkOutlineWidth(int width) {
    }
    public void putLinkFlowing(boolean flowing) {
    }
    public void putLinkFlowingColor(Color color) {
    }
    public void putLinkFlowingWidth(int width) {
    }
    public void putLinkFlowingConverse(boolean converse) {
    }
    public void putLinkLabelRotatable(boolean rotatable) {
    }
    public void putLinkBundleExpand(boolean expand) {
    }
    public boolean isLinkBundleExpand() {
        return false;
    }
}
