// Stand-in for the outside component library, written from this project's calls.
package twaver.table;

import java.awt.Color;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import twaver.ElementAttribute;
import twaver.TWaverUtil;
import twaver.table.editor.EnumTypeEditor;
import twaver.table.renderer.EnumTypeRenderer;

/**
 * Attribute lists: the stand-in's plain config XML and the default rows (a class's simple
 * read/write bean properties).
 *
 * <pre>
 * &lt;attributes&gt;
 *   &lt;attribute name="age | CP:key | UP:key | a.b.c" displayName=".." category="root,sub" description=".."
 *       editable="false" renderer="class | icon (URL text shown as image)" editor="class" enumType="name"&gt;
 *     &lt;param name=".." value=".."/&gt;
 *   &lt;/attribute&gt;
 * &lt;/attributes&gt;
 * </pre>
 */
final class Attrs {

    private static Map cache = new HashMap();

    private Attrs() {
    }

    static List load(String url) {
        List list = (List) cache.get(url);
        if (list != null) {
            return list;
        }
        list = new ArrayList();
        try {
            InputStream in = Attrs.class.getResourceAsStream(url);
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("attribute");
            in.close();
            for (int i = 0; i < nodes.getLength(); i++) {
                list.add(create((Element) nodes.item(i)));
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(url, e);
        }
        cache.put(url, list);
        return list;
    }

    private static ElementAttribute create(Element e) {
        ElementAttribute a = new ElementAttribute();
        String name = e.getAttribute("name");
        if (name.startsWith("CP:")) {
            a.setClientPropertyKey(name.substring(3));
        } else if (name.startsWith("UP:")) {
            a.setUserPropertyKey(name.substring(3));
        } else {
            a.addParam("property", name);
        }
        a.setDisplayName(e.hasAttribute("displayName") ? e.getAttribute("displayName") : name);
        a.setDescription(e.getAttribute("description"));
        a.setEditable(!"false".equals(e.getAttribute("editable")));
        if (e.hasAttribute("category")) {
            a.setCategoryNames(Arrays.asList(e.getAttribute("category").split(",")));
        }
        String[] keys = {"renderer", "editor", "enumType"};
        for (int i = 0; i < keys.length; i++) {
            if (e.hasAttribute(keys[i])) {
                a.addParam(keys[i], e.getAttribute(keys[i]));
            }
        }
        NodeList params = e.getElementsByTagName("param");
        for (int i = 0; i < params.getLength(); i++) {
            Element p = (Element) params.item(i);
            a.addParam(p.getAttribute("name"), p.getAttribute("value"));
        }
        return a;
    }

    /** A class's simple read/write bean properties. */
    static List defaults(Class c) {
        List list = new ArrayList();
        try {
            PropertyDescriptor[] ps = Introspector.getBeanInfo(c).getPropertyDescriptors();
            for (int i = 0; i < ps.length; i++) {
                Class type = ps[i].getPropertyType();
                if (ps[i].getReadMethod() != null && ps[i].getWriteMethod() != null
                        && (type == String.class || type == Color.class || (type != null && type.isPrimitive()))) {
                    ElementAttribute a = new ElementAttribute();
                    a.addParam("property", ps[i].getName());
                    a.setDisplayName(ps[i].getName());
                    list.add(a);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /** The column name: "CP:key", "UP:key" or the bean property path. */
    static String name(ElementAttribute a) {
        if (a.getClientPropertyKey() != null) {
            return "CP:" + a.getClientPropertyKey();
        }
        if (a.getUserPropertyKey() != null) {
            return "UP:" + a.getUserPropertyKey();
        }
        return (String) a.getParam("property");
    }

    static TableCellRenderer renderer(ElementAttribute a) {
        if ("icon".equals(a.getParam("renderer"))) {
            return new DefaultTableCellRenderer() {
                protected void setValue(Object value) {
                    setIcon(value == null ? null : TWaverUtil.getIcon(value.toString()));
                }
            };
        }
        if (a.getParam("renderer") != null) {
            return (TableCellRenderer) Props.newInstance((String) a.getParam("renderer"));
        }
        return a.getParam("enumType") == null ? null : new EnumTypeRenderer((String) a.getParam("enumType"));
    }

    static TableCellEditor editor(ElementAttribute a) {
        if (a.getParam("editor") != null) {
            return (TableCellEditor) Props.newInstance((String) a.getParam("editor"));
        }
        return a.getParam("enumType") == null ? null : new EnumTypeEditor((String) a.getParam("enumType"), "false");
    }
}
