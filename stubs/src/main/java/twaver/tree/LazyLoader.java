// Stand-in for the outside component library, written from this project's calls.
package twaver.tree;

import twaver.Element;

public interface LazyLoader {

    void load(Element element);
    boolean isLoaded(Element element);
    boolean isLeaf(Element element);
}
