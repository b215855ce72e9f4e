// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import javax.imageio.ImageIO;
import javax.swing.BoxLayout;
import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileNameExtensionFilter;

public class TWaverUtil {

    static XMLInterceptor xmlInterceptor;
    private static final Random random = new Random();
    private static final Map icons = new HashMap();
    private static final Map beanInfos = new HashMap();
    private static final Set withoutDefault = new HashSet();

    public static Icon getIcon(String url) {
        return getImageIcon(url);
    }
    public static ImageIcon getImageIcon(String url) {
        if (url == null) {
            return null;
        }
        if (!icons.containsKey(url)) {
            URL resource = TWaverUtil.class.getResource(url);
            icons.put(url, resource == null ? null : new ImageIcon(resource));
        }
        return (ImageIcon) icons.get(url);
    }
    public static ImageIcon createDisabledImage(String url) {
        ImageIcon icon = getImageIcon(url);
        return icon == null ? null : new ImageIcon(GrayFilter.createDisabledImage(icon.getImage()));
    }
    public static ImageIcon createBallIcon(int width, int height, Color c1, Color c2, Color c3) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, c1, width / 2f, height / 2f, c2));
        g.fillOval(0, 0, width - 1, height - 1);
        g.setColor(c3);
        g.drawOval(0, 0, width - 1, height - 1);
        g.dispose();
        return new ImageIcon(image);
    }
    public static Font getFont(int style, float size) {
        return new Font("Dialog", style, 12).deriveFont(size);
    }
    public static Dimension getTextSize(String text, Font font, Graphics2D g2) {
        java.awt.FontMetrics metrics = g2.getFontMetrics(font);
        return new Dimension(metrics.stringWidth(text), metrics.getHeight());
    }
    public static int getTextOffset(String text, Font font, Graphics2D g2) {
        return g2.getFontMetrics(font).getAscent();
    }
    public static String getColorHexString(Color color, boolean b) {
        String hex = Integer.toHexString(color.getRGB() & 0xFFFFFF | 0x1000000).substring(1).toUpperCase();
        return b ? "#" + hex : hex;
    }
    public static String getClassNameWithoutPackage(Class clazz) {
        String name = clazz.getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
    public static String getPropertyName(PropertyChangeEvent evt) {
        String name = evt.getPropertyName();
        if (name != null && (name.startsWith("CP:") || name.startsWith("UP:"))) {
            return name.substring(3);
        }
        return name;
    }
    public static String getTimeLocalString(Date date) {
        return date == null ? "" : DateFormat.getDateTimeInstance().format(date);
    }
    public static Integer valueOf(int i) {
        return new Integer(i);
    }
    public static int getRandomInt(int bound) {
        return random.nextInt(bound);
    }
    public static double getRandomDouble() {
        return random.nextDouble();
    }
    public static boolean getRandomBool() {
        return random.nextBoolean();
    }
    public static Color getRandomColor() {
        return new Color(random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }
    public static AlarmSeverity getRandomSeverity() {
        return AlarmSeverity.getRandomSeverity();
    }
    public static AlarmSeverity getRandomNonClearedSeverity() {
        return AlarmSeverity.getRandomSeverity();
    }
    public static JPanel createVerticalPanel(int gap) {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(new EmptyBorder(gap, gap, gap, gap));
        return panel;
    }
    public static JFileChooser createImageFileChooser() {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter("PNG image (*.png)", new String[] {"png"}));
        return chooser;
    }
    public static Window getWindowForComponent(Component component) {
        return component == null ? null : SwingUtilities.getWindowAncestor(component);
    }
    public static void exportImage(Component component) {
        JFileChooser chooser = createImageFileChooser();
        if (chooser.showSaveDialog(component) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File file = chooser.getSelectedFile();
        if (!file.getName().toLowerCase().endsWith(".png")) {
            file = new File(file.getPath() + ".png");
        }
        BufferedImage image = new BufferedImage(Math.max(1, component.getWidth()), Math.max(1, component.getHeight()),
            BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        component.paint(g);
        g.dispose();
        try {
            ImageIO.write(image, "png", file);
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(component, ex.getMessage());
        }
    }
    public static void iteratorComponent(Container container, ComponentCallbackHandler handler) {
        Component[] components = container.getComponents();
        for (int i = 0; i < components.length; i++) {
            handler.processComponent(components[i]);
            if (components[i] instanceof Container) {
                iteratorComponent((Container) components[i], handler);
            }
        }
    }
    public static void moveElements(Iterator elements, MovableFilter filter, double dx, double dy) {
        while (elements.hasNext()) {
            Element element = (Element) elements.next();
            if (filter == null || filter.isMovable(element)) {
                Point p = element.getLocation();
                element.setLocation((int) Math.round(p.x + dx), (int) Math.round(p.y + dy));
            }
        }
    }
    public static Element cloneElement(Element element, boolean b) {
        BaseElement source = (BaseElement) element;
        BaseElement clone = (BaseElement) DataBoxXML.newElement(element.getClass(), b ? element.getID() : null);
        try {
            PropertyDescriptor[] properties = Introspector.getBeanInfo(element.getClass()).getPropertyDescriptors();
            for (int i = 0; i < properties.length; i++) {
                if (properties[i].getReadMethod() != null && properties[i].getWriteMethod() != null
                        && !properties[i].getName().equals("selected")) {
                    properties[i].getWriteMethod().invoke(clone, new Object[] {properties[i].getReadMethod().invoke(source, new Object[0])});
                }
            }
        } catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
        clone.setImage(source.imageURL);
        if (source.width >= 0 && source.height >= 0) {
            clone.setSizeValue(source.width, source.height);
        }
        copy(source.getClientProperties(), clone, false);
        copy(source.getUserProperties(), clone, true);
        List children = element.getChildren();
        for (int i = 0; children != null && i < children.size(); i++) {
            ((BaseElement) cloneElement((Element) children.get(i), b)).setParent(clone);
        }
        return clone;
    }
    private static void copy(Map properties, Element target, boolean user) {
        for (Iterator it = properties.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            if (user) {
                target.putUserProperty(entry.getKey(), entry.getValue());
            } else {
                target.putClientProperty(entry.getKey(), entry.getValue());
            }
        }
    }
    public static byte[] getByteArrayFromInputStream(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        } catch (IOException ex) {
            throw new IllegalStateException(ex.toString());
        }
        return out.toByteArray();
    }
    public static String getDataBoxVersion(String xml) {
        return DataBoxXML.version(xml);
    }
    public static void setXMLInterceptor(XMLInterceptor interceptor) {
        xmlInterceptor = interceptor;
    }
    public static void registerBeanInfo(Class clazz, String xmlURL) {
        beanInfos.put(clazz, xmlURL);
    }
    public static void registerBeanInfoWithoutDefault(Class clazz) {
        withoutDefault.add(clazz);
    }

    /** The config XML URLs registered for the class and its superclasses, the topmost first. */
    public static List getRegisteredBeanInfos(Class clazz) {
        List urls = new ArrayList();
        for (Class c = clazz; c != null; c = c.getSuperclass()) {
            if (beanInfos.containsKey(c)) {
                urls.add(0, beanInfos.get(c));
            }
        }
        return urls;
    }

    /** True when the class or a superclass was registered without its default bean properties. */
    public static boolean isRegisteredWithoutDefault(Class clazz) {
        for (Class c = clazz; c != null; c = c.getSuperclass()) {
            if (withoutDefault.contains(c)) {
                return true;
            }
        }
        return false;
    }
}
