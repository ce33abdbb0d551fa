/*
 * Holds a label and a FontEncoding value and writes them as a marked section: two fixed lines,
 * then the label and the value's text, each on its own line after its fixed prefix. reset nulls
 * both fields, so the section cannot be written after reset.
 */
package fr.pcsoft.wdjava.print.layout;

import java.io.IOException;

public class KeyValueSection extends PrintSection
{
	private static final String[] STRINGS={decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask(""))};
	private String			label;
	private FontEncoding	value;
	
	public KeyValueSection(String label,FontEncoding value)
	{
		this.label	=	label;
		this.value	=	value;
	}
	
	private static String decode(char[] cArr) {
        int length = cArr.length;
        for (int i = 0; length > i; i++) {
            cArr[i] = (char) (cArr[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 109 : 100 : 43 : 57 : 44));
        }
        return new String(cArr).intern();
    }

    private static char[] unmask(String s) {
        char[] toCharArray = s.toCharArray();
        if (toCharArray.length == 1) {
            toCharArray[0] = (char) (toCharArray[0] ^ 109);
        }
        return toCharArray;
    }

	@Override
	public void reset()
	{
		label	=	null;
		value	=	null;
	}

	@Override
	protected void writeBody(PostScriptWriter writer) throws IOException
	{
		ReportWriter rw=writer.getWriter();
		rw.writeStartMarker();
		rw.writeLine(STRINGS[3]);
		rw.writeLine(STRINGS[1]);
		rw.writeLines(STRINGS[0],getLabel());
		// The value must be non-null here, because getValue().getValue() dereferences it. Once
		// reset has run, this line throws a NullPointerException.
		rw.writeLines(STRINGS[2],getValue().getValue());		
		rw.writeEndMarker();
	}

	public final String getLabel()
    {
    	return label;
    }

	public final FontEncoding getValue()
    {
    	return value;
    }

}
