/*
 * Writes a marked section with one fixed line and one line carrying the element list's page number
 * between two fixed texts. The section keeps no per-run state of its own.
 */
package fr.pcsoft.wdjava.print.layout;

import java.io.IOException;

class PageCountSection extends PrintSection
{
	private static final String[] STRINGS={decode(unmask("")), decode(unmask("")), decode(unmask(""))};
	final PostScriptWriter writer;
	
	PageCountSection(PostScriptWriter writer)
	{
		this.writer =writer;
	}
	
	private static String decode(char[] cArr) {
        int length = cArr.length;
        for (int i = 0; length > i; i++) {
            cArr[i] = (char) (cArr[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 97 : 42 : 32 : 46 : 84));
        }
        return new String(cArr).intern();
    }

    private static char[] unmask(String s) {
        char[] toCharArray = s.toCharArray();
        if (toCharArray.length == 1) {
            toCharArray[0] = (char) (toCharArray[0] ^ 97);
        }
        return toCharArray;
    }

	@Override
	public void reset()
	{
	}

	@Override
	protected void writeBody(PostScriptWriter writer) throws IOException
	{
		ReportWriter rw=writer.getWriter();
		rw.writeStartMarker();
		rw.writeLine(STRINGS[1]);
		// The page number is read at write time, so the element list must already be numbered when
		// this section is written.
		rw.writeLines(STRINGS[2], String.valueOf(writer.getElementList().getPageNumber()), STRINGS[0]);
		rw.writeEndMarker();
	}

}
