package fr.pcsoft.wdjava.ui.mask;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.ui.champs.TextControl;

import org.junit.Test;

/** L14: input masks filter typed text; the template buffer fills its mask. */
public class MaskTest
{
	/** An edit field that shows what was typed into it. */
	private static final class Field implements TextControl
	{
		String texte = "";

		@Override public String getTexteAffiche() { return texte; }
		@Override public int getDebutSelection() { return texte.length(); }
		@Override public int getFinSelection() { return texte.length(); }
		@Override public void modifValeurInterne(String valeur) { texte = valeur; }
	}

	@Test
	public void maskTypesFilterTheText()
	{
		Field f = new Field();
		assertEquals("abc", new InputMask(InputMask.MODE_0).format(f, "abc", 0, 0, null));
		assertEquals("ÉTÉ", new InputMask(InputMask.MODE_2).format(f, "été", 0, 0, null));
		assertEquals("123 456 789", new InputMask(InputMask.MODE_24).applyFilter("123456789", 0, f));
	}

	@Test
	public void dashedCodeAppendsTheIsbnKeyAndMovesTheCursor()
	{
		InputMask mask = new InputMask(InputMask.MODE_44);
		DashedCodeFilter filter = new DashedCodeFilter(mask);
		Field f = new Field();
		for (char c : "2-266-11156".toCharArray())
			f.texte += filter.filter(String.valueOf(c), f.texte.length(), f);
		assertEquals("2-266-11156-6", f.texte);
		assertEquals(13, mask.getCursorPosition());
		// a letter is refused, and 'X' outside the check character too
		Field vide = new Field();
		assertEquals("", filter.filter("A", 0, vide));
		assertEquals("", filter.filter("X", 0, vide));
	}

	@Test
	public void templateBufferFillsDigitsAndUpperCasesLetters()
	{
		InputMask2 date = new InputMask2();
		date.setRawText("##/##/####");
		date.applyText(0, 0, "25");
		assertEquals("25/__/____", date.getFormattedText());
		assertEquals(2, date.getCursorPosition());

		InputMask2 code = new InputMask2();
		code.setRawText("UU-###");
		code.applyText(0, 0, "ab");
		assertEquals("AB-___", code.getFormattedText());
	}
}
