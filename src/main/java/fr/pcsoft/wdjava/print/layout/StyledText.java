/*
 * Holds a font, an integer size, a style bit set and an indent, and derives text widths, vertical
 * metrics and line wrapping from the font's glyph widths and bounding box, scaled by
 * fontSize/1000. The font-only constructor reads the bold and italic bits from a standard font's
 * name. The full constructor resolves a standard font by name and style, falling back to
 * Helvetica, then adds the underline and strikethrough bits, the size and the indent. wrapText
 * calls measureWidth for every token and character. Equality and hashing depend only on the font
 * name.
 */
package fr.pcsoft.wdjava.print.layout;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.font.FontInfo;

import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

public class StyledText implements FontInfo {
    private static final int FONT_SCALE = 1000;
    private static final String[] STRINGS = {decodeString(toKeyChars("")), decodeString(toKeyChars(""))};
    // Style bits: 1 bold, 2 italic, 4 underline, 8 strikethrough
    protected int styleFlags = 0;
    /**
     * Stored as an int, so the float setters drop any fraction: 10.7 becomes 10.
     */
    protected int fontSize = 12;
    /**
     * Exposed only through getSpacing.
     */
    private double indent = 0.0D;
    private FontMetricsBase font;

    /**
     * Only StandardFont names give style bits here. Any other font leaves styleFlags at 0, and
     * underline or strikethrough are never inferred.
     */
    StyledText(FontMetricsBase font) {
        this.font = font;
        if (this.font instanceof StandardFont) {
            switch(((StandardFont)this.font).getStandardFontName()) {
                case COURIER_BOLD:
                case HELVETICA_BOLD:
                case TIMES_BOLD:
                    this.styleFlags |= 1;
                    break;
                case COURIER_BOLD_OBLIQUE:
                case HELVETICA_BOLD_OBLIQUE:
                case TIMES_BOLD_ITALIC:
                    this.styleFlags |= 1;
                    this.styleFlags |= 2;
                    break;
                case COURIER_OBLIQUE:
                case HELVETICA_OBLIQUE:
                case TIMES_ITALIC:
                    this.styleFlags |= 2;
            }
        }

    }

    StyledText(String fontName, float fontSize, boolean bold, boolean italic, boolean underline, boolean strikethrough, int indent) {
        // The bold and italic bits come from the font that resolveFont returns, through the
        // font-only constructor, not directly from the bold and italic arguments.
        this(StandardFont.resolveFont(fontName, bold, italic, FontName.HELVETICA));
        if (underline) {
            this.styleFlags |= 4;
        }

        if (strikethrough) {
            this.styleFlags |= 8;
        }

        this.fontSize = (int)fontSize;
        this.indent = indent;
    }

    // Only the first line of a paragraph keeps its leading space
    private final String trimLeadingSpace(String line, boolean firstLine) {
        // A continuation line such as " world" becomes "world". Only one space is removed, and a
        // line that starts a paragraph keeps it.
        return !firstLine && line.length() > 0 && line.charAt(0) == ' ' ? line.substring(1) : line;
    }

    /**
     * Any font that is not a StandardFont measures as zero width in measureWidth.
     */
    private final boolean hasFont() {
        return this.font instanceof StandardFont;
    }

    // XOR-decodes an entry of the string table
    private static String decodeString(char[] chars) {
        int length = chars.length;

        for(int index = 0; length > index; ++index) {
            char current = chars[index];
            char key;
            switch(index % 5) {
                case 0:
                    key = 'w';
                    break;
                case 1:
                    key = 's';
                    break;
                case 2:
                    key = 'z';
                    break;
                case 3:
                    key = 'N';
                    break;
                default:
                    key = 'K';
            }

            chars[index] = (char)(current ^ key);
        }

        return (new String(chars)).intern();
    }

    private static char[] toKeyChars(String text) {
        char[] chars = text.toCharArray();
        int length = chars.length;
        if (length == 1) {
            chars[0] = (char)(chars[0] ^ 75);
        }

        return chars;
    }

    public double measureWidth(String text) {
        double textWidth = 0.0D;
        if (!StringUtils.isEmpty(text)) {
            boolean hasFont = this.hasFont();
            int length = text.length();

            for(int i = 0; i < length; ++i) {
                char glyph = text.charAt(i);
                if (hasFont) {
                     // Glyph widths are summed in font units. Three glyphs of 500 units each give
                     // 1500.
                     textWidth = textWidth + (double)this.font.charWidth(glyph);
                }
            }
            // Scales font units to the font size. The 1500 units above at size 12 give 1500 × 12 /
            // 1000 = 18.
            textWidth = textWidth * (float)this.fontSize / 1000.0D;
        }

        return textWidth;
    }

    public List<String> wrapText(String text, double maxWidth) {
        LinkedList<String> lines = new LinkedList<String>();
        if (!StringUtils.isEmpty(text)) {
            double lineWidth = 0.0D;
            boolean firstLine = true;
            StringBuilder lineBuffer = new StringBuilder();
            // Delimiters come back as tokens of their own, so separators are measured and kept in
            // the lines just like words.
            StringTokenizer tokenizer = new StringTokenizer(text, STRINGS[0], true);

            while(tokenizer.hasMoreTokens()) {
                String token = tokenizer.nextToken();
                // A lone newline ends the current line, even an empty one. The next line then
                // counts as a first line again, so its leading space is kept.
                if (token.length() == 1 && token.charAt(0) == '\n') {
                    lines.add(this.trimLeadingSpace(lineBuffer.toString(), firstLine));
                    lineBuffer.setLength(0);
                    firstLine = true;
                    lineWidth = 0.0D;
                } else {

                    double tokenWidth = measureWidth(token);
                    // Greedy fit: with maxWidth 100 and 60 already used, a token of 30 joins the
                    // line and the width becomes 90.
                    if (lineWidth + tokenWidth <= maxWidth) {
                        lineBuffer.append(token);
                        lineWidth = lineWidth + tokenWidth;
                    } else if (tokenWidth > maxWidth) {
                        // Token wider than a line: break it character by character
                        if (lineBuffer.length() > 0) {
                            lines.add(this.trimLeadingSpace(lineBuffer.toString(), firstLine));
                            firstLine = false;
                            lineBuffer.setLength(0);
                            lineWidth = 0.0D;
                        }

                        // Characters are placed greedily, one at a time. Each overflow starts a
                        // new line with the character that did not fit.
                        int tokenLength = token.length();

                        for(int charIndex = 0; charIndex < tokenLength; ++charIndex) {
                            char currentChar = token.charAt(charIndex);
                            double charWidth = measureWidth(String.valueOf(currentChar));
                            if (lineWidth + charWidth <= maxWidth) {
                                lineBuffer.append(currentChar);
                                lineWidth = lineWidth + charWidth;
                            } else {
                                lines.add(this.trimLeadingSpace(lineBuffer.toString(), firstLine));
                                firstLine = false;
                                lineBuffer.setLength(0);
                                lineBuffer.append(currentChar);
                                lineWidth = charWidth;
                            }
                        }
                    } else {
                        // Reached when the token fits on a line of its own but not on this one.
                        // With 80 used, a token of 30 against a maxWidth of 100 flushes the line
                        // and starts a new one of width 30.
                        if (lineBuffer.length() > 0) {
                            lines.add(this.trimLeadingSpace(lineBuffer.toString(), firstLine));
                            firstLine = false;
                            lineBuffer.setLength(0);
                        }

                        lineBuffer.append(token);
                        lineWidth = tokenWidth;
                    }
                }
            }

            // Text left over without a closing newline is flushed here. Text that ends in a
            // newline produces no extra empty line.
            if (lineBuffer.length() > 0) {
                lines.add(this.trimLeadingSpace(lineBuffer.toString(), firstLine));
            }
        }
        return lines;
    }

    public final void setFontSize(float fontSize) {
        this.fontSize = (int)fontSize;
    }

    /**
     * Only bits 1 and 2 pick the font. Underline and strikethrough are only stored. The font is
     * re-resolved only for a StandardFont and only when the style actually changes, with no
     * fallback name.
     */
    public final void setStyle(int style) {
        if (this.styleFlags != style) {
            if (this.font instanceof StandardFont) {
                this.font = StandardFont.resolveFont(this.getFontName(), (style & 1) == 1, (style & 2) == 2, (FontName)null);
            }
            this.styleFlags = style;
        }
    }

    @Override
    public boolean isBold() {
        return (this.styleFlags & 1) == 1;
    }

    @Override
    public int getFontSize() {
        return this.fontSize;
    }

    @Override
    public boolean isShadow() {
        return false;
    }

    @Override
    public final int getStyle() {
        return this.styleFlags;
    }

    @Override
    public boolean isItalic() {
        return (this.styleFlags & 2) == 2;
    }

    /**
     * Compares font names without regard to case; size, style and indent are ignored. hashCode
     * lowercases the name so that equal objects hash alike.
     */
    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if (null != other && other instanceof StyledText) {
            result = this.getFontName().equalsIgnoreCase(((StyledText)other).getFontName());
        }

        return result;
    }

    @Override
    public boolean isStrikethrough() {
        return (this.styleFlags & 8) == 8;
    }

    @Override
    public boolean isUnderline() {
        return (this.styleFlags & 4) == 4;
    }

    @Override
    public String getFontName() {
        return this.font.getFontName();
    }

    @Override
    public int hashCode() {
        return this.getFontName().toLowerCase().hashCode();
    }

    public final double getSpacing() {
        return this.indent;
    }

    public final double getWidth() {
        // The bounding box width in font units, scaled to the font size.
        return (double)((float)this.fontSize * (this.font.getBboxRight() - this.font.getBboxLeft())) / 1000.0D;
    }

    public void flush() {
    }

    public FontMetricsBase getFont() {
        return this.font;
    }

    public final double getHeight() {
        // The underline thickness scaled to the font size, used as the line height.
        return this.font.underlineThickness * this.fontSize / 1000.0F;
    }

    public final double getAscent() {
        return (double)((float)this.fontSize * this.font.getBboxTop()) / 1000.0D;
    }

    public final double getDescent() {
        // The negated underline position plus half the height. With a position of -100, a
        // thickness of 50 and size 10, this gives 1.0 + 0.25 = 1.25.
        return this.font.underlinePosition * this.fontSize / -1000.0F + this.getHeight() / 2.0D;
    }

    public final double getSlack() {
        return this.getWidth() - this.getAscent();
    }

    @Override
    public String toString() {
        return STRINGS[1] + this.getFontName() + "";
    }
}
