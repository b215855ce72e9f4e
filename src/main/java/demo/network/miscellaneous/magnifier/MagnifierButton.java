/*
 * A toolbar toggle button that, once selected, switches the network into an interaction mode
 * combining the default input handler with MagnifierHandler.
 */
package demo.network.miscellaneous.magnifier;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import twaver.TWaverUtil;
import twaver.network.InteractionMode;
import twaver.network.TNetwork;
import twaver.network.inputhandler.DefaultInputHandler;
import twaver.network.inputhandler.InputHandler;
import twaver.network.toolbar.BaseNetworkToggleButton;

public class MagnifierButton extends BaseNetworkToggleButton {

	public MagnifierButton(TNetwork network) {
		super(network);
		setDefaultButtonGroup();

		setIcon(TWaverUtil.getIcon("/resource/image/network/pan.png"));

		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (isSelected()) {
					// MagnifierHandler casts the network to MagnifierNetwork, so this button needs
					// such a network; deselecting the button changes nothing here.
					InputHandler[] listeners = new InputHandler[] { new DefaultInputHandler(network), new MagnifierHandler(network) };
					network.setInteractionMode(new InteractionMode(listeners));
				}
			}
		});
	}

}
