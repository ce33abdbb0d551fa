/*
 * Writes a marked section with two lines: a version line built from BuildInfo.getVersion() between
 * fixed labels, and a line with the current date formatted by SimpleDateFormat. It keeps no
 * per-run state, so reset has nothing to clear.
 */
package fr.pcsoft.wdjava.print.layout;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import fr.pcsoft.wdjava.core.info.BuildInfo;

class DateSection extends PrintSection
{
	private static final String[] STRINGS={decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask(""))};
	final PostScriptWriter	writer;
	
	DateSection(PostScriptWriter writer)
	{
		this.writer =writer;
	}
	
	private static String decode(char[] cArr) {
        int length = cArr.length;
        for (int i = 0; length > i; i++) {
            cArr[i] = (char) (cArr[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 2 : 120 : 44 : 68 : 82));
        }
        return new String(cArr).intern();
    }

    private static char[] unmask(String s) {
        char[] toCharArray = s.toCharArray();
        if (toCharArray.length == 1) {
            toCharArray[0] = (char) (toCharArray[0] ^ 2);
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
		// String.valueOf(0x0dc) gives "220", and substring(0, 2) keeps "22". That fixed text goes
		// before the version.
		rw.writeLines(STRINGS[3],(String.valueOf(0x0dc)).substring(0, 2),STRINGS[0],BuildInfo.getVersion(),STRINGS[2]);
		// A new Date is taken on each call, so the stamp is the moment this section is written,
		// not the moment it was built.
		rw.writeLines(STRINGS[1],(new SimpleDateFormat(STRINGS[4])).format(new Date()),"");
		rw.writeEndMarker();
	}

}
