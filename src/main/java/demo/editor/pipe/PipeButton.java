/*
 * Drag-and-drop toolbar buttons for the two pipe element classes. Each nested button resolves its
 * class by name the first time, caches it in a static field, and then sets a class-specific icon;
 * the base constructor adds the simple class name as tooltip.
 */
package demo.editor.pipe;

import twaver.TWaverUtil;
import twaver.network.TNetwork;
import twaver.network.toolbar.BaseNetworkDnDButton;

public class PipeButton extends BaseNetworkDnDButton{

	public PipeButton(Class c,TNetwork network){
		super(network,c);
		setToolTipText(TWaverUtil.getClassNameWithoutPackage(c));
	}
	
    static Class squarePipeClass;
	public static class SquarePipeButton extends PipeButton
	{
		public SquarePipeButton(TNetwork network)
		{
			// The class is looked up only while the cache is null; later buttons reuse the cached
			// Class.
			super((squarePipeClass == null ? ( squarePipeClass = loadClass("demo.editor.pipe.element.SquarePipe")) : squarePipeClass), network);
			setIcon(TWaverUtil.getIcon("/demo/editor/pipe/element/SquarePipe.png"));
		}
	}
	
	static Class roundPipeClass;
	public static class RoundPipeButton extends PipeButton
	{
		public RoundPipeButton(TNetwork network)
		{
			super((roundPipeClass == null ? ( roundPipeClass = loadClass("demo.editor.pipe.element.RoundPipe")) : roundPipeClass), network);
			setIcon(TWaverUtil.getIcon("/demo/editor/pipe/element/RoundPipe.png"));
		}
	}
	
	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex)
		{
			// A missing class is rethrown as an unchecked error carrying the original exception as
			// cause, so the constructors need no throws clause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}
}
