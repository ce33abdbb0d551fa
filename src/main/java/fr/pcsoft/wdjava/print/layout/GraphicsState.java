package fr.pcsoft.wdjava.print.layout;

import java.util.BitSet;

/** The drawing state of the page being written: its content stream, and the pages selected. */
public class GraphicsState
{
	TextBlock stream;
	private final BitSet selection = new BitSet();

	GraphicsState(DimensionsSection page)
	{
		this.setPage(page);
	}

	/** Drawing goes to this page's content. */
	final void setPage(DimensionsSection page)
	{
		this.stream = page != null ? page.getItems() : null;
	}

	final void setSelected(int pageIndex, boolean selected)
	{
		this.selection.set(pageIndex, selected);
	}

	final void release()
	{
		this.stream = null;
		this.selection.clear();
	}
}
