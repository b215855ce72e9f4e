// Stand-in for the outside component library, written from this project's calls.
package twaver.network.inputhandler;

import twaver.network.TNetwork;

/**
 * Stands for the network's own select, move, resize and double-click gestures in an interaction mode.
 */
public class DefaultInputHandler extends InputAdapter {

    /**
     * The network is ignored, so no gesture is handled, unlike the library's default handler.
     */
    public DefaultInputHandler(TNetwork network) {
    }
}
