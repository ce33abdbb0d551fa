/*
 * Formats and checks text typed into a TextControl according to one of 64 mask types, numbered 0
 * to 63. setMaskType chooses, per type, a regex that the whole prospective text must fully match,
 * an optional per-edit filter, an optional format filter, a separate validation regex, a length
 * cap and an error message looked up through ErrorMessages. On each edit, format runs the filter
 * on the inserted text, splices the result into the control's displayed text, truncates it to the
 * cap and returns INVALID_VALUE if the regex rejects it. With ignoreValidation set,
 * formatWithOptions runs only the format filter instead. Regex sources and message keys come from
 * the PATTERNS table built by the static initializer, and every instance shares the static
 * positions array.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.ui.champs.TextControl;

/**
 * Per-instance state is the mask type and the objects setMaskType derives from it. PATTERNS and
 * positions are static and shared by every instance.
 */
public class InputMask implements TextFormatter, MaskController {
	/**
	 * Valid mask types run from MODE_0 to MODE_63. setMaskType replaces MODE_64, and any value
	 * outside 0..63, with MODE_0, so MODE_64 is never stored as the current type.
	 */
	public static final int MODE_58 = 58;
	public static final int MODE_17 = 17;
	public static final int MODE_3 = 3;
	public static final int MODE_48 = 48;
	public static final int MODE_37 = 37;
	public static final int MODE_5 = 5;
	public static final int MODE_41 = 41;
	public static final int MODE_44 = 44;
	public static final int MODE_21 = 21;
	public static final int MODE_52 = 52;
	public static final int MODE_9 = 9;
	public static final int MODE_26 = 26;
	public static final int MODE_34 = 34;
	public static final int MODE_15 = 15;
	public static final int MODE_35 = 35;
	public static final int MODE_51 = 51;
	public static final int MODE_1 = 1;
	public static final int MODE_47 = 47;
	public static final int MODE_19 = 19;
	public static final int MODE_8 = 8;
	public static final int MODE_14 = 14;
	public static final int MODE_49 = 49;
	public static final int MODE_64 = 64;
	public static final int MODE_6 = 6;
	public static final int MODE_57 = 57;
	public static final int MODE_30 = 30;
	public static final int MODE_61 = 61;
	public static final int MODE_7 = 7;
	public static final int MODE_59 = 59;
	public static final int MODE_18 = 18;
	public static final int MODE_46 = 46;
	public static final int MODE_4 = 4;
	public static final int MODE_27 = 27;
	public static final int MODE_10 = 10;
	public static final int MODE_60 = 60;
	public static final int MODE_2 = 2;
	public static final int MODE_23 = 23;
	public static final int MODE_36 = 36;
	public static final int MODE_38 = 38;
	public static final int MODE_0 = 0;
	public static final int MODE_55 = 55;
	public static final int MODE_11 = 11;
	public static final int MODE_32 = 32;
	public static final int MODE_20 = 20;
	public static final int MODE_42 = 42;
	public static final int MODE_43 = 43;
	public static final int MODE_45 = 45;
	public static final int MODE_12 = 12;
	public static final int MODE_13 = 13;
	public static final int MODE_16 = 16;
	public static final int MODE_22 = 22;
	public static final int MODE_24 = 24;
	public static final int MODE_25 = 25;
	public static final int MODE_28 = 28;
	public static final int MODE_29 = 29;
	public static final int MODE_31 = 31;
	public static final int MODE_33 = 33;
	public static final int MODE_39 = 39;
	public static final int MODE_40 = 40;
	public static final int MODE_50 = 50;
	public static final int MODE_53 = 53;
	public static final int MODE_54 = 54;
	public static final int MODE_56 = 56;
	public static final int MODE_62 = 62;
	public static final int MODE_63 = 63;
	private static final char DECIMAL_POINT = '.';

	/**
	 * formatWithOptions returns this in place of the filtered text when the spliced result fails
	 * the mask regex. Like every value built by decode, it is interned.
	 */
	public static final String INVALID_VALUE;
	private static final String ALPHA_PATTERN;
	private static final String NUMERIC_PATTERN;
	private static final String TEXT_PATTERN;
	private static final String SEPARATOR_PATTERN;
	private static final String CODE_PATTERN;
	private static final String DATE_PATTERN;
	private static final String TIME_PATTERN;

	/**
	 * Holds decoded regex sources and ErrorMessages keys, indexed directly by setMaskType and
	 * buildPattern. It has 122 slots and the highest index read is 121, so a new entry means
	 * growing the array in the static initializer.
	 */
	private static final String[] PATTERNS;

	/**
	 * Because it is static, one array is shared by every InputMask. Slot 0 backs getCursorPosition
	 * and slot 1 backs getMaxLength. formatWithOptions sets both to -1 at the start of each call,
	 * so an edit on any instance changes what the others report.
	 */
	static int[] positions;

	/**
	 * Always in 0..63 once setMaskType has run.
	 */
	private int mode = MODE_0;
	/**
	 * formatWithOptions checks this whole-text regex against the prospective displayed text; null
	 * lets any text through.
	 */
	private java.util.regex.Pattern pattern = null;
	/**
	 * Runs on the inserted text before the regex check. In modes 1, 2, 3, 7 and 8 it is the same
	 * object as formatFilter.
	 */
	private fr.pcsoft.wdjava.ui.mask.TextFilter filter = null;
	/**
	 * Only matchesValidation consults this regex; formatWithOptions never reads it.
	 */
	private java.util.regex.Pattern validationPattern = null;
	/**
	 * applyFilter runs this stage, so formatWithOptions uses it only when ignoreValidation is
	 * true.
	 */
	private fr.pcsoft.wdjava.ui.mask.TextFilter formatFilter = null;

	/**
	 * Caps the spliced text before the regex check. The reset value -1, or 0, disables truncation,
	 * and Integer.MAX_VALUE keeps the cap positive while never cutting in practice.
	 */
	private int maxLength = -1;
	
	/**
	 * Resolved when the mode is set. It stays "" for modes that set no message, and reset() makes
	 * it null.
	 */
	private String errorMessage = "";

	/**
	 * Holds the input text from the last applyFilter call that had a formatFilter. It is cleared
	 * at the start of every formatWithOptions call.
	 */
	private String lastFiltered = null;

	/**
	 * Starts with no pattern, filter or cap, so format returns text unchanged until setMaskType
	 * chooses another type.
	 */
	public InputMask() {
		this(MODE_0);
	}

	/**
	 * Goes through setMaskType, so an out-of-range type is coerced to MODE_0 here as well.
	 */
	public InputMask(int tmpType) {
		setMaskType(tmpType);
	}

	/**
	 * Passes the insertion offset and target control on to the per-edit filter. With no filter,
	 * the text comes back as given.
	 */
	private String filter(String txt, int pos, TextControl cible) {
		if (filter != null)
			txt = filter.filter(txt, pos, cible);
		return txt;
	}

	/**
	 * Builds the regex sources for MODE_27 and MODE_63. commence picks base entry 0 (used for
	 * pattern) or entry 1 (used for validationPattern). fini is set only for MODE_63 and turns
	 * base B into B + PATTERNS[3] + B + PATTERNS[2], so the base appears twice.
	 */
	private static final String buildPattern(boolean commence, boolean fini) {
		String str;
		if (commence) {
			str = PATTERNS[0];
			if (fini)
				str += PATTERNS[3] + str + PATTERNS[2];
		} else {
			str = PATTERNS[1];
			if (fini)
				str += PATTERNS[3] + str + PATTERNS[2];
		}
		return str;
	}

	// Empties the input when it starts with one of these characters
	private String clearIfSpecial(String txt) {
		// Only formatWithOptions calls this, and only for MODE_5, before the filter runs. Only the
		// first character is tested: "(12" becomes "" while "12(" is kept, and an empty string is
		// returned as is.
		if (txt.length() > 0) {
			switch (txt.charAt(0)) {
			case '&':
			case '\'':
			case '(':
			case '-':
			case '_':
			case '\u00e9':
			case '\u00e8':
			case '\u00e7':
			case '\u00e0':
			case '"':
				txt = "";
				break;
			}
		}
		return txt;
	}

	/**
	 * Returns a new object on every call. Modes 2, 3, 7 and 8 share one instance between filter
	 * and formatFilter by assigning it twice rather than calling this again.
	 */
	private final TextFilter newLowerCaseFilter() {
		return new LowerCaseFilter(this);
	}

	private final TextFilter newUpperCaseFilter() {
		return new UpperCaseFilter(this);
	}

	// XOR-decodes a string constant with a rotating 5-value key
	private static String decode(char[] str) {
		char car;
		int key;
		final int size = str.length;
		// The key for index i is chosen by i % 5, so the five keys repeat every five characters.
		// For example, i = 7 gives 7 % 5 = 2 and key 0x1b.
		for (int i = 0; size > i; i++) {
			car = str[i];
			switch (i % 5) {
			case 0:
				key = 0x35;
				break;
			case 1:
				key = 0x51;
				break;
			case 2:
				key = 0x1b;
				break;
			case 3:
				key = 0x70;
				break;
			default:
				key = 0x4a;
				break;
			}
			// Writes back into the caller's array, so the input array is overwritten. Applying the
			// same keys again would restore it, since XOR is its own inverse.
			str[i] = (char) (car ^ key);
		}
		// Because the result is interned, equal decoded strings share one instance.
		return new String(str).intern();
	}

	/**
	 * Prepares input for decode, which must run after this step.
	 */
	private static char[] prepareChars(String _chaine) {
		final char[] tmpCar = _chaine.toCharArray();
		// A single-character input gets an extra XOR with 0x4a. decode then XORs index 0 with
		// 0x35, so the net key for such a string is 0x4a ^ 0x35 = 0x7f. Longer and empty inputs
		// pass through untouched.
		if (tmpCar.length == 1) {
			tmpCar[0] ^= 0x4a;
		}
		return tmpCar;
	}

	/**
	 * Reads slot 1 of the shared positions array, not the maxLength field; getMaxLengthLimit
	 * returns the field.
	 */
	@Override
	public final int getMaxLength() {
		return positions[1];
	}

	/**
	 * Always takes the validating path: per-edit filter, splice, then regex check.
	 */
	@Override
	public String format(TextControl cible, String txt, int pos, int nbCar, TextFormatter source) {
		return formatWithOptions(cible, txt, pos, nbCar, false, false, source);
	}

	@Override
	public String formatWithOptions(TextControl cible, String txt, int pos, int nbCar, boolean ignoreValidation,
			boolean autoComplete, TextFormatter source) {
		// Cleared first, so getFilteredText reports only text recorded by this call's applyFilter,
		// if any.
		lastFiltered = null;

		// After every call both shared slots hold -1, because this method writes no other value to
		// them.
		positions[0] = -1;
		positions[1] = -1;

		String res;

		// The formatting path skips the per-edit filter, the MODE_5 clearing and the regex, and
		// runs only formatFilter.
		if (ignoreValidation) {
			res = applyFilter(txt, pos, cible);
		} else {
			// MODE_5 empties an insertion that starts with a listed character before filtering, so
			// the check then runs on the displayed text with only the replaced range removed.
			res = filter(this.mode == MODE_5 ? clearIfSpecial(txt) : txt, pos, cible);

			if (pattern != null)
			{
				// The candidate is the control's displayed text with the nbCar characters from pos
				// replaced by the filtered insertion. pos and pos + nbCar must lie within that
				// text, or substring throws StringIndexOutOfBoundsException.
				final String buffer = cible.getTexteAffiche();

				// The capacity is the exact final length. For example, with displayed text
				// "12345", pos 1, nbCar 2 and res "ab", it is 5 - 2 + 2 = 5 and the candidate is
				// "1ab45".
				final StringBuffer tmpTxt = new StringBuffer(buffer.length() - nbCar
						+ res.length());
				tmpTxt.append(buffer.substring(0, pos))
						.append(res)
						.append(buffer.substring(pos + nbCar));

				// Truncates only when a positive cap is exceeded; MODE_11, for example, cuts a
				// 15-character candidate to 13. Characters past the cap are never checked by the
				// regex, and res itself is not shortened.
				if (this.maxLength > 0 && this.maxLength < tmpTxt.length()) {
					tmpTxt.setLength(this.maxLength);
				}

				// matches() requires the whole candidate to match, not just a substring of it.
				if (!pattern.matcher(tmpTxt.toString()).matches()) {
					// The filtered insertion is discarded and the marker is returned instead.
					res = INVALID_VALUE;
				}
			}
		}
		return res;
	}

	/**
	 * Each call compiles new Pattern objects and looks error messages up again.
	 */
	public void setMaskType(int tmpType) {
		// The upper bound is exclusive, so 64 and every negative value fall back to MODE_0.
		if (tmpType < MODE_0 || tmpType >= MODE_64)
			tmpType = MODE_0;
		this.mode = tmpType;

		// Cleared before the switch so nothing from the previous mode survives in a case that
		// leaves a field unset.
		this.pattern = null;
		this.filter = null;
		this.validationPattern = null;
		this.formatFilter = null;
		this.errorMessage = "";
		this.maxLength = -1;

		// Cases differ only in the PATTERNS indices, stage objects, cap and message key they use.
		// MODE_0 has no case, so it reaches default and ends with no pattern or filter.
		switch (this.mode) {
		case MODE_1:
			// Modes 1 to 3 set no regex, so formatWithOptions skips the regex check for them. The
			// same stage serves both the edit path and the format path.
			this.filter = new NumericStage(this);
			this.formatFilter = this.filter;
			break;
		case MODE_2:
			this.filter = newUpperCaseFilter();
			this.formatFilter = this.filter;
			break;
		case MODE_3:
			this.filter = newLowerCaseFilter();
			this.formatFilter = this.filter;
			break;
		case MODE_4:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[40]);
			break;
		case MODE_5:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[85]);
			break;
		case MODE_6:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[87]);
			break;
		case MODE_7:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[40]);
			this.filter = newUpperCaseFilter();
			this.formatFilter = this.filter;
			break;
		case MODE_8:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[87]);
			this.filter = newUpperCaseFilter();
			this.formatFilter = this.filter;
			break;
		case MODE_9:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[55]);
			break;
		case MODE_10:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[18]);
			this.maxLength = 255;
			break;
		case MODE_11:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[93]);
			this.maxLength = 13;
			// The message is resolved once here, when the mode is set, rather than when an error
			// is reported.
			this.errorMessage = ErrorMessages.get(PATTERNS[35]);
			break;
		case MODE_12:
			// Uses the same regex as MODE_11 but allows 15 characters instead of 13.
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[93]);
			this.maxLength = 15;
			this.errorMessage = ErrorMessages.get(PATTERNS[45]);
			break;
		case MODE_13:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[30]);
			break;
		case MODE_14:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[30]);
			// Sets only filter, as MODE_20 does, so applyFilter returns text unchanged in this
			// mode.
			this.filter = newUpperCaseFilter();
			break;
		case MODE_15:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[96]);
			this.filter = new DecimalStage(this);
			break;
		case MODE_16:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[11]);
			this.maxLength = 255;
			break;
		case MODE_17:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[54]);
			this.maxLength = 255;
			this.errorMessage = ErrorMessages.get(PATTERNS[66]);
			break;
		case MODE_18:
			// Uses two different stages: UpperCaseFilter2 on each edit and a fresh upper-case
			// filter when formatting.
			this.filter = new UpperCaseFilter2(this);
			this.formatFilter = newUpperCaseFilter();
			break;
		case MODE_19:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[76]);
			break;
		case MODE_20:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[76]);
			this.filter = newUpperCaseFilter();
			break;
		case MODE_21:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[68]);
			this.filter = new DecimalDotFilter(this);
			this.formatFilter = new CaseStage(this);
			this.maxLength = 14;
			break;
		case MODE_22:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[114]);
			this.filter = new PhoneStage(this);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[90]);
			this.maxLength = 15;
			this.errorMessage = ErrorMessages.get(PATTERNS[101]);
			break;
		case MODE_23:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[111]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[34]);
			this.errorMessage = ErrorMessages.get(PATTERNS[51]);
			this.maxLength = 39;
			break;
		case MODE_24:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[99]);
			this.filter = new ExtendedChecksumFilter(this);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[26]);
			this.formatFilter = new GroupBySpaceFilter(this);
			this.maxLength = 9;
			this.errorMessage = ErrorMessages.get(PATTERNS[16]);
			break;
		case MODE_25:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[106]);
			this.filter = new GroupingSpaceFilter(this);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[14]);
			this.formatFilter = new ReplaceFilterOne(this);
			this.maxLength = 14;
			this.errorMessage = ErrorMessages.get(PATTERNS[57]);
			break;
		case MODE_26:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[48]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[78]);
			this.formatFilter = new TrimReplaceFilter(this);
			this.maxLength = 17;
			this.errorMessage = ErrorMessages.get(PATTERNS[50]);
			break;
		case MODE_27:
			// Both regexes come from buildPattern with fini false; MODE_63 uses the same bases
			// with fini true.
			this.pattern = java.util.regex.Pattern.compile(buildPattern(true, false));
			this.validationPattern = java.util.regex.Pattern.compile(buildPattern(false, false));
			this.filter = newLowerCaseFilter();
			// Integer.MAX_VALUE keeps the cap positive while no real candidate can exceed it, so
			// truncation does not happen.
			this.maxLength = Integer.MAX_VALUE;
			this.errorMessage = ErrorMessages.get(PATTERNS[117]);
			break;
		case MODE_28:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[91]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[92]);
			this.filter = newUpperCaseFilter();
			this.maxLength = Integer.MAX_VALUE;
			this.errorMessage = ErrorMessages.get(PATTERNS[100]);
			break;
		case MODE_29:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[82]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[10]);
			this.maxLength = 5;
			this.errorMessage = ErrorMessages.get(PATTERNS[69]);
			break;
		case MODE_30:
			// This is the only mode whose regex comes from a named constant rather than the
			// PATTERNS table.
			this.pattern = java.util.regex.Pattern.compile(TEXT_PATTERN);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[102]);
			this.filter = new SpaceAppendFilter(this);
			this.formatFilter = new Mode30FormatFilter(this);
			this.maxLength = 42;
			this.errorMessage = ErrorMessages.get(PATTERNS[46]);
			break;
		case MODE_31:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[73]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[53]);
			this.formatFilter = new ReplaceFilterFour(this);
			this.maxLength = 19;
			this.errorMessage = ErrorMessages.get(PATTERNS[94]);
			break;
		case MODE_32:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[36]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[88]);
			this.formatFilter = new EmailStage(this);
			this.maxLength = 17;
			this.errorMessage = ErrorMessages.get(PATTERNS[72]);
			break;
		case MODE_33:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[77]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[44]);
			this.filter = newUpperCaseFilter();
			this.formatFilter = new StripReplaceFilter(this);
			this.maxLength = 13;
			this.errorMessage = ErrorMessages.get(PATTERNS[29]);
			break;
		case MODE_34:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[28]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[8]);
			this.formatFilter = new ZipStage(this);
			this.maxLength = 11;
			this.errorMessage = ErrorMessages.get(PATTERNS[104]);
			break;
		case MODE_35:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[61]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[49]);
			this.filter = new DashSeparatedCheckFilter(this);
			this.formatFilter = new ReplaceFilterNine(this);
			this.maxLength = 11;
			this.errorMessage = ErrorMessages.get(PATTERNS[98]);
			break;
		case MODE_36:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[37]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[43]);
			this.maxLength = 10;
			this.errorMessage = ErrorMessages.get(PATTERNS[115]);
			break;
		case MODE_37:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[32]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[112]);
			this.formatFilter = new ReplaceCharFilter(this);
			this.maxLength = 13;
			this.errorMessage = ErrorMessages.get(PATTERNS[71]);
			break;
		case MODE_38:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[97]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[79]);
			this.filter = newUpperCaseFilter();
			this.formatFilter = new ReplaceFilterThree(this);
			this.maxLength = 10;
			this.errorMessage = ErrorMessages.get(PATTERNS[20]);
			break;
		case MODE_39:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[13]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[21]);
			this.filter = newUpperCaseFilter();
			this.formatFilter = new ReplaceSeparatorFilter(this);
			this.maxLength = 7;
			this.errorMessage = ErrorMessages.get(PATTERNS[105]);
			break;
		case MODE_40:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[74]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[81]);
			this.filter = newUpperCaseFilter();
			this.formatFilter = new SsnStage(this);
			this.maxLength = 20;
			this.errorMessage = ErrorMessages.get(PATTERNS[84]);
			break;
		case MODE_41:
			// Uses the same regex, validation pattern and cap as MODE_24, but without its filter
			// stages.
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[99]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[26]);
			this.maxLength = 9;
			this.errorMessage = ErrorMessages.get(PATTERNS[15]);
			break;
		case MODE_42:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[63]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[89]);
			this.filter = newUpperCaseFilter();
			this.formatFilter = new ReplaceFilterSeven(this);
			this.maxLength = 11;
			this.errorMessage = ErrorMessages.get(PATTERNS[4]);
			break;
		case MODE_43:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[12]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[41]);
			this.maxLength = 11;
			this.errorMessage = ErrorMessages.get(PATTERNS[33]);
			break;
		case MODE_44:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[95]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[6]);
			this.filter = new DashedCodeFilter(this);
			this.maxLength = 13;
			this.errorMessage = ErrorMessages.get(PATTERNS[119]);
			break;
		case MODE_45:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[116]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[56]);
			this.filter = newUpperCaseFilter();
			this.maxLength = 6;
			this.errorMessage = ErrorMessages.get(PATTERNS[80]);
			break;
		case MODE_46:
			// MODE_46, 47, 48 and 59 share this regex, validation pattern and cap of 4; only the
			// message key differs.
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[27]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[120]);
			this.maxLength = 4;
			this.errorMessage = ErrorMessages.get(PATTERNS[83]);
			break;
		case MODE_47:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[27]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[120]);
			this.maxLength = 4;
			this.errorMessage = ErrorMessages.get(PATTERNS[103]);
			break;
		case MODE_48:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[27]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[120]);
			this.maxLength = 4;
			this.errorMessage = ErrorMessages.get(PATTERNS[65]);
			break;
		case MODE_49:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[118]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[58]);
			this.filter = newUpperCaseFilter();
			this.formatFilter = new ReplaceFilterTwo(this);
			this.maxLength = 7;
			this.errorMessage = ErrorMessages.get(PATTERNS[121]);
			break;
		case MODE_50:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[19]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[86]);
			this.filter = newUpperCaseFilter();
			this.formatFilter = new ReplaceFilterFive(this);
			this.maxLength = 7;
			this.errorMessage = ErrorMessages.get(PATTERNS[52]);
			break;
		case MODE_51:
			// MODE_29, 51, 52 and 56 share PATTERNS[82], PATTERNS[10] and a cap of 5; only the
			// message key differs.
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[82]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[10]);
			this.maxLength = 5;
			this.errorMessage = ErrorMessages.get(PATTERNS[113]);
			break;
		case MODE_52:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[82]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[10]);
			this.maxLength = 5;
			this.errorMessage = ErrorMessages.get(PATTERNS[5]);
			break;
		case MODE_53:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[108]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[47]);
			this.filter = newUpperCaseFilter();
			this.formatFilter = new CurrencyStage(this);
			this.maxLength = 8;
			this.errorMessage = ErrorMessages.get(PATTERNS[17]);
			break;
		case MODE_54:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[39]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[31]);
			this.maxLength = 10;
			this.errorMessage = ErrorMessages.get(PATTERNS[59]);
			break;
		case MODE_55:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[23]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[110]);
			this.formatFilter = new ReplaceFilterSix(this);
			this.maxLength = 9;
			this.errorMessage = ErrorMessages.get(PATTERNS[24]);
			break;
		case MODE_56:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[82]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[10]);
			this.maxLength = 5;
			this.errorMessage = ErrorMessages.get(PATTERNS[9]);
			break;
		case MODE_57:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[107]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[64]);
			this.filter = newUpperCaseFilter();
			this.formatFilter = new ReplaceFilterEight(this);
			this.maxLength = 38;
			this.errorMessage = ErrorMessages.get(PATTERNS[60]);
			break;
		case MODE_58:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[70]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[25]);
			this.maxLength = 6;
			this.errorMessage = ErrorMessages.get(PATTERNS[38]);
			break;
		case MODE_59:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[27]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[120]);
			this.maxLength = 4;
			this.errorMessage = ErrorMessages.get(PATTERNS[109]);
			break;
		case MODE_60:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[75]);
			this.filter = new CheckDigitFilter(this);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[62]);
			this.maxLength = 17;
			// Reuses the message key of MODE_44.
			this.errorMessage = ErrorMessages.get(PATTERNS[119]);
			break;
		case MODE_61:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[7]);
			this.validationPattern = java.util.regex.Pattern.compile(PATTERNS[67]);
			this.filter = new SpacedUpperCaseFilter(this);
			this.formatFilter = new Mode61FormatFilter(this);
			this.maxLength = 26;
			this.errorMessage = ErrorMessages.get(PATTERNS[42]);
			break;
		case MODE_62:
			this.pattern = java.util.regex.Pattern.compile(PATTERNS[22]);
			this.maxLength = Integer.MAX_VALUE;
			// Uses the same message key as MODE_17.
			this.errorMessage = ErrorMessages.get(PATTERNS[66]);
			break;
		case MODE_63:
			this.pattern = java.util.regex.Pattern.compile(buildPattern(true, true));
			this.validationPattern = java.util.regex.Pattern.compile(buildPattern(false, true));
			this.filter = newLowerCaseFilter();
			this.maxLength = Integer.MAX_VALUE;
			this.errorMessage = ErrorMessages.get(PATTERNS[117]);
			break;
		default:
			// Reached for MODE_0, where rewriting the mode changes nothing because it is already
			// in range.
			this.mode = MODE_0;
			break;
		}
	}

	/**
	 * Ignores its argument, so no state of this class changes.
	 */
	@Override
	public void setText(String _newValue) {
	}

	/**
	 * Records the pre-format text in lastFiltered only when a formatFilter exists. Otherwise
	 * getFilteredText keeps its previous value, which is null after formatWithOptions has cleared
	 * it.
	 */
	public String applyFilter(String txt, int pos, TextControl _cible) {
		if (formatFilter != null) {
			lastFiltered = txt;
			txt = formatFilter.filter(txt, pos, _cible);
		}
		return txt;
	}

	/**
	 * Always returns true; the regex checks are exposed through matchesPattern and
	 * matchesValidation instead.
	 */
	@Override
	public boolean isValid() {
		return true;
	}

	/**
	 * Requires a full match. With no pattern, as in MODE_0 or after reset, every text passes.
	 */
	public boolean matchesPattern(String txt) {
		return pattern != null ? pattern.matcher(txt).matches() : true;
	}

	/**
	 * Drops patterns, filters and message but keeps mode and maxLength, so getMaskType still
	 * reports the old type while format passes text through. errorMessage becomes null rather than
	 * "", and setMaskType restores everything.
	 */
	@Override
	public void reset() {
		pattern = null;
		filter = null;
		validationPattern = null;
		formatFilter = null;
		errorMessage = null;
		lastFiltered = null;
	}

	/**
	 * Returns slot 0 of the shared array, which is -1 after any formatWithOptions call.
	 */
	@Override
	public final int getCursorPosition() {
		return positions[0];
	}

	/**
	 * Works like matchesPattern but against validationPattern, which formatWithOptions never
	 * consults.
	 */
	public boolean matchesValidation(String txt) {
		return validationPattern != null ? validationPattern.matcher(txt).matches() : true;
	}

	/**
	 * Returns null after reset and "" for modes that set no message.
	 */
	public final String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * Returns the text that went into the format filter, not the filter's output.
	 */
	public final String getFilteredText() {
		return lastFiltered;
	}

	public final int getMaskType() {
		return mode;
	}

	/**
	 * Returns the raw field: -1 when unset, 13 for MODE_11, and Integer.MAX_VALUE for modes 27,
	 * 28, 62 and 63.
	 */
	public final int getMaxLengthLimit() {
		return maxLength;
	}

	static {
		{
			// Every slot is filled in a local array, which is published to PATTERNS only at the
			// end of this block.
			final String[] tmpPatterns = new String[122];
			// Each entry goes through prepareChars before decode. The order matters, because
			// prepareChars' extra XOR must come before decode's rotating key.
			INVALID_VALUE = decode(prepareChars(""));
			ALPHA_PATTERN = decode(prepareChars(""));
			NUMERIC_PATTERN = decode(prepareChars(""));
			TEXT_PATTERN = decode(prepareChars(""));
			SEPARATOR_PATTERN = decode(prepareChars(""));
			CODE_PATTERN = decode(prepareChars(""));
			DATE_PATTERN = decode(prepareChars(""));
			TIME_PATTERN = decode(prepareChars(""));
			tmpPatterns[0] = decode(prepareChars(""));
			tmpPatterns[1] = decode(prepareChars(""));
			tmpPatterns[2] = decode(prepareChars(""));
			tmpPatterns[3] = decode(prepareChars(""));
			tmpPatterns[4] = decode(prepareChars(""));
			tmpPatterns[5] = decode(prepareChars(""));
			tmpPatterns[6] = decode(prepareChars(""));
			tmpPatterns[7] = decode(prepareChars(""));
			tmpPatterns[8] = decode(prepareChars(""));
			tmpPatterns[9] = decode(prepareChars(""));
			tmpPatterns[10] = decode(prepareChars(""));
			tmpPatterns[11] = decode(prepareChars(""));
			tmpPatterns[12] = decode(prepareChars(""));
			tmpPatterns[13] = decode(prepareChars(""));
			tmpPatterns[14] = decode(prepareChars(""));
			tmpPatterns[15] = decode(prepareChars(""));
			tmpPatterns[16] = decode(prepareChars(""));
			tmpPatterns[17] = decode(prepareChars(""));
			tmpPatterns[18] = decode(prepareChars(""));
			tmpPatterns[19] = decode(prepareChars(""));
			tmpPatterns[20] = decode(prepareChars(""));
			tmpPatterns[21] = decode(prepareChars(""));
			tmpPatterns[22] = decode(prepareChars(""));
			tmpPatterns[23] = decode(prepareChars(""));
			tmpPatterns[24] = decode(prepareChars(""));
			tmpPatterns[25] = decode(prepareChars(""));
			tmpPatterns[26] = decode(prepareChars(""));
			tmpPatterns[27] = decode(prepareChars(""));
			tmpPatterns[28] = decode(prepareChars(""));
			tmpPatterns[29] = decode(prepareChars(""));
			tmpPatterns[30] = decode(prepareChars(""));
			tmpPatterns[31] = decode(prepareChars(""));
			tmpPatterns[32] = decode(prepareChars(""));
			tmpPatterns[33] = decode(prepareChars(""));
			tmpPatterns[34] = decode(prepareChars(""));
			tmpPatterns[35] = decode(prepareChars(""));
			tmpPatterns[36] = decode(prepareChars(""));
			tmpPatterns[37] = decode(prepareChars(""));
			tmpPatterns[38] = decode(prepareChars(""));
			tmpPatterns[39] = decode(prepareChars(""));
			tmpPatterns[40] = decode(prepareChars(""));
			tmpPatterns[41] = decode(prepareChars(""));
			tmpPatterns[42] = decode(prepareChars(""));
			tmpPatterns[43] = decode(prepareChars(""));
			tmpPatterns[44] = decode(prepareChars(""));
			tmpPatterns[45] = decode(prepareChars(""));
			tmpPatterns[46] = decode(prepareChars(""));
			tmpPatterns[47] = decode(prepareChars(""));
			tmpPatterns[48] = decode(prepareChars(""));
			tmpPatterns[49] = decode(prepareChars(""));
			tmpPatterns[50] = decode(prepareChars(""));
			tmpPatterns[51] = decode(prepareChars(""));
			tmpPatterns[52] = decode(prepareChars(""));
			tmpPatterns[53] = decode(prepareChars(""));
			tmpPatterns[54] = decode(prepareChars(""));
			tmpPatterns[55] = decode(prepareChars(""));
			tmpPatterns[56] = decode(prepareChars(""));
			tmpPatterns[57] = decode(prepareChars(""));
			tmpPatterns[58] = decode(prepareChars(""));
			tmpPatterns[59] = decode(prepareChars(""));
			tmpPatterns[60] = decode(prepareChars(""));
			tmpPatterns[61] = decode(prepareChars(""));
			tmpPatterns[62] = decode(prepareChars(""));
			tmpPatterns[63] = decode(prepareChars(""));
			tmpPatterns[64] = decode(prepareChars(""));
			tmpPatterns[65] = decode(prepareChars(""));
			tmpPatterns[66] = decode(prepareChars(""));
			tmpPatterns[67] = decode(prepareChars(""));
			tmpPatterns[68] = decode(prepareChars(""));
			tmpPatterns[69] = decode(prepareChars(""));
			tmpPatterns[70] = decode(prepareChars(""));
			tmpPatterns[71] = decode(prepareChars(""));
			tmpPatterns[72] = decode(prepareChars(""));
			tmpPatterns[73] = decode(prepareChars(""));
			tmpPatterns[74] = decode(prepareChars(""));
			tmpPatterns[75] = decode(prepareChars(""));
			tmpPatterns[76] = decode(prepareChars(""));
			tmpPatterns[77] = decode(prepareChars(""));
			tmpPatterns[78] = decode(prepareChars(""));
			tmpPatterns[79] = decode(prepareChars(""));
			tmpPatterns[80] = decode(prepareChars(""));
			tmpPatterns[81] = decode(prepareChars(""));
			tmpPatterns[82] = decode(prepareChars(""));
			tmpPatterns[83] = decode(prepareChars(""));
			tmpPatterns[84] = decode(prepareChars(""));
			tmpPatterns[85] = decode(prepareChars(""));
			tmpPatterns[86] = decode(prepareChars(""));
			tmpPatterns[87] = decode(prepareChars(""));
			tmpPatterns[88] = decode(prepareChars(""));
			tmpPatterns[89] = decode(prepareChars(""));
			tmpPatterns[90] = decode(prepareChars(""));
			tmpPatterns[91] = decode(prepareChars(""));
			tmpPatterns[92] = decode(prepareChars(""));
			tmpPatterns[93] = decode(prepareChars(""));
			tmpPatterns[94] = decode(prepareChars(""));
			tmpPatterns[95] = decode(prepareChars(""));
			tmpPatterns[96] = decode(prepareChars(""));
			tmpPatterns[97] = decode(prepareChars(""));
			tmpPatterns[98] = decode(prepareChars(""));
			tmpPatterns[99] = decode(prepareChars(""));
			tmpPatterns[100] = decode(prepareChars(""));
			tmpPatterns[101] = decode(prepareChars(""));
			tmpPatterns[102] = decode(prepareChars(""));
			tmpPatterns[103] = decode(prepareChars(""));
			tmpPatterns[104] = decode(prepareChars(""));
			tmpPatterns[105] = decode(prepareChars(""));
			tmpPatterns[106] = decode(prepareChars(""));
			tmpPatterns[107] = decode(prepareChars(""));
			tmpPatterns[108] = decode(prepareChars(""));
			tmpPatterns[109] = decode(prepareChars(""));
			tmpPatterns[110] = decode(prepareChars(""));
			tmpPatterns[111] = decode(prepareChars(""));
			tmpPatterns[112] = decode(prepareChars(""));
			tmpPatterns[113] = decode(prepareChars(""));
			tmpPatterns[114] = decode(prepareChars(""));
			tmpPatterns[115] = decode(prepareChars(""));
			tmpPatterns[116] = decode(prepareChars(""));
			tmpPatterns[117] = decode(prepareChars(""));
			tmpPatterns[118] = decode(prepareChars(""));
			tmpPatterns[119] = decode(prepareChars(""));
			tmpPatterns[120] = decode(prepareChars(""));
			tmpPatterns[121] = decode(prepareChars(""));
			PATTERNS = tmpPatterns;
		}
		// positions is bound after PATTERNS. It needs at least two slots, because indices 0 and 1
		// are both read and written.
		positions = selection;
	}
}
