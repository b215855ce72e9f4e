// Stand-in for the outside component library, written from this project's calls.
package twaver.network.inputhandler;

import javax.swing.event.MouseInputAdapter;

public class InputAdapter extends MouseInputAdapter implements InputHandler {

    public InputAdapter() {
    }
    public void init() {
    }
    public void cleanup() {
    }
}
