// Stand-in for the outside component library, written from this project's calls.
package twaver.network.toolbar;

import javax.swing.JButton;

import twaver.network.TNetwork;

public class BaseNetworkButton extends JButton {

    protected TNetwork network;

    public BaseNetworkButton(TNetwork network) {
        this.network = network;
    }
}
