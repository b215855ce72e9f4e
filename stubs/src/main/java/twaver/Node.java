// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.util.ArrayList;
import java.util.List;

public class Node extends BaseElement {

    /** Followers whose host is this node. */
    List followers = new ArrayList();

    public Node() {
    }

    public Node(Object id) {
        super(id);
    }
}
