// Stand-in for the outside component library, written from this project's calls.
package twaver;

public interface ResizableFilter {

    boolean isResizable(Element element);
}
