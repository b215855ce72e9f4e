package demo.editor.chassis;

import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.network.TNetwork;
import twaver.network.toolbar.BaseNetworkDnDButton;

/**
 * Toolbar button that drags a new instance of the given equipment class onto the network. Its
 * tooltip and icon come from that class.
 */
public class EquipmentButton extends BaseNetworkDnDButton {

    public EquipmentButton(Class aClass, TNetwork aNetwork) {
        super(aNetwork, aClass);
        setToolTipText(TWaverUtil.getClassNameWithoutPackage(aClass));
        setIcon(TUIManager.getIcon(aClass));
    }

    public static class RackButton extends EquipmentButton {

        static Class rackClass;

        public RackButton(TNetwork aNetwork) {
            // The class is resolved on first construction and cached in the static field; later
            // buttons reuse it.
            super(rackClass == null ? (rackClass = loadClass("twaver.Rack")) : rackClass, aNetwork);
        }
    }

    public static class ShelfButton extends EquipmentButton {

        static Class shelfClass;

        public ShelfButton(TNetwork aNetwork) {
            super(shelfClass == null ? (shelfClass = loadClass("twaver.Shelf")) : shelfClass, aNetwork);
        }
    }

    public static class SlotButton extends EquipmentButton {

        static Class slotClass;

        public SlotButton(TNetwork aNetwork) {
            super(slotClass == null ? (slotClass = loadClass("twaver.Slot")) : slotClass, aNetwork);
        }
    }

    public static class CardButton extends EquipmentButton {

        static Class cardClass;

        public CardButton(TNetwork aNetwork) {
            super(cardClass == null ? (cardClass = loadClass("twaver.Card")) : cardClass, aNetwork);
        }
    }

    public static class PortButton extends EquipmentButton {

        static Class portClass;

        public PortButton(TNetwork aNetwork) {
            super(portClass == null ? (portClass = loadClass("twaver.Port")) : portClass, aNetwork);
        }
    }

    /**
     * A missing class is rethrown as an Error with the cause attached, so constructors need no
     * checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
