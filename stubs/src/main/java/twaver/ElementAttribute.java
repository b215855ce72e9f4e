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

public class ElementAttribute {

    public ElementAttribute() {
    }
    public void setClientPropertyKey(String key) {
    }
    public void setUserPropertyKey(String key) {
    }
    public void setDisplayName(String name) {
    }
    public void setDescription(String description) {
    }
    public void setIcon(String icon) {
    }
    public void setEditable(boolean editable) {
    }
    public void setCategoryNames(List categoryNames) {
    }
    public void addParam(String key, Object value) {
    }
    public Object getParam(String key) {
        return null;
    }
}
