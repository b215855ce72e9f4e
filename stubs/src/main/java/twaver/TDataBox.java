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

public class TDataBox {

    public TDataBox() {
    }
    public TDataBox(String name) {
    }
    public Object getID() {
        return null;
    }
    public void setID(Object id) {
    }
    public String getName() {
        return null;
    }
    public void setName(String name) {
    }
    public void setVersion(String version) {
    }
    public Object getClientProperty(Object key) {
        return null;
    }
    public void putClientProperty(Object key, Object value) {
    }
    public void addElement(Element element) {
    }
    public void addElements(List elements, Element parent) {
    }
    public void addElementWithDescendant(Element element) {
    }
    public void removeElement(Element element) {
    }
    public void removeSelectedElements() {
    }
    public void clear() {
    }
    public int size() {
        return 0;
    }
    public void selectAll() {
    }
    public Element getElementByID(Object id) {
        return null;
    }
    public Element getElementByName(String name) {
        return null;
    }
    public Element getLastSelectedElement() {
        return null;
    }
    public Element getRandomElement() {
        return null;
    }
    public List getAllElements() {
        return null;
    }
    public List getElementsByType(Class type) {
        return null;
    }
    public List getBundledLinks(Link link) {
        return null;
    }
    public Iterator iterator() {
        return null;
    }
    public Iterator iterator(Class type) {
        return null;
    }
    public Iterator iteratorReverse() {
        return null;
    }
    public void iterator(ElementCallbackHandler handler) {
    }
    public void iteratorSelection(ElementCallbackHandler handler) {
    }
    public Enumeration depthFirstEnumeration() {
        return null;
    }
    public Enumeration depthFirstEnumeration(Element root) {
        return null;
    }
    public Enumeration breadthFirstEnumeration() {
        return null;
    }
    public Enumeration breadthFirstEnumeration(Element root) {
        return null;
    }
    public void moveSelectionToTop() {
    }
    public void moveSelectionToUp() {
    }
    public void moveSelectionToDown() {
    }
    public void moveSelectionToBottom() {
    }
    public void moveToTop(Element element) {
    }
    public void moveToUp(Element element) {
    }
    public void moveToDown(Element element) {
    }
    public void moveToBottom(Element element) {
    }
    public DataBoxSelectionModel getSelectionModel() {
        return null;
    }
    public AlarmModel getAlarmModel() {
        return null;
    }
    public void setAlarmPropagator(AlarmPropagator propagator) {
    }
    public UndoManager getUndoRedoManager() {
        return null;
    }
    public void addDataBoxListener(DataBoxListener listener) {
    }
    public void addElementPropertyChangeListener(PropertyChangeListener listener) {
    }
    public DataBoxQuickFinder createClientPropertyFinder(String key) {
        return null;
    }
    public DataBoxQuickFinder createUserPropertyFinder(String key) {
        return null;
    }
    public DataBoxQuickFinder createJavaBeanFinder(String propertyName) {
        return null;
    }
    public void parse(String url) throws IOException {
    }
    public void parse(String url, Element parent) throws IOException {
    }
    public void parseXML(String xml) {
    }
    public String toXML() {
        return null;
    }
    public void output(String url, DataBoxOutputSetting setting) {
    }
}
