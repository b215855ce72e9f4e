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

public class MouseActionEvent extends java.awt.event.ActionEvent {

    private MouseEvent mouseEvent;

    public MouseActionEvent(Object source, MouseEvent mouseEvent) {
        super(source, ActionEvent.ACTION_PERFORMED, null);
        this.mouseEvent = mouseEvent;
    }

    public int getClickCount() {
        return mouseEvent == null ? 0 : mouseEvent.getClickCount();
    }
    public MouseEvent getMouseEvent() {
        return mouseEvent;
    }
}
