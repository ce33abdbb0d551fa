/*
 * Writes a marked header describing a data stream, with its width, height and length among fixed
 * lines, and then copies the stream's raw bytes directly after it. The copy follows a blank line
 * and is followed by two newlines. A section can be written only once, because writeBody drops the
 * stream when it finishes.
 */
package fr.pcsoft.wdjava.print.layout;

import java.io.IOException;
import java.io.InputStream;

public class StreamSection extends PrintSection
{
	private static final String[] STRINGS={decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask(""))};
	private int				width=0;
	private int				height=0;
	private long			length=0;
	private InputStream		stream=null;
	
	public StreamSection(InputStream stream,int width, int height,long length)
	{
		this.width	=	width;
		this.height	=	height;
		this.length	=	length;
		this.stream	=	stream;
	}
	
	private static String decode(char[] cArr) {
        int length = cArr.length;
        for (int i = 0; length > i; i++) {
            cArr[i] = (char) (cArr[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 10 : 32 : 98 : 21 : 85));
        }
        return new String(cArr).intern();
    }

    private static char[] unmask(String s) {
        char[] toCharArray = s.toCharArray();
        if (toCharArray.length == 1) {
            toCharArray[0] = (char) (toCharArray[0] ^ 10);
        }
        return toCharArray;
    }

	@Override
	public void reset()
	{
		stream=null;
	}

	@Override
	protected void writeBody(PostScriptWriter writer) throws IOException
	{
		ReportWriter rw=writer.getWriter();
		
		rw.writeStartMarker();
		
		rw.writeLine(STRINGS[4]);
		rw.writeLine(STRINGS[7]);
		rw.writeLine(STRINGS[3]);
		rw.writeLines(STRINGS[2], String.valueOf(this.width));
		rw.writeLines(STRINGS[1], String.valueOf(this.height));
		rw.writeLine(STRINGS[6]);
		rw.writeLine(STRINGS[0]);
		// The length is written as passed in. The copy loop below reads until end of stream
		// whatever this value is.
		rw.writeLines(STRINGS[5], String.valueOf(this.length));
		
		rw.writeEndMarker();
		
		rw.writeEmptyLine();
		// The data is copied in chunks of 0x0ffc, that is 4092, bytes.
		byte[] buffer=new byte[0x0ffc];
		int nbRead=0;
		// read returns -1 only at end of stream. A read of 0 bytes writes nothing and the loop
		// goes on. The stream is not closed here, so closing it stays with whoever passed it in.
		while( ( nbRead = stream.read(buffer) ) >=0 )
			rw.write(buffer, 0, nbRead);
		
		// writeNewLine and writeNothing each add one newline, so the copied data is followed by
		// "\n\n".
		rw.writeNewLine();
		
		rw.writeNothing();
		
		// After this, a second writeBody would fail at stream.read with a NullPointerException.
		// reset clears the stream the same way.
		stream=null;
	}

}
