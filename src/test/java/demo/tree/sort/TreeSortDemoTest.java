/*
 * Drives both panels of the sort demo: the language tree, sorted by a chosen client-property key
 * with an ascending toggle, and the number tree, sorted by value in either direction. The helpers
 * read the rows TreeRows.children gives for a null parent. The language assertions always read the
 * first row's Language property, whatever key is sorting, and the number part sets values before
 * sorting is enabled so the unsorted order is known.
 */
package demo.tree.sort;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import twaver.Element;
import twaver.tree.TTree;
import demo.Components;
import demo.tree.TreeRows;

public class TreeSortDemoTest {

    /**
     * Reads the key's client property from the first row, which must be an Element.
     */
    private static Object first(TTree tree, String key) {
        return ((Element) TreeRows.children(tree, null).get(0)).getClientProperty(key);
    }

    /**
     * Joins each row's value with a space and trims the trailing one, e.g. values 5, 1, 9 give "5
     * 1 9 " and then "5 1 9"; every row must be a NumberNode.
     */
    private static String values(TTree tree) {
        List children = TreeRows.children(tree, null);
        String values = "";
        for (int i = 0; i < children.size(); i++) {
            values += ((NumberNode) children.get(i)).getValue() + " ";
        }
        return values.trim();
    }

    @Test
    public void languagesSortByTheChosenKeyAndNumbersBothWays() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                TreeSortDemo demo = new TreeSortDemo();
                LanguageSort languageSort = (LanguageSort) Components.find(demo, LanguageSort.class);
                TTree languages = (TTree) Components.find(languageSort, TTree.class);
                ((JRadioButton) Components.find(languageSort, JRadioButton.class, DataFactory.Language)).doClick();
                assertEquals("Visual FoxPro", first(languages, DataFactory.Language));
                ((JCheckBox) Components.find(languageSort, JCheckBox.class, "ASCEND")).doClick();
                // The ASCEND check box flips the order for the same key, so the first language
                // changes.
                assertEquals("ABAP", first(languages, DataFactory.Language));
                ((JRadioButton) Components.find(languageSort, JRadioButton.class, DataFactory.RatingsDec2005)).doClick();
                assertEquals("Visual FoxPro", first(languages, DataFactory.Language));
                ((JRadioButton) Components.find(languageSort, JRadioButton.class, DataFactory.PositionDec2005)).doClick();
                assertEquals("Java", first(languages, DataFactory.Language));

                NumberSort numberSort = (NumberSort) Components.find(demo, NumberSort.class);
                TTree numbers = (TTree) Components.find(numberSort, TTree.class);
                List roots = TreeRows.children(numbers, null);
                // The inline array holds three values, so a fourth root would throw
                // ArrayIndexOutOfBoundsException.
                for (int i = 0; i < roots.size(); i++) {
                    ((NumberNode) roots.get(i)).setValue(new int[]{5, 1, 9}[i]);
                }
                // Before sorting is enabled the rows keep the order they came in.
                assertEquals("5 1 9", values(numbers));
                ((JCheckBox) Components.find(numberSort, JCheckBox.class, "Enable Sort")).doClick();
                // Enabling sort orders the values from highest to lowest first; ticking Ascend
                // then reverses them.
                assertEquals("9 5 1", values(numbers));
                ((JCheckBox) Components.find(numberSort, JCheckBox.class, "Ascend")).doClick();
                assertEquals("1 5 9", values(numbers));
            }
        });
    }
}
