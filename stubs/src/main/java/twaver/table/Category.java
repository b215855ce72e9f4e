// Stand-in for the outside component library, written from this project's calls.
package twaver.table;

import java.util.HashMap;
import java.util.Map;

/** Category registry for property sheets and column groups. */
public class Category {

    private static Map categories = new HashMap();

    private String displayName;
    private String description;
    private boolean expanded;

    private Category(String displayName, String description, boolean expanded) {
        this.displayName = displayName;
        this.description = description;
        this.expanded = expanded;
    }

    public static void registerCategory(String name, String displayName) {
        registerCategory(name, displayName, true);
    }
    public static void registerCategory(String name, String displayName, boolean b) {
        registerCategory(name, displayName, null, b);
    }
    /** b: whether the category starts expanded. */
    public static void registerCategory(String name, String displayName, String description, boolean b) {
        categories.put(name, new Category(displayName, description, b));
    }

    static String getDisplayName(String name) {
        Category c = (Category) categories.get(name);
        return c == null ? name : c.displayName;
    }
    static String getDescription(String name) {
        Category c = (Category) categories.get(name);
        return c == null ? null : c.description;
    }
    static boolean isExpanded(String name) {
        Category c = (Category) categories.get(name);
        return c == null || c.expanded;
    }
}
