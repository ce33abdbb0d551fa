/*
 * Unit tests, without Robolectric, for the input masks. They cover the filters of InputMask modes,
 * the dashed code filter with its check character, the template buffer of InputMask2, centisecond
 * times in DateTimeEditor and the month and day split of RelativeDateFormatter. Private fields and
 * methods are reached through reflection. Field plays an edit control whose cursor sits at the end
 * of its text.
 */
package fr.pcsoft.wdjava.ui.mask;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.types.WDDateHeure;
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
		// As the assertions expect, mode 0 keeps the text, mode 2 upper-cases it, accents
		// included, and mode 24 groups digits by three.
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
		// Each character is offered at the end of the text, and what the filter returns is
		// appended. The ISBN-10 key follows: weights 10 down to 2 give 170, 170 mod 11 is 5, and
		// 11 minus 5 is 6.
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
		// '#' slots take digits and show '_' until filled; typing "25" fills the first two and
		// leaves the cursor at 2.
		date.applyText(0, 0, "25");
		assertEquals("25/__/____", date.getFormattedText());
		assertEquals(2, date.getCursorPosition());

		InputMask2 code = new InputMask2();
		code.setRawText("UU-###");
		code.applyText(0, 0, "ab");
		assertEquals("AB-___", code.getFormattedText());
		// a cleared buffer has no mask left, and takes text again
		code.clear();
		code.setText("12");
		assertEquals("", code.getFormattedText());
	}

	@Test
	public void timeEditorReadsCentiseconds() throws Exception
	{
		DateTimeEditor heure = new DateTimeEditor(new Field(), false);
		java.lang.reflect.Field type = DateTimeEditor.class.getDeclaredField("formatKind");
		type.setAccessible(true);
		// Set through reflection since formatKind is private. "12304545" reads as 12 h 30 min 45 s
		// 45 cs, and 45 cs is 450 ms.
		type.setInt(heure, DateTimeEditor.FORMAT_HHMMSSCC);
		heure.parseValue("12304545", false, null);
		assertEquals("450", heure.getTime().getMillisecondString());
	}

	@Test
	public void relativeDateSplitsMonthsAndDaysByTheDayOfTheMonth() throws Exception
	{
		// From 10 February to 20 March is one month and 10 days. To 5 March is under a month: 18
		// days left in February plus 5 is 23. Looking ahead, 20 February to 10 March is 8 plus 10,
		// so 18 days.
		moisEtJours(true, "20230320", "20230210", 1, 10);
		moisEtJours(true, "20230305", "20230210", 0, 23);
		moisEtJours(false, "20230220", "20230310", 0, 18);
	}

	private static void moisEtJours(boolean passe, String maintenant, String cible, int mois, int jours) throws Exception
	{
		RelativeDateFormatter r = new RelativeDateFormatter();
		champ("dateHeureMaintenant").set(r, new WDDateHeure(maintenant + "120000"));
		champ("dateHeureCible").set(r, new WDDateHeure(cible + "120000"));
		champ("passe").setBoolean(r, passe);
		java.lang.reflect.Method reste = RelativeDateFormatter.class.getDeclaredMethod("computeDayRemainder");
		reste.setAccessible(true);
		assertEquals(jours, reste.invoke(r));
		// the formatter keeps the months in its field annee
		assertEquals(mois, champ("annee").getInt(r));
	}

	private static java.lang.reflect.Field champ(String nom) throws Exception
	{
		java.lang.reflect.Field f = RelativeDateFormatter.class.getDeclaredField(nom);
		f.setAccessible(true);
		return f;
	}
}
