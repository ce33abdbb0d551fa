package fr.pcsoft.wdjava.ui.image;

public class ImageFlags {

	public static final long setByte(long value, int shift, byte byteValue) {
		 final long mask = 0xFFL << shift;
		 
		 return (value & (~mask)) | ((long) (byteValue & 0xFF) << shift);
	}

	public static final byte extractByte(long value, int shift) {
		 return (byte) ((value >> shift) & 0xFF);
	}

    public static final int BYTE0_SHIFT = 0;
    public static final int BYTE1_SHIFT = 8;
    public static final int BYTE2_SHIFT = 16;
    public static final int BYTE3_SHIFT = 24;
    public static final int BYTE4_SHIFT = 32;
    public static final int BYTE5_SHIFT = 40;

	public static String identity(String s) {
		return s;
	}

	/**
	 * Maps the style bits (0xF0000) of the given flags to a style index from 0 to 8.
	 */
	public static int decodeStyle(int flags) {
		int group;

		if ((flags & 983040 & 65536) == 65536) {
			group = 1;
		} else if ((flags & 983040 & 131072) == 131072) {
			group = 2;
		} else {
			group = 0;
		}

		byte style;
		if ((flags & 983040 & 262144) == 262144) {
			switch (group) {
			case 0:
				style = 1;
				break;
			case 2:
				style = 7;
				break;
			default:
				style = 4;
			}
		} else if ((flags & 983040 & 524288) == 524288) {
			switch (group) {
			case 0:
				style = 2;
				break;
			case 2:
				style = 8;
				break;
			default:
				style = 5;
			}
		} else {
			switch (group) {
			case 0:
				style = 0;
				break;
			case 2:
				style = 6;
				break;
			default:
				style = 3;
			}
		}

		return style;
	}

	public static int codeFromBits(int n) {
		char code;
		if ((n & '\uffff' & 0xA) == 10) {
			code = '\n';
		} else if ((n & '\uffff' & 0x9) == 9) {
			code = '\t';
		} else if ((n & '\uffff' & 0x8) == 8) {
			code = '\b';
		} else if ((n & '\uffff' & 0x7) == 7) {
			code = '\u0007';
		} else if ((n & '\uffff' & 0x6) == 6) {
			code = 'H';
		} else if ((n & '\uffff' & 0x5) == 5) {
			code = '\u0005';
		} else if ((n & '\uffff' & 0x4) == 4) {
			code = 'M';
		} else if ((n & '\uffff' & 0x3) == 3) {
			code = 'E';
		} else if ((n & '\uffff' & 0x2) == 2) {
			code = 'C';
		} else {
			code = 'N';
		}
		return code;
	}

	/**
	 * Combines a code (low bits) with the style bits that correspond to the given style index.
	 */
	public static int encodeStyle(int code, int style) {
		int result;
		switch (code) {
		case 5:
			result = 5;
			break;
		case 7:
			result = 7;
			break;
		case 8:
			result = 8;
			break;
		case 9:
            result = 9;
			break;
		case 10:
            result = 10;
			break;
		case 67:
			result = 2;
			break;
		case 69:
			result = 3;
			break;
		case 72:
			result = 6;
			break;
		case 77:
			result = 4;
			break;
		default:
			result = 1;
		}

		switch (style) {
		case 1:
			result |= 262144;
			break;
		case 2:
			result |= 524288;
			break;
		case 3:
			result |= 65536;
			break;
		case 4:
			result |= 65536 | 262144;
			break;
		case 5:
			result |= 65536 | 524288;
			break;
		case 6:
			result |= 131072;
			break;
		case 7:
			result |= 131072 | 262144;
			break;
		case 8:
			result |= 131072 | 524288;
		}

		return result;
	}

	public static final long getVersion() {
		return 1100820250625L;
	}
}
