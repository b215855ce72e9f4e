// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.awt.Component;

public interface ComponentCallbackHandler {

    void processComponent(Component component);
}
