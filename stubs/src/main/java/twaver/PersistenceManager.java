// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.util.ArrayList;
import java.util.List;

public class PersistenceManager {

    public static final Object TRANSIENT_DELEGATE = "transient";
    private static final List transientClasses = new ArrayList();

    public static void registerClassDelegate(Class clazz, Object delegate) {
        transientClasses.remove(clazz);
        if (delegate == TRANSIENT_DELEGATE) {
            transientClasses.add(clazz);
        }
    }

    static boolean isTransient(Object value) {
        for (int i = 0; i < transientClasses.size(); i++) {
            if (((Class) transientClasses.get(i)).isInstance(value)) {
                return true;
            }
        }
        return false;
    }
}
