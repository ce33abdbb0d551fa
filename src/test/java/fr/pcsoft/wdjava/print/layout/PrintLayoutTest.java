package fr.pcsoft.wdjava.print.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.ui.dessin.stroke.DashStyle;
import fr.pcsoft.wdjava.ui.dessin.stroke.LineCap;
import fr.pcsoft.wdjava.ui.dessin.stroke.LineJoin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** L13: the first commit's PDF writer, fonts and text layout, where their blank strings let them work. */
@RunWith(RobolectricTestRunner.class)
public class PrintLayoutTest
{
	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	@Test
	public void largeurDUnTexteSelonLesMetriquesDeLaPolice()
	{
		// Courier: 600 a character; Helvetica (Arial): H 722, e 556, l 222, o 556 (thousandths of the size)
		assertEquals(30.0, new StyledText("Courier", 10, false, false, false, false, 0).measureWidth("Hello"), 1e-9);
		assertEquals(22.78, new StyledText("Arial", 10, false, false, false, false, 0).measureWidth("Hello"), 1e-9);
	}

	@Test
	public void retourALaLigneDUnBlocDeTexte()
	{
		// the word delimiters are a blank string: lines are cut by characters, 5 Courier characters in 30 points
		StyledText courier = new StyledText("Courier", 10, false, false, false, false, 0);
		assertEquals(Arrays.asList("aaaa ", "bbbb"), courier.wrapText("aaaa bbbb", 30));
	}

	@Test
	public void choixDeLaVarianteDUnePolice()
	{
		assertEquals(FontName.COURIER_BOLD, StandardFont.resolveFont("Courier", true, false, FontName.HELVETICA).getStandardFontName());
		assertEquals(FontName.COURIER, StandardFont.resolveFont("Courier-Bold", false, false, FontName.HELVETICA).getStandardFontName());
		assertEquals(FontName.HELVETICA_BOLD_OBLIQUE, StandardFont.resolveFont("Arial", true, true, FontName.TIMES).getStandardFontName());
		assertEquals(FontName.TIMES_ITALIC, StandardFont.resolveFont("Times New Roman", false, true, FontName.HELVETICA).getStandardFontName());
		assertEquals(FontName.HELVETICA, StandardFont.resolveFont("Verdana", false, false, FontName.HELVETICA).getStandardFontName());
	}

	@Test
	public void texteCompresseSuiviDAutresEcritures() throws Exception
	{
		File f = dossier.newFile("flux");
		ReportWriter writer = new ReportWriter(new FileOutputStream(f));
		writer.writeCompressed("stream");
		writer.writeText("fin");
		writer.close();
		String attendu = new String(writer.compressToBytes("stream"), StandardCharsets.ISO_8859_1) + "fin";
		assertEquals(attendu, new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1));
	}

	@Test
	public void fichierPdfAvecSesPagesEtLeurContenu() throws Exception
	{
		File f = dossier.newFile("t.pdf");
		PostScriptWriter w = PostScriptWriter.create(f);
		new StrokeStyle(w.getGraphicsState(), 2, DashStyle.DASH, LineCap.ROUND, LineJoin.ROUND).apply();
		w.addItem(new StyledText("Arial", 10, true, false, false, false, 0));
		w.beginPage();
		w.getGraphicsState().stream.getBuffer().append("0 0 m 10 10 l S");
		w.close(true);

		String pdf = new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
		// each page's content (a stroke style: width, dash lengths, cap, join; a path) is in the file
		assertTrue(pdf.contains("\n2.0 w 5.76 5.76 1 J 1 j\n"));
		assertTrue(pdf.contains("\n0 0 m 10 10 l S\n"));
		// the font resource, two A4 pages in points
		assertTrue(pdf.contains("\nHelvetica-Bold\nWinAnsiEncoding\n"));
		assertEquals(2, pdf.split("\n595.28 841.89\n595.28 841.89\n", -1).length - 1);
		// the offset table (10 digits an entry) gives every object's place: object i starts there with "i"
		Matcher table = Pattern.compile("\n((\\d{10})+)\n").matcher(pdf);
		assertTrue(table.find());
		String offsets = table.group(1);
		assertEquals(9, offsets.length() / 10);
		for (int i = 1; i <= 9; i++)
			assertTrue(pdf.startsWith(i + "\n", Integer.parseInt(offsets.substring((i - 1) * 10, i * 10))));
	}
}
