/*
 * Lays out a pipe editor with a tree above a property sheet on the left and a network view on the
 * right, all bound to one data box. A checkbox on the network toolbar switches the resize and move
 * filters between allowing every element and allowing only pipes that have no host. initDataBox
 * then fills the box with a round pipe holding 20 holes, the last of which holds five sub-holes.
 * It also adds a square pipe with one cell element per cell in its count matrix.
 */
package demo.editor.pipe;

import demo.DemoPane;
import demo.DemoUtil;
import demo.editor.EditablePopupMenuGenerator;
import demo.editor.pipe.element.AbstractPipe;
import demo.editor.pipe.element.RoundPipe;
import demo.editor.pipe.element.SquarePipe;
import demo.tree.TreePopupMenuGenerator;

import java.awt.BorderLayout;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import twaver.Element;
import twaver.MovableFilter;
import twaver.ResizableFilter;
import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.network.TNetwork;
import twaver.table.TPropertySheet;
import twaver.table.TPropertySheetPane;
import twaver.tree.TTree;

/**
 * 一个简单的管道编辑器
 */
public class PipeEditorDemo extends DemoPane
{
    /**
     * Single model shared by the network, tree and property sheet.
     */
    private TDataBox box = new TDataBox("Pipe Editor");
    private TNetwork network = new TNetwork(box);
    private TTree tree = new TTree(box);
    private TPropertySheet sheet = new TPropertySheet(box);

    public PipeEditorDemo()
    {
    	JSplitPane left = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(tree), new TPropertySheetPane(sheet));
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, left, network);
        setLayout(new BorderLayout());
        add(split, BorderLayout.CENTER);
        add(DemoUtil.createStatusLabel(network), BorderLayout.SOUTH);
        left.setDividerLocation(300);
        split.setDividerLocation(200);

        // The named toolbar must be installed before getToolbar is called, since the checkbox is
        // appended to it.
        network.setToolbarByName("PipeEditorToolbar");
        // The checkbox is final so the anonymous filters can read it, and its state is checked on
        // every call, so toggling takes effect at once.
        final JCheckBox draggableAll = new JCheckBox("Draggable All", false);
        network.getToolbar().add(draggableAll);
        
        network.setEnsureVisibleOnSelected(true);
        network.setEnableDeleteWithKeyboard(true);
        network.setEnableCopyPasteWithKeyboard(true);
        
        // When unchecked, only a pipe without a host is resizable, so holes and cells stay fixed
        // inside their pipe.
        network.setResizableFilter(new ResizableFilter(){
			public boolean isResizable(Element element) {
				if(draggableAll.isSelected()){
					return true;
				}
				return element instanceof AbstractPipe && ((AbstractPipe)element).getHost()==null;
			}});
        network.setPopupMenuGenerator(new EditablePopupMenuGenerator(network));
        // Default movable filters are cleared first so only the filter below decides what can
        // move.
        network.clearMovableFilters();
        network.addMovableFilter(new MovableFilter(){
			public boolean isMovable(Element element) {
				if(draggableAll.isSelected()){
					return true;
				}
				return element instanceof AbstractPipe && ((AbstractPipe)element).getHost()==null;
			}});
        
        tree.setEnsureVisibleOnSelected(true);
        tree.setElementDraggable(true);
        tree.setPopupMenuGenerator(new TreePopupMenuGenerator(tree));
        
    	sheet.setEditable(true);
    	
    	// Runs after the views are configured, so the elements are added under the filters set
    	// above.
    	initDataBox();
    }
    
    private void initDataBox(){
    	//添加单个基准大圆管
    	RoundPipe pipe = new RoundPipe();
    	// The loop below reads this count back, so it creates 20 holes with indices 0 to 19.
    	pipe.setHoleCount(20);//初始化时候添加20个孔,主要用来显示内接圆部分包含多个子圆管
    	pipe.setLocation(new Point(50,15));
    	pipe.setSize(230,230);
    	box.addElement(pipe);

    	for(int i=0; i<pipe.getHoleCount(); ++i){//在大圆管内添加孔
    		RoundPipe pipehole = new RoundPipe();
    		pipehole.putLabelHighlightable(false);
    		pipehole.putLabelPosition(1);
    		// Parent nests the hole under the pipe, while host marks it as belonging to a pipe,
    		// which the filters use to block moving and resizing.
    		pipehole.setParent(pipe);
    		pipehole.setHoleIndex(i);
    		pipehole.setName(""+i);
    		pipehole.setHost(pipe);//所属管道
    		box.addElement(pipehole);
    		//给最后一个孔添加另一排小的孔道
    		if(i==pipe.getHoleCount()-1){
    			pipehole.setHoleCount(5);
    			pipehole.setCenterHole(false);//中心没有孔
    			for(int j=0; j<pipehole.getHoleCount(); ++j){
    				RoundPipe childhole = new RoundPipe();
    				childhole.putCustomDrawFillColor(TWaverUtil.getRandomColor());
    				childhole.putLabelHighlightable(false);
    				childhole.putLabelPosition(1);
    				childhole.setParent(pipehole);
    				childhole.setHoleIndex(j);
    				childhole.setName(""+j);
    				childhole.setHost(pipehole);//所属管道
    				box.addElement(childhole);
    			}
    		}
    	}
    	
    	//添加矩形排管
    	SquarePipe squarePipe = new SquarePipe();
    	// Counts 3, 4, 5, 6, 5, 3, 3 describe the square pipe's cell layout, one number per row or
    	// column.
    	List list = new ArrayList();
    	list.add(TWaverUtil.valueOf(3));
    	list.add(TWaverUtil.valueOf(4));
    	list.add(TWaverUtil.valueOf(5));
    	list.add(TWaverUtil.valueOf(6));
    	list.add(TWaverUtil.valueOf(5));
    	list.add(TWaverUtil.valueOf(3));
    	list.add(TWaverUtil.valueOf(3));
    	squarePipe.setCellCounts(list);
    	squarePipe.setLocation(new Point(30,270));
    	squarePipe.setSize(300,200);
    	box.addElement(squarePipe);
    	
    	// One cell element is created per cell reported by getAllCellCount, each indexed and named
    	// by its position.
    	for(int i=0; i<squarePipe.getAllCellCount(); ++i){
    		SquarePipe cell = new SquarePipe();
    		// If cells are numbered group by group, the first three counts give 3+4+5 = 12, so
    		// indices 12 to 17 are the six cells of the fourth group.
    		if(i>=12 && i<=17){// 给第4列的6个元素添加背景色
    			cell.putCustomDrawFillColor(TWaverUtil.getRandomColor());	
    		}
    		cell.putLabelHighlightable(false);
    		cell.putLabelPosition(1);
    		cell.setParent(squarePipe);
    		cell.setHoleIndex(i);
    		cell.setName(""+i);
    		cell.setHost(squarePipe);//所属管道
    		box.addElement(cell);
    	}
    }
}
