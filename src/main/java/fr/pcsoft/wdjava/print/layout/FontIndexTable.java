package fr.pcsoft.wdjava.print.layout;

/** The family and style group of each standard font (by FontName ordinal), as StandardFont.resolveFont reads it. */
final class FontIndexTable
{
	static final int[] INDEX = {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 1, 2};

	private FontIndexTable()
	{
	}
}
