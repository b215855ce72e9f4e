package demo.chart;

/**
 * One item a PortletPanel can show full screen.
 */
public class Portlet {
}
