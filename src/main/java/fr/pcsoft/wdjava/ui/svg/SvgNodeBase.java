package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Stores an XML node of a parsed SVG file.
 * 
 */
public abstract class SvgNodeBase implements SvgNode {
	private static final String	ERROR_MESSAGE	= decodeString(toCharArray(""));

	/** The parent of this node, or <code>null</code> if not attached. */
	private SvgGroup			parent;

	/**
	 * Returns the parent of this node.
	 * 
	 * @return The parent of this node.
	 */
	@Override
	public final SvgGroup getParent() {
		return parent;
	}

	/**
	 * Assigns a new parent to this node.
	 * 
	 * @param newParent
	 *            The new parent of this node.
	 */
	@Override
	public void setAttributes(SvgGroup newParent) throws SvgParseException {
		DebugLog.assertTrue(parent == null, ERROR_MESSAGE);
		parent = newParent;
	}

	/**
	 * Returns the image this node belongs to, through its parent.
	 * 
	 * @return The image, or <code>null</code> if the node has no parent.
	 */
	@Override
	public SvgImage getElement() {
		return parent != null ? parent.getElement() : null;
	}

	@Override
	public void reset() {
		parent = null;
	}

	/** XOR-decodes the given characters in place with a five-value repeating key. */
	private static String decodeString(char[] s) {
		int length = s.length;
		for (int i = 0; length > i; i++) {
			char ch = s[i];
			int key;
			switch (i % 5) {
			case 0:
				key = 30;
				break;
			case 1:
				key = 30;
				break;
			case 2:
				key = 9;
				break;
			case 3:
				key = 7;
				break;
			default:
				key = 4;
				break;
			}
			s[i] = (char) (key ^ ch);
		}
		return new String(s).intern();
	}
	private static char[] toCharArray(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 4;
		}
		return chars;
	}
}
