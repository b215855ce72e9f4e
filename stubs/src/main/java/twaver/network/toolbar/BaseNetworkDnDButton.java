// Stand-in for the outside component library, written from this project's calls.
package twaver.network.toolbar;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.TransferHandler;

import twaver.Element;
import twaver.network.TNetwork;

/**
 * A button dragged onto the network's canvas: the drop adds a new instance of the element class
 * (no-argument constructor), centred on the drop point and put in the current subnetwork, to the
 * network's box and selects it.
 */
public class BaseNetworkDnDButton extends JButton {

    private static final DataFlavor ELEMENT_CLASS = new DataFlavor(Class.class, "Element class");

    public BaseNetworkDnDButton(final TNetwork network, final Class elementClass) {
        setTransferHandler(new TransferHandler() {
            public int getSourceActions(JComponent c) {
                return COPY;
            }

            protected Transferable createTransferable(JComponent c) {
                return new Transferable() {
                    public DataFlavor[] getTransferDataFlavors() {
                        return new DataFlavor[] { ELEMENT_CLASS };
                    }

                    public boolean isDataFlavorSupported(DataFlavor flavor) {
                        return ELEMENT_CLASS.equals(flavor);
                    }

                    public Object getTransferData(DataFlavor flavor) {
                        return elementClass;
                    }
                };
            }
        });
        addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent e) {
                getTransferHandler().exportAsDrag(BaseNetworkDnDButton.this, e, TransferHandler.COPY);
            }
        });
        if (!(network.getCanvas().getTransferHandler() instanceof DropHandler)) {
            network.getCanvas().setTransferHandler(new DropHandler(network));
        }
    }

    private static class DropHandler extends TransferHandler {

        private TNetwork network;

        DropHandler(TNetwork network) {
            this.network = network;
        }

        public boolean canImport(TransferSupport support) {
            return support.isDrop() && support.isDataFlavorSupported(ELEMENT_CLASS);
        }

        public boolean importData(TransferSupport support) {
            if (!canImport(support)) {
                return false;
            }
            try {
                Class elementClass = (Class) support.getTransferable().getTransferData(ELEMENT_CLASS);
                Element element = (Element) elementClass.newInstance();
                Point point = network.getLogicalPoint(support.getDropLocation().getDropPoint());
                element.setCenterLocation(point.x, point.y);
                if (network.getCurrentSubNetwork() != null) {
                    ((Element) network.getCurrentSubNetwork()).addChild(element);
                }
                network.getDataBox().addElement(element);
                network.getSelectionModel().setSelection(element);
                network.fireInteraction(element, 7, null, null);
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }
    }
}
