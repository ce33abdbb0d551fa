package fr.pcsoft.wdjava.core.util;

/** Reads a hexadecimal text as a number. */
public final class HexParser
{
	private HexParser()
	{
	}

	public static long parse(String texte)
	{
		return Long.parseLong(texte.trim(), 16);
	}
}
