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

public class TWaverUtil {

    public static Icon getIcon(String url) {
        return null;
    }
    public static ImageIcon getImageIcon(String url) {
        return null;
    }
    public static ImageIcon createDisabledImage(String url) {
        return null;
    }
    public static ImageIcon createBallIcon(int width, int height, Color c1, Color c2, Color c3) {
        return null;
    }
    public static Font getFont(int style, float size) {
        return null;
    }
    public static Dimension getTextSize(String text, Font font, Graphics2D g2) {
        return null;
    }
    public static int getTextOffset(String text, Font font, Graphics2D g2) {
        return 0;
    }
    public static String getColorHexString(Color color, boolean b) {
        return null;
    }
    public static String getClassNameWithoutPackage(Class clazz) {
        return null;
    }
    public static String getPropertyName(PropertyChangeEvent evt) {
        return null;
    }
    public static String getTimeLocalString(Date date) {
        return null;
    }
    public static Integer valueOf(int i) {
        return null;
    }
    public static int getRandomInt(int bound) {
        return 0;
    }
    public static double getRandomDouble() {
        return 0;
    }
    public static boolean getRandomBool() {
        return false;
    }
    public static Color getRandomColor() {
        return null;
    }
    public static AlarmSeverity getRandomSeverity() {
        return null;
    }
    public static AlarmSeverity getRandomNonClearedSeverity() {
        return null;
    }
    public static JPanel createVerticalPanel(int gap) {
        return null;
    }
    public static JFileChooser createImageFileChooser() {
        return null;
    }
    public static Window getWindowForComponent(Component component) {
        return null;
    }
    public static void exportImage(Component component) {
    }
    public static void iteratorComponent(Container container, ComponentCallbackHandler handler) {
    }
    public static void moveElements(Iterator elements, MovableFilter filter, double dx, double dy) {
    }
    public static Element cloneElement(Element element, boolean b) {
        return null;
    }
    public static byte[] getByteArrayFromInputStream(InputStream in) {
        return null;
    }
    public static String getDataBoxVersion(String xml) {
        return null;
    }
    public static void setXMLInterceptor(XMLInterceptor interceptor) {
    }
    public static void registerBeanInfo(Class clazz, String xmlURL) {
    }
    public static void registerBeanInfoWithoutDefault(Class clazz) {
    }
}
