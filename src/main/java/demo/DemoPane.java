package demo;

import java.awt.BorderLayout;
import java.util.Date;

import javax.swing.JPanel;

/**
 * Base of the demo screens shown on the right of the launcher.
 */
public class DemoPane extends JPanel {
    /**
     * Taken when the screen is constructed, which is on the demo's first selection.
     */
    private Date createTime = new Date();
    private FullScreenSupport fullScreenSupport = new FullScreenSupport(this);

    public DemoPane() {
        // BorderLayout lets subclasses put their content at CENTER.
        super(new BorderLayout());
    }

    public Object getCreateTime() {
        return createTime;
    }

    public FullScreenSupport getFullScreenSupport() {
        return fullScreenSupport;
    }
}
