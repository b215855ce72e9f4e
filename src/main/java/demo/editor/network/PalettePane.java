/*
 * Builds a tabbed palette of drag-and-drop buttons, one toolbar tab per named group of element
 * classes, each button tied to the given network and one class. The constructor seeds a shared
 * list with a prompt string and two base classes. Each registerPalette call then appends its
 * classes to that same list while building its tab. So createComboBox offers every registered
 * class in registration order. insertTab is overridden so each tab's title and tooltip come from
 * the component's name, which registerPalette sets just before adding the tab.
 */
package demo.editor.network;

import demo.network.miscellaneous.instrument.element.Clock;
import demo.network.miscellaneous.instrument.element.CustomUINode;
import demo.network.miscellaneous.instrument.element.Thermometer;

import java.awt.Component;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;

import twaver.BTS;
import twaver.BTSAntenna;
import twaver.BaseElement;
import twaver.Card;
import twaver.Chassis;
import twaver.Dummy;
import twaver.Element;
import twaver.EllipseGroup;
import twaver.Grid;
import twaver.Group;
import twaver.Link;
import twaver.Node;
import twaver.ParallelogramGroup;
import twaver.Port;
import twaver.Rack;
import twaver.ResizableNode;
import twaver.RotatableNode;
import twaver.ShapeImage;
import twaver.ShapeSubNetwork;
import twaver.Shelf;
import twaver.Slot;
import twaver.SubNetwork;
import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.TerminalPoint;
import twaver.Text;
import twaver.network.TNetwork;
import twaver.network.toolbar.BaseNetworkDnDButton;

public class PalettePane extends JTabbedPane
{
    /**
     * Passed to every button created in registerPalette so each one works against this network.
     */
    private TNetwork network;
    /**
     * Raw Vector mixing one String with Class objects; its order is the order the combo box shows.
     */
    private Vector elements = new Vector();

    public PalettePane(TNetwork network)
    {
        this.network = network;

        // The first entry is an HTML-styled prompt, not a class, so a combo selection may be
        // either this String or a Class.
        elements.add("<html><font color=blue>-- select class --</font><html>");
        elements.add(Element.class);
        elements.add(Link.class);

        // Tabs appear in registration order, and the combo list grows to the prompt, Element,
        // Link, then these 14, the next 8 and the last 3 classes, 28 entries in all.
        registerPalette("Topology", new Class[]
                                    {
                                         BaseElement.class,
                                         Node.class,
                                         Text.class,
                                         Dummy.class,
                                         Group.class,
                                         EllipseGroup.class,
                                         ParallelogramGroup.class,
                                         SubNetwork.class,
                                         ShapeSubNetwork.class,
                                         TerminalPoint.class,
                                          Chassis.class,
                                          ResizableNode.class,
                                          RotatableNode.class,
                                          ShapeImage.class,
                                     });
        registerPalette("Equipment", new Class[]
                                     {
                                          Rack.class,
                                          Shelf.class,
                                          Slot.class,
                                          Card.class,
                                          Port.class,
                                          Grid.class,
                                          BTS.class,
                                          BTSAntenna.class,
                                     });

        registerPalette("Custom Node", new Class[]
                                       {
                                            Clock.class,
                                            Thermometer.class,
                                                CustomUINode.class,
                                       });
    }

    private void registerPalette(String name, Class[] classes)
    {
        // The no-op setOrientation ignores any request to change orientation, so the toolbar keeps
        // the horizontal layout it starts with.
        JToolBar toolbar = new JToolBar()
        {
            public void setOrientation(int o)
            {

            }
        };
        BaseNetworkDnDButton button;
        Class clazz;
        for (int i = 0; i < classes.length; i++)
        {
            clazz = classes[i];
            elements.add(clazz);
            button = new BaseNetworkDnDButton(network, clazz);
            // The icon and tooltip are looked up per class, so each button shows its class's
            // registered icon and simple class name.
            button.setIcon(TUIManager.getIcon(clazz));
            button.setBorderPainted(false);
            button.setToolTipText(TWaverUtil.getClassNameWithoutPackage(clazz));
            toolbar.add(button);
        }
        // The name must be set before addTab, because the overridden insertTab takes both the tab
        // title and the tooltip from it; without it they would be null.
        toolbar.setName(name);
        this.addTab(name, toolbar);
    }

    /**
     * addTab goes through insertTab, so the passed title and tip are discarded here and the
     * component's name is used for both.
     */
    public void insertTab(String title, Icon icon, Component component, String tip, int index)
    {
        super.insertTab(component.getName(), icon, component, component.getName(), index);
    }

    /**
     * Each call builds a new combo box over the entries gathered so far, with the prompt string as
     * its first item.
     */
    public JComboBox createComboBox()
    {
        return new JComboBox(elements);
    }
}
