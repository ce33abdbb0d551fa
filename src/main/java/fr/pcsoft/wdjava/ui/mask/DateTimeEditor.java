/*
 * Turns a date or time input mask into a list of editable segments, filters each keystroke against
 * that list, and keeps a WDDate and/or WDHeure in step with the typed text. setText(String)
 * resolves the mask, possibly from the project's defaults. parseMask then walks it and
 * appendSegment records, for each slot, which Cursor2 segment owns it. format sends a typed
 * character through processChar to a per-kind formatter that validates it and moves
 * cursorStart/cursorEnd, writes it into valueBuffer, re-parses the value and pushes
 * buildDisplayText's internal string to the TextControl. parseValue reads a stored internal value
 * back according to formatKind, and getDisplayText renders it through the mask. includesTime is
 * set only by setMaskType and is read while the mask is parsed.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.EditField;
import fr.pcsoft.wdjava.ui.champs.TextControl;

import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * One instance serves one TextControl. It is either in date mode, optionally with time, or in pure
 * time mode, and that choice is fixed at construction.
 */
public class DateTimeEditor implements TextFormatter
{
	/**
	 * Caractère de remplacement pour les champs vide.
	 */
	public static final char PLACEHOLDER_CHAR='_';
	
	/**
	 * Masque par défaut du champ s'il est de type date.
	 */
	public static final String DATE_MARKER = decode(prepareChars("")); 

	/**
	 * Masque par défaut du champ s'il est de type date/heure (timestamp).
	 */
	public static final String DATETIME_MARKER = decode(prepareChars("")); 

	/**
	 * Masque pour lequel la valeur est formatée par un RelativeDateFormatter.
	 */
	public static final String NULL_MARKER = decode(prepareChars("")); 

	/**
	 * Masque par défaut du champ s'il est de type heure.
	 */
	public static final String TIME_MARKER = decode(prepareChars(""));

	/*
	 * Types de format de la valeur interne.
	 */
	public static final int FORMAT_NONE = 0;
	/**
	 * Values of formatKind, chosen by maskTypeOf. Each one fixes the layout of the internal value
	 * written by buildDisplayText and read back by parseValue, and the minimum length checked by
	 * hasMinLength.
	 */
	public static final int FORMAT_YYYYMMDD = 1;
	public static final int FORMAT_YYMMDD = 2;
	public static final int FORMAT_YYYY_MM_DD = 3;
	public static final int FORMAT_DDMMYYYY = 4;
	public static final int FORMAT_DDMMYY = 5;
	public static final int FORMAT_MMDDYYYY = 6;
	public static final int FORMAT_MMDDYY = 7;
	public static final int FORMAT_DATETIME = 8;
	public static final int FORMAT_HHMM = 9;
	public static final int FORMAT_HHMMSS = 10;
	public static final int FORMAT_HHMMSSCC = 11;
	public static final int FORMAT_HH_MM_SS = 12;
	public static final int FORMAT_DD_MM_YYYY = 13;
	public static final int FORMAT_DATETIME_MS = 14;

	/*
	 * Types des segments du masque.
	 */
	private static final int SEGMENT_YEAR = 0;
	/**
	 * Values returned by Cursor2.getLimit(). Date kinds come before time kinds, so appendSegment
	 * can keep the highest of each in maxDigitType and maxAlphaType, and buildDisplayText can
	 * compare maxAlphaType against SEGMENT_MINUTE, SEGMENT_SECOND and the finer kinds.
	 */
	private static final int SEGMENT_YEAR_SHORT = 1;
	private static final int SEGMENT_MONTH_NAME = 2;
	private static final int SEGMENT_MONTH_SHORT_NAME = 3;
	private static final int SEGMENT_MONTH = 4;
	private static final int SEGMENT_MONTH_SINGLE = 5;
	private static final int SEGMENT_DAY_NAME = 6;
	private static final int SEGMENT_DAY_SHORT_NAME = 7;
	private static final int SEGMENT_DAY = 8;
	private static final int SEGMENT_DAY_SINGLE = 9;
	private static final int SEGMENT_HOUR = 10;
	private static final int SEGMENT_HOUR_SINGLE = 11;
	private static final int SEGMENT_MINUTE = 12;
	private static final int SEGMENT_SECOND = 13;
	private static final int SEGMENT_CENTISECOND = 14;
	private static final int SEGMENT_RESERVED = 15;
	private static final int SEGMENT_MERIDIEM = 16;
	private static final int SEGMENT_MILLISECOND = 17;

	private static final int BASE_YEAR = 1900;
	
	private static final int MIN_YEAR_MARKER = 2089;

	/**
	 * Chaînes utilisées par l'éditeur.
	 */
	private static final String[] LABELS;
	static {
		// Fills all 77 entries when the class loads, each through prepareChars then decode. Every
		// use elsewhere indexes this array by a fixed position, so the order of the entries must
		// stay as it is.
		LABELS=new String[77];
		LABELS[0] = decode(prepareChars(""));
		LABELS[1] = decode(prepareChars(""));
		LABELS[2] = decode(prepareChars(""));
		LABELS[3] = decode(prepareChars(""));
		LABELS[4] = decode(prepareChars(""));
		LABELS[5] = decode(prepareChars(""));
		LABELS[6] = decode(prepareChars(""));
		LABELS[7] = decode(prepareChars(""));
		LABELS[8] = decode(prepareChars(""));
		LABELS[9] = decode(prepareChars(""));
		LABELS[10] = decode(prepareChars(""));
		LABELS[11] = decode(prepareChars(""));
		LABELS[12] = decode(prepareChars(""));
		LABELS[13] = decode(prepareChars(""));
		LABELS[14] = decode(prepareChars(""));
		LABELS[15] = decode(prepareChars(""));
		LABELS[16] = decode(prepareChars(""));
		LABELS[17] = decode(prepareChars(""));
		LABELS[18] = decode(prepareChars(""));
		LABELS[19] = decode(prepareChars(""));
		LABELS[20] = decode(prepareChars(""));
		LABELS[21] = decode(prepareChars(""));
		LABELS[22] = decode(prepareChars(""));
		LABELS[23] = decode(prepareChars(""));
		LABELS[24] = decode(prepareChars(""));
		LABELS[25] = decode(prepareChars(""));
		LABELS[26] = decode(prepareChars(""));
		LABELS[27] = decode(prepareChars(""));
		LABELS[28] = decode(prepareChars(""));
		LABELS[29] = decode(prepareChars(""));
		LABELS[30] = decode(prepareChars(""));
		LABELS[31] = decode(prepareChars(""));
		LABELS[32] = decode(prepareChars(""));
		LABELS[33] = decode(prepareChars(""));
		LABELS[34] = decode(prepareChars(""));
		LABELS[35] = decode(prepareChars(""));
		LABELS[36] = decode(prepareChars(""));
		LABELS[37] = decode(prepareChars(""));
		LABELS[38] = decode(prepareChars(""));
		LABELS[39] = decode(prepareChars(""));
		LABELS[40] = decode(prepareChars(""));
		LABELS[41] = decode(prepareChars(""));
		LABELS[42] = decode(prepareChars(""));
		LABELS[43] = decode(prepareChars(""));
		LABELS[44] = decode(prepareChars(""));
		LABELS[45] = decode(prepareChars(""));
		LABELS[46] = decode(prepareChars(""));
		LABELS[47] = decode(prepareChars(""));
		LABELS[48] = decode(prepareChars(""));
		LABELS[49] = decode(prepareChars(""));
		LABELS[50] = decode(prepareChars(""));
		LABELS[51] = decode(prepareChars(""));
		LABELS[52] = decode(prepareChars(""));
		LABELS[53] = decode(prepareChars(""));
		LABELS[54] = decode(prepareChars(""));
		LABELS[55] = decode(prepareChars(""));
		LABELS[56] = decode(prepareChars(""));
		LABELS[57] = decode(prepareChars(""));
		LABELS[58] = decode(prepareChars(""));
		LABELS[59] = decode(prepareChars(""));
		LABELS[60] = decode(prepareChars(""));
		LABELS[61] = decode(prepareChars(""));
		LABELS[62] = decode(prepareChars(""));
		LABELS[63] = decode(prepareChars(""));
		LABELS[64] = decode(prepareChars(""));
		LABELS[65] = decode(prepareChars(""));
		LABELS[66] = decode(prepareChars(""));
		LABELS[67] = decode(prepareChars(""));
		LABELS[68] = decode(prepareChars(""));
		LABELS[69] = decode(prepareChars(""));
		LABELS[70] = decode(prepareChars(""));
		LABELS[71] = decode(prepareChars(""));
		LABELS[72] = decode(prepareChars(""));
		LABELS[73] = decode(prepareChars(""));
		LABELS[74] = decode(prepareChars(""));
		LABELS[75] = decode(prepareChars(""));
		LABELS[76] = decode(prepareChars(""));
	}
	
	/**
	 * Masque courant.
	 */
	private String pattern="";

	/**
	 * Buffer contenant le masque à afficher.
	 */
	private StringBuffer textBuffer = new StringBuffer("");

	/** Type de contenu du masque traité : soit une date soit une heure. */
	private boolean isDateMode = true;
	
	/** 
	 * Indique si le composant doit aussi traité l'heure en plus de la date.
	 */
	private boolean includesTime = false;
	
	private final int origin;
	
	/**
	 * Liste des segments du masque gérés (jour, mois, année,...).
	 */
	private ArrayList segments = new ArrayList();
	
	/**
	 * Bounds of the editable span found by parseMask: the index in segments and the character
	 * position in textBuffer where the first segment starts, and the ones just past the last
	 * segment's end. All are -1 until a segment is appended. formatDigit, formatHourField,
	 * parseDate and parseTime subtract firstSegmentIndex from Cursor2.getValue() to turn a
	 * pre-trim index into a position in the trimmed text.
	 */
	private int firstSegmentIndex = -1;
	private int firstCharPos = -1;
	private int lastSegmentIndex = -1;
	private int lastCharPos = -1;
	
	/**
	 * Selection proposed after the last handled character. getCursorPosition returns cursorStart,
	 * getMaxLength returns cursorEnd, and advanceCursor and the formatters overwrite both.
	 */
	private int cursorStart = 0;
	private int cursorEnd = 0;
		
	/**
	 * Parsed result of the current text. format rebuilds them on each edit and parseValue on each
	 * stored value; they stay null while too little is present.
	 */
	private WDDate dateValue = null;
	private WDHeure timeValue = null;
	
	/**
	 * Layout of the internal value. The constructor sets a default for the mode and setMaskType
	 * overrides it.
	 */
	private int formatKind = FORMAT_YYYYMMDD;
	
	/**
	 * Indique si l'heure est traitée au format 12h ou non.
	 */
	private boolean isTwelveHour = false;
	
	/**
	 * True when the pattern matches the regular expression in LABELS[37] or LABELS[38]. Long and
	 * short month tokens then become zero-width name segments instead of a two-digit
	 * SEGMENT_MONTH, and getDisplayText leaves the month number out of the edit text.
	 */
	private boolean hasAmbiguousMeridiem = false;
	
	/**
	 * Type le plus élevé parmi les segments de date du masque.
	 */
	private int maxDigitType = -1;
	
	/**
	 * Type le plus élevé parmi les segments d'heure du masque.
	 */
	private int maxAlphaType = -1;
	
	/**
	 * Set only by the NULL_MARKER branch of setText. When present, buildDisplayText stops
	 * zero-filling time parts and getDisplayText delegates to formatWith.
	 */
	private RelativeDateFormatter valueHolder = null;

	/**
	 * Indique si le masque utilisé pour le champ courant est un masque par défaut.
	 */
	private boolean usesDefaultMask = false;
	
	/**
	 * Receives each rebuilt internal value through modifValeurInterne; reset clears it.
	 */
	private TextControl textComponent;
	
	/**
	 * Buffer de la valeur courante du composant.
	 */
	private InputMask2 valueBuffer;

	
	/**
	 * Builds an editor with no mask yet. setText(String) must run before format, because segments
	 * and the raw text of valueBuffer both come from the parsed mask.
	 */
	public DateTimeEditor(TextControl textZone,boolean isDateTypeMode)
	{
		super();
		origin=0;
		this.isDateMode=isDateTypeMode;
		this.textComponent=textZone;
		if(isDateMode)
			formatKind=FORMAT_YYYYMMDD;
		else
			formatKind=FORMAT_HHMMSS;
		this.valueBuffer=new InputMask2();
	}

	/**
	 * Renvoie le libellé correspondant au type de format fourni.
	 */
	public static String formatTypeName(int formatType)
	{
		// For most kinds the label returned is the first of the two that maskTypeOf accepts for
		// that kind. The two date-time kinds return LABELS[74] and LABELS[75], and FORMAT_YYYYMMDD
		// reaches the default branch, which returns LABELS[46].
		String name;
		switch(formatType)
		{
			case FORMAT_NONE:
				name="";
				break;
			case FORMAT_YYMMDD:
				name=LABELS[56];
				break;
			case FORMAT_YYYY_MM_DD:
				name=LABELS[60];
				break;
			case FORMAT_DDMMYYYY:
				name=LABELS[59];
				break;
			case FORMAT_DDMMYY:
				name=LABELS[52];
				break;
			case FORMAT_MMDDYYYY:
				name=LABELS[47];
				break;
			case FORMAT_MMDDYY:
				name=LABELS[66];
				break;
			case FORMAT_DATETIME:
				name=LABELS[74];
				break;
			case FORMAT_HHMM:
				name=LABELS[57];
				break;
			case FORMAT_HHMMSS:
				name=LABELS[67];
				break;
			case FORMAT_HHMMSSCC:
				name=LABELS[62];
				break;
			case FORMAT_HH_MM_SS:
				name=LABELS[53];
				break;
			case FORMAT_DD_MM_YYYY:
				name=LABELS[55];
				break;
			case FORMAT_DATETIME_MS:
				name=LABELS[75];
				break;
			default:
				name=LABELS[46];
				break;
		}
		return name;
	}

	/**
	 * Moves the selection to the first slot at or after indexSegment that belongs to a segment
	 * other than currentSegment, and selects getOffset() slots from there; null literal slots are
	 * skipped. Example: segments [day, day, null, month, month] with indexSegment 0 and the day
	 * segment stops at index 3, so the selection becomes 3 to 3 plus the month segment's
	 * getOffset().
	 */
	private void advanceCursor(int indexSegment,Cursor2 currentSegment)
	{
		int i = indexSegment;

		while(i < segments.size())
		{
			Cursor2 segmentTest = (Cursor2) segments.get(i);
			if(segmentTest!=null && segmentTest!=currentSegment)
			{
				cursorStart=i;
				cursorEnd=(i+segmentTest.getOffset());
				break;
			}
			i++;
		}

		// Reached only when the loop runs off the end with no later segment found. The cursor then
		// collapses just past the current segment: indexSegment 3 and a getOffset() of 2 put both
		// ends at 5.
		if(i==segments.size())
		{
			cursorStart=indexSegment+currentSegment.getOffset();
			cursorEnd=indexSegment+currentSegment.getOffset();
		}
	}

	/**
	 * Records one mask element. maxDigitType/maxAlphaType keep the highest date or time kind seen,
	 * then the segment is added once per slot it occupies: four times for a year, getOffset()
	 * times for two-letter kinds, twice for single-letter and meridiem kinds. Name kinds (month or
	 * day names) add nothing. The first added segment fixes firstSegmentIndex/firstCharPos, and
	 * each one moves lastSegmentIndex/lastCharPos to its own end.
	 */
	private void appendSegment(Cursor2 segment,char character)
	{
		if(segment!=null)
		{
			switch(segment.getLimit())
			{
				case SEGMENT_YEAR:
				case SEGMENT_YEAR_SHORT:
				case SEGMENT_MONTH_NAME:
				case SEGMENT_MONTH_SHORT_NAME:
				case SEGMENT_MONTH:
				case SEGMENT_MONTH_SINGLE:
				case SEGMENT_DAY_NAME:
				case SEGMENT_DAY_SHORT_NAME:
				case SEGMENT_DAY:
				case SEGMENT_DAY_SINGLE:
					maxDigitType=Math.max(maxDigitType,segment.getLimit());
					break;

				case SEGMENT_HOUR:
				case SEGMENT_HOUR_SINGLE:
				case SEGMENT_MINUTE:
				case SEGMENT_SECOND:
				case SEGMENT_CENTISECOND:
				case SEGMENT_MILLISECOND:
					maxAlphaType=Math.max(maxAlphaType,segment.getLimit());
					break;

				default:
					break;
			}
		}

		// A null segment stands for a literal mask character. It takes one slot in segments, and
		// the character is copied into textBuffer on both branches.
		if(segment==null)
		{
			segments.add(null);
			if(isSeparator(character))
				textBuffer.append("").append(character);
			else
				textBuffer.append(character);
			return;
		}

		switch(segment.getLimit())
		{
			case SEGMENT_YEAR:
			{
				if(firstSegmentIndex==-1)
				{
					firstSegmentIndex=segments.size();
					firstCharPos = textBuffer.length();
				}
				lastSegmentIndex=segments.size()+segment.getOffset();
				lastCharPos=textBuffer.length()+segment.getOffset();

				// Stores where the segment starts in the untrimmed list. processChar later
				// subtracts it to find the offset of a typed character inside the segment.
				segment.setValue(segments.size());
				segments.add(segment);segments.add(segment);segments.add(segment);segments.add(segment);
				textBuffer.append(LABELS[72]);
				break;
			}

			case SEGMENT_YEAR_SHORT:
			case SEGMENT_MONTH:
			case SEGMENT_DAY:
			case SEGMENT_HOUR:
			case SEGMENT_MINUTE:
			case SEGMENT_SECOND:
			case SEGMENT_CENTISECOND:
			case SEGMENT_MILLISECOND:
			{
				if(firstSegmentIndex==-1)
				{
					firstSegmentIndex=segments.size();
					firstCharPos = textBuffer.length();
				}
				lastSegmentIndex=segments.size()+segment.getOffset();
				lastCharPos = textBuffer.length()+segment.getOffset();

				segment.setValue(segments.size());
				for	(int i = 0; i < segment.getOffset(); i++)
				{
					segments.add(segment);
					textBuffer.append("");
				}
				break;
			}

			case SEGMENT_MONTH_SINGLE:
			case SEGMENT_DAY_SINGLE:
			case SEGMENT_HOUR_SINGLE:
			{
				if(firstSegmentIndex==-1)
				{
					firstSegmentIndex=segments.size();
					firstCharPos = textBuffer.length();
				}
				lastSegmentIndex=segments.size()+segment.getOffset();
				lastCharPos = textBuffer.length()+segment.getOffset();

				segment.setValue(segments.size());
				segments.add(segment);
				segments.add(segment);
				textBuffer.append(LABELS[73]);
				break;
			}

			case SEGMENT_MERIDIEM:
			{
				if(firstSegmentIndex==-1)
				{
					firstSegmentIndex=segments.size();
					firstCharPos = textBuffer.length();
				}
				lastSegmentIndex=segments.size()+segment.getOffset();
				lastCharPos = textBuffer.length()+segment.getOffset();

				segment.setValue(segments.size());
				segments.add(segment);
				segments.add(segment);
				textBuffer.append(LABELS[71]);
				break;
			}

			default:
				break;
		}
	}

	/**
	 * Indique si le caractère fourni est l'un des caractères réservés du masque
	 * (#, ', *, ?, A, H, L, U).
	 * @param character
	 * @return
	 */
	private boolean isSeparator(char character)
	{
		// Only appendSegment calls this, while it copies a literal mask character into textBuffer.
		boolean isSep;
		switch(character)
		{
			case '#':
			case '\'':
			case '*':
			case '?':
			case 'A':
			case 'H':
			case 'L':
			case 'U':
				isSep=true;
				break;

			default:
				isSep=false;
				break;
		}
		return isSep;	
	}

	/**
	 * Starts from 8, which the YYYYMMDD, DDMMYYYY, MMDDYYYY, HHMMSSCC and HH_MM_SS kinds keep, and
	 * sets 0 for FORMAT_NONE and unknown kinds so that any text passes. For example,
	 * FORMAT_DATETIME needs 14 characters and FORMAT_DATETIME_MS needs 17.
	 */
	private boolean hasMinLength(String text)
	{
		boolean isEnough=false;
		int requiredLength=8;
		switch(formatKind)
		{
			case FORMAT_NONE:
				requiredLength=0;
				break;
			case FORMAT_YYYYMMDD:
			case FORMAT_DDMMYYYY:
			case FORMAT_MMDDYYYY:
			case FORMAT_HHMMSSCC:
			case FORMAT_HH_MM_SS:
				break;
			case FORMAT_YYMMDD:
				requiredLength=6;
				break;
			case FORMAT_YYYY_MM_DD:
				requiredLength=10;
				break;
			case FORMAT_DDMMYY:
				requiredLength=6;
				break;
			case FORMAT_MMDDYY:
				requiredLength=6;
				break;
			case FORMAT_DATETIME:
				requiredLength=14;
				break;
			case FORMAT_HHMM:
				requiredLength=4;
				break;
			case FORMAT_HHMMSS:
				requiredLength=6;
				break;
			case FORMAT_DD_MM_YYYY:
				requiredLength=10;
				break;
			case FORMAT_DATETIME_MS:
				requiredLength=17;
				break;
			default:
				requiredLength=0;
				break;
		}
		
		if(text.length()>=requiredLength)
			isEnough=true;
		return isEnough;
	}
	
	/**
	 * Scans the mask left to right. A multi-letter token is recognised when a LABELS entry starts
	 * at the current index; its extra letters are skipped with setIndex before the shared
	 * iterator.next(), so a year token uses setIndex(+3) plus next() and consumes four letters.
	 * Date tokens count only in date mode, and time tokens only in time mode or when includesTime
	 * is set; everything else becomes a null literal slot.
	 */
	private String parseMask(String mask)
	{
		StringCharacterIterator iterator = new StringCharacterIterator(mask);
		char car = iterator.first();
		while(iterator.getIndex()<iterator.getEndIndex())
		{
			switch(car)
			{
				case 'A':
					if(isDateMode)
					{
						// In date mode 'A' can start a four-letter year token, a two-letter year
						// token or, only when includesTime is set, a meridiem token. The first
						// match wins, so the four-letter year is tried before the two-letter one.
						if(mask.indexOf(LABELS[31],iterator.getIndex())==iterator.getIndex())
						{
							appendSegment(new Cursor2(this,"",0,SEGMENT_YEAR,4),car);
							iterator.setIndex(iterator.getIndex()+3);
						}
						else if(mask.indexOf(LABELS[20],iterator.getIndex())==iterator.getIndex())
						{
							appendSegment(new Cursor2(this,"",0,SEGMENT_YEAR_SHORT,2),car);
							iterator.setIndex(iterator.getIndex()+1);
						}
						else if(includesTime && mask.indexOf(LABELS[11],iterator.getIndex())==iterator.getIndex())
						{
						    appendSegment(new Cursor2(this,"",0,SEGMENT_MERIDIEM,2),car);
						    iterator.setIndex(iterator.getIndex()+1);
						}
						else 
						{
							appendSegment(null,'A');
						}
					}
					else 
					{
						if(mask.indexOf(LABELS[11],iterator.getIndex())==iterator.getIndex())
						{
						    appendSegment(new Cursor2(this,"",0,SEGMENT_MERIDIEM,2),car);
						    iterator.setIndex(iterator.getIndex()+1);
						}
						else 
						{
							appendSegment(null,'A');
						}
					}
				break;
				
				case 'Y':
					if(isDateMode)
					{
						if(mask.indexOf(LABELS[29],iterator.getIndex())==iterator.getIndex())
						{
							appendSegment(new Cursor2(this,"",0,SEGMENT_YEAR,4),car);
							iterator.setIndex(iterator.getIndex()+3);
						}
						else if(mask.indexOf(LABELS[17],iterator.getIndex())==iterator.getIndex())
						{
							appendSegment(new Cursor2(this,"",0,SEGMENT_YEAR_SHORT,2),car);
							iterator.setIndex(iterator.getIndex()+1);
						}
						else 
						{
							appendSegment(null,'Y');
						}
					}
					else 
					{
						appendSegment(null,'Y');
					}
				break;
			
				case 'D':
				case 'd':
					if(isDateMode)
					{
						// Any of the three LABELS entries selects the same day-name kind. Because
						// appendSegment gives name kinds no slots, these letters are consumed
						// without creating edit positions.
						if(mask.indexOf(LABELS[2],iterator.getIndex())==iterator.getIndex() || 
								mask.indexOf(LABELS[13],iterator.getIndex())==iterator.getIndex() ||
								mask.indexOf(LABELS[19],iterator.getIndex())==iterator.getIndex())
						{
							appendSegment(new Cursor2(this,"",0,SEGMENT_DAY_NAME,0),car);
							iterator.setIndex(iterator.getIndex()+3);
						}
						else if(mask.indexOf(LABELS[21],iterator.getIndex())==iterator.getIndex() || 
								mask.indexOf(LABELS[16],iterator.getIndex())==iterator.getIndex() ||
								mask.indexOf(LABELS[15],iterator.getIndex())==iterator.getIndex())
						{
							appendSegment(new Cursor2(this,"",0,SEGMENT_DAY_SHORT_NAME,0),car);
							iterator.setIndex(iterator.getIndex()+2);
						}
						else if(mask.indexOf(LABELS[25],iterator.getIndex())==iterator.getIndex())
						{
							appendSegment(new Cursor2(this,"",0,SEGMENT_DAY,2),car);
							iterator.setIndex(iterator.getIndex()+1);
						}
						else if(mask.indexOf("",iterator.getIndex())==iterator.getIndex()) 
						{
							// No setIndex here, so only the current letter is consumed, yet
							// appendSegment still gives this single-letter day two slots.
							appendSegment(new Cursor2(this,"",0,SEGMENT_DAY_SINGLE,2),car);
						}
						else 
						{
							appendSegment(null,car);
						}
					}
					else
					{
						appendSegment(null,car);
					}
				break;
				
				case 'M':
				case 'm':
					if(isDateMode)
					{
						if(mask.indexOf(LABELS[1],iterator.getIndex())==iterator.getIndex() || 
								 mask.indexOf(LABELS[27],iterator.getIndex())==iterator.getIndex() ||
								 mask.indexOf(LABELS[10],iterator.getIndex())==iterator.getIndex())
						{
							// When hasAmbiguousMeridiem is set, month-name tokens become
							// zero-width name segments; otherwise they are edited as a two-digit
							// month.
							if(!hasAmbiguousMeridiem)
								appendSegment(new Cursor2(this,"",0,SEGMENT_MONTH,2),car);
							else
								appendSegment(new Cursor2(this,"",0,SEGMENT_MONTH_NAME,0),car);

							iterator.setIndex(iterator.getIndex()+3);
						}
						else if(mask.indexOf(LABELS[23],iterator.getIndex())==iterator.getIndex() || 
								 mask.indexOf(LABELS[3],iterator.getIndex())==iterator.getIndex() ||
								 mask.indexOf(LABELS[6],iterator.getIndex())==iterator.getIndex())
						{
							if(!hasAmbiguousMeridiem)
								appendSegment(new Cursor2(this,"",0,SEGMENT_MONTH,2),car);
							else
								appendSegment(new Cursor2(this,"",0,SEGMENT_MONTH_SHORT_NAME,0),car);

							iterator.setIndex(iterator.getIndex()+2);
						}
						else if(mask.indexOf(LABELS[26],iterator.getIndex())==iterator.getIndex())
						{
							appendSegment(new Cursor2(this,"",0,SEGMENT_MONTH,2),car);
							iterator.setIndex(iterator.getIndex()+1);
						}
						else if(mask.indexOf(LABELS[28],iterator.getIndex())==iterator.getIndex() && includesTime)
						{
							appendSegment(new Cursor2(this,"",0,SEGMENT_MINUTE,2),car);
							iterator.setIndex(iterator.getIndex()+1);
						}
						else if(mask.indexOf("",iterator.getIndex())==iterator.getIndex()) 
						{
							appendSegment(new Cursor2(this,"",0,SEGMENT_MONTH_SINGLE,2),car);
						}
						else 
						{
							appendSegment(null,car);
						}
					}
					else 
					{
						// In time mode either LABELS[26] or LABELS[28] produces a minute segment,
						// so no month segment can appear here.
						if(mask.indexOf(LABELS[26],iterator.getIndex())==iterator.getIndex() ||
								mask.indexOf(LABELS[28],iterator.getIndex())==iterator.getIndex())
						{
							appendSegment(new Cursor2(this,"",0,SEGMENT_MINUTE,2),car);
							iterator.setIndex(iterator.getIndex()+1);
						}
						else 
						{
							appendSegment(null,car);
						}
					}
				break;

				case 'J':
				case 'j':
					if(isDateMode)
					{
						if(mask.indexOf(LABELS[8],iterator.getIndex())==iterator.getIndex() || 
								mask.indexOf(LABELS[12],iterator.getIndex())==iterator.getIndex() ||
								mask.indexOf(LABELS[5],iterator.getIndex())==iterator.getIndex())
						{
							appendSegment(new Cursor2(this,"",0,SEGMENT_DAY_NAME,0),car);
							iterator.setIndex(iterator.getIndex()+3);
						}
						else if(mask.indexOf(LABELS[18],iterator.getIndex())==iterator.getIndex() ||
								mask.indexOf(LABELS[9],iterator.getIndex())==iterator.getIndex() ||
								mask.indexOf(LABELS[4],iterator.getIndex())==iterator.getIndex())
						{
							appendSegment(new Cursor2(this,"",0,SEGMENT_DAY_SHORT_NAME,0),car);
							iterator.setIndex(iterator.getIndex()+2);
						}
						else if(mask.indexOf(LABELS[14],iterator.getIndex())==iterator.getIndex())
						{
							appendSegment(new Cursor2(this,"",0,SEGMENT_DAY,2),car);	
							iterator.setIndex(iterator.getIndex()+1);
						}
						else if(mask.indexOf("",iterator.getIndex())==iterator.getIndex()) 
						{
							appendSegment(new Cursor2(this,"",0,SEGMENT_DAY_SINGLE,2),car);
						}
						else 
						{
							appendSegment(null,car);
						}
					}
					else
					{
						appendSegment(null,car);
					}
				break;

				
				case 'H':
					// In a date-only mask 'H' is a literal. Without the two-letter token, a
					// single-letter hour still takes two slots.
					if(isDateMode && !includesTime)
					{
						appendSegment(null,'H');
					}
					else if(mask.indexOf(LABELS[22],iterator.getIndex())==iterator.getIndex())
					{
						appendSegment(new Cursor2(this,"",0,SEGMENT_HOUR,2),car);
						iterator.setIndex(iterator.getIndex()+1);
					}
					else 
					{
						appendSegment(new Cursor2(this,"",0,SEGMENT_HOUR_SINGLE,2),car);
					}
				break;

				case 'S':
					if(isDateMode && !includesTime)
					{
						appendSegment(null,car);
					}
					else if(mask.indexOf(LABELS[7],iterator.getIndex())==iterator.getIndex())
					{
						appendSegment(new Cursor2(this,"",0,SEGMENT_SECOND,2),car);
						iterator.setIndex(iterator.getIndex()+1);
					}
					else 
					{
						appendSegment(null,car);
					}
				break;

				case 'C':
					if(isDateMode && !includesTime)
					{
						appendSegment(null,car);
					}
					else if(mask.indexOf(LABELS[24],iterator.getIndex())==iterator.getIndex()) 
					{
						// The millisecond token consumes three mask letters and is tried before
						// the centisecond token, so the longer match wins.
						appendSegment(new Cursor2(this,"",0,SEGMENT_MILLISECOND,3),car);
						iterator.setIndex(iterator.getIndex()+2);
					}
					else if(mask.indexOf(LABELS[30],iterator.getIndex())==iterator.getIndex()) 
					{
						appendSegment(new Cursor2(this,"",0,SEGMENT_CENTISECOND,2),car);
						iterator.setIndex(iterator.getIndex()+1);
					}
					else 
					{
						appendSegment(null,car);
					}
				break;

				default:
					appendSegment(null,car);
			}

			car = iterator.next();
		}

		// A mask without segments leaves the markers at -1. Setting them to 0 makes the trims
		// below produce an empty list and empty text.
		if(firstSegmentIndex==-1)
			firstSegmentIndex=firstCharPos=0;
		if(lastSegmentIndex==-1)
			lastSegmentIndex=lastCharPos=0;
	
		// The sublist is copied into a new ArrayList, which detaches it from the untrimmed list.
		// Cursor2 values still hold untrimmed indices, which is why firstSegmentIndex is
		// subtracted wherever those values are used.
		segments=new ArrayList(segments.subList(firstSegmentIndex,lastSegmentIndex));
		textBuffer=new StringBuffer(textBuffer.toString().substring(firstCharPos,lastCharPos));
		return textBuffer.toString();	
	}

	/**
	 * Compares the upper-cased text with one or two accepted labels per kind. Unknown text is
	 * logged through DebugLog.error and falls back to FORMAT_YYYYMMDD.
	 */
	public static int maskTypeOf(String text)
	{
		int result=FORMAT_YYYYMMDD;
		String maskType=text.toUpperCase();

		if(maskType.equals(""))
			result=FORMAT_NONE;
		else if(maskType.equals(LABELS[46]) || maskType.equals(LABELS[69]))
			result=FORMAT_YYYYMMDD;
		else if(maskType.equals(LABELS[56]) || maskType.equals(LABELS[70]))
			result=FORMAT_YYMMDD;
		else if(maskType.equals(LABELS[60]) || maskType.equals(LABELS[61]))
			result=FORMAT_YYYY_MM_DD;
		else if(maskType.equals(LABELS[59]) || maskType.equals(LABELS[64]))
			result=FORMAT_DDMMYYYY;
		else if(maskType.equals(LABELS[55]) || maskType.equals(LABELS[58]))
			result=FORMAT_DD_MM_YYYY;
		else if(maskType.equals(LABELS[52]) || maskType.equals(LABELS[48]))
			result=FORMAT_DDMMYY;
		else if(maskType.equals(LABELS[47]) || maskType.equals(LABELS[65]))
			result=FORMAT_MMDDYYYY;
		else if(maskType.equals(LABELS[66]) || maskType.equals(LABELS[63]))
			result=FORMAT_MMDDYY;
		else if(maskType.equals(LABELS[54]) || maskType.equals(LABELS[49]))
			result=FORMAT_DATETIME;
		else if(maskType.equals(LABELS[51]) || maskType.equals(LABELS[68]))
			result=FORMAT_DATETIME_MS;
		else if(maskType.equals(LABELS[57]))
			result=FORMAT_HHMM;
		else if(maskType.equals(LABELS[67]))
			result=FORMAT_HHMMSS;
		else if(maskType.equals(LABELS[62]))
			result=FORMAT_HHMMSSCC;
		else if(maskType.equals(LABELS[53]))
			result=FORMAT_HH_MM_SS;
		else 
			DebugLog.error(LABELS[50]);
		
		return result;
	}

	/**
	 * Gives the current year string; parseDate uses it when no year was typed.
	 */
	private String currentYearString()
	{
		WDDate currentDate=WDDate.de(java.util.Calendar.getInstance());
		return currentDate.getYearString();
	}

	/**
	 * Returns the current month string from WDDate.getMonthString; parseDate uses it when no month
	 * was typed.
	 */
	private String currentDateString()
	{
		WDDate currentDate=WDDate.de(java.util.Calendar.getInstance());
		return currentDate.getMonthString();
	}

	/**
	 * Vérifie si le composant gère aussi l'heure.
	 * @return <b>true</b> si le format utilisé est un format date/heure sinon <b>false</b>.
	 */
	private boolean isTimeMode()
	{
		// setMaskType copies this result into includesTime.
		return ((formatKind==FORMAT_DATETIME) || (formatKind==FORMAT_DATETIME_MS));
	}

	/**
	 * Indique si l'heure du masque courant est au format 12 heures.
	 */
	private boolean hasMeridiemMarker()
	{
		// Looks at the first occurrence of LABELS[11] in the pattern. The mask counts as 12-hour
		// when that occurrence starts at length()-2, or when the character at index+2 is not 'M'.
		boolean isTwelve=false;
		int index=pattern.indexOf(LABELS[11]);
		if(index!=-1)
		{
			isTwelve = (index == pattern.length() - 2) || (pattern.charAt(index + 2) != 'M');
		}
		return isTwelve;
	}

	/**
	 * XORs each character of the array in place with a key that cycles through five fixed values
	 * by position, then interns the result so equal strings share one instance.
	 */
	private static String decode(char[] text)
	{
 		int length = text.length;
 		for(int j = 0; length > j; j++)
 		{
 			char c1 = text[j];
 			int key;
 			switch(j % 5)
 			{
 			case 0:
 				key = 29;
 				break;
 			case 1:
 				key = 106;
 				break;
 			case 2:
 				key = 4;
 				break;
 			case 3:
 				key = 74;
 				break;
 			default:
 				key = 99;
 				break;
 			}
 			text[j] = (char)(key ^ c1);
 		}

		return new String(text).intern();
	}
	
	/**
	 * Makes a fresh char array. A one-character text is XORed once more with a fixed value before
	 * decode applies its own key.
	 */
	private static char[] prepareChars(String text)
	{
		char[] ac=text.toCharArray();
 		if(ac.length == 1)
 			ac[0]^=99;
 		return ac;
	}

	/**
	 * Returns cursorEnd, the end of the selection last set by a formatter or by advanceCursor.
	 */
	@Override
	public int getMaxLength()
	{
		return cursorEnd;
	}

	/**
	 * Returns cursorStart, the start of that same selection.
	 */
	@Override
	public int getCursorPosition()
	{
		return cursorStart;
	}

	public int getMinimum()
	{
		return 0;
	}

	@Override
	public boolean isValid()
	{
		return false;
	}
	
	/**
	 * Drops the mask, buffers, parsed values and control reference. setText, format and getText
	 * all dereference these fields, so the editor is not used again after this call.
	 */
	@Override
	public void reset()
	{
		this.pattern=null;
		this.textBuffer=null;
		if(segments!=null)
		{
			segments.clear();
			segments=null;
		}
		this.dateValue=null;
		this.timeValue=null;
		this.textComponent=null;
		if(valueBuffer!=null)
		{
			this.valueBuffer.clear();
			this.valueBuffer=null;
		}
	}

	/**
	 * Millisecond segments: formatRanged with the bounds LABELS[33] and LABELS[76].
	 */
	public String formatFraction(char character,Cursor2 segment,int start,int offset)
	{
		return formatRanged(character,segment,start,offset,LABELS[33],LABELS[76]);
	}

	/**
	 * Centisecond segments: formatRanged with the bounds LABELS[32] and LABELS[40].
	 */
	public String formatMinuteField(char character,Cursor2 segment,int start,int offset)
	{
		return formatRanged(character,segment,start,offset,LABELS[32],LABELS[40]);
	}
	
	/**
	 * Minute and second segments: formatRanged with the bounds LABELS[32] and LABELS[39].
	 */
	public String formatMinutes(char character,Cursor2 segment,int start,int offset)
	{
		return formatRanged(character,segment,start,offset,LABELS[32],LABELS[39]);
	}

	/**
	 * Two-digit year segments: same bounds as formatMinuteField.
	 */
	public String formatYearField(char character,Cursor2 segment,int start,int offset)
	{
		return formatRanged(character,segment,start,offset,LABELS[32],LABELS[40]);
	}
	
	/**
	 * Crée le contenu possible du segment fourni en fonction de sa séquence de caractères précédentes,
	 * en vérifiant que la valeur ne dépasse pas la limite haute.
	 * @param character Caractère à intégrer au segment.
	 * @param segment Segment édité.
	 * @param start Index de départ du segment.
	 * @param offset Offset de la lettre par rapport au début du segment.
	 * @param lower Chaîne de base correspondant à la limite basse du segment.
	 * @param upper Chaîne de base correspondant à la limite haute du segment.
	 * @return Le contenu à afficher dans le segment. La chaîne est vide dans le cas où la séquence
	 * à créer dépasse la limite haute.
	 */
	public String formatRanged(char character,Cursor2 segment,int start,int offset,String lower,String upper)
	{
		String result="";
		try
		{
			int size = segment.getOffset();
			// Bounds are compared one character at a time at the same offset, so lower and upper
			// must be at least as long as the segment. An index error lands in the catch, and the
			// character is refused.
			char aMin=lower.charAt(offset);
			char aMax=upper.charAt(offset);

			// At the first slot, a digit within the bounds' first characters is kept and the
			// cursor steps one slot. In a one-slot segment an out-of-range digit is refused;
			// otherwise it becomes the second digit, behind lower's first character. Example: with
			// first characters '0' and '5', typing 7 in a two-slot segment returns "07" and
			// advanceCursor jumps ahead, while a wider segment places the cursor at start+2.
			if(offset==0)
			{
				if(character>=aMin && character<=aMax)
				{
					cursorStart=start + 1;
					cursorEnd=start + 2;
					result=""+character;
				}
				else if(size==1)
				{
					result="";
				}
				else
				{
					if(size>2)
					{
						cursorStart=start + 2;
						cursorEnd=start + 3;
					}
					else 
						advanceCursor(start,segment);
					result=""+lower.charAt(0)+character;
				}
			}
			else
			{
				// Later slots: the digits already in this segment, from start-offset up to start,
				// plus the new one are padded to the segment width and compared numerically with
				// upper. A value above upper refuses the character, and a non-digit fails parseInt
				// and is refused by the catch.
				String checkedSegment=valueBuffer.getFormattedText().substring(start-offset,start) + character;
				if(Integer.parseInt(StringUtils.pad(checkedSegment,size,""))>Integer.parseInt(upper))
					result="";
				else
				{
					// If slots remain in the segment, the cursor steps one forward; otherwise
					// advanceCursor moves it to the next segment.
					if(offset+1<size)
					{
						cursorStart=start + 1;
						cursorEnd=start + 2;
					}
					else
						advanceCursor(start,segment);
					
					result=""+character;
				}
			}
		}
		catch(Exception e)
		{
		}
		return result;
	}

	/**
	 * Day segments. A first digit of 0 to 3 waits for a second, and any other first character is
	 * taken alone before the cursor leaves the segment. A second digit is joined to the first one,
	 * read from valueBuffer at getValue()-firstSegmentIndex, and kept only if the pair is between
	 * 1 and 31: '3' then '5' gives 35 and is refused, and '0' then '0' gives 0 and is refused too.
	 */
	public String formatDigit(char character,Cursor2 segment,int start,int offset)
	{
		String result="";
		try
		{
			if(offset==0)
			{
				if(character=='1' || character=='2' || character=='3' || character=='0')
				{
					cursorStart=start + 1;
					cursorEnd=start + 2;
					result=""+character;
				}
				else
				{
					advanceCursor(start,segment);
					result=""+character;
				}
			}
			else
			{
				char aDigit=valueBuffer.getFormattedText().charAt(segment.getValue()-firstSegmentIndex);
				if(aDigit!=PLACEHOLDER_CHAR)
				{
					int number = Integer.parseInt("" + aDigit + character);
					if(number>0 && number<=31)
					{
						advanceCursor(start,segment);
						result=""+character;
					}
					else
						result="";
				}
				else
					result="";
			}
		}
		catch(Exception e)
		{
		}
		return result;
	}

	/**
	 * Month segments, and single-letter hours in 12-hour masks, accept 1 to 12. A first '0' or '1'
	 * waits for a second digit, and any other first character is taken alone. A second digit gives
	 * '1' then '3', which is 13 and refused. If the first slot still holds PLACEHOLDER_CHAR, or
	 * parsing fails, the cursor is reset to start and nothing is inserted.
	 */
	public String formatHourField(char character,Cursor2 segment,int start,int offset)
	{
		try
		{
			if(offset==0)
			{
				if((character=='0') || (character=='1'))
				{
					cursorStart=start + 1;
					cursorEnd=start + 2;
					return ""+character;
				}
				advanceCursor(start,segment);
				return ""+character;
			}
			char previousDigit=valueBuffer.getFormattedText().charAt(segment.getValue()-firstSegmentIndex);
			if(previousDigit!=PLACEHOLDER_CHAR)
			{
				int number = Integer.parseInt("" + previousDigit + character);
				if(number > 0 && number <= 12)
				{
					advanceCursor(start,segment);
					return ""+character;
				}
				return "";
			}
		}
		catch(Exception e)
		{
			cursorStart=start;
			cursorEnd=start;
			return "";
		}
		cursorStart=start;
		cursorEnd=start;
		return "";
	}

	/**
	 * Only the first slot of a meridiem segment reacts, and case does not matter. 'a' returns
	 * LABELS[11] and 'p' returns LABELS[34], the same two labels that parseTime and parseValue
	 * store as meridiem; any other character is refused.
	 */
	public String formatAmPm(char character,Cursor2 segment,int start,int offset)
	{
		if(offset==0)
		{
			if(Character.toUpperCase(character)=='A')
			{
				advanceCursor(start,segment);
				return LABELS[11];
			}
			if(Character.toUpperCase(character)=='P')
			{
				advanceCursor(start,segment);
				return LABELS[34];
			}
		}
		return "";
	}

	/**
	 * In 12-hour mode a single-letter hour uses formatHourField's 1 to 12 rule and a two-letter
	 * hour uses formatRanged with LABELS[44]/LABELS[43]. Otherwise the bounds are
	 * LABELS[32]/LABELS[45].
	 */
	public String formatHourOrMinute(char character,Cursor2 segment,int start,int offset)
	{
		if(isTwelveHour)
		{
			if(segment.getLimit()==SEGMENT_HOUR_SINGLE)
				return formatHourField(character,segment,start,offset);
			return formatRanged(character,segment,start,offset,LABELS[44],LABELS[43]);
		}
		return formatRanged(character,segment,start,offset,LABELS[32],LABELS[45]);
	}
	
	/**
	 * Four-slot year segments. At the first slot, '1' or '2' is kept and typing continues. '0' is
	 * prefixed with LABELS[42] and '3' to '9' with LABELS[41], and the cursor jumps to start+3.
	 * Later slots accept the character and step forward up to offset 3; after that, advanceCursor
	 * leaves the segment.
	 */
	public String formatDayField(char character,Cursor2 segment,int start,int offset)
	{
		if(offset==0)
			switch(character)
			{
				case '0':
					cursorStart=start + 3;
					cursorEnd=start + 4;
					return LABELS[42]+character;

				case '1':
				case '2':
					cursorStart=start + 1;
					cursorEnd=start + 2;
					return ""+character;
				
				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
				case '8':
				case '9':
					cursorStart=start + 3;
					cursorEnd=start + 4;
					return LABELS[41]+character;

				default:
					break;
			}

		if(offset<3)
		{
			cursorStart=start + 1;
			cursorEnd=start + 2;
		}
		else
			advanceCursor(start,segment);
		return ""+character;
	}

	/**
	 * Concatenates the date string (date mode only) and the time string (only with includesTime),
	 * and returns what the RelativeDateFormatter makes of it; a missing part adds nothing.
	 */
	private final String formatWith(RelativeDateFormatter holder)
	{
		String dateText="";
		if(isDateMode && dateValue!=null)
			dateText=dateValue.getString();
		String timeText="";
		if(includesTime && timeValue!=null)
			timeText=timeValue.getString();
		return holder.formatDateDifference(dateText+timeText);
	}

	/**
	 * Construit la valeur interne du champ à partir de la date et de l'heure courantes.
	 * @param hourMinutes Si vrai, les parties d'heure absentes du masque sont remplacées par des zéros.
	 * @param referenceEditor Editeur dont le masque sert de référence (peut être null).
	 */
	private String buildDisplayText(boolean hourMinutes,DateTimeEditor referenceEditor)
	{
		// fournHoraire, the finest time kind in the mask, decides which time parts are
		// zero-filled. A reference editor other than this one either turns zero-filling off (if it
		// has a RelativeDateFormatter) or supplies its own maxAlphaType; without one, this
		// editor's own valueHolder turns zero-filling off.
		int fournHoraire=maxAlphaType;
		if(referenceEditor!=null && referenceEditor!=this)
		{
			if(referenceEditor.valueHolder!=null)
				hourMinutes=false;
			else
				fournHoraire = referenceEditor.maxAlphaType;
		}
		else if(valueHolder!=null)
			hourMinutes=false;
		StringBuffer formattedText=new StringBuffer("");
		// Nothing is built when the value for the mode is missing. In date mode this also ensures
		// dateValue is set for the date layouts below.
		if(isDateMode && dateValue==null)
			return "";
		if(!isDateMode && timeValue==null)
			return "";
		String hour = "";
		// A meridiem of LABELS[34] adds 12 to hours below 12, so 3 becomes 15. LABELS[11] with
		// hour 12 becomes LABELS[32]. A parsing failure keeps the raw hour string.
		if(timeValue!=null)
		{
			hour=timeValue.getHourString();
			try
			{
				if (timeValue.getMeridiem().equals(LABELS[34]))
				{
					int hourValue = Integer.parseInt(timeValue.getHourString());
					if ( hourValue < 12 )
					{
						hourValue+=12;
						hour = "" + hourValue;
					}
				}
				else if((timeValue.getMeridiem().equals(LABELS[11])) && (Integer.parseInt(timeValue.getHourString())==12))
					hour = LABELS[32];
			}
			catch(Exception e)
			{
			}
		}
		switch(formatKind)
		{
			// No fixed layout: the buffer's formatted text is copied unchanged.
			case FORMAT_NONE:
				formattedText.append(valueBuffer.getFormattedText());
				break;

			case FORMAT_YYYYMMDD:
				formattedText.append(dateValue.getYearString()).append(dateValue.getMonthString()).append(dateValue.getDayString());
				break;

			case FORMAT_YYMMDD:
				// Two-digit year layouts take characters 2 and 3 of the year string.
				formattedText.append(dateValue.getYearString().substring(2, 4)).append(dateValue.getMonthString()).append(dateValue.getDayString());
				break;

			case FORMAT_YYYY_MM_DD:
				formattedText.append(dateValue.getYearString()).append('-').append(dateValue.getMonthString()).append('-').append(dateValue.getDayString());
				break;

			case FORMAT_DDMMYYYY:
				formattedText.append(dateValue.getDayString()).append(dateValue.getMonthString()).append(dateValue.getYearString());
				break;

			case FORMAT_DDMMYY:
				formattedText.append(dateValue.getDayString()).append(dateValue.getMonthString()).append(dateValue.getYearString().substring(2, 4));
				break;

			case FORMAT_MMDDYYYY:
				formattedText.append(dateValue.getMonthString()).append(dateValue.getDayString()).append(dateValue.getYearString());
				break;

			case FORMAT_MMDDYY:
				formattedText.append(dateValue.getMonthString()).append(dateValue.getDayString()).append(dateValue.getYearString().substring(2, 4));
				break;

			case FORMAT_DATETIME:
			case FORMAT_DATETIME_MS:
				formattedText.append(dateValue.getYearString()).append(dateValue.getMonthString()).append(dateValue.getDayString());
				// With no time parsed, LABELS[35] is appended after the date instead of the time
				// digits.
				if(timeValue==null)
				{
					formattedText.append(LABELS[35]);
					break;
				}
				formattedText.append(hour);
				// A time part comes from timeValue when the mask has a segment at least that fine,
				// or when zero-filling is off. Otherwise LABELS[32] is written (LABELS[33] for
				// milliseconds). Example: a mask ending at minutes (fournHoraire equal to
				// SEGMENT_MINUTE) keeps the real minutes but writes LABELS[32] for the seconds.
				if(fournHoraire < SEGMENT_MINUTE && hourMinutes)
					formattedText.append(LABELS[32]);
				else
					formattedText.append(timeValue.getMinuteString());
				if(fournHoraire < SEGMENT_SECOND && hourMinutes)
					formattedText.append(LABELS[32]);
				else
					formattedText.append(timeValue.getSecondString());
				
				if(formatKind==FORMAT_DATETIME_MS)
				{
					if(fournHoraire < SEGMENT_MILLISECOND && hourMinutes)
						formattedText.append(LABELS[33]);
					else
						formattedText.append(timeValue.getMillisecondString());
				}
				break;

			case FORMAT_HHMM:
				formattedText.append(hour);
				if(fournHoraire < SEGMENT_MINUTE && hourMinutes)
					formattedText.append(LABELS[32]);
				else
					formattedText.append(timeValue.getMinuteString());
				break;

			case FORMAT_HHMMSS:
				formattedText.append(hour);
				if(fournHoraire < SEGMENT_MINUTE && hourMinutes)
					formattedText.append(LABELS[32]);
				else
					formattedText.append(timeValue.getMinuteString());
				if(fournHoraire < SEGMENT_SECOND && hourMinutes)
					formattedText.append(LABELS[32]);
				else
					formattedText.append(timeValue.getSecondString());
				break;

			case FORMAT_HHMMSSCC:
				formattedText.append(hour);
				if(fournHoraire < SEGMENT_MINUTE && hourMinutes)
					formattedText.append(LABELS[32]);
				else
					formattedText.append(timeValue.getMinuteString());
				if(fournHoraire < SEGMENT_SECOND && hourMinutes)
					formattedText.append(LABELS[32]);
				else
					formattedText.append(timeValue.getSecondString());
				if(fournHoraire < SEGMENT_CENTISECOND && hourMinutes)
					formattedText.append(LABELS[32]);
				else
					formattedText.append(timeValue.getMillisecondString().substring(0, 2));
				break;

			case FORMAT_HH_MM_SS:
				formattedText.append(hour).append(':');
				if(fournHoraire < SEGMENT_MINUTE && hourMinutes)
					formattedText.append(LABELS[32]);
				else
					formattedText.append(timeValue.getMinuteString());
				formattedText.append(':');
				if(fournHoraire < SEGMENT_SECOND && hourMinutes)
					formattedText.append(LABELS[32]);
				else
					formattedText.append(timeValue.getSecondString());
				break;

			case FORMAT_DD_MM_YYYY:
				formattedText.append(dateValue.getDayString()).append('-').append(dateValue.getMonthString()).append('-').append(dateValue.getYearString());
				break;

			default:
				break;
		}
		return formattedText.toString();
	}
	
	/**
	 * Traite un ensemble de caractères à intégrer dans la séquence déjà présente.
	 * Le caractère fourni est inséré dans la séquence en prenant en compte l'ensemble
	 * des caractères déjà présents avant la position fournie. 
	 * 
	 * @param testText Caractères à insérer.
	 * @param position Position du caractère à insérer dans la séquence.
	 * @return La séquence de caractères à afficher ou une chaîne vide en cas d'erreur.
	 */
	@Override
	public String format(TextControl zoneComposant,final String testText,int position,int length,TextFormatter formatter)
	{
		try
		{							
			// Non-empty text is a keystroke, and only its first character is handled, at position.
			// An empty result from processChar means refused, and the cursor goes back to the
			// control's current selection; LABELS[0] means a separator that only moved the cursor,
			// so the buffer is left untouched.
			if(!testText.equals(""))
			{
				cursorStart=position;
				cursorEnd=position;
				String character = processChar(testText.charAt(0), position);
				if(character.equals(""))
				{
					cursorStart=zoneComposant.getDebutSelection();
					cursorEnd=zoneComposant.getFinSelection();
				}
				else if(!character.equals(LABELS[0]))
				{
					// Accepted text replaces length characters at position. The date and/or time
					// is then re-parsed from the whole buffer and the internal value rebuilt with
					// zero-filling. formatter is cast to DateTimeEditor, so any other
					// TextFormatter throws, and the catch returns an empty string.
					valueBuffer.applyText(position,length,character);
					if(isDateMode)
					{
						dateValue=parseDate(valueBuffer.getFormattedText());
						if(includesTime)
							timeValue=parseTime(valueBuffer.getFormattedText());
					}
					else
						timeValue=parseTime(valueBuffer.getFormattedText());
					textComponent.modifValeurInterne(buildDisplayText(true,(DateTimeEditor)formatter));
				}
			}
			else
			{
				// Empty text is a deletion of length characters at position. Afterwards the cursor
				// follows valueBuffer's own position.
				valueBuffer.applyText(position,length,testText);
				if(isDateMode)
				{
					dateValue=parseDate(valueBuffer.getFormattedText());
					if(includesTime)
						timeValue=parseTime(valueBuffer.getFormattedText());
				}
				else
					timeValue=parseTime(valueBuffer.getFormattedText());
				textComponent.modifValeurInterne(buildDisplayText(true,(DateTimeEditor)formatter));
				cursorStart = valueBuffer.getCursorPosition();
				cursorEnd = valueBuffer.getCursorPosition();
			}
		}
		catch(Exception e)
		{
			return "";
		}
		// Returns the buffer after the edit, or the unchanged buffer when the character was
		// refused.
		return valueBuffer.getFormattedText();
	}

	@Override
	public String formatWithOptions(TextControl zoneComposant,String testText,int position,int length,boolean first,boolean second,TextFormatter formatter)
	{
		return null;
	}
	
	/**
	 * Traite un caractère à intégrer en fonction du segment correspondant à la position fournie.
	 * @param character Le caractère à ajouter à la chaîne.
	 * @param placementIndex Position du caractère à ajouter.
	 * @return La séquence de caractères à intégrer. Si le caractère est refusé, une chaîne
	 *         vide est renvoyée ; pour un séparateur, LABELS[0] est renvoyé.
	 */
	private String processChar(char character,int placementIndex)
	{
		String formattedResult;
		if(placementIndex>=0 && placementIndex<segments.size())
		{
			Cursor2 segment=(Cursor2)segments.get(placementIndex);
			// '/', space and ':' never enter a segment. They move the cursor to the next segment
			// and report LABELS[0].
			if(character=='/' || character==' ' || character==':')
			{
				advanceCursor(placementIndex,segment);
				formattedResult=LABELS[0];
			}
			else
			{
				// Only digits get through, plus 'A'/'P' in either case when the mask is 12-hour.
				// Those letters then reach whichever formatter owns the slot, not only the
				// meridiem one.
				if(!Character.isDigit(character))
				{
					if(!isTwelveHour)
						return "";
					if(Character.toUpperCase(character)!='P' && Character.toUpperCase(character)!='A')
						return "";
				}
				if(segment==null)
				{
					formattedResult="";
				}
				else
				{
					// Offset of the typed slot inside its segment. placementIndex is a trimmed
					// index and getValue() an untrimmed one, so firstSegmentIndex is added back:
					// firstSegmentIndex 2, a segment stored at 5 and placementIndex 4 give offset
					// 1.
					int currentPosition=(firstSegmentIndex + placementIndex)-segment.getValue();
					switch(segment.getLimit())
					{
						// Dispatch by kind: four-slot years go to formatDayField, two-digit years
						// to formatYearField, months to formatHourField and days to formatDigit.
						case SEGMENT_YEAR:
							formattedResult=formatDayField(character,segment,placementIndex,currentPosition);
							break;
						case SEGMENT_YEAR_SHORT:
							formattedResult=formatYearField(character,segment,placementIndex,currentPosition);
							break;
						case SEGMENT_MONTH:
						case SEGMENT_MONTH_SINGLE:
							formattedResult=formatHourField(character,segment,placementIndex,currentPosition);
							break;
						case SEGMENT_DAY:
						case SEGMENT_DAY_SINGLE:
							formattedResult=formatDigit(character,segment,placementIndex,currentPosition);
							break;
						case SEGMENT_HOUR:
						case SEGMENT_HOUR_SINGLE:
							formattedResult=formatHourOrMinute(character,segment,placementIndex,currentPosition);
							break;
						case SEGMENT_MINUTE:
						case SEGMENT_SECOND:
							formattedResult=formatMinutes(character,segment,placementIndex,currentPosition);
							break;
						case SEGMENT_CENTISECOND:
							formattedResult=formatMinuteField(character,segment,placementIndex,currentPosition);
							break;
						case SEGMENT_MERIDIEM:
							formattedResult=formatAmPm(character,segment,placementIndex,currentPosition);
							break;
						case SEGMENT_MILLISECOND:
							formattedResult=formatFraction(character,segment,placementIndex,currentPosition);
							break;
						default:
							formattedResult="";
							break;
					}
				}
			}
		}
		else
			formattedResult="";
		return formattedResult;
	}

	/**
	 * Parses a new mask and rebuilds segments, the placeholder text in valueBuffer and the 12-hour
	 * flag. setMaskType is expected to have run first.
	 */
	@Override
	public void setText(String maskValue)
	{
		// StringBuffer does not override equals, so comparing it with a String is never true. Each
		// call therefore starts from an empty buffer, an empty segment list and markers at -1.
		if(!textBuffer.equals(""))
		{
			textBuffer=new StringBuffer();
			segments.clear();
			firstSegmentIndex=firstCharPos=lastSegmentIndex=lastCharPos=-1;
		}
		
		// Cleared so the highest kinds reflect only the new mask.
		maxDigitType=-1;
		maxAlphaType=-1;

		String maskType=maskValue;
		
		// LABELS[36] picks the project mask for the current mode: date, a space and time when
		// includesTime is set. Unlike DATE_MARKER and TIME_MARKER, it leaves usesDefaultMask
		// unchanged.
		if(maskType.equals(LABELS[36]))
		{
			if(includesTime)
				maskType=WDProjet.getInstance().getFormatMasqueDate()+" "+WDProjet.getInstance().getFormatMasqueHeure();
			else if(isDateMode)
				maskType=WDProjet.getInstance().getFormatMasqueDate();
			else  
				maskType=WDProjet.getInstance().getFormatMasqueHeure();
		}
		else if(maskType.equals(DATE_MARKER))
		{
			maskType=WDProjet.getInstance().getFormatMasqueDate();
			this.usesDefaultMask=true;
		}
		else if (maskType.equals(TIME_MARKER))
		{
			maskType=WDProjet.getInstance().getFormatMasqueHeure();
			this.usesDefaultMask=true;			
		}
		else if (maskType.equals(DATETIME_MARKER))
		{
			maskType=WDProjet.getInstance().getFormatMasqueDate() + " " + 
					 StringUtils.replace(WDProjet.getInstance().getFormatMasqueHeure(),LABELS[26],LABELS[28]);
		}
		else if(maskType.equals(NULL_MARKER))
		{
			// Returns before pattern is assigned, so pattern, segments and isTwelveHour keep their
			// earlier values. valueBuffer is now null, and getText dereferences it.
			this.valueBuffer=null;
			this.valueHolder=new RelativeDateFormatter();
			return;
		}

		this.pattern=maskType;

		// Computed before parseMask, which reads hasAmbiguousMeridiem to choose the month segment
		// kinds.
		this.hasAmbiguousMeridiem=(matchesDatePattern() || matchesDateTimePattern());
		
		String maskMod = parseMask(maskType);
		
		// The trimmed placeholder text from parseMask becomes the buffer's raw text.
		valueBuffer.setRawText(maskMod);
		
		// Set after parsing, so parseMask never reads it; the formatters, parseValue and parseTime
		// do.
		this.isTwelveHour=hasMeridiemMarker();
	}

	/**
	 * Parses a stored value without a reference editor and returns the control's resulting string.
	 * The control is cast to EditField.
	 */
	public String setText(String text,boolean isUserInput)
	{
		parseValue(text,isUserInput,null);
		return ((EditField)textComponent).getString();
	}

	/**
	 * includesTime becomes true only for the two date-time kinds. Calling this before
	 * setText(String) lets the mask parser recognise time tokens in a date-mode mask.
	 */
	public void setMaskType(String maskValue)
	{
		this.formatKind=maskTypeOf(maskValue);
		this.includesTime = isTimeMode();
	}

	/**
	 * Clears both values, then reads text in the layout given by formatKind. Digit-only layouts
	 * keep the leading digits and fill parts from fixed offsets as far as those digits reach.
	 * Separated layouts read fixed character positions of the raw text. The internal value is then
	 * rebuilt, with dateUpdate as the zero-fill flag, and the display text is returned.
	 */
	public String parseValue(String text,boolean dateUpdate,DateTimeEditor referenceDate)
	{
		this.timeValue=null;
		this.dateValue=null;
		switch(formatKind)
		{
			// With no fixed layout, the text goes into valueBuffer and is parsed through the
			// segments like typed input.
			case FORMAT_NONE:
			{
				if(isDateMode)
				{
					valueBuffer.setText(text);
					dateValue=parseDate(valueBuffer.getFormattedText());
				}
				else
				{
					valueBuffer.setText(text);
					timeValue=parseTime(valueBuffer.getFormattedText());
				}
				break;
			}

			case FORMAT_YYYYMMDD:
			{
				String datePlainText = leadingDigits(text);
				if(datePlainText.length()<8)
					dateValue=null;
				else
				{
					dateValue=new WDDate();
					int year=Integer.parseInt(datePlainText.substring(0, 4));
					dateValue.setYear(year);
					int month=Integer.parseInt(datePlainText.substring(4, 6));
					dateValue.setMonth(month);
					int day=Integer.parseInt(datePlainText.substring(6, 8));
					dateValue.setDay(day);
				}
				break;			
			}

			case FORMAT_YYMMDD:
			{
				String datePlainText = leadingDigits(text);
				if(datePlainText.length()<6)
					dateValue=null;
				else
				{
					dateValue=new WDDate();
					int year=Integer.parseInt(datePlainText.substring(0, 2));
					// Two-digit years are placed in the 2000s: 991231 gives 2099-12-31.
					dateValue.setYear(year+2000);
					int month=Integer.parseInt(datePlainText.substring(2, 4));
					dateValue.setMonth(month);
					int day=Integer.parseInt(datePlainText.substring(4, 6));
					dateValue.setDay(day);
				}
				break;
			}

			case FORMAT_YYYY_MM_DD:
			{
				// Text shorter than 10 gives no date. The characters at 4 and 7 are skipped
				// without being checked, and a non-numeric part is caught and also gives no date.
				if(text.length()<10)
					dateValue=null;
				else
				{
					dateValue=new WDDate();
					try
					{
						int year=Integer.parseInt(text.substring(0,4));
						dateValue.setYear(year);
						int month=Integer.parseInt(text.substring(5,7));
						dateValue.setMonth(month);
						int day=Integer.parseInt(text.substring(8,10));
						dateValue.setDay(day);
					}
					catch(Exception e)
					{
						dateValue=null;
					}
				}
				break;
			}

			case FORMAT_DDMMYYYY:
			{
				String datePlainText=leadingDigits(text);
				// Partial input is accepted: two digits set only the day, four add the month and
				// eight add the year. Parts not reached stay as new WDDate() left them.
				if(datePlainText.length()<2)
					dateValue=null;
				else
				{
					dateValue=new WDDate();
					int day=Integer.parseInt(datePlainText.substring(0,2));
					dateValue.setDay(day);
					if(datePlainText.length()>=4)
					{
						int month=Integer.parseInt(datePlainText.substring(2,4));
						dateValue.setMonth(month);
						if(datePlainText.length()>=8)
						{
							int year=Integer.parseInt(datePlainText.substring(4,8));
							dateValue.setYear(year);
						}
					}
				}
				break;
			}

			case FORMAT_DDMMYY:
			{
				String datePlainText=leadingDigits(text);
				if(datePlainText.length()<2)
					dateValue=null;
				else
				{
					dateValue=new WDDate();
					int day=Integer.parseInt(datePlainText.substring(0,2));
					dateValue.setDay(day);
					if(datePlainText.length()>=4)
					{
						int month=Integer.parseInt(datePlainText.substring(2,4));
						dateValue.setMonth(month);
						if(datePlainText.length()>=6)
						{
							int year=Integer.parseInt(datePlainText.substring(4,6));
							dateValue.setYear(year+2000);
						}
					}
				}
				break;
			}

			case FORMAT_MMDDYYYY:
			{
				String datePlainText=leadingDigits(text);
				// Month and day are both required, and the year is read only when eight digits are
				// present.
				if(datePlainText.length()<4)
					dateValue=null;
				else
				{
					int month, day;
					dateValue=new WDDate();
					month=Integer.parseInt(datePlainText.substring(0,2));
					dateValue.setMonth(month);
					day=Integer.parseInt(datePlainText.substring(2,4));
					dateValue.setDay(day);
					if(datePlainText.length()>=8)
					{
						int year=Integer.parseInt(datePlainText.substring(4,8));
						dateValue.setYear(year);
					}
				}
				break;
			}

			case FORMAT_MMDDYY:
			{
				String datePlainText=leadingDigits(text);
				if(datePlainText.length()<4)
					dateValue=null;
				else
				{
					int month, day;
					dateValue=new WDDate();
					month=Integer.parseInt(datePlainText.substring(0,2));
					dateValue.setMonth(month);
					day=Integer.parseInt(datePlainText.substring(2,4));
					dateValue.setDay(day);
					if(datePlainText.length()>=6)
					{
						int year=Integer.parseInt(datePlainText.substring(4,6));
						dateValue.setYear(year+2000);
					}
				}
				break;
			}

			case FORMAT_DATETIME:
			case FORMAT_DATETIME_MS:
			{
				String datePlainText=leadingDigits(text);
				if(datePlainText.length()<8)
					dateValue=null;
				else
				{
					dateValue=new WDDate();
					int year=Integer.parseInt(datePlainText.substring(0,4));
					dateValue.setYear(year);
					int month=Integer.parseInt(datePlainText.substring(4,6));
					dateValue.setMonth(month);
					int day=Integer.parseInt(datePlainText.substring(6,8));
					dateValue.setDay(day);
				}

				// Time digits start at index 8. In 12-hour mode hour 0 becomes 12 with LABELS[11],
				// 12 stays 12 with LABELS[34], and 13 to 23 lose 12 and take LABELS[34] (15
				// becomes 3); 1 to 11 take LABELS[11].
				if(datePlainText.length()<10)
					timeValue=null;
				else
				{
					timeValue=new WDHeure();
					if(isTwelveHour)
					{
						int hour=Integer.parseInt(datePlainText.substring(8,10));
						if(hour==0)
						{
							timeValue.setHour(12);
							timeValue.setMeridiem(LABELS[11]);
						}
						else if(hour==12)
						{
							timeValue.setHour(12);
							timeValue.setMeridiem(LABELS[34]);	
						}
						else if(hour>12)
						{
							timeValue.setHour(hour-12);
							timeValue.setMeridiem(LABELS[34]);
						}
						else
						{
							timeValue.setHour(hour);
							timeValue.setMeridiem(LABELS[11]);
						}
					}
					else
						timeValue.setHour(Integer.parseInt(datePlainText.substring(8, 10)));

					// Missing minutes or seconds become 0. Milliseconds are read only for
					// FORMAT_DATETIME_MS and need all three digits, otherwise they are 0.
					int minutes = 0;
					if(datePlainText.length()<12)
					{
						timeValue.setMinute(minutes);
						timeValue.setSecond(minutes);
					}
					else
					{
						minutes=Integer.parseInt(datePlainText.substring(10,12));
						timeValue.setMinute(minutes);
						if(datePlainText.length()<14)
							timeValue.setSecond(0);
						else
						{
							int seconds = Integer.parseInt(datePlainText.substring(12,14));
							timeValue.setSecond(seconds);
							if(formatKind==FORMAT_DATETIME_MS)
							{
								if(datePlainText.length()<17)
									timeValue.setMillisecond(0);
								else
								{
									int microSeconds = Integer.parseInt(datePlainText.substring(14, 17));
									timeValue.setMillisecond(microSeconds);
								}
							}
						}
					}
				}
				break;
			}

			case FORMAT_HHMM:
			{
				String datePlainText=leadingDigits(text);
				// Two digits are enough for an hour. In this layout seconds and milliseconds are
				// always 0.
				if(datePlainText.length()<2)
					timeValue=null;
				else
				{
					timeValue=new WDHeure();
					if(isTwelveHour)
					{
						int hour=Integer.parseInt(datePlainText.substring(0,2));
						if(hour==0)
						{
							timeValue.setHour(12);
							timeValue.setMeridiem(LABELS[11]);
						}
						else if(hour==12)
						{
							timeValue.setHour(12);
							timeValue.setMeridiem(LABELS[34]);						
						}
						else if(hour>12)
						{
							timeValue.setHour(hour-12);
							timeValue.setMeridiem(LABELS[34]);
						}
						else 
						{
							timeValue.setHour(hour);
							timeValue.setMeridiem(LABELS[11]);
						}
					}
					else
					{
						int hour=Integer.parseInt(datePlainText.substring(0,2));
						timeValue.setHour(hour);
					}
					int minutes;
					if(datePlainText.length()>=4)
					{
						minutes=Integer.parseInt(datePlainText.substring(2,4));
						timeValue.setMinute(minutes);
					}
					else
					{
						minutes=0;
						timeValue.setMinute(minutes);
					}
					timeValue.setSecond(0);
					timeValue.setMillisecond(0);
				}
				break;
			}
			
			case FORMAT_HHMMSS:
			{
				String datePlainText=leadingDigits(text);
				if(datePlainText.length()<2)
					timeValue=null;
				else
				{
					timeValue=new WDHeure();
					if(isTwelveHour)
					{
						int hour=Integer.parseInt(datePlainText.substring(0,2));
						if(hour==0)
						{
							timeValue.setHour(12);
							timeValue.setMeridiem(LABELS[11]);
						}
						else if(hour==12)
						{
							timeValue.setHour(12);
							timeValue.setMeridiem(LABELS[34]);						
						}
						else if(hour>12)
						{
							timeValue.setHour(hour-12);
							timeValue.setMeridiem(LABELS[34]);
						}
						else 
						{
							timeValue.setHour(hour);
							timeValue.setMeridiem(LABELS[11]);
						}
					}
					else
					{
						int hour=Integer.parseInt(datePlainText.substring(0,2));
						timeValue.setHour(hour);
					}
					if(datePlainText.length()>=4)
					{
						int minutes=Integer.parseInt(datePlainText.substring(2,4));
						timeValue.setMinute(minutes);
						if(datePlainText.length()>=6)
						{
							int seconds=Integer.parseInt(datePlainText.substring(4,6));
							timeValue.setSecond(seconds);
						}
						else
							timeValue.setSecond(0);
					}
					else
					{
						timeValue.setMinute(0);
						timeValue.setSecond(0);
					}
					timeValue.setMillisecond(0);
				}
				break;			
			}
			
			case FORMAT_HHMMSSCC:
			{
				String datePlainText=leadingDigits(text);
				if(datePlainText.length()<2)
					timeValue=null;
				else
				{
					timeValue=new WDHeure();
					if(isTwelveHour)
					{
						int hour=Integer.parseInt(datePlainText.substring(0,2));
						if(hour==0)
						{
							timeValue.setHour(12);
							timeValue.setMeridiem(LABELS[11]);
						}
						else if(hour==12)
						{
							timeValue.setHour(12);
							timeValue.setMeridiem(LABELS[34]);						
						}
						else if(hour>12)
						{
							timeValue.setHour(hour-12);
							timeValue.setMeridiem(LABELS[34]);
						}
						else 
						{
							timeValue.setHour(hour);
							timeValue.setMeridiem(LABELS[11]);
						}
					}
					else
					{
						int hour=Integer.parseInt(datePlainText.substring(0,2));
						timeValue.setHour(hour);
					}
					int minutes;
					if(datePlainText.length()>=4)
					{
						minutes=Integer.parseInt(datePlainText.substring(2,4));
						timeValue.setMinute(minutes);
					
						if(datePlainText.length()>=6)
						{
							minutes=Integer.parseInt(datePlainText.substring(4,6));
							timeValue.setSecond(minutes);
						
							if(datePlainText.length()>=8)
							{
								// The two centisecond digits are multiplied by 10 to give
								// milliseconds: 45 becomes 450.
								minutes=Integer.parseInt(datePlainText.substring(6,8)+"")*10;
								timeValue.setMillisecond(minutes);
							}
							else 
							{
								minutes = 0;
								timeValue.setMillisecond(minutes);
							}
						}
						else
						{
							minutes=0;
							timeValue.setSecond(minutes);
							timeValue.setMillisecond(minutes);
						}
					}
					else
					{
						minutes=0;
						timeValue.setMinute(minutes);
						timeValue.setSecond(minutes);
						timeValue.setMillisecond(minutes);
					}
				}
				break;
			}

			case FORMAT_HH_MM_SS:
			{
				// Reads the hour at 0 to 1, minutes at 3 to 4 and seconds at 6 to 7, skipping
				// whatever sits at 2 and 5. A bad number gives no time.
				if(text.length()<2)
				{
					timeValue=null;
				}
				else
				{
					try
					{
						timeValue=new WDHeure();
						if(isTwelveHour)
						{
							int hour=Integer.parseInt(text.substring(0, 2));
							if(hour == 0)
							{
								timeValue.setHour(12);
								timeValue.setMeridiem(LABELS[11]);
							}
							else if(hour==12)
							{
								timeValue.setHour(12);
								timeValue.setMeridiem(LABELS[34]);						
							}
							else if(hour>12)
							{
								timeValue.setHour(hour-12);
								timeValue.setMeridiem(LABELS[34]);
							}
							else 
							{
								timeValue.setHour(hour);
								timeValue.setMeridiem(LABELS[11]);
							}
						}
						else
						{
							int hour=Integer.parseInt(text.substring(0, 2));
							timeValue.setHour(hour);
						}
						int minutes;
						if(text.length()>=5)
						{
							minutes=Integer.parseInt(text.substring(3, 5));
							timeValue.setMinute(minutes);
							if(text.length()>=8)
							{
								minutes=Integer.parseInt(text.substring(6, 8));
								timeValue.setSecond(minutes);
							}
							else
							{
								minutes=0;
								timeValue.setSecond(minutes);
							}
						}
						else
						{
							minutes=0;
							timeValue.setMinute(minutes);
							timeValue.setSecond(minutes);
						}
						minutes=0;
						timeValue.setMillisecond(minutes);
					}
					catch(Exception e)
					{
						timeValue=null;
					}
				}
				break;
			}

			case FORMAT_DD_MM_YYYY:
			{
				// Same partial reading as DDMMYYYY but by fixed positions in the raw text: day 0
				// to 1, month 3 to 4, year 6 to 9. This branch has no catch, so a parse failure
				// propagates out of parseValue.
				if(text.length()<2)
					dateValue=null;
				else
				{
					dateValue=new WDDate();
					int day=Integer.parseInt(text.substring(0, 2));
					dateValue.setDay(day);
					if(text.length()>=5)
					{
						int month=Integer.parseInt(text.substring(3, 5));
						dateValue.setMonth(month);
						if(text.length()>=10)
						{
							int year=Integer.parseInt(text.substring(6, 10));
							dateValue.setYear(year);
						}
					}
				}
				break;
			}

			default:
				break;
		}
		// getDisplayText then renders the parsed values and refills valueBuffer with their edit
		// text.
		textComponent.modifValeurInterne(buildDisplayText(dateUpdate,referenceDate));
		return getDisplayText(referenceDate);
	}

	/**
	 * Returns the longest all-digit prefix: "20240115T1030" gives "20240115", so later digits are
	 * ignored.
	 */
	public String leadingDigits(String forString)
	{
		StringBuffer result=new StringBuffer("");
		for(int i=0;i<forString.length();i++)
		{
			char forStringi=forString.charAt(i);
			if(!Character.isDigit(forStringi))
				return result.toString();
			result.append(forStringi);
		}
		return result.toString();
	}

	/**
	 * Collects year, month and day from the typed text one segment at a time; parts still blank
	 * fall back to the current month and year. Each segment appears in the list once per slot, so
	 * the extra i.next() calls after a match skip its remaining copies and the segment is read
	 * only once.
	 */
	public WDDate parseDate(String text)
	{
		WDDate date = null;

		try
		{
			String dateYear="";
			String dateDay="";
			String dateMonth="";
			Iterator i = segments.iterator();
			while(i.hasNext())
			{
				Cursor2 segment = (Cursor2) i.next();

				if(segment != null)
				{
					// The slice starts at the segment's untrimmed start minus firstSegmentIndex
					// and is getOffset() characters long.
					String textSegment = text.substring(segment.getValue() - firstSegmentIndex, segment.getValue() - firstSegmentIndex + segment.getOffset());
					switch(segment.getLimit())
					{
						case SEGMENT_YEAR:
							// A full year is kept. If the first blank is the fourth slot, the
							// first three characters are kept; otherwise the earlier value stays.
							dateYear=(textSegment.indexOf('_') == -1 ? textSegment : (textSegment.indexOf('_') == 3 ? textSegment.substring(0,3)+"" : dateYear));
							// Le segment occupe quatre positions dans la liste
							i.next();
							i.next();
							i.next();
							break;

						case SEGMENT_YEAR_SHORT:
							// A complete two-digit year gets LABELS[42] in front of it.
							dateYear=(textSegment.indexOf('_') == -1 ? LABELS[42] + textSegment : dateYear);
							i.next();
							break;

						case SEGMENT_MONTH:
						case SEGMENT_MONTH_SINGLE:
							// A full month is kept, a month with only its first digit typed keeps
							// that single digit, and an emptier one keeps the previous value. Days
							// follow the same rule.
							dateMonth=(textSegment.indexOf('_') == -1 ? textSegment : (textSegment.charAt(0) != '_' ? ""+ textSegment.charAt(0) : dateMonth));
							i.next();
							break;

						case SEGMENT_DAY:
						case SEGMENT_DAY_SINGLE:
							dateDay=(textSegment.indexOf('_') == -1 ? textSegment : (textSegment.charAt(0) != '_' ? ""+ textSegment.charAt(0) : dateDay));
							i.next();
							break;

						default:
							break;
					}
				}
			}

			if(dateDay.equals(""))
			{
				if(pattern.indexOf("")!=-1)
					return null;
				dateDay=LABELS[44];
			}
			String month=dateMonth.equals("")?currentDateString():dateMonth;
			String year=dateYear.equals("")?currentYearString():dateYear;
			// The parts are joined in year, month, day order and parsed by WDDate. Any exception,
			// including one from slicing, yields null.
			date = new WDDate(year+month+dateDay);
		}
		catch(Exception e)
		{
			date = null;
		}

		return date;
	}

	/**
	 * Parse la séquence de caractères fournie en heure.
	 * <p>
	 * @param text
	 * @return Les heures contenues en fonctions des segments fourni ou <b>null</b> si la chaîne ne contient pas suffisamment
	 * de caractères.
	 */
	public WDHeure parseTime(String text)
	{
		WDHeure heure;
		try
		{
			String parsedHour="";
			String autoMinute="";
			String autoSecond="";
			String centiseconds="";
			String milliseconds="";
			String autoMeridiem="";
			// The text must be at least as long as the segment list, so each segment can be
			// sliced.
			if(text.length() < segments.size())
				heure = null;
			else
			{
				for (Iterator i = segments.iterator(); i.hasNext();)
				{
					Cursor2 segment = (Cursor2) i.next();
					if(segment == null)
						continue;
					String dateTime=text.substring(segment.getValue() - firstSegmentIndex, segment.getValue() - firstSegmentIndex + segment.getOffset());
					switch(segment.getLimit())
					{
						case SEGMENT_HOUR:
						case SEGMENT_HOUR_SINGLE:
							if(dateTime.indexOf('_') == -1)
								parsedHour = dateTime;
							else if(dateTime.charAt(0) != '_')
								parsedHour = "" + dateTime.charAt(0);
							// In 12-hour mode a typed 0 becomes LABELS[43], and hours above 12 are
							// reduced by 12 (17 becomes 5). Non-numeric text clears the hour.
							if(isTwelveHour && !parsedHour.equals(""))
							{
								try
								{
									int hour = Integer.parseInt(parsedHour);
									if(hour==0)
										parsedHour = LABELS[43];
									else if(hour>12)
									{
										hour-=12;
										parsedHour = "" + hour;
									}
								}
								catch(Exception e)
								{
									parsedHour = "";
								}
							}
							break;

						case SEGMENT_MINUTE:
							if(dateTime.indexOf('_') == -1)
								autoMinute = dateTime;
							else if(dateTime.charAt(0) != '_')
								autoMinute = "" + dateTime.charAt(0);
							break;

						case SEGMENT_SECOND:
							if(dateTime.indexOf('_') == -1)
								autoSecond = dateTime;
							else if(dateTime.charAt(0) != '_')
								autoSecond = "" + dateTime.charAt(0);
							break;

						case SEGMENT_CENTISECOND:
							if(dateTime.indexOf('_') == -1)
								centiseconds = dateTime;
							else if(dateTime.charAt(0) != '_')
								centiseconds = "" + dateTime.charAt(0);
							break;

						// Only an exact LABELS[11] or LABELS[34] is kept; anything else clears the
						// meridiem.
						case SEGMENT_MERIDIEM:
							if(dateTime.equals(LABELS[11]))
								autoMeridiem = LABELS[11];
							else if(dateTime.equals(LABELS[34]))
								autoMeridiem = LABELS[34];
							else
								autoMeridiem = "";
							break;

						case SEGMENT_MILLISECOND:
							// A complete three-digit value is kept as it is. If only the first
							// digit is typed, that digit is prefixed with LABELS[32].
							if(dateTime.indexOf('_') == -1)
								milliseconds = dateTime;
							else if(dateTime.charAt(0) != '_')
								milliseconds = LABELS[32] + dateTime.charAt(0);
							else if(dateTime.charAt(1) != '_')
								milliseconds = "" + dateTime.charAt(0) + dateTime.charAt(1);
							break;

						default:
							break;
					}
				}

				// An hour is required. Missing minutes, seconds and centiseconds default to
				// LABELS[32]. Milliseconds take precedence; otherwise centiseconds are multiplied
				// by 10, so 25 gives 250.
				if(parsedHour.equals(""))
					heure = null;
				else
				{
					if(autoMinute.equals(""))
						autoMinute = LABELS[32];
					if(autoSecond.equals(""))
						autoSecond = LABELS[32];
					if(centiseconds.equals(""))
						centiseconds = LABELS[32];

					heure = new WDHeure(parsedHour + autoMinute + autoSecond);
					heure.setMeridiem(autoMeridiem);
					int microSeconds;
					if(!milliseconds.equals(""))
						microSeconds=Integer.parseInt(milliseconds);
					else
						microSeconds=Integer.parseInt(centiseconds)*10;
					heure.setMillisecond(microSeconds);
				}
			}
		}
		catch (Exception er)
		{
			heure=null;
		}
		return heure;
	}

	public String getText()
	{
		return valueBuffer.getFormattedText();	
	}
	
	/**
	 * getDisplayText reads another editor's mask through this method, so it has to return the raw
	 * pattern.
	 */
	@Override
	public String toString()
	{
		return pattern;		
	}
	
	/**
	 * String.matches tests the whole pattern against the regular expression in LABELS[37].
	 * Together with matchesDateTimePattern it decides hasAmbiguousMeridiem in setText.
	 */
	public boolean matchesDatePattern()
	{
		return pattern.matches(LABELS[37]);		
	}
	
	public boolean matchesDateTimePattern()
	{
		return pattern.matches(LABELS[38]);		
	}
	
	public WDDate getDate()
	{
		return this.dateValue;		
	}

	/**
	 * Reports usesDefaultMask, which only the DATE_MARKER and TIME_MARKER branches of setText set.
	 */
	public final boolean isDateOnly()
	{
		return this.usesDefaultMask;		
	}

	public WDHeure getTime()
	{
		return this.timeValue;		
	}

	/**
	 * Renders the parsed date/time through a mask and, as a side effect, refills a valueBuffer
	 * with the editable parts. With a reference editor, it first renders itself and discards the
	 * result. It then uses the reference's RelativeDateFormatter if there is one; otherwise it
	 * uses the reference's pattern and writes the edit text into the reference's buffer.
	 */
	public String getDisplayText(DateTimeEditor referenceDate)
	{
		if(referenceDate!=null)
		{
			if(referenceDate.valueHolder!=null)
			{
				getDisplayText(null);
				return formatWith(referenceDate.valueHolder);
			}
			getDisplayText(null);
		}
		if (valueHolder!=null)
			return formatWith(valueHolder);
		else
		{
			// With no value for the mode, the buffer is emptied and nothing is shown.
			if(isDateMode && dateValue==null)
			{
				if(valueBuffer!=null)
					valueBuffer.setText("");
				return "";
			}
			if(!isDateMode && timeValue==null)
			{
				if(valueBuffer!=null)
					valueBuffer.setText("");
				return "";
			}
			// result is the text shown, including names and literals. editResult gets only the
			// numeric and meridiem parts, and it becomes valueBuffer's text at the end.
			StringBuffer result=new StringBuffer();
			StringBuffer editResult=new StringBuffer();
			String formatMask;
			if(referenceDate!=null)
				formatMask=referenceDate.toString();
			else
				formatMask=pattern;
			String maskToUpper=formatMask.toUpperCase();
			StringCharacterIterator iterator = new StringCharacterIterator(formatMask);
			char car = iterator.first();
			String stringMin;
			while(iterator.getIndex()<iterator.getEndIndex())
			{
				switch(car)
				{
					case 'A':
						// 'A' is a year token or a literal unless time is included and LABELS[11]
						// starts here. In time mode a non-meridiem 'A' shows as 'A' while the edit
						// text gets LABELS[11].
						if((isDateMode && !includesTime) || formatMask.indexOf(LABELS[11],iterator.getIndex())!=iterator.getIndex())
						{
							if(isDateMode)
							{
								if(formatMask.indexOf(LABELS[31],iterator.getIndex())==iterator.getIndex())
								{
									result.append(dateValue.getYearString());
									editResult.append(dateValue.getYearString());
									iterator.setIndex(iterator.getIndex()+3);
								}
								else if(formatMask.indexOf(LABELS[20],iterator.getIndex())==iterator.getIndex())
								{
									result.append(dateValue.getYearString().substring(2, 4));
									editResult.append(dateValue.getYearString().substring(2, 4));
									iterator.setIndex(iterator.getIndex()+1);
								}
								else
									result.append('A');
							}
							else
							{
								result.append('A');
								editResult.append(LABELS[11]);
							}
						}
						else
						{
							// Any meridiem other than LABELS[11] is shown as LABELS[34].
							if(timeValue==null)
								result.append('_').append('_');
							else if(timeValue.getMeridiem().equals(LABELS[11]))
							{
								result.append(LABELS[11]);
								editResult.append(LABELS[11]);
							}
							else if(timeValue.getMeridiem().equals(LABELS[34]))
							{
								result.append(LABELS[34]);
								editResult.append(LABELS[34]);
							}
							else
							{
								result.append(LABELS[34]);
								editResult.append(LABELS[34]);
							}
							
							iterator.setIndex(iterator.getIndex()+1);
						}
						break;

					case 'D':
					case 'd':
						if(isDateMode)
						{
							// An exact-case token shows the capitalised day name, and a match on
							// the upper-cased mask shows the name as WDDate returns it. Names go
							// only to result, since they have no slots.
							if(formatMask.indexOf(LABELS[13],iterator.getIndex())==iterator.getIndex())
							{
								result.append(StringUtils.capitalize(dateValue.getDayOfWeekName()));
								iterator.setIndex(iterator.getIndex()+3);
							}
							else if (maskToUpper.indexOf(LABELS[2], iterator.getIndex()) == iterator.getIndex())
							{
								result.append(dateValue.getDayOfWeekName());
								iterator.setIndex(iterator.getIndex() + 3);
							}
							else if(formatMask.indexOf(LABELS[16],iterator.getIndex())==iterator.getIndex())
							{
								result.append(StringUtils.capitalize(dateValue.getShortDayOfWeekName()));
								iterator.setIndex(iterator.getIndex()+2);
							}
							else if(maskToUpper.indexOf(LABELS[21],iterator.getIndex())==iterator.getIndex())
							{
								result.append(dateValue.getShortDayOfWeekName());
								iterator.setIndex(iterator.getIndex()+2);
							}
							else if(formatMask.indexOf(LABELS[25],iterator.getIndex())==iterator.getIndex())
							{
								result.append(dateValue.getDayString());
								editResult.append(dateValue.getDayString());
								iterator.setIndex(iterator.getIndex()+1);
							}
							else if(formatMask.indexOf("",iterator.getIndex())==iterator.getIndex())
							{
								// A single-letter day drops the leading zero on screen (07 shows
								// as 7), while the edit text keeps both digits.
								if(Integer.parseInt(dateValue.getDayString())<10)
									result.append(dateValue.getDayString().charAt(1));
								else
									result.append(dateValue.getDayString());
								editResult.append(dateValue.getDayString());
							}
							else
								result.append(car);
						}
						else
							result.append(car);
					break;

					case 'j':
					case 'J':
						if(isDateMode)
						{
							if(formatMask.indexOf(LABELS[12],iterator.getIndex())==iterator.getIndex())
							{
								result.append(StringUtils.capitalize(dateValue.getDayOfWeekName()));
								iterator.setIndex(iterator.getIndex()+3);
							}
							else if(maskToUpper.indexOf(LABELS[8],iterator.getIndex())==iterator.getIndex())
							{
								result.append(dateValue.getDayOfWeekName());
								iterator.setIndex(iterator.getIndex()+3);
							}
							else if(formatMask.indexOf(LABELS[9],iterator.getIndex())==iterator.getIndex())
							{
								stringMin=StringUtils.capitalize(dateValue.getShortDayOfWeekName());
								// A trailing dot on the abbreviated name is removed before
								// display.
								if(stringMin.indexOf('.')==stringMin.length()-1)
									stringMin=stringMin.substring(0,stringMin.length()-1);
								result.append(stringMin);
								iterator.setIndex(iterator.getIndex()+2);
							}
							else if(maskToUpper.indexOf(LABELS[18],iterator.getIndex())==iterator.getIndex())
							{
								stringMin=dateValue.getShortDayOfWeekName();
								if(stringMin.indexOf('.')==stringMin.length()-1)
									stringMin=stringMin.substring(0,stringMin.length()-1);
								result.append(stringMin);
								iterator.setIndex(iterator.getIndex()+2);
							}
							else if(formatMask.indexOf(LABELS[14],iterator.getIndex())==iterator.getIndex())
							{
								result.append(dateValue.getDayString());
								editResult.append(dateValue.getDayString());
								iterator.setIndex(iterator.getIndex()+1);
							}
							else if(formatMask.indexOf("",iterator.getIndex())==iterator.getIndex())
							{
								if(Integer.parseInt(dateValue.getDayString())<10)
									result.append(dateValue.getDayString().charAt(1));
								else
									result.append(dateValue.getDayString());
								editResult.append(dateValue.getDayString());
							}
							else
								result.append(car);
						}
						else
							result.append(car);
					break;

					case 'M':
					case 'm':
						if(isDateMode)
						{
							if(formatMask.indexOf(LABELS[27],iterator.getIndex())==iterator.getIndex())
							{
								result.append(StringUtils.capitalize(dateValue.getMonthName()));
								// With hasAmbiguousMeridiem the month name has no slot, so the
								// month number is left out of the edit text.
								if(!hasAmbiguousMeridiem)
									editResult.append(dateValue.getMonthString());
								iterator.setIndex(iterator.getIndex()+3);
							}
							else if(maskToUpper.indexOf(LABELS[1],iterator.getIndex())==iterator.getIndex())
							{
								result.append(dateValue.getMonthName());
								if(!hasAmbiguousMeridiem)
									editResult.append(dateValue.getMonthString());
								iterator.setIndex(iterator.getIndex()+3);
							}
							else if(formatMask.indexOf(LABELS[3],iterator.getIndex())==iterator.getIndex())
							{
								stringMin=StringUtils.capitalize(dateValue.getShortMonthName());
								if(stringMin.indexOf('.')==stringMin.length()-1)
									stringMin=stringMin.substring(0,stringMin.length()-1);
								result.append(stringMin);
								if(!hasAmbiguousMeridiem)
									editResult.append(dateValue.getMonthString());
								iterator.setIndex(iterator.getIndex()+2);
							}
							else if(maskToUpper.indexOf(LABELS[23],iterator.getIndex())==iterator.getIndex())
							{
								stringMin=dateValue.getShortMonthName();
								if(stringMin.indexOf('.')==stringMin.length()-1)
									stringMin=stringMin.substring(0,stringMin.length()-1);
								result.append(stringMin);
								if(!hasAmbiguousMeridiem)
									editResult.append(dateValue.getMonthString());
								iterator.setIndex(iterator.getIndex()+2);
							}
							else if(formatMask.indexOf(LABELS[26],iterator.getIndex())==iterator.getIndex())
							{
								result.append(dateValue.getMonthString());
								editResult.append(dateValue.getMonthString());
								iterator.setIndex(iterator.getIndex()+1);
							}
							else if(formatMask.indexOf(LABELS[28],iterator.getIndex())==iterator.getIndex() && includesTime)
							{
								if(timeValue==null)
									result.append('_').append('_');
								else
								{
									result.append(timeValue.getMinuteString());
									editResult.append(timeValue.getMinuteString());
								}
								iterator.setIndex(iterator.getIndex() + 1);
							}
							else if(formatMask.indexOf("",iterator.getIndex())==iterator.getIndex())
							{
								if(Integer.parseInt(dateValue.getMonthString())<10)
									result.append(dateValue.getMonthString().charAt(1));
								else
									result.append(dateValue.getMonthString());
								editResult.append(dateValue.getMonthString());							
							}
							else 
								result.append(car);
						}
						else
							if(maskToUpper.indexOf(LABELS[26],iterator.getIndex())==iterator.getIndex())
							{
								result.append(timeValue.getMinuteString());
								editResult.append(timeValue.getMinuteString());
								iterator.setIndex(iterator.getIndex() + 1);
							}
							else
								result.append(car);
					break;
					
					case 'Y':
						if(isDateMode)
						{
							if(formatMask.indexOf(LABELS[29],iterator.getIndex())==iterator.getIndex())
							{
								result.append(dateValue.getYearString());
								editResult.append(dateValue.getYearString());
								iterator.setIndex(iterator.getIndex()+3);
							}
							else if(formatMask.indexOf(LABELS[17],iterator.getIndex())==iterator.getIndex())
							{
								result.append(dateValue.getYearString().substring(2, 4));
								editResult.append(dateValue.getYearString().substring(2, 4));
								iterator.setIndex(iterator.getIndex() + 1);
							}
							else 
								result.append('Y');
						}
						else 
							result.append('Y');
					break;

					case 'H':
						if(isDateMode && !includesTime)
							result.append('H');
						else if(formatMask.indexOf(LABELS[22],iterator.getIndex())==iterator.getIndex())
						{
							// When time is included but not yet parsed, one underscore is shown
							// per digit.
							if(includesTime && timeValue==null)
								result.append('_').append('_');
							else
							{
								result.append(timeValue.getHourString());
								editResult.append(timeValue.getHourString());
							}
							iterator.setIndex(iterator.getIndex() + 1);
						}
						else if(includesTime && timeValue==null)
							result.append('_');
						else
						{
							// A single-letter hour drops the leading zero on screen, while the
							// edit text keeps both digits.
							if(Integer.parseInt(timeValue.getHourString()) < 10)
								result.append(timeValue.getHourString().charAt(1));
							else
								result.append(timeValue.getHourString());
							editResult.append(timeValue.getHourString());
						}
					break;
					
					case 'S':
						if(isDateMode && !includesTime)
							result.append('S');
						else if(formatMask.indexOf(LABELS[7],iterator.getIndex())==iterator.getIndex())
						{
							if(includesTime && timeValue==null)
								result.append('_').append('_');
							else
							{
								result.append(timeValue.getSecondString());
								editResult.append(timeValue.getSecondString());
							}
							iterator.setIndex(iterator.getIndex() + 1);
						}
						else 
							result.append('S');
					break;
					
					case 'C':
						if(isDateMode && !includesTime)
							result.append('C');
						else if(formatMask.indexOf(LABELS[24],iterator.getIndex())==iterator.getIndex())
						{
							// Three underscores for an unparsed millisecond part; the centisecond
							// branch below shows the first two millisecond characters.
							if(includesTime && timeValue==null)
								result.append('_').append('_').append('_');
							else
							{
								result.append(timeValue.getMillisecondString());
								editResult.append(timeValue.getMillisecondString());
							}
							iterator.setIndex(iterator.getIndex() + 2);
						}
						else if(formatMask.indexOf(LABELS[30],iterator.getIndex())==iterator.getIndex())
						{
							if(includesTime && timeValue==null)
								result.append('_').append('_');
							else
							{
								result.append(timeValue.getMillisecondString().substring(0, 2));
								editResult.append(timeValue.getMillisecondString().substring(0, 2));
							}
							iterator.setIndex(iterator.getIndex() + 1);
						}
						else 
							result.append('C');
						
					break;
					default:
						result.append(car);
				}
				car = iterator.next();
			}
			// The edit text goes to the reference editor's buffer when there is one, otherwise to
			// this editor's own buffer.
			if(referenceDate!=null && referenceDate.valueBuffer!=null)
				referenceDate.valueBuffer.setText(editResult.toString());
			else if(valueBuffer!=null)
				valueBuffer.setText(editResult.toString());
			return result.toString();
		}
	}

}
