// Stand-in for the outside component library, written from this project's calls.
package twaver;

public interface ClientPropertyPersistentFilter {

    boolean isTransient(Element element, Object key);
}
