/*
 * Contract for a panel that can show a given portlet full screen.
 */
package demo.chart;

public interface PortletPanel {

  public void fullScreen(final Portlet item);
}
