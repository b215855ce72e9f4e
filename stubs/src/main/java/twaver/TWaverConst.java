// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Insets;
import java.awt.Stroke;
import java.text.NumberFormat;
import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class TWaverConst {

    public static final Insets NONE_INSETS = new Insets(0, 0, 0, 0);
    public static final Border EMPTY_BORDER = BorderFactory.createEmptyBorder();
    public static final Stroke BASIC_STROKE = new BasicStroke(1);
    public static final Stroke DASHED_STROKE = TUIManager.getStrokeByType("dash.thin");
    public static final Color COLOR_DRAKERCYAN = new Color(0, 139, 139);
    public static final Color COLOR_GRAY = Color.gray;
    public static final NumberFormat DEFAULT_INT_FORMATER = NumberFormat.getIntegerInstance();
}
