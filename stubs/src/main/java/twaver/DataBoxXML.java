// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The stand-in's data box XML: a "databox" root (name, id, version) with "client" entries and
 * one "element" per element in tree order. Each entry holds its value as a class with constructor
 * arguments ("args"), with its text, or with bean "property" children ("bean"); a list has "item"
 * children; "ref" names an element by its position. Bean properties equal to those of a new
 * instance are left out.
 */
class DataBoxXML {

    private static int generatedId;
    private static final Map prototypes = new HashMap();

    static void output(TDataBox box, String url, DataBoxOutputSetting setting) throws IOException {
        File file = url.startsWith("file:") ? new File(new URL(url).getPath()) : new File(url);
        if (file.getAbsoluteFile().getParentFile() != null) {
            file.getAbsoluteFile().getParentFile().mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(write(box, setting).getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    static String toXML(TDataBox box) {
        return write(box, new DataBoxOutputSetting());
    }

    static void parse(TDataBox box, String url, Element parent) throws IOException {
        InputStream in;
        if (url.startsWith("file:")) {
            in = new URL(url).openStream();
        } else if (DataBoxXML.class.getResource(url) != null) {
            in = DataBoxXML.class.getResourceAsStream(url);
        } else if (new File(url).isFile()) {
            in = new FileInputStream(url);
        } else {
            throw new FileNotFoundException(url);
        }
        try {
            read(box, in, parent);
        } finally {
            in.close();
        }
    }

    static void parseXML(TDataBox box, String xml) {
        try {
            read(box, new ByteArrayInputStream(xml.getBytes("UTF-8")), null);
        } catch (IOException ex) {
            throw new IllegalArgumentException(ex.toString());
        }
    }

    static String version(String xml) {
        String version = document(new ByteArrayInputStream(xml.getBytes())).getDocumentElement().getAttribute("version");
        return version.length() == 0 ? null : version;
    }

    private static String write(TDataBox box, DataBoxOutputSetting setting) {
        XMLInterceptor interceptor = TWaverUtil.xmlInterceptor;
        if (interceptor != null) {
            interceptor.beforeWrite(box, setting);
        }
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            org.w3c.dom.Element root = doc.createElement("databox");
            doc.appendChild(root);
            attribute(root, "name", box.getName());
            attribute(root, "id", box.getID() == null ? null : box.getID().toString());
            attribute(root, "version", box.version);
            Map refs = new IdentityHashMap();
            List elements = new ArrayList();
            for (Enumeration e = box.depthFirstEnumeration(); e.hasMoreElements();) {
                Object element = e.nextElement();
                refs.put(element, new Integer(elements.size()));
                elements.add(element);
            }
            if (setting.withDataBoxClientProperty) {
                writeMap(root, "client", box.clientProperties, null, setting, refs);
            }
            for (int i = 0; i < elements.size(); i++) {
                writeElement(root, (BaseElement) elements.get(i), setting, refs);
            }
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter xml = new StringWriter();
            transformer.transform(new DOMSource(doc), new StreamResult(xml));
            return xml.toString();
        } catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        } finally {
            if (interceptor != null) {
                interceptor.afterWrite(box, setting);
            }
        }
    }

    private static void writeElement(org.w3c.dom.Element root, BaseElement element, DataBoxOutputSetting setting, Map refs) throws Exception {
        org.w3c.dom.Element node = child(root, "element");
        node.setAttribute("class", element.getClass().getName());
        if (setting.withElementId) {
            append(node, "id", null, element.getID(), refs);
        }
        writeBean(node, element, refs);
        append(node, "image", null, element.imageURL, refs);
        if (element.width >= 0 && element.height >= 0) {
            append(node, "size", null, new Dimension(element.width, element.height), refs);
        }
        if (setting.withBusinessObject) {
            append(node, "businessObject", null, element.getBusinessObject(), refs);
        }
        writeMap(node, "client", element.getClientProperties(), element, setting, refs);
        if (setting.withUserProperty) {
            writeMap(node, "user", element.getUserProperties(), null, setting, refs);
        }
    }

    private static void writeMap(org.w3c.dom.Element parent, String name, Map map, Element element, DataBoxOutputSetting setting, Map refs) {
        if (map == null) {
            return;
        }
        for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            ClientPropertyPersistentFilter filter = setting.clientPropertyFilter;
            if (element == null || filter == null || !filter.isTransient(element, entry.getKey())) {
                append(parent, name, entry.getKey().toString(), entry.getValue(), refs);
            }
        }
    }

    /** Writes the readable and writable bean properties that differ from a new instance's. */
    private static void writeBean(org.w3c.dom.Element node, Object bean, Map refs) throws Exception {
        Object prototype = prototype(bean.getClass());
        PropertyDescriptor[] properties = Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors();
        for (int i = 0; i < properties.length; i++) {
            String name = properties[i].getName();
            Method read = properties[i].getReadMethod();
            if (read != null && properties[i].getWriteMethod() != null && !name.equals("selected") && !name.equals("businessObject")) {
                Object value = read.invoke(bean, new Object[0]);
                if (prototype == null || (value == null ? read.invoke(prototype, new Object[0]) != null
                        : !value.equals(read.invoke(prototype, new Object[0])))) {
                    append(node, "property", name, value, refs);
                }
            }
        }
    }

    private static Object prototype(Class type) {
        if (!prototypes.containsKey(type)) {
            try {
                prototypes.put(type, Element.class.isAssignableFrom(type) ? newElement(type, null) : type.newInstance());
            } catch (Exception ex) {
                prototypes.put(type, null);
            }
        }
        return prototypes.get(type);
    }

    private static void append(org.w3c.dom.Element parent, String name, String key, Object value, Map refs) {
        if (value == null || PersistenceManager.isTransient(value)) {
            return;
        }
        org.w3c.dom.Element node = parent.getOwnerDocument().createElement(name);
        attribute(node, "key", key);
        try {
            if (value instanceof Element) {
                if (refs.get(value) == null) {
                    return;
                }
                node.setAttribute("ref", refs.get(value).toString());
            } else if (value instanceof List) {
                node.setAttribute("list", "true");
                for (Iterator it = ((List) value).iterator(); it.hasNext();) {
                    append(node, "item", null, it.next(), refs);
                }
            } else {
                node.setAttribute("class", value.getClass().getName());
                String args = arguments(value);
                if (args != null) {
                    node.setAttribute("args", args);
                } else if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                    node.setTextContent(value.toString());
                } else if (value.getClass().getName().matches("(java|javax|twaver)\\..*")) {
                    return;
                } else {
                    // only a bean with a no-arg constructor can be read back (else this throws)
                    value.getClass().getConstructor(new Class[0]);
                    node.setAttribute("bean", "true");
                    writeBean(node, value, refs);
                }
            }
        } catch (Exception ex) {
            return;
        }
        parent.appendChild(node);
    }

    private static String arguments(Object v) {
        if (v instanceof Date) {
            return "" + ((Date) v).getTime();
        } else if (v instanceof Color) {
            return ((Color) v).getRGB() + ",true";
        } else if (v instanceof Font) {
            return ((Font) v).getName() + "," + ((Font) v).getStyle() + "," + ((Font) v).getSize();
        } else if (v instanceof Point) {
            return ((Point) v).x + "," + ((Point) v).y;
        } else if (v instanceof Dimension) {
            return ((Dimension) v).width + "," + ((Dimension) v).height;
        } else if (v instanceof Rectangle) {
            Rectangle r = (Rectangle) v;
            return r.x + "," + r.y + "," + r.width + "," + r.height;
        } else if (v instanceof Insets) {
            Insets i = (Insets) v;
            return i.top + "," + i.left + "," + i.bottom + "," + i.right;
        } else if (v instanceof FloatInsets) {
            FloatInsets i = (FloatInsets) v;
            return i.top + "," + i.left + "," + i.bottom + "," + i.right;
        }
        return null;
    }

    private static void read(TDataBox box, InputStream in, Element parent) throws IOException {
        XMLInterceptor interceptor = TWaverUtil.xmlInterceptor;
        InputStream source = interceptor == null ? in : interceptor.beforeRead(box, in, parent);
        org.w3c.dom.Element root = document(source).getDocumentElement();
        if (parent == null && root.hasAttribute("name")) {
            box.setName(root.getAttribute("name"));
        }
        if (parent == null && root.hasAttribute("id")) {
            box.setID(root.getAttribute("id"));
        }
        if (parent == null && root.hasAttribute("version")) {
            box.setVersion(root.getAttribute("version"));
        }
        List nodes = children(root, "element");
        List elements = new ArrayList();
        for (int i = 0; i < nodes.size(); i++) {
            elements.add(create((org.w3c.dom.Element) nodes.get(i), elements));
        }
        List entries = children(root, "client");
        for (int i = 0; i < entries.size(); i++) {
            org.w3c.dom.Element entry = (org.w3c.dom.Element) entries.get(i);
            box.putClientProperty(entry.getAttribute("key"), value(entry, elements));
        }
        for (int i = 0; i < nodes.size(); i++) {
            BaseElement element = (BaseElement) elements.get(i);
            fill((org.w3c.dom.Element) nodes.get(i), element, elements);
            if (element.getParent() == null && parent != null) {
                element.setParent(parent);
            }
        }
        for (int i = 0; i < elements.size(); i++) {
            box.addElement((Element) elements.get(i));
        }
        if (interceptor != null) {
            interceptor.afterRead(box, source, parent);
        }
    }

    private static Object create(org.w3c.dom.Element node, List elements) throws IOException {
        List ids = children(node, "id");
        Object id = ids.isEmpty() ? null : value((org.w3c.dom.Element) ids.get(0), elements);
        try {
            return newElement(Class.forName(node.getAttribute("class")), id);
        } catch (Exception ex) {
            throw new IOException("cannot create " + node.getAttribute("class") + ": " + ex);
        }
    }

    /** A new element of the class, by its no-arg or its (Object id) constructor. */
    static Element newElement(Class type, Object id) {
        try {
            Constructor[] constructors = type.getConstructors();
            Constructor withId = null;
            for (int i = 0; i < constructors.length; i++) {
                Class[] params = constructors[i].getParameterTypes();
                if (params.length == 0 && id == null) {
                    return (Element) constructors[i].newInstance(new Object[0]);
                }
                if (params.length == 1 && params[0] == Object.class) {
                    withId = constructors[i];
                }
            }
            if (withId == null) {
                return (Element) type.newInstance();
            }
            return (Element) withId.newInstance(new Object[] {id != null ? id : "E" + (++generatedId)});
        } catch (Exception ex) {
            throw new IllegalArgumentException("cannot create " + type.getName() + ": " + ex);
        }
    }

    private static void fill(org.w3c.dom.Element node, BaseElement element, List elements) {
        readBean(node, element, elements);
        NodeList list = node.getChildNodes();
        for (int i = 0; i < list.getLength(); i++) {
            if (!(list.item(i) instanceof org.w3c.dom.Element)) {
                continue;
            }
            org.w3c.dom.Element entry = (org.w3c.dom.Element) list.item(i);
            String name = entry.getNodeName();
            Object value = value(entry, elements);
            if (name.equals("image")) {
                element.setImage((String) value);
            } else if (name.equals("size")) {
                element.setSizeValue(((Dimension) value).width, ((Dimension) value).height);
            } else if (name.equals("businessObject")) {
                element.setBusinessObject(value);
            } else if (name.equals("client")) {
                element.putClientProperty(entry.getAttribute("key"), value);
            } else if (name.equals("user")) {
                element.putUserProperty(entry.getAttribute("key"), value);
            }
        }
    }

    private static void readBean(org.w3c.dom.Element node, Object bean, List elements) {
        List properties = children(node, "property");
        for (int i = 0; i < properties.size(); i++) {
            org.w3c.dom.Element property = (org.w3c.dom.Element) properties.get(i);
            try {
                new PropertyDescriptor(property.getAttribute("key"), bean.getClass()).getWriteMethod()
                    .invoke(bean, new Object[] {value(property, elements)});
            } catch (Exception ex) {
                // a property the class no longer has is left out
            }
        }
    }

    private static Object value(org.w3c.dom.Element node, List elements) {
        if (node.hasAttribute("ref")) {
            return elements.get(Integer.parseInt(node.getAttribute("ref")));
        }
        if (node.hasAttribute("list")) {
            List list = new ArrayList();
            List items = children(node, "item");
            for (int i = 0; i < items.size(); i++) {
                list.add(value((org.w3c.dom.Element) items.get(i), elements));
            }
            return list;
        }
        try {
            Class type = Class.forName(node.getAttribute("class"));
            if (node.hasAttribute("bean")) {
                Object bean = type.newInstance();
                readBean(node, bean, elements);
                return bean;
            }
            return construct(type, node.hasAttribute("args") ? node.getAttribute("args").split(",")
                : new String[] {node.getTextContent()});
        } catch (Exception ex) {
            return null;
        }
    }

    private static Object construct(Class type, String[] args) throws Exception {
        Constructor[] constructors = type.getConstructors();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < constructors.length; i++) {
                Class[] params = constructors[i].getParameterTypes();
                Object[] values = new Object[params.length];
                boolean fits = params.length == args.length;
                for (int j = 0; fits && j < params.length; j++) {
                    values[j] = convert(params[j], args[j], pass == 1);
                    fits = values[j] != null;
                }
                if (fits) {
                    return constructors[i].newInstance(values);
                }
            }
        }
        return null;
    }

    private static Object convert(Class type, String arg, boolean allowString) {
        try {
            if (type == int.class) {
                return Integer.valueOf(arg);
            } else if (type == long.class) {
                return Long.valueOf(arg);
            } else if (type == float.class) {
                return Float.valueOf(arg);
            } else if (type == double.class) {
                return Double.valueOf(arg);
            } else if (type == boolean.class) {
                return Boolean.valueOf(arg);
            } else if (type == String.class && allowString) {
                return arg;
            }
        } catch (NumberFormatException ex) {
            return null;
        }
        return null;
    }

    private static Document document(InputStream in) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        } catch (Exception ex) {
            throw new IllegalArgumentException("not a data box XML: " + ex);
        }
    }

    private static List children(org.w3c.dom.Element parent, String name) {
        List result = new ArrayList();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeName().equals(name)) {
                result.add(node);
            }
        }
        return result;
    }

    private static org.w3c.dom.Element child(org.w3c.dom.Element parent, String name) {
        return (org.w3c.dom.Element) parent.appendChild(parent.getOwnerDocument().createElement(name));
    }

    private static void attribute(org.w3c.dom.Element node, String name, String value) {
        if (value != null) {
            node.setAttribute(name, value);
        }
    }
}
