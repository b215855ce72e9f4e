package demo;

import twaver.Node;

/**
 * Tree element of one demo; its screen is built on first selection.
 */
public class DemoNode extends Node {
    private Class demoClass;
    /**
     * Null until the demo is first selected; it then holds the screen built from demoClass.
     */
    private DemoPane demoPane;

    public DemoNode(String name, Class demoClass) {
        setName(name);
        this.demoClass = demoClass;
    }

    public Class getDemoClass() {
        return demoClass;
    }

    public DemoPane getDemoPane() {
        return demoPane;
    }

    public void setDemoPane(DemoPane demoPane) {
        this.demoPane = demoPane;
    }
}
