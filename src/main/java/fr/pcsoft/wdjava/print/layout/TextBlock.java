/*
 * Builds a text stream body in a StringBuilder through chainable append methods, writing
 * floating-point values with two decimals, then emits it as a length-prefixed section. When
 * DebugLog is enabled, writeBody writes the raw text and gives its character count as the length.
 * Otherwise it writes an extra header line, compresses the text, and gives the byte count. Both
 * writeBody and reset set the buffer to null, so no append or second write may follow either of
 * them.
 */
package fr.pcsoft.wdjava.print.layout;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.format.NumberFormatter;

import java.io.IOException;

public class TextBlock extends PrintSection {
    private static final String[] STRINGS = {decodeChars(toCharsFromString("")), decodeChars(toCharsFromString(""))};
    /**
     * This builder is the only store of content. Once it is null, the append methods, getBuffer
     * users and writeBody all need a new instance.
     */
    private StringBuilder buffer = new StringBuilder();

    // XOR-decodes an entry of the string table
    private static String decodeChars(char[] chars) {
        int length = chars.length;

        for(int index = 0; length > index; ++index) {
            char current = chars[index];
            char key;
            switch(index % 5) {
                case 0:
                    key = 'x';
                    break;
                case 1:
                    key = '[';
                    break;
                case 2:
                    key = '$';
                    break;
                case 3:
                    key = '\\';
                    break;
                default:
                    key = '^';
            }

            chars[index] = (char)(current ^ key);
        }

        return (new String(chars)).intern();
    }

    private static char[] toCharsFromString(String text) {
        char[] chars = text.toCharArray();
        int length = chars.length;
        if (length == 1) {
            chars[0] = (char)(chars[0] ^ 94);
        }

        return chars;
    }

    /**
     * Returns the live builder, not a copy, so edits made through it appear in the written output.
     */
    final StringBuilder getBuffer() {
        return this.buffer;
    }

    public final TextBlock appendChar(char value) {
        this.buffer.append(value);
        return this;
    }

    public final TextBlock appendDouble(double value) {
        // Always two decimal places through NumberFormatter, so the float and double forms format
        // alike.
        this.buffer.append(NumberFormatter.format(value, 2));
        return this;
    }

    public final TextBlock appendFloat(float value) {
        this.buffer.append(NumberFormatter.format(value, 2));
        return this;
    }

    public final TextBlock appendInt(int value) {
        this.buffer.append(value);
        return this;
    }

    public final TextBlock appendString(String value) {
        this.buffer.append(value);
        return this;
    }

    @Override
    public void reset() {
        this.buffer = null;
    }

    @Override
    protected void writeBody(PostScriptWriter output) throws IOException {
        ReportWriter writer = output.getWriter();
        writer.writeStartMarker();
        String content = this.buffer.toString();

        try {
            // In debug mode the content is written uncompressed
            if (DebugLog.isEnabled()) {
                // Here the length is the content's character count, because the text is written
                // uncompressed.
                writer.writeLines(STRINGS[0], String.valueOf(content.length()));
                writer.writeEndMarker();
                writer.writeEmptyLine();
                writer.writeLine(content);
                writer.writeNothing();
            } else {
                writer.writeLine(STRINGS[1]);
                // The length header uses the compressed byte count, so that it matches the bytes
                // written two calls later.
                byte[] bytes = writer.compressToBytes(content);
                writer.writeLines(STRINGS[0], String.valueOf(bytes.length));
                writer.writeEndMarker();
                writer.writeEmptyLine();
                writer.write(bytes);
                writer.writeNewLine();
                writer.writeNothing();
            }
        } catch (IOException e) {
            throw e;
        }

        // Releases the content after one write. Calling writeBody again would dereference null.
        this.buffer = null;
    }
}
