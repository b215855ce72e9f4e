// Stand-in for the outside component library, written from this project's calls.
package twaver.network.inputhandler;

import javax.swing.event.MouseInputListener;

public interface InputHandler extends MouseInputListener {

    void init();
    void cleanup();
}
