package fr.pcsoft.wdjava.print;

/** Print lengths: millimetres to PDF points (1/72 inch). */
public final class PrintUnits
{
	private PrintUnits()
	{
	}

	public static double toPoints(double millimetres)
	{
		return millimetres * 72.0 / 25.4;
	}
}
