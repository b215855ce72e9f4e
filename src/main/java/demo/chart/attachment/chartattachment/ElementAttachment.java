/*
 * Base for attachments that show a TWaver chart on a network element. Each constructor sizes the
 * attachment and calls the subclass's initChart. initChart creates a chart and passes it to
 * setChartProperty, which links the element's data box and makes the chart both the element's
 * business object and the attachment's component. After that, elementPropertyChange resizes and
 * recolors the chart when the element is selected or moved, or when its legend flag changes.
 */
package demo.chart.attachment.chartattachment;

import demo.chart.attachment.ChartAttachmentDemo;

import java.awt.Color;
import java.awt.Point;
import java.beans.PropertyChangeEvent;

import twaver.TDataBox;
import twaver.TUIManager;
import twaver.TWaverConst;
import twaver.TWaverUtil;
import twaver.chart.AbstractChart;
import twaver.network.ui.ComponentAttachment;
import twaver.network.ui.ElementUI;

public abstract class ElementAttachment extends ComponentAttachment {

	/**
	 * Client property key; if its value is a TDataBox, that box becomes the chart's data source.
	 */
	public static final String CHARTBOX = "elementattachment.chartbox";//TDataBox
	public static final String PIEATTACHMENT = "elementattachment.pie";
	public static final String DIALATTACHMENT = "elementattachment.dial";
	public static final String PERCENTATTACHMENT = "elementattachment.percent";
	public static final String RADARATTACHMENT = "elementattachment.radar";
	public static final String BARATTACHMENT = "elementattachment.bar";
	public static final String LINEATTACHMENT = "elementattachment.line";
	public static final String BUBBLEATTACHMENT = "elementattachment.bubble";
	
	public static final String WIDTH = "attachment.width";
	public static final String HEIGHT = "attachment.height";
	public static final String LEGENDVISIBLE = "legendvisible";
	/**
	 * Base size in pixels shared by every attachment; because it is static and not final, a change
	 * affects every attachment sized from it afterwards.
	 */
	public static int AttachmentWidth = 120;
	public static int AttachmentHeight = 80;
	
	public ElementAttachment(String name, ElementUI ui) {
		super(name, ui);
		initAttachment();
	}
	public ElementAttachment(String name, ElementUI ui, boolean systemAdd, boolean managed) {
		super(name, ui, systemAdd, managed);
		initAttachment();
	}
	
	/**
	 * initChart is called from the base constructor, so it runs before any subclass field
	 * initializer or constructor body.
	 */
	private void initAttachment(){
		setPosition(1);
		setWidth(AttachmentWidth);
		setHeight(AttachmentHeight);
		initChart();
	}
	
	protected AbstractChart chart;
	protected abstract void initChart();
	protected void setChartProperty(AbstractChart chart) {
		chart.setOpaque(false);
		chart.setBackgroundVisible(true);
		chart.getLegendPane().setVisible(false);
		Object chartBox = element.getClientProperty(CHARTBOX);
		if (chartBox != null && chartBox instanceof TDataBox) {
			chart.setDataBox((TDataBox) chartBox);
		}
		// Stores the chart in the base field that elementPropertyChange reads.
		this.chart = chart;
		chart.setValueTextColor(Color.BLUE);
		chart.setValueTextFont(TUIManager.getDefault10SizeFont());
		//Define chart object as businessobject of element
		element.setBusinessObject(chart);
		setComponent(chart);
		this.setAlpha(0.9f);
	}
	
	@Override
	public void elementPropertyChange(PropertyChangeEvent evt) {
		if ("selected".equals(TWaverUtil.getPropertyName(evt))) {
			if (element.isSelected()){
				chart.setBackgroundFillColor(Color.GREEN.darker());
				// Selected size is 1.35 times the base size: 120 by 80 becomes 162 by 108.
				setWidth((int) (AttachmentWidth * 1.35));
				setHeight((int) (AttachmentHeight * 1.35));
				setAlpha(1.0f);
			} else {
				chart.setBackgroundFillColor(TWaverConst.COLOR_GRAY);
				setWidth(AttachmentWidth);
				setHeight(AttachmentHeight);
				setAlpha(0.9f);
			}
		} else if (LEGENDVISIBLE.equals(TWaverUtil.getPropertyName(evt))){
			// The new value must be a non-null Boolean, or the cast or the unboxing fails.
			Boolean visible = (Boolean)evt.getNewValue();
			chart.getLegendPane().setVisible(visible);
		} else if ("location".equals(TWaverUtil.getPropertyName(evt))){
			if (!element.isSelected()){
				Point mouseLocation = ChartAttachmentDemo.MOUSELOCATION;
				// Hovered means the element found at the stored mouse point is this one; 1.2 times
				// the base size gives 144 by 96.
				if (mouseLocation != null && network.getElementPhysicalAt(mouseLocation.x, mouseLocation.y) == element){
					chart.setBackgroundFillColor(new Color(100, 100, 0));
					setWidth((int) (AttachmentWidth * 1.2));
					setHeight((int) (AttachmentHeight * 1.2));
					setAlpha(1.0f);
				}else{
					chart.setBackgroundFillColor(TWaverConst.COLOR_GRAY);
					setWidth(AttachmentWidth);
					setHeight(AttachmentHeight);
					setAlpha(0.9f);
				}
			} else {
				setWidth((int) (AttachmentWidth * 1.35));
				setHeight((int) (AttachmentHeight * 1.35));
			}
		}
		// Every event, whether handled above or not, is still passed on to the base attachment.
		super.elementPropertyChange(evt);
	}
}
