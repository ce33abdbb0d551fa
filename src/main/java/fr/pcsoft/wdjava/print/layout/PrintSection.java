/*
 * Base for numbered output sections. writePage stores the number, writes a header line carrying
 * it, lets the subclass write its content through writeBody, and then writes a closing line.
 */
package fr.pcsoft.wdjava.print.layout;

import java.io.IOException;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public abstract class PrintSection
{
	private static final String[] STRINGS={decode(unmask("")), decode(unmask("")), decode(unmask(""))};
	/**
	 * Holds -1 until writePage runs. Other sections read this value through getPageNumber to refer
	 * to this one.
	 */
	protected int	pageNumber	=-1;

	public abstract void reset();

	private static String decode(char[] cArr) {
        int length = cArr.length;
        for (int i = 0; length > i; i++) {
            cArr[i] = (char) (cArr[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 33 : 77 : 106 : 42 : 54));
        }
        return new String(cArr).intern();
    }

    private static char[] unmask(String s) {
        char[] toCharArray = s.toCharArray();
        if (toCharArray.length == 1) {
            toCharArray[0] = (char) (toCharArray[0] ^ 33);
        }
        return toCharArray;
    }

	public final void writePage(int pageNum, PostScriptWriter writer) throws IOException
	{
		// A section may be written only once. A second call fails this check and then overwrites
		// the number anyway.
		DebugLog.assertTrue(this.pageNumber==-1,STRINGS[2]);
		
		this.pageNumber=pageNum;
		ReportWriter rw=writer.getWriter();
		rw.writeLines(String.valueOf(this.pageNumber),STRINGS[1]);
		// Whatever the subclass writes always lands between the numbered header line and the
		// closing line.
		this.writeBody(writer);
		rw.writeLine(STRINGS[0]);
	}
	
	protected abstract void writeBody(PostScriptWriter writer) throws IOException;

	public final int getPageNumber()
	{
		return pageNumber;
	}
	
}
