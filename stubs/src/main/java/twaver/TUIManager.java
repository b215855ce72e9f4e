// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.Stroke;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import javax.swing.Icon;

public class TUIManager {

    private static final String[] WIDTH_NAMES = {"narrowest", "thinnest", "thin", "middle", "thick", "thickest"};
    private static final float[] WIDTHS = {0.5f, 0.5f, 1, 2, 3, 5};
    private static final Map attachments = new HashMap();
    private static final Set withoutImage = new HashSet();

    public static Font getDefaultFont() {
        return new Font("Dialog", Font.PLAIN, 12);
    }
    public static Font getDefaultPlainFont() {
        return getDefaultFont();
    }
    public static Font getDefault10SizeFont() {
        return new Font("Dialog", Font.PLAIN, 10);
    }
    public static Font getDefaultItalicBoldFont() {
        return new Font("Dialog", Font.BOLD | Font.ITALIC, 12);
    }
    public static Icon getIcon(Class elementClass) {
        return TWaverUtil.getIcon(getIconUrl(elementClass));
    }
    /** "/resource/image/<ClassName>.png" of the class or its nearest superclass that has one. */
    public static String getIconUrl(Class elementClass) {
        for (Class c = elementClass; c != null && !withoutImage.contains(c); c = c.getSuperclass()) {
            String url = "/resource/image/" + TWaverUtil.getClassNameWithoutPackage(c) + ".png";
            if (c.getName().startsWith("twaver.") && TUIManager.class.getResource(url) != null) {
                return url;
            }
        }
        return null;
    }
    /** Names such as "solid.thin", "dash.dot.thick", "dot.thickest", "zigzag.middle". */
    public static Stroke getStrokeByType(String strokeType) {
        int dot = strokeType.lastIndexOf('.');
        String style = dot < 0 ? strokeType : strokeType.substring(0, dot);
        float width = 1;
        for (int i = 0; i < WIDTH_NAMES.length; i++) {
            if (WIDTH_NAMES[i].equals(strokeType.substring(dot + 1))) {
                width = WIDTHS[i];
            }
        }
        float[] dash = null;
        if (style.equals("dash")) {
            dash = new float[] {6 * width, 4 * width};
        } else if (style.equals("dot")) {
            dash = new float[] {width, 2 * width};
        } else if (style.equals("dash.dot")) {
            dash = new float[] {6 * width, 3 * width, width, 3 * width};
        } else if (style.equals("zigzag")) {
            dash = new float[] {2 * width, 2 * width};
        }
        return new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, dash, 0);
    }
    public static void registerAttachment(String name, Class attachmentClass) {
        attachments.put(name, attachmentClass);
    }
    public static void registerAttachment(String name, String imageURL) {
        attachments.put(name, imageURL);
    }
    public static void registerAttachment(String name, String imageURL, int i1, int i2, int i3) {
        attachments.put(name, new Object[] {imageURL, new Integer(i1), new Integer(i2), new Integer(i3)});
    }
    /**
     * What the name was registered with: the attachment Class, an image URL String, or
     * {image URL, position, x offset, y offset}; null when not registered.
     */
    public static Object getRegisteredAttachment(String name) {
        return attachments.get(name);
    }
    /** The class is drawn by its own UI, without an image. */
    public static void registerWithoutImage(Class elementClass) {
        withoutImage.add(elementClass);
    }
}
