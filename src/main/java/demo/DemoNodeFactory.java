/*
 * Fills the launcher's TDataBox with its demo tree. createAll adds Category nodes as folders and
 * DemoNode leaves under them, and each createDemo call attaches to whichever folder was made last.
 * A Category with a null parent is a root folder, and Network holds three nested folders. A
 * DemoNode gets only its display name and class here; its DemoPane is attached later through
 * setDemoPane. DemoUtil reads these folders back to build menus, so the parent links set here
 * decide the menu nesting.
 */
package demo;

import demo.chart.attachment.ChartAttachmentDemo;
import demo.chart.gdp.GDPDemo;
import demo.chart.loading.LoadingDemo;
import demo.databox.monitorelement.MonitorElementDemo;
import demo.databox.monitorproperty.MonitorPropertyDemo;
import demo.editor.chassis.ChassisEditorDemo;
import demo.editor.drawing.DrawingDemo;
import demo.editor.network.NetworkEditorDemo;
import demo.editor.pipe.PipeEditorDemo;
import demo.list.search.QuickSearchDemo;
import demo.network.chassis.customgrid.CustomGridDemo;
import demo.network.chassis.propagation.AlarmPropagationDemo;
import demo.network.miscellaneous.autolayout.AutoLayoutDemo;
import demo.network.miscellaneous.limitbound.LimitBoundDemo;
import demo.network.miscellaneous.magnifier.MagnifierDemo;
import demo.network.topo.attachment.AttachmentDemo;
import demo.network.topo.gif.GIFImageDemo;
import demo.network.topo.html.HTMLDemo;
import demo.network.topo.route.RouteTraceDemo;
import demo.network.topo.subnetwork.SubNetworkDemo;
import demo.network.topo.titlegroup.TitleGroupDemo;
import demo.sheet.environment.EnvironmentDemo;
import demo.sheet.nested.NestedCategoryDemo;
import demo.sheet.validate.ValidateValueDemo;
import demo.table.alarm.AlarmTableDemo;
import demo.table.explorer.ExplorerDemo;
import demo.table.legend.LegendDemo;
import demo.table.person.PersonDemo;
import demo.tree.file.FileTreeDemo;
import demo.tree.mode.TreeSelectionModeDemo;
import demo.tree.sort.TreeSortDemo;

import java.util.HashMap;
import java.util.Map;

import twaver.Element;
import twaver.Node;
import twaver.TDataBox;

/**
 * Builds the demo tree: one category per demo package, one DemoNode per demo screen.
 */
public class DemoNodeFactory {
    /**
     * Demo classes labelled NEW or UPDATED in the launcher's tree.
     */
    public static Map newMap = new HashMap();
    public static Map updateMap = new HashMap();

    static {
        // Each map holds only Boolean.TRUE for the classes it labels, so a class missing from a
        // map gets null from get and no label.
        newMap.put(DrawingDemo.class, Boolean.TRUE);
        updateMap.put(PipeEditorDemo.class, Boolean.TRUE);
    }

    /**
     * Nothing checks what the box already holds, so a second call adds a second full set of
     * folders and demos. Reassigning category moves the following createDemo calls into the new
     * folder.
     */
    public static void createAll(TDataBox box) {
        Element category = createCategory(box, "Chart", null);
        createDemo(box, category, "Chart Attachment", ChartAttachmentDemo.class);
        createDemo(box, category, "GDP", GDPDemo.class);
        createDemo(box, category, "Loading", LoadingDemo.class);

        category = createCategory(box, "DataBox", null);
        createDemo(box, category, "Monitor Element", MonitorElementDemo.class);
        createDemo(box, category, "Monitor Property", MonitorPropertyDemo.class);

        category = createCategory(box, "Editor", null);
        createDemo(box, category, "Chassis Editor", ChassisEditorDemo.class);
        createDemo(box, category, "Network Editor", NetworkEditorDemo.class);
        createDemo(box, category, "Pipe Editor", PipeEditorDemo.class);
        createDemo(box, category, "Drawing", DrawingDemo.class);

        category = createCategory(box, "List", null);
        createDemo(box, category, "Quick Search", QuickSearchDemo.class);

        // Network gets its own variable because three sub-folders need it as their parent while
        // category is reused for each of them. For example, Custom Grid ends up at Network >
        // Chassis > Custom Grid.
        Element network = createCategory(box, "Network", null);
        category = createCategory(box, "Chassis", network);
        createDemo(box, category, "Custom Grid", CustomGridDemo.class);
        createDemo(box, category, "Alarm Propagation", AlarmPropagationDemo.class);
        category = createCategory(box, "Miscellaneous", network);
        createDemo(box, category, "Auto Layout", AutoLayoutDemo.class);
        createDemo(box, category, "Limit Bound", LimitBoundDemo.class);
        createDemo(box, category, "Magnifier", MagnifierDemo.class);
        category = createCategory(box, "Topo", network);
        createDemo(box, category, "Attachment", AttachmentDemo.class);
        createDemo(box, category, "GIF Image", GIFImageDemo.class);
        createDemo(box, category, "HTML", HTMLDemo.class);
        createDemo(box, category, "Route Trace", RouteTraceDemo.class);
        createDemo(box, category, "SubNetwork", SubNetworkDemo.class);
        createDemo(box, category, "Title Group", TitleGroupDemo.class);

        category = createCategory(box, "Sheet", null);
        createDemo(box, category, "Environment", EnvironmentDemo.class);
        createDemo(box, category, "Nested Category", NestedCategoryDemo.class);
        createDemo(box, category, "Validate Value", ValidateValueDemo.class);

        category = createCategory(box, "Table", null);
        createDemo(box, category, "Alarm Table", AlarmTableDemo.class);
        createDemo(box, category, "Explorer", ExplorerDemo.class);
        createDemo(box, category, "Legend", LegendDemo.class);
        createDemo(box, category, "Person", PersonDemo.class);

        category = createCategory(box, "Tree", null);
        createDemo(box, category, "File Tree", FileTreeDemo.class);
        createDemo(box, category, "Tree Selection Mode", TreeSelectionModeDemo.class);
        createDemo(box, category, "Tree Sort", TreeSortDemo.class);
    }

    /**
     * A null parent makes a root folder. The parent is set before the node is added to the box.
     * The result is returned as an Element so that callers can pass it straight back as a parent.
     */
    private static Element createCategory(TDataBox box, String name, Element parent) {
        Category category = new Category(name);
        category.setParent(parent);
        box.addElement(category);
        return category;
    }

    /**
     * Adds a leaf with no screen: its DemoPane stays null until something calls setDemoPane, which
     * happens when the demo is first selected.
     */
    private static void createDemo(TDataBox box, Element parent, String name, Class demoClass) {
        DemoNode node = new DemoNode(name, demoClass);
        node.setParent(parent);
        box.addElement(node);
    }

    /**
     * A folder of the demo tree.
     */
    public static class Category extends Node {
        /**
         * A Category carries only a name. It is told apart from a demo by its type:
         * DemoUtil.createMenu turns any child that is not a DemoNode into a submenu.
         */
        public Category(String name) {
            setName(name);
        }
    }
}
