/*
 * Toolbar drag-and-drop buttons that are each tied to one equipment class. The base constructor
 * passes the class to the network drag-and-drop base and takes the tooltip and icon from that
 * class. The nested subclasses fix the class to rack, shelf, slot, card or port, so each needs
 * only the network.
 */
package demo.editor.chassis;

import twaver.Card;
import twaver.Port;
import twaver.Rack;
import twaver.Shelf;
import twaver.Slot;
import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.network.TNetwork;
import twaver.network.toolbar.BaseNetworkDnDButton;

public class EquipmentButton extends BaseNetworkDnDButton {

    public EquipmentButton(Class aClass, TNetwork aNetwork) {
        super(aNetwork, aClass);
        // The tooltip is the class name without its package.
        setToolTipText(TWaverUtil.getClassNameWithoutPackage(aClass));
        setIcon(TUIManager.getIcon(aClass));
    }

    public static class RackButton extends EquipmentButton {

        public RackButton(TNetwork aNetwork) {
            super(Rack.class, aNetwork);
        }
    }

    public static class ShelfButton extends EquipmentButton {

        public ShelfButton(TNetwork aNetwork) {
            super(Shelf.class, aNetwork);
        }
    }

    public static class SlotButton extends EquipmentButton {

        public SlotButton(TNetwork aNetwork) {
            super(Slot.class, aNetwork);
        }
    }

    public static class CardButton extends EquipmentButton {

        public CardButton(TNetwork aNetwork) {
            super(Card.class, aNetwork);
        }
    }

    public static class PortButton extends EquipmentButton {

        public PortButton(TNetwork aNetwork) {
            super(Port.class, aNetwork);
        }
    }
}
