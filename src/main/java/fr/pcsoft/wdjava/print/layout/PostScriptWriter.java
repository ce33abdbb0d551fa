/*
 * Writes a page-structured document to an output stream. The constructor sets an A4 page size and
 * default margins, writes an opening line and opens a first page. Callers register fonts with
 * addItem and resources with addElement, and add pages with beginPage. close(true) then writes the
 * sections, an offset table and a trailer. Before each section writes itself, writeElement records
 * the current byte count in pages, and writeOffsetTable prints those counts. After close sets the
 * closed bit, the checked methods throw through checkNotClosed.
 */
package fr.pcsoft.wdjava.print.layout;

import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.util.IntList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

public class PostScriptWriter
{
	/**
	 * This bit is set in state by close and tested by checkNotClosed and dispose.
	 */
	private static final int CLOSED_BIT = 0x001;

	/**
	 * Message and output strings, each passed through prepareChars and decodeString once at class
	 * load.
	 */
	private static final String[] STRINGS = { decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")) };

	/**
	 * Default margin for all four sides, converted to points once.
	 */
	private static final double DEFAULT_SIZE = fr.pcsoft.wdjava.print.PrintUnits.toPoints(1.69D);

	private int state = 0;
	private ReportWriter out = null;
	private CompositeElement resources = null;
	private ItemList elements = null;
	/**
	 * Byte offsets recorded by writeElement, one per written section. The list size also gives
	 * each section its number.
	 */
	private IntList pages = new IntList(10);
	private GraphicsState graphicsState = null;
	private DimensionsSection currentPage = null;
	private double pageWidth;
	private double pageHeight;
	private String filePath = null;
	private double marginLeft;
	private double marginTop;
	private double marginRight;
	private double marginBottom;

	private PostScriptWriter(OutputStream out)
			throws PrintException
	{
		try
		{
			this.setPageSize(fr.pcsoft.wdjava.print.PaperFormat.A4);
			this.marginLeft			= PostScriptWriter.DEFAULT_SIZE;
			this.marginTop			= PostScriptWriter.DEFAULT_SIZE;
			this.marginRight		= PostScriptWriter.DEFAULT_SIZE;
			this.marginBottom		= PostScriptWriter.DEFAULT_SIZE;
			this.resources			= new CompositeElement();
			this.elements			= new ItemList();
			this.out				= new ReportWriter(out);
			this.out.writeLine(STRINGS[7]);
			// From here on, elements always holds at least one page, which writeDocument relies on
			// when it reads the last item.
			this.beginPage();
		}
		catch(IOException e)
		{
			// An IOException from the stream becomes a PrintException that carries the original
			// message.
			throw new PrintException(ErrorMessages.getMessage(STRINGS[1]),e.getMessage());
		}// try
	}// PostScriptWriter

	public static PostScriptWriter create(File f)
			throws PrintException
	{
		PostScriptWriter out;
		try
		{
			// A missing file is created first. FileOutputStream then truncates any content an
			// existing file has.
			if(!f.exists())
			{
				f.createNewFile();
			}// if
			out = new PostScriptWriter(new FileOutputStream(f));
			// filePath is assigned after the constructor, which has already written to the stream.
			out.filePath = f.getPath();
		}
		catch(IOException ioe)
		{
			throw new PrintException(ErrorMessages.getMessage(STRINGS[0]),ioe.getMessage());
		}// try
		return out;
	}// create

	private final void checkNotClosed()
			throws IOException
	{
		if((this.state & PostScriptWriter.CLOSED_BIT) == PostScriptWriter.CLOSED_BIT)
		{
			throw new IOException(STRINGS[2]);
		}// if
	}// checkNotClosed

	private final void setCurrentPage(DimensionsSection page)
	{
		// Setting the same page again does nothing. When a graphics state exists, it follows the
		// current page.
		if(page != this.currentPage)
		{
			this.currentPage = page;
			if(this.graphicsState != null)
			{
				this.graphicsState.setPage(page);
			}// if
		}// if
	}// setCurrentPage

	public static PostScriptWriter open(String filePath)
			throws PrintException
	{
		return PostScriptWriter.create(fr.pcsoft.wdjava.file.FileHelper.getFile(filePath));
	}// open

	private final void writeDocument()
			throws IOException
	{
		int pos;
		this.checkNotClosed();
		// Section order: resources, a date section, each page's item list, the page list, each
		// page itself, then a page-count section. Each writeElement call appends one offset to
		// pages.
		this.setCurrentPage(this.elements.getLastItem());
		this.writeElement(this.resources);
		DateSection dateSect = new DateSection(this);
		this.writeElement(dateSect);
		Iterator<DimensionsSection> iterator = this.elements.iterator();
		while(iterator != null && iterator.hasNext())
		{
			this.writeElement(iterator.next().getItems());
		}// while
		this.writeElement(this.elements);
		iterator = this.elements.iterator();
		if(iterator != null)
		{
			while(iterator.hasNext())
			{
				this.writeElement((PrintSection) iterator.next());
			}// while
		}// if
		this.writeElement(new PageCountSection(this));
		// pos is the byte count just before the offset table. It is written as the last number of
		// the trailer.
		pos = this.out.getBytesWritten();
		this.writeOffsetTable();
		this.out.writeLine(STRINGS[8]);
		this.out.writeStartMarker();
		// The count written here is one more than the number of recorded offsets.
		this.out.writeLines(STRINGS[9],String.valueOf(this.pages.size() + 1));
		this.out.writeLines(STRINGS[14],String.valueOf(this.pages.size()),STRINGS[10]);
		this.out.writeLines(STRINGS[12],String.valueOf(dateSect.getPageNumber()),STRINGS[10]);
		this.out.writeEndMarker();
		this.out.writeLine(STRINGS[13]);
		this.out.writeLine(String.valueOf(pos));
		this.out.writeLine(STRINGS[11]);
		this.out.flush();
	}// writeDocument

	private final void writeOffsetTable()
			throws IOException
	{
		this.checkNotClosed();
		int pageCount = this.pages.size();
		this.out.writeLine(STRINGS[3]);
		this.out.writeLines(STRINGS[6],String.valueOf(pageCount + 1));
		this.out.writeLine(STRINGS[5]);
		// Each offset is left-padded with zeros to 10 digits, so 1234 becomes 0000001234. A value
		// already 10 digits or longer is written as is.
		StringBuilder table = new StringBuilder(pageCount * 19);
		for(int i = 0; i < pageCount; i++)
		{
			String pos = String.valueOf(this.pages.get(i));
			for(int j = 0; j < (10 - pos.length()); j++)
			{
				table.append('0');
			}// for
			table.append(pos);
			table.append(STRINGS[4]);
		}// for
		this.out.writeText(table.toString());
	}// writeOffsetTable

	/**
	 * Replaces each char in place by an XOR with a key chosen by its position modulo 5, then
	 * interns the result. The input array itself is modified.
	 */
	private static String decodeString(char[] word)
	{
		int length = word.length;
		char[] sequence = word;

		for(int i = 0; length > i; ++i)
		{
			char c = sequence[i];

			sequence[i] = (char) (c ^ (switch(i % 5)
			{
				case 0 -> 78;

				case 1 -> 81;

				case 2 -> 124;

				case 3 -> 93;

				default -> 10;
			}));
		}

		return new String(sequence).intern();
	}

	/**
	 * A single-char input gets one extra XOR before decoding. Inputs of any other length pass
	 * through unchanged.
	 */
	private static char[] prepareChars(String word)
	{
		char[] chars = word.toCharArray();
		if(chars.length == 1)
		{
			chars[0] ^= 10;
		}// if
		return chars;
	}// prepareChars

	public final KeyValueSection findFont(String name)
	{
		// Returns null once dispose has cleared the resources.
		return this.resources != null ? this.resources.findByName(name) : null;
	}// findFont

	public final void setMargins(double top, double bottom, double left, double right)
	{
		this.marginTop		= top;
		this.marginBottom	= bottom;
		this.marginLeft		= left;
		this.marginRight	= right;
	}// setMargins

	/**
	 * The offset is taken before the section writes, so it marks where that section starts. The
	 * section receives the new size of pages as its 1-based number.
	 */
	final void writeElement(PrintSection section)
			throws IOException
	{
		this.pages.add(this.out.getBytesWritten());
		section.writePage(this.pages.size(),this);
	}// writeElement

	public final void addElement(StreamSection item)
			throws PrintException
	{
		try
		{
			this.checkNotClosed();
			// When addReference returns false, the item is neither written nor given an offset.
			if(this.resources.addReference(item))
			{
				this.writeElement(item);
			}// if
		}
		catch(IOException ioe)
		{
			throw new PrintException(ErrorMessages.getMessage(STRINGS[1]),ioe.getMessage());
		}// try
	}// addElement

	public final void addItem(StyledText item)
			throws PrintException
	{
		try
		{
			this.checkNotClosed();
			// A font dictionary is built and written only the first time a font name is seen.
			// Later items with the same name add nothing.
			if(this.resources == null || this.resources.findByName(item.getFontName()) == null)
			{
				KeyValueSection dict = new KeyValueSection(item.getFontName(),item.getFont().getEncoding2());
				if(this.resources.addField(dict))
				{
					this.writeElement(dict);
				}// if
			}// if
		}
		catch(IOException ioe)
		{
			throw new PrintException(ErrorMessages.getMessage(STRINGS[1]),ioe.getMessage());
		}// try
	}// addItem

	public final void setPageSize(fr.pcsoft.wdjava.print.PaperFormat paper)
	{
		this.pageWidth	= fr.pcsoft.wdjava.print.PrintUnits.toPoints(paper.getWith());
		this.pageHeight = fr.pcsoft.wdjava.print.PrintUnits.toPoints(paper.getHeight());
	}// setPageSize

	public final void close(boolean write)
			throws PrintException
	{
		try
		{
			// close(false) skips the document and only closes the stream.
			if(write)
			{
				this.writeDocument();
			}// if
			if(this.out != null)
			{
				this.out.close();
			}// if
		}
		catch(IOException ioe)
		{
			throw new PrintException(ErrorMessages.getMessage(STRINGS[1]),ioe.getMessage());
		}
		finally
		{
			// This runs in finally, so the writer counts as closed even when writing or closing
			// throws.
			this.state |= CLOSED_BIT;
		}
	}// close

	public final CompositeElement getResources()
	{
		return this.resources;
	}// getResources

	public final void setPortrait(boolean portrait)
	{
		// Width and height are swapped only when the orientation actually changes.
		if(portrait != this.isPortrait())
		{
			double t = this.pageHeight;
			this.pageHeight = this.pageWidth;
			this.pageWidth	= t;
		}// if
	}// setPortrait

	public final DimensionsSection getCurrentPage()
	{
		return this.currentPage;
	}// getCurrentPage

	public final String getFilePath()
	{
		return this.filePath;
	}// getFilePath

	public final double getMarginBottom()
	{
		return this.marginBottom;
	}// getMarginBottom

	public final double getMarginLeft()
	{
		return this.marginLeft;
	}// getMarginLeft

	public final double getMarginRight()
	{
		return this.marginRight;
	}// getMarginRight

	/**
	 * Closes the stream only if close has not already done so, ignoring any error. It then resets
	 * and drops the collections and releases the graphics state, leaving those fields null.
	 */
	public void dispose()
	{
		if(this.out != null)
		{
			if((this.state & CLOSED_BIT) == 0)
			{
				try
				{
					this.out.close();
				}
				catch(IOException ignored)
				{
				}// try
			}// if
			this.out.reset();
		}// if
		if(this.elements != null)
		{
			this.elements.reset();
			this.elements = null;
		}// if
		if(this.resources != null)
		{
			this.resources.reset();
			this.resources = null;
		}// if
		this.pages = null;
		if(this.graphicsState != null)
		{
			this.graphicsState.release();
			this.graphicsState = null;
		}// if
		this.currentPage = null;
	}// dispose

	public final ItemList getElementList()
	{
		return this.elements;
	}// getElementList

	public final double getPageWidth()
	{
		return this.pageWidth;
	}// getPageWidth

	public final ReportWriter getWriter()
	{
		return this.out;
	}// getWriter

	public final double getPageHeight()
	{
		return this.pageHeight;
	}// getPageHeight

	public final double getMarginTop()
	{
		return this.marginTop;
	}// getMarginTop

	/**
	 * Created on first use and bound to the page that is current at that moment. setCurrentPage
	 * keeps it in step afterwards.
	 */
	public final GraphicsState getGraphicsState()
	{
		if(this.graphicsState == null)
		{
			this.graphicsState = new GraphicsState(this.getCurrentPage());
		}// if
		return this.graphicsState;
	}// getGraphicsState

	public final boolean isPortrait()
	{
		// A page with equal sides counts as portrait.
		return this.pageHeight >= this.pageWidth;
	}// isPortrait

	public final DimensionsSection beginPage()
			throws PrintException
	{
		try
		{
			this.checkNotClosed();
			// The section is built while the previous page is still current. It becomes current
			// only after it is appended to elements.
			DimensionsSection sect = new DimensionsSection(this);
			if(this.elements.size() > 0)
			{
				this.setCurrentPage(this.elements.getLastItem());
			}// if
			this.elements.addItem(sect);
			this.setCurrentPage(sect);
			return sect;
		}
		catch(IOException ioe)
		{
			throw new PrintException(ErrorMessages.getMessage(STRINGS[1]),ioe.getMessage());
		}// try
	}// beginPage
}// Class
