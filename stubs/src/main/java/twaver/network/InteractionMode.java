// Stand-in for the outside component library, written from this project's calls.
package twaver.network;

import twaver.network.inputhandler.InputHandler;

public class InteractionMode {

    InputHandler[] handlers;

    public InteractionMode(InputHandler[] handlers) {
        this.handlers = handlers;
    }
}
