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

public class TUIManager {

    public static Font getDefaultFont() {
        return null;
    }
    public static Font getDefaultPlainFont() {
        return null;
    }
    public static Font getDefault10SizeFont() {
        return null;
    }
    public static Font getDefaultItalicBoldFont() {
        return null;
    }
    public static Icon getIcon(Class elementClass) {
        return null;
    }
    public static String getIconUrl(Class elementClass) {
        return null;
    }
    public static Stroke getStrokeByType(String strokeType) {
        return null;
    }
    public static void registerAttachment(String name, Class attachmentClass) {
    }
    public static void registerAttachment(String name, String imageURL) {
    }
    public static void registerAttachment(String name, String imageURL, int i1, int i2, int i3) {
    }
    public static void registerWithoutImage(Class elementClass) {
    }
}
