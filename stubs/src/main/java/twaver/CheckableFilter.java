// Stand-in for the outside component library, written from this project's calls.
package twaver;

public interface CheckableFilter {

    boolean isCheckable(Element element);
}
