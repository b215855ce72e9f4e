// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.util.HashMap;
import java.util.Map;

public class EnumTypeManager {

    private static final EnumTypeManager instance = new EnumTypeManager();
    private final Map enumTypes = new HashMap();

    public static EnumTypeManager getInstance() {
        return instance;
    }
    public void registerEnumTypes(String name, EnumType[] types) {
        enumTypes.put(name, types);
    }
    /** The choices registered under the name, or null. */
    public EnumType[] getEnumTypes(String name) {
        return (EnumType[]) enumTypes.get(name);
    }
}
