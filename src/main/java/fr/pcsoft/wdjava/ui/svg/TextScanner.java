package fr.pcsoft.wdjava.ui.svg;

/**
 * Reads numbers, lengths, names and punctuation from an attribute value. A scanner is in use from
 * its creation or {@link #reset(String)} until {@link #release()}.
 */
final class TextScanner {
	private String text;
	private int pos;
	private boolean inUse;

	TextScanner(String text) {
		reset(text);
	}

	boolean isInUse() {
		return inUse;
	}

	void reset(String text) {
		this.text = text;
		pos = 0;
		inUse = true;
	}

	void release() {
		text = null;
		inUse = false;
	}

	boolean isAtEnd() {
		return pos >= text.length();
	}

	private char current() {
		return isAtEnd() ? 0 : text.charAt(pos);
	}

	void skipWhitespace() {
		while (!isAtEnd() && current() <= ' ') {
			pos++;
		}
	}

	/** Skips white space and one comma; true if anything was skipped. */
	boolean skipSeparator() {
		int start = pos;
		skipWhitespace();
		if (consume(',')) {
			skipWhitespace();
		}
		return pos > start;
	}

	boolean consume(char c) {
		if (!isAtEnd() && text.charAt(pos) == c) {
			pos++;
			return true;
		}
		return false;
	}

	private int skipDigits(int i) {
		while (i < text.length() && Character.isDigit(text.charAt(i))) {
			i++;
		}
		return i;
	}

	/** The number at the current position, or NaN (nothing read) if there is none. */
	float nextFloat() {
		int i = pos;
		if (i < text.length() && (text.charAt(i) == '+' || text.charAt(i) == '-')) {
			i++;
		}
		int digits = skipDigits(i);
		int end = digits;
		if (end < text.length() && text.charAt(end) == '.') {
			end = skipDigits(end + 1);
		}
		if (end == i || (end == i + 1 && digits == i)) {
			return Float.NaN;
		}
		if (end < text.length() && (text.charAt(end) == 'e' || text.charAt(end) == 'E')) {
			int e = end + 1;
			if (e < text.length() && (text.charAt(e) == '+' || text.charAt(e) == '-')) {
				e++;
			}
			int exponent = skipDigits(e);
			if (exponent > e) {
				end = exponent;
			}
		}
		float value = Float.parseFloat(text.substring(pos, end));
		pos = end;
		return value;
	}

	/** A number after a separator, or NaN (nothing read) if none follows. */
	float nextOptionalFloat() {
		int start = pos;
		skipSeparator();
		float value = nextFloat();
		if (Float.isNaN(value)) {
			pos = start;
		}
		return value;
	}

	/** The integer at the current position, or Integer.MIN_VALUE if there is none. */
	int nextInt() {
		int i = pos;
		if (i < text.length() && (text.charAt(i) == '+' || text.charAt(i) == '-')) {
			i++;
		}
		int end = skipDigits(i);
		if (end == i) {
			return Integer.MIN_VALUE;
		}
		int value = Integer.parseInt(text.substring(pos, end));
		pos = end;
		return value;
	}

	/** An arc flag: 0 or 1, or -1 if neither is there. */
	int nextFlag() {
		char c = current();
		if (c == '0' || c == '1') {
			pos++;
			return c - '0';
		}
		return -1;
	}

	boolean hasCommand() {
		char c = current();
		return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
	}

	/** The path command letter at the current position, or -1 if there is none. */
	int nextCommand() {
		skipWhitespace();
		return hasCommand() ? text.charAt(pos++) : -1;
	}

	/** A number with its unit, or <code>null</code> if there is no number. */
	Length nextLength() {
		float value = nextFloat();
		if (Float.isNaN(value)) {
			return null;
		}
		if (consume('%')) {
			return new Length(value, SvgUnit.percent);
		}
		for (SvgUnit unit : SvgUnit.values()) {
			if (text.startsWith(unit.name(), pos)) {
				pos += unit.name().length();
				return new Length(value, unit);
			}
		}
		return new Length(value);
	}

	private int skipName(int i) {
		while (i < text.length() && (Character.isLetterOrDigit(text.charAt(i)) || text.charAt(i) == '-' || text.charAt(i) == '_')) {
			i++;
		}
		return i;
	}

	/** A function name and its opening parenthesis, or <code>null</code> (nothing read). */
	String nextFunction() {
		int start = pos;
		int end = skipName(pos);
		pos = end;
		skipWhitespace();
		if (end > start && consume('(')) {
			return text.substring(start, end);
		}
		pos = start;
		return null;
	}

	/** A text between single or double quotes, without them, or <code>null</code> (nothing read). */
	String nextQuoted() {
		char quote = current();
		if (quote == '\'' || quote == '"') {
			int end = text.indexOf(quote, pos + 1);
			if (end > 0) {
				String result = text.substring(pos + 1, end);
				pos = end + 1;
				return result;
			}
		}
		return null;
	}

	/** The text up to white space or the given character, or <code>null</code> if it is empty. */
	String nextToken(char terminator) {
		int start = pos;
		while (!isAtEnd() && current() > ' ' && current() != terminator) {
			pos++;
		}
		return pos > start ? text.substring(start, pos) : null;
	}

	/** The rest of the text, which is then read. */
	String remaining() {
		String result = text.substring(pos);
		pos = text.length();
		return result;
	}
}
