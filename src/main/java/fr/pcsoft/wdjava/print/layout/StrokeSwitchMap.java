package fr.pcsoft.wdjava.print.layout;

/** The case numbers StrokeStyle.apply gives line caps, dash styles and line joins (by ordinal). */
final class StrokeSwitchMap
{
	static final int[] CAP_INDEX = {1, 2, 3};
	static final int[] DASH_INDEX = {1, 2, 3, 4};
	static final int[] JOIN_INDEX = {1, 2, 3};

	private StrokeSwitchMap()
	{
	}
}
