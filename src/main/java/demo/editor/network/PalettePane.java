package demo.editor.network;

import java.awt.Component;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;

import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.network.TNetwork;
import twaver.network.toolbar.BaseNetworkDnDButton;

/**
 * Tabbed palette with one toolbar of drag-and-drop buttons per group. Every class placed on a tab
 * is also appended to elements, so the combo box lists the same classes in tab order.
 */
public class PalettePane extends JTabbedPane
{
    private TNetwork network;
    /**
     * The first entry is a String prompt and the rest are Class objects, so code reading the combo
     * box selection must allow for a non-Class item.
     */
    private Vector elements = new Vector();

    public PalettePane(TNetwork network)
    {
        this.network = network;

        // The placeholder goes first so a new combo box starts on the prompt rather than on a real
        // class.
        elements.add("<html><font color=blue>-- select class --</font><html>");
        // Each class is loaded once into a static field and reused by later instances. A missing
        // class throws NoClassDefFoundError, which aborts this constructor.
        elements.add(elementClass == null ? ( elementClass = loadClass("twaver.Element")) : elementClass);
        elements.add(linkClass == null ? ( linkClass = loadClass("twaver.Link")) : linkClass);

        // Array order sets both the button order on the tab and the order of the entries added to
        // elements.
        registerPalette("Topology", new Class[]
                                    {
                                         (baseElementClass == null ? ( baseElementClass = loadClass("twaver.BaseElement")) : baseElementClass),
                                         (nodeClass == null ? ( nodeClass = loadClass("twaver.Node")) : nodeClass),
                                         (textClass == null ? ( textClass = loadClass("twaver.Text")) : textClass),
                                         (dummyClass == null ? ( dummyClass = loadClass("twaver.Dummy")) : dummyClass),
                                         (groupClass == null ? ( groupClass = loadClass("twaver.Group")) : groupClass),
                                         (ellipseGroupClass == null ? ( ellipseGroupClass = loadClass("twaver.EllipseGroup")) : ellipseGroupClass),
                                         (parallelogramGroupClass == null ? ( parallelogramGroupClass = loadClass("twaver.ParallelogramGroup")) :
                                              parallelogramGroupClass),
                                         (subNetworkClass == null ? ( subNetworkClass = loadClass("twaver.SubNetwork")) : subNetworkClass),
                                         (shapeSubNetworkClass == null ? ( shapeSubNetworkClass = loadClass("twaver.ShapeSubNetwork")) :
                                              shapeSubNetworkClass),
                                         (terminalPointClass == null ? ( terminalPointClass = loadClass("twaver.TerminalPoint")) :
                                              terminalPointClass),
                                          (chassisClass == null ? ( chassisClass = loadClass("twaver.Chassis")) : chassisClass),
                                          (resizableNodeClass == null ? ( resizableNodeClass = loadClass("twaver.ResizableNode")) :
                                              resizableNodeClass),
                                          (rotatableNodeClass == null ? ( rotatableNodeClass = loadClass("twaver.RotatableNode")) :
                                              rotatableNodeClass),
                                          (shapeImageClass == null ? ( shapeImageClass = loadClass("twaver.ShapeImage")) : shapeImageClass),
                                     });
        registerPalette("Equipment", new Class[]
                                     {
                                          (rackClass == null ? ( rackClass = loadClass("twaver.Rack")) : rackClass),
                                          (shelfClass == null ? ( shelfClass = loadClass("twaver.Shelf")) : shelfClass),
                                          (slotClass == null ? ( slotClass = loadClass("twaver.Slot")) : slotClass),
                                          (cardClass == null ? ( cardClass = loadClass("twaver.Card")) : cardClass),
                                          (portClass == null ? ( portClass = loadClass("twaver.Port")) : portClass),
                                          (gridClass == null ? ( gridClass = loadClass("twaver.Grid")) : gridClass),
                                          (btsClass == null ? ( btsClass = loadClass("twaver.BTS")) : btsClass),
                                          (btsAntennaClass == null ? ( btsAntennaClass = loadClass("twaver.BTSAntenna")) : btsAntennaClass),
                                     });

        // These classes come from the demo packages rather than twaver, so they must be on the
        // classpath or construction fails.
        registerPalette("Custom Node", new Class[]
                                       {
                                            (clockClass == null ? ( clockClass = loadClass("demo.network.miscellaneous.instrument.element.Clock")) : clockClass),
                                            (thermometerClass == null ? ( thermometerClass = loadClass("demo.network.miscellaneous.instrument.element.Thermometer")) :
                                                thermometerClass),
                                                (customUINodeClass == null ? ( customUINodeClass = loadClass("demo.network.miscellaneous.instrument.element.CustomUINode")) :
                                                    customUINodeClass),
                                       });
    }

    private void registerPalette(String name, Class[] classes)
    {
        // The empty override ignores every orientation change, so the toolbar keeps its initial
        // horizontal layout even if it is docked against a side edge.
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
            button.setIcon(TUIManager.getIcon(clazz));
            button.setBorderPainted(false);
            button.setToolTipText(TWaverUtil.getClassNameWithoutPackage(clazz));
            toolbar.add(button);
        }
        // The name must be set before addTab, because the insertTab override takes the tab title
        // and tooltip from it.
        toolbar.setName(name);
        this.addTab(name, toolbar);
    }

    /**
     * The title and tip arguments are ignored, and the component name is used for both. addTab
     * goes through this method, so a component with no name gets a null title.
     */
    public void insertTab(String title, Icon icon, Component component, String tip, int index)
    {
        super.insertTab(component.getName(), icon, component, component.getName(), index);
    }

    /**
     * Each call returns a new combo box built from the shared elements list: the prompt, Element,
     * Link, then the palette classes in tab order.
     */
    public JComboBox createComboBox()
    {
        return new JComboBox(elements);
    }

    /**
     * Static caches shared by all instances. They stay null until the first constructor run fills
     * them.
     */
    static Class elementClass;
    static Class linkClass;
    static Class baseElementClass;
    static Class nodeClass;
    static Class textClass;
    static Class dummyClass;
    static Class groupClass;
    static Class ellipseGroupClass;
    static Class parallelogramGroupClass;
    static Class subNetworkClass;
    static Class shapeSubNetworkClass;
    static Class terminalPointClass;

   static Class chassisClass;
    static Class resizableNodeClass;
    static Class rotatableNodeClass;
    static Class shapeImageClass;

    static Class rackClass;
    static Class shelfClass;
    static Class slotClass;
    static Class cardClass;
    static Class portClass;
    static Class gridClass;
    static Class btsClass;
    static Class btsAntennaClass;

    static Class clockClass;
    static Class thermometerClass;
    static Class customUINodeClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps
     * the original cause, so the lookups can sit inside expressions without a try block.
     */
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException ex)
        {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
