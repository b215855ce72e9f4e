// Stand-in for the outside component library, written from this project's calls.
package twaver;

import javax.swing.Icon;

/** One choice of a named enumeration: a value with a display name and an optional icon. */
public class EnumType {

    private final Object value;
    private final String displayName;
    private final String iconURL;

    public EnumType(Object value, String displayName) {
        this(value, displayName, null);
    }
    public EnumType(Object value, String displayName, String iconURL) {
        this.value = value;
        this.displayName = displayName;
        this.iconURL = iconURL;
    }
    public Object getValue() {
        return value;
    }
    public String getDisplayName() {
        return displayName;
    }
    public Icon getIcon() {
        return TWaverUtil.getIcon(iconURL);
    }
    public String toString() {
        return displayName;
    }
}
