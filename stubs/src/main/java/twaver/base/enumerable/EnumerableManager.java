// Stand-in for the outside component library, written from this project's calls.
package twaver.base.enumerable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class EnumerableManager {

    /** The named instances of the class: its public static fields of its own type. */
    public static List getEnumerables(Class enumerableClass) {
        List result = new ArrayList();
        Field[] fields = enumerableClass.getFields();
        try {
            for (int i = 0; i < fields.length; i++) {
                if (Modifier.isStatic(fields[i].getModifiers()) && fields[i].getType() == enumerableClass) {
                    result.add(fields[i].get(null));
                }
            }
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex.toString());
        }
        return result;
    }
}
