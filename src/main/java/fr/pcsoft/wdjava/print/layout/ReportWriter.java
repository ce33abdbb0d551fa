/*
 * Buffered output stream that counts every byte handed to it. It offers helpers that write strings
 * encoded with ENCODING, "<<" and ">>" marker lines, newlines, and deflate-compressed text. The
 * two write overrides catch all traffic, since the inherited write(byte[]) routes through
 * write(byte[], int, int). That means getBytesWritten is the current offset in the produced
 * output, whether or not the buffer has been flushed.
 */
package fr.pcsoft.wdjava.print.layout;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import fr.pcsoft.wdjava.core.CharsetUtils;

class ReportWriter extends BufferedOutputStream
{
	private static final String ENCODING=decode(unmask(""));
    private static final byte	TAG_OPEN		='<';
	private static final byte	TAG_CLOSE		='>';
	private static final byte	NEWLINE			='\n';

	/**
	 * Incremented only after the parent write returns, so a write that throws is not counted.
	 * Nothing ever sets it back to zero.
	 */
	private int bytesWritten=0;

	public ReportWriter(OutputStream streamCible)
	{
		super(streamCible);
	}

	private static String decode(char[] cArr) {
        int length = cArr.length;
        for (int i = 0; length > i; i++) {
            cArr[i] = (char) (cArr[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 9 : 56 : 48 : 121 : 114));
        }
        return new String(cArr).intern();
    }

    private static char[] unmask(String s) {
        char[] toCharArray = s.toCharArray();
        if (toCharArray.length == 1) {
            toCharArray[0] = (char) (toCharArray[0] ^ 9);
        }
        return toCharArray;
    }

	public final void writeEndMarker() throws IOException
	{
		this.write(TAG_CLOSE);
		this.write(TAG_CLOSE);
		this.write(NEWLINE);
	}

	public final void writeLine(String linStr) throws IOException
	{
		this.write(CharsetUtils.getBytes(linStr, ENCODING));
		this.write(NEWLINE);
	}

	/**
	 * Strings are joined with no separator and followed by one newline. For example,
	 * writeLines("12", " R") writes "12 R\n", and a call with no arguments writes only "\n".
	 */
	public final void writeLines(String...strs) throws IOException
	{
		for (String strString : strs)
			this.write(CharsetUtils.getBytes(strString, ENCODING));
		this.write(NEWLINE);
	}

	public final void writeNewLine() throws IOException
	{
		this.write(NEWLINE);
	}

	public final void writeText(String textStr) throws IOException
	{
		this.write(CharsetUtils.getBytes(textStr, ENCODING));
	}

	/**
	 * The empty array adds zero bytes and zero to the count, so the output is just one newline,
	 * the same as writeNewLine.
	 */
	public final void writeEmptyLine() throws IOException
	{
		this.write(new byte[] {});
		this.write(NEWLINE);
	}

	public final void writeCompressed(String textStr) throws IOException
	{
		// The compressor is released without closing this writer, which goes on writing
		Deflater deflater=new Deflater();
		DeflaterOutputStream dos=null;
		try
		{
			dos=new DeflaterOutputStream(this,deflater);
			dos.write(CharsetUtils.getBytes(textStr, ENCODING));
			dos.finish();
		}
		finally
		{
			deflater.end();
		}
		
	}

	public final int getBytesWritten()
	{
		return bytesWritten;
	}

	public final void reset()
	{
	}

	/**
	 * Compresses into a separate in-memory buffer, so neither this stream nor its count changes.
	 * Closing dos closes only the ByteArrayOutputStream and releases the default deflater it
	 * created.
	 */
	public final byte[] compressToBytes(String textStr) throws IOException
	{
		ByteArrayOutputStream	bos=new ByteArrayOutputStream();
		DeflaterOutputStream	dos=null;
		try
		{
			dos=new DeflaterOutputStream(bos);
			dos.write(CharsetUtils.getBytes(textStr, ENCODING));
			dos.finish();
		}
		finally
		{
			if (dos!=null)
				dos.close();							
		}
		
		return bos.toByteArray();
	}

	/**
	 * Same output as writeEmptyLine: one newline byte, counted once.
	 */
	public final void writeNothing() throws IOException
	{
		this.write(new byte[] {});
		this.write(NEWLINE);
	}

	public final void writeStartMarker() throws IOException
	{
		this.write(TAG_OPEN);
		this.write(TAG_OPEN);
		this.write(NEWLINE);
	}

	@Override
	public synchronized void write(int b) throws IOException
	{
		super.write(b);
		bytesWritten++;
	}

	@Override
	public synchronized void write(byte[] buf, int off, int len) throws IOException
	{
		super.write(buf, off, len);
		bytesWritten+=len;
	}

}
