package fr.pcsoft.wdjava.ui.champs.chart;

/** Measures shared by the chart renderers. */
public final class ChartConstants
{
	/** Gap in pixels between a pie and its labels. */
	public static final int LABEL_GAP = 4;

	private ChartConstants()
	{
	}
}
