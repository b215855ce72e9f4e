// Stand-in for the outside component library, written from this project's calls.
package twaver.network.toolbar;

import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;

import twaver.network.TNetwork;

public class BaseNetworkToggleButton extends JToggleButton {

    protected TNetwork network;

    public BaseNetworkToggleButton(TNetwork network) {
        this.network = network;
    }

    /**
     * Joins the network's group of interaction-mode buttons (kept as a client property of the
     * network), so only one of them is on at a time.
     */
    public void setDefaultButtonGroup() {
        ButtonGroup group = (ButtonGroup) network.getClientProperty(ButtonGroup.class);
        if (group == null) {
            group = new ButtonGroup();
            network.putClientProperty(ButtonGroup.class, group);
        }
        group.add(this);
    }
}
