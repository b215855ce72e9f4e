// Stand-in for the outside component library, written from this project's calls.
package twaver;

public class DataBoxOutputSetting {

    boolean withElementId;
    boolean withBusinessObject;
    boolean withUserProperty;
    boolean withDataBoxClientProperty;
    ClientPropertyPersistentFilter clientPropertyFilter;

    public DataBoxOutputSetting() {
    }
    public void setWithElementId(boolean b) {
        withElementId = b;
    }
    public void setWithBusinessObject(boolean b) {
        withBusinessObject = b;
    }
    public void setWithUserProperty(boolean b) {
        withUserProperty = b;
    }
    public void setWithDataBoxClientProperty(boolean b) {
        withDataBoxClientProperty = b;
    }
    public void setClientPropertyFilter(ClientPropertyPersistentFilter filter) {
        clientPropertyFilter = filter;
    }
}
