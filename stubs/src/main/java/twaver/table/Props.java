// Stand-in for the outside component library, written from this project's calls.
package twaver.table;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Reads and writes a property path on a row object: dotted bean properties, where "CP:key" and
 * "UP:key" (taking the rest of the path) name a client or user property.
 */
final class Props {

    private Props() {
    }

    static Object get(Object bean, String path) {
        while (bean != null && path != null) {
            if (path.startsWith("CP:") || path.startsWith("UP:")) {
                String key = path.substring(3);
                if (path.startsWith("UP:")) {
                    return invoke(bean, "getUserProperty", new Object[] {key});
                }
                Method m = method(bean, "getClientProperty", 1);
                if (m != null) {
                    return invoke(bean, "getClientProperty", new Object[] {key});
                }
                Map map = (Map) invoke(bean, "getClientProperties", new Object[0]);
                return map == null ? null : map.get(key);
            }
            int dot = path.indexOf('.');
            String name = dot < 0 ? path : path.substring(0, dot);
            PropertyDescriptor p = descriptor(bean, name);
            if (p == null) {
                // a plain name that is no bean property is a client property (alarm columns)
                return get(bean, "CP:" + path);
            }
            if (p.getReadMethod() == null) {
                return null;
            }
            bean = invoke(bean, p.getReadMethod(), new Object[0]);
            path = dot < 0 ? null : path.substring(dot + 1);
        }
        return bean;
    }

    static void set(Object bean, String path, Object value) {
        int cp = path.indexOf("CP:") >= 0 ? path.indexOf("CP:") : path.indexOf("UP:");
        int dot = cp >= 0 ? cp - 1 : path.lastIndexOf('.');
        if (dot > 0) {
            bean = get(bean, path.substring(0, dot));
            path = path.substring(dot + 1);
        }
        if (bean == null) {
            return;
        }
        if (path.startsWith("UP:")) {
            invoke(bean, "putUserProperty", new Object[] {path.substring(3), value});
            return;
        }
        PropertyDescriptor p = path.startsWith("CP:") ? null : descriptor(bean, path);
        if (p == null) {
            invoke(bean, "putClientProperty", new Object[] {path.startsWith("CP:") ? path.substring(3) : path, value});
        } else if (p.getWriteMethod() != null) {
            invoke(bean, p.getWriteMethod(), new Object[] {value});
        }
    }

    static Object newInstance(String className) {
        try {
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(className, e);
        }
    }

    private static PropertyDescriptor descriptor(Object bean, String name) {
        try {
            PropertyDescriptor[] ps = Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors();
            for (int i = 0; i < ps.length; i++) {
                if (ps[i].getName().equals(name)) {
                    return ps[i];
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    private static Method method(Object bean, String name, int argCount) {
        Method[] ms = bean.getClass().getMethods();
        for (int i = 0; i < ms.length; i++) {
            if (ms[i].getName().equals(name) && ms[i].getParameterTypes().length == argCount) {
                return ms[i];
            }
        }
        return null;
    }

    private static Object invoke(Object bean, String name, Object[] args) {
        Method m = method(bean, name, args.length);
        return m == null ? null : invoke(bean, m, args);
    }

    private static Object invoke(Object bean, Method m, Object[] args) {
        try {
            return m.invoke(bean, args);
        } catch (Exception e) {
            throw new IllegalStateException(m.getName(), e);
        }
    }
}
