/*
 * Stacks the language-sorting tree above the number-sorting tree in a vertical split, divider at
 * 300 pixels.
 */
package demo.tree.sort;

import demo.DemoPane;

import java.awt.BorderLayout;

import javax.swing.JSplitPane;

public class TreeSortDemo extends DemoPane {

	public TreeSortDemo() {
		JSplitPane sp = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new LanguageSort(), new NumberSort());
		sp.setDividerLocation(300);

		add(sp, BorderLayout.CENTER);
	}

}
