/*
 * Describes a line style. apply appends its settings to the graphics state's stream buffer as one
 * line: width, dash pattern, cap and join. Dash lengths scale with the width. Opacity is fixed at
 * 255, and setDashOffset and finish do nothing.
 */
package fr.pcsoft.wdjava.print.layout;

import fr.pcsoft.wdjava.math.MathUtils;
import fr.pcsoft.wdjava.ui.dessin.stroke.DashStyle;
import fr.pcsoft.wdjava.ui.dessin.stroke.LineCap;
import fr.pcsoft.wdjava.ui.dessin.stroke.LineJoin;
import fr.pcsoft.wdjava.ui.dessin.stroke.Stroke;

class StrokeStyle implements Stroke
{
	/**
	 * Text appended right after the dash pattern, decoded once at class load.
	 */
	private static final String PATTERN_SUFFIX = decodeString(prepareChars(""));

	final GraphicsState graphicsState;
	/**
	 * Base dash lengths, used unchanged when the width is exactly 1.
	 */
	private final float shortDash;
	private final float longDash;
	private double width = 1;
	private LineCap lineCap = LineCap.BUTT;
	private DashStyle dashType = DashStyle.CONTINUOUS;
	private LineJoin joinStyle = LineJoin.MITER;

	public StrokeStyle(GraphicsState graphicsState, double width)
	{
		this.graphicsState = graphicsState;
		this.shortDash = 0.85F;
		this.longDash = 2.88F;
		this.width = width;
	}// StrokeStyle

	public StrokeStyle(GraphicsState graphicsState, double width, DashStyle dashType, LineCap lineCap,
			LineJoin joinStyle)
	{
		this.graphicsState = graphicsState;
		this.shortDash = 0.85F;
		this.longDash = 2.88F;
		this.width = width;
		this.lineCap = lineCap;
		this.dashType = dashType;
		this.joinStyle = joinStyle;
	}// StrokeStyle

	private static String decodeString(char[] word)
	{
		int length = word.length;
		char[] sequence = word;

		for(int i = 0; length > i; ++i)
		{
			char c = sequence[i];

			sequence[i] = (char) (c ^ (switch(i % 5)
			{
			case 0 -> 14;

			case 1 -> 19;

			case 2 -> 67;

			case 3 -> 21;

			default -> 62;
			}));
		}

		return new String(sequence).intern();
	}

	private static char[] prepareChars(String word)
	{
		char[] chars = word.toCharArray();
		if(chars.length == 1)
		{
			chars[0] ^= 62;
		}// if
		return chars;
	}// prepareChars

	@Override
	public LineCap getLineCap()
	{
		return this.lineCap;
	}// getLineCap

	@Override
	public void setDashOffset(int plus)
	{
	}// setDashOffset

	@Override
	public int getOpacity()
	{
		return 255;
	}// getOpacity

	@Override
	public void finish()
	{
	}// finish

	@Override
	public void apply()
	{
		int cap = 0;
		// Cap index 2 gives 1, index 3 gives 2, and any other index leaves 0.
		switch(StrokeSwitchMap.CAP_INDEX[this.lineCap.ordinal()])
		{
		case 2:
			cap = 1;
			break;

		case 3:
			cap = 2;
		}

		// For any other width, the lengths are multiplied by the width and rounded to 2 places.
		// For example, width 2 gives 0.85*2=1.7 and 2.88*2=5.76.
		double shortDash = width != 1.0 ? MathUtils.round(this.shortDash * width, 2) : this.shortDash;
		double longDash = width != 1.0 ? MathUtils.round(this.longDash * width, 2) : this.longDash;

		// Index 2 repeats the long length, and indexes 3 and 4 mix short and long lengths. Every
		// other dash style, such as CONTINUOUS by default, gets an empty pattern.
		String pattern = switch(StrokeSwitchMap.DASH_INDEX[this.dashType.ordinal()])
		{
			case 2 -> longDash + " " + longDash;

			case 3 -> shortDash + " " + longDash + " " + shortDash + " " + longDash;

			case 4 -> longDash + " " + longDash + " " + shortDash + " " + longDash;

			default -> "";
		};

		// Join index 2 gives 1, index 3 keeps 2, and any other index gives 0.
		int junction = 2;
		switch(StrokeSwitchMap.JOIN_INDEX[this.joinStyle.ordinal()])
		{
		case 2:
			junction = 1;
			break;

		case 3:
			break;

		default:
			junction = 0;
		}
		// Each value is followed by its operator: width then w, pattern then the suffix, cap then
		// J, join then j. The line ends with a newline.
		this.graphicsState.stream.getBuffer()
				.append(this.width).append(' ').append('w').append(' ')
				.append("").append(pattern).append(PATTERN_SUFFIX).append(' ')
				.append(cap).append(' ').append('J').append(' ')
				.append(junction).append(' ').append('j').append('\n');
	}// apply

	@Override
	public LineJoin getJoinStyle()
	{
		return this.joinStyle;
	}// getJoinStyle

	@Override
	public double getWidth()
	{
		return this.width;
	}// getWidth

	@Override
	public DashStyle getDashType()
	{
		return this.dashType;
	}// getDashType
}// Class
