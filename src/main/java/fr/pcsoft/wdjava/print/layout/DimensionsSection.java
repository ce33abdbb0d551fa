/*
 * Writes a marked section of page geometry and page references. Width and height come from the
 * PostScriptWriter page held since construction, and the page numbers come from the element list,
 * the resources and the owned TextBlock. The PageDimensions getters each forward to one page
 * value, paired as written: getLeft reads the bottom margin, getTop the left margin, getHeight the
 * right margin and getRight the top margin. reset drops both the page and the TextBlock, so it
 * must come after writeBody and after any getter use.
 */
package fr.pcsoft.wdjava.print.layout;

import java.io.IOException;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.math.MathUtils;
import fr.pcsoft.wdjava.ui.dessin.model.PageDimensions;

public class DimensionsSection extends PrintSection implements PageDimensions
{
	private static final String[] STRINGS={decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask(""))};
	private TextBlock			items		= null;
	private PostScriptWriter	page		= null;

	DimensionsSection(PostScriptWriter page)
	{
		this.page = page;
		this.items = new TextBlock();
	}

	private static String decode(char[] cArr) {
        int length = cArr.length;
        for (int i = 0; length > i; i++) {
            cArr[i] = (char) (cArr[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 117 : 71 : 124 : 101 : 18));
        }
        return new String(cArr).intern();
    }

    private static char[] unmask(String s) {
        char[] toCharArray = s.toCharArray();
        if (toCharArray.length == 1) {
            toCharArray[0] = (char) (toCharArray[0] ^ 117);
        }
        return toCharArray;
    }

	@Override
	public void reset()
	{
		this.page = null;
		if (this.items != null)
		{
			this.items.reset();
			this.items = null;
		}
	}

	@Override
	protected void writeBody(PostScriptWriter writer) throws IOException
	{
		// Height is taken from getBottom, which returns the page height, not from getHeight, which
		// returns the right margin.
		double fltWidth = MathUtils.round(getWidth(), 2);
		double fltHeight = MathUtils.round(getBottom(), 2);
		ReportWriter rw = writer.getWriter();
		rw.writeStartMarker();
		rw.writeLine(STRINGS[5]);
		// The element list must already carry a positive page number, which means it was numbered
		// before this section is written.
		int pos1=writer.getElementList().getPageNumber();
		int pos2=writer.getElementList().getPageNumber();
		DebugLog.assertTrue(pos1>0, STRINGS[9]);
		DebugLog.assertTrue(pos2>0, STRINGS[2]);
							
		rw.writeLines(STRINGS[0], String.valueOf(writer.getElementList().getPageNumber()), STRINGS[7]);
		// The same rounded width and height pair is written twice, once under each of two labels,
		// each time separated by a single space.
		rw.writeLines(STRINGS[4], String.valueOf(fltWidth), " ", String.valueOf(fltHeight), "");
		rw.writeLines(STRINGS[8], String.valueOf(fltWidth), " ", String.valueOf(fltHeight), "");
		rw.writeLines(STRINGS[6], String.valueOf(writer.getResources().getPageNumber()), STRINGS[7]);
		
		// The TextBlock must have been numbered by now. After reset, items is null, so this line
		// would fail with a NullPointerException.
		DebugLog.assertTrue(this.items.getPageNumber()>0, STRINGS[1]);
		rw.writeLines(STRINGS[3], String.valueOf(this.items.getPageNumber()), STRINGS[7]);

			
		rw.writeEndMarker();
	}

	public final double getLeft()
	{
		return page.getMarginBottom();
	}

	final PostScriptWriter getPage()
	{
		return page;
	}

	public final double getTop()
	{
		return page.getMarginLeft();
	}

	public final double getWidth()
	{
		return page.getPageWidth();
	}

	public final double getHeight()
	{
		return page.getMarginRight();
	}

	final TextBlock getItems()
	{
		return items;
	}

	public final double getRight()
	{
		return page.getMarginTop();
	}

	public final double getBottom()
	{
		return page.getPageHeight();
	}

}
