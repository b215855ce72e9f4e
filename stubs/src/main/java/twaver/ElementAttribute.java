// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Describes one property-sheet row / table column. */
public class ElementAttribute {

    private String clientPropertyKey;
    private String userPropertyKey;
    private String displayName;
    private String description;
    private String icon;
    private boolean editable = true;
    private List categoryNames;
    private Map params = new HashMap();

    public ElementAttribute() {
    }
    public void setClientPropertyKey(String key) {
        clientPropertyKey = key;
    }
    public String getClientPropertyKey() {
        return clientPropertyKey;
    }
    public void setUserPropertyKey(String key) {
        userPropertyKey = key;
    }
    public String getUserPropertyKey() {
        return userPropertyKey;
    }
    public void setDisplayName(String name) {
        displayName = name;
    }
    public String getDisplayName() {
        return displayName;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public String getDescription() {
        return description;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }
    public String getIcon() {
        return icon;
    }
    public void setEditable(boolean editable) {
        this.editable = editable;
    }
    public boolean isEditable() {
        return editable;
    }
    /** Root first. */
    public void setCategoryNames(List categoryNames) {
        this.categoryNames = categoryNames;
    }
    public List getCategoryNames() {
        return categoryNames;
    }
    public void addParam(String key, Object value) {
        params.put(key, value);
    }
    public Object getParam(String key) {
        return params.get(key);
    }
}
