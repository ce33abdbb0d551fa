package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.file.FileHelper;
import fr.pcsoft.wdjava.print.PaperFormat;
import fr.pcsoft.wdjava.print.PrintUnits;
import fr.pcsoft.wdjava.print.layout.FontName;
import fr.pcsoft.wdjava.print.layout.StandardFont;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The language's print functions (i*), printing to a PDF file (destination 10006). Positions and thicknesses are
 * in millimetres from the top left corner of the page; colours are the language's RGB codes (red + green * 256 +
 * blue * 65536). The pages are written with PDFBox in the standard PDF fonts; texts are measured with the
 * runtime's font metrics (print.layout).
 */
public final class WDAPIPrint
{
	private static final int DESTINATION_PDF = 10006;
	private static final int PARAMETRE_ORIENTATION = 4;
	private static final int PARAMETRE_FORMAT = 8;
	private static final int PAYSAGE = 2;
	private static final int GRAS = 8;
	private static final int ITALIQUE = 4;
	private static final int CENTRE = 1;
	private static final int DROITE = 2;
	private static final int CENTRE_VERTICAL = 8;
	private static final int BAS = 16;

	/** A font made by iCreePolice. */
	private static final class Police
	{
		final StandardFont metriques;
		final float taille;
		final int couleur;

		Police(String nom, float taille, int attributs, int couleur)
		{
			this.metriques = StandardFont.resolveFont(nom, (attributs & GRAS) != 0, (attributs & ITALIQUE) != 0, FontName.HELVETICA);
			this.taille = taille;
			this.couleur = couleur;
		}

		/** The PDF font, one for each font name in a document. */
		PDType1Font pdf()
		{
			return policesPdf.computeIfAbsent(metriques.getFontName(), n -> new PDType1Font(Standard14Fonts.getMappedFontName(n)));
		}

		/** The width of a text in points. */
		double largeur(String texte)
		{
			double l = 0;
			for (int i = 0; i < texte.length(); i++)
				l += metriques.charWidth(texte.charAt(i));
			return l * taille / 1000.0;
		}

		/** From one baseline to the next, in points. */
		double interligne()
		{
			return (metriques.getBboxTop() - metriques.getBboxBottom()) * taille / 1000.0;
		}

		double ascendante()
		{
			return metriques.getBboxTop() * taille / 1000.0;
		}
	}

	private static String fichier;
	private static PaperFormat format = PaperFormat.A4;
	private static boolean paysage;
	private static final Map<Integer, Police> polices = new HashMap<>();
	private static Police police;
	private static final Map<String, PDType1Font> policesPdf = new HashMap<>();
	private static PDDocument document;
	private static PDPage page;
	private static PDPageContentStream contenu;

	private WDAPIPrint()
	{
	}

	/** Sends what is printed next to a PDF file (the only destination here). */
	public static WDObjet iDestination(int destination, String chemin)
	{
		if (destination != DESTINATION_PDF)
		{
			WDErreurManager.signalError("iDestination: " + destination);
			return new WDBooleen(false);
		}
		fichier = FileHelper.getFile(chemin).getPath();
		return new WDBooleen(true);
	}

	/** 8: paper size (DMPAPER code; an unknown code changes nothing); 4: orientation (1 portrait, 2 landscape). */
	public static WDObjet iParametre(int parametre, WDObjet valeur)
	{
		if (parametre == PARAMETRE_FORMAT && PaperFormat.deCode(valeur.getInt()) != null)
			format = PaperFormat.deCode(valeur.getInt());
		else if (parametre == PARAMETRE_ORIENTATION)
			paysage = valeur.getInt() == PAYSAGE;
		return new WDBooleen(true);
	}

	/** Makes font number n: its height in points, attributes (8 bold, 4 italic), family and colour. */
	public static WDObjet iCreePolice(int numero, int hauteur, int attributs, String nom, int couleur)
	{
		polices.put(numero, new Police(nom, hauteur, attributs, couleur));
		return new WDBooleen(true);
	}

	/** The font that texts are printed in from now on. */
	public static WDObjet iPolice(int numero)
	{
		Police p = polices.get(numero);
		if (p == null)
		{
			WDErreurManager.signalError("iPolice: " + numero);
			return new WDBooleen(false);
		}
		police = p;
		return new WDBooleen(true);
	}

	/** The height in millimetres that a text takes in a zone of that width, in the current font. */
	public static WDObjet iHauteurZone(String texte, double largeur)
	{
		Police p = getPolice();
		return new WDReel(lignes(texte, p, PrintUnits.toPoints(largeur)).size() * p.interligne() / PrintUnits.toPoints(1));
	}

	/** Prints a text in the zone (x1,y1)-(x2,y2), wrapped to its width, cut at its edges. */
	public static WDObjet iImprimeZone(String texte, double x1, double y1, double x2, double y2, int cadrage)
	{
		Police p = getPolice();
		double gauche = PrintUnits.toPoints(x1), droite = PrintUnits.toPoints(x2);
		double haut = PrintUnits.toPoints(y1), bas = PrintUnits.toPoints(y2);
		List<String> lignes = lignes(texte, p, droite - gauche);
		double y = haut;
		if ((cadrage & CENTRE_VERTICAL) != 0)
			y = haut + (bas - haut - lignes.size() * p.interligne()) / 2;
		else if ((cadrage & BAS) != 0)
			y = bas - lignes.size() * p.interligne();
		try
		{
			PDPageContentStream cs = getContenu();
			cs.saveGraphicsState();
			cs.addRect((float) gauche, (float) versPdf(bas), (float) (droite - gauche), (float) (bas - haut));
			cs.clip();
			couleur(cs, p.couleur, false);
			for (String ligne : lignes)
			{
				double x = gauche;
				if ((cadrage & 3) == CENTRE)
					x = gauche + (droite - gauche - p.largeur(ligne)) / 2;
				else if ((cadrage & 3) == DROITE)
					x = droite - p.largeur(ligne);
				cs.beginText();
				cs.setFont(p.pdf(), p.taille);
				cs.newLineAtOffset((float) x, (float) versPdf(y + p.ascendante()));
				cs.showText(ligne);
				cs.endText();
				y += p.interligne();
			}
			cs.restoreGraphicsState();
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			return erreur(e);
		}
	}

	/** Prints an image file stretched over (x1,y1)-(x2,y2). */
	public static WDObjet iImprimeImage(WDObjet image, double x1, double y1, double x2, double y2)
	{
		try
		{
			PDPageContentStream cs = getContenu();
			PDImageXObject img = PDImageXObject.createFromFileByContent(FileHelper.getFile(image.getString()), document);
			cs.drawImage(img, (float) PrintUnits.toPoints(x1), (float) versPdf(PrintUnits.toPoints(y2)),
					(float) PrintUnits.toPoints(x2 - x1), (float) PrintUnits.toPoints(y2 - y1));
			return new WDBooleen(true);
		}
		catch (IOException | IllegalArgumentException e)
		{
			return erreur(e);
		}
	}

	/** The same; the option is not used (the image always fills the box). */
	public static WDObjet iImprimeImage(WDObjet image, double x1, double y1, double x2, double y2, int option)
	{
		return iImprimeImage(image, x1, y1, x2, y2);
	}

	/** A rectangle: filled with the colour at that percentage (0 none, 100 full), edged in the colour. */
	public static WDObjet iCadre(double x1, double y1, double x2, double y2, double epaisseur, int fond, int couleur)
	{
		try
		{
			PDPageContentStream cs = getContenu();
			float x = (float) PrintUnits.toPoints(x1), y = (float) versPdf(PrintUnits.toPoints(y2));
			float l = (float) PrintUnits.toPoints(x2 - x1), h = (float) PrintUnits.toPoints(y2 - y1);
			if (fond > 0)
			{
				int c = couleur < 0 ? 0 : couleur;
				float part = Math.min(fond, 100) / 100f;
				cs.setNonStrokingColor(melange(c, 0, part), melange(c, 8, part), melange(c, 16, part));
				cs.addRect(x, y, l, h);
				cs.fill();
			}
			cs.setLineWidth((float) PrintUnits.toPoints(epaisseur));
			couleur(cs, couleur, true);
			cs.addRect(x, y, l, h);
			cs.stroke();
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			return erreur(e);
		}
	}

	/** A line of that thickness and colour (a negative colour is black). */
	public static WDObjet iTrait(double x1, double y1, double x2, double y2, double epaisseur, int couleur)
	{
		try
		{
			PDPageContentStream cs = getContenu();
			cs.setLineWidth((float) PrintUnits.toPoints(epaisseur));
			couleur(cs, couleur, true);
			cs.moveTo((float) PrintUnits.toPoints(x1), (float) versPdf(PrintUnits.toPoints(y1)));
			cs.lineTo((float) PrintUnits.toPoints(x2), (float) versPdf(PrintUnits.toPoints(y2)));
			cs.stroke();
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			return erreur(e);
		}
	}

	/** Ends the page; what follows goes on a new page. */
	public static WDObjet iSautePage()
	{
		try
		{
			getContenu().close();
			contenu = null;
			page = null;
			getContenu();
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			return erreur(e);
		}
	}

	/** Ends the print job: the PDF file is written and closed. Without a job it does nothing. */
	public static WDObjet iFinImprime()
	{
		if (document == null)
			return new WDBooleen(true);
		try
		{
			contenu.close();
			if (fichier != null)
				document.save(new File(fichier));
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			return erreur(e);
		}
		finally
		{
			try
			{
				document.close();
			}
			catch (IOException ignored)
			{
			}
			document = null;
			page = null;
			contenu = null;
			policesPdf.clear();
		}
	}

	private static Police getPolice()
	{
		if (police == null)
			police = new Police(FontName.HELVETICA.getName(), 10, 0, 0);
		return police;
	}

	/** The current page's content, starting the page (and the document) when there is none. */
	private static PDPageContentStream getContenu() throws IOException
	{
		if (contenu == null)
		{
			float largeur = (float) PrintUnits.toPoints(format.getWith()), hauteur = (float) PrintUnits.toPoints(format.getHeight());
			page = paysage ? new PDPage(new PDRectangle(hauteur, largeur)) : new PDPage(new PDRectangle(largeur, hauteur));
			if (document == null)
				document = new PDDocument();
			document.addPage(page);
			contenu = new PDPageContentStream(document, page);
		}
		return contenu;
	}

	/** A distance from the top of the page as a PDF ordinate (from the bottom). */
	private static double versPdf(double depuisLeHaut)
	{
		return page.getMediaBox().getHeight() - depuisLeHaut;
	}

	private static void couleur(PDPageContentStream cs, int couleur, boolean trait) throws IOException
	{
		int c = couleur < 0 ? 0 : couleur;
		if (trait)
			cs.setStrokingColor(melange(c, 0, 1), melange(c, 8, 1), melange(c, 16, 1));
		else
			cs.setNonStrokingColor(melange(c, 0, 1), melange(c, 8, 1), melange(c, 16, 1));
	}

	/** One component of a colour (shift 0 red, 8 green, 16 blue) at that part over white, from 0 to 1. */
	private static float melange(int couleur, int decalage, float part)
	{
		return 1 - part * (1 - ((couleur >> decalage) & 0xFF) / 255f);
	}

	/** The lines of a text in a width: its own line breaks, then words carried over, a word too long cut. */
	private static List<String> lignes(String texte, Police p, double largeur)
	{
		List<String> lignes = new ArrayList<>();
		for (String paragraphe : imprimable(texte, p).split("\r?\n", -1))
		{
			StringBuilder ligne = new StringBuilder();
			for (String mot : paragraphe.split("(?<= )"))
			{
				if (ligne.length() > 0 && p.largeur(ligne + mot.trim()) > largeur)
				{
					lignes.add(ligne.toString().stripTrailing());
					ligne.setLength(0);
				}
				for (char c : mot.toCharArray())
				{
					if (ligne.length() > 0 && c != ' ' && p.largeur(ligne.toString() + c) > largeur)
					{
						lignes.add(ligne.toString());
						ligne.setLength(0);
					}
					ligne.append(c);
				}
			}
			lignes.add(ligne.toString().stripTrailing());
		}
		return lignes;
	}

	/** The text with '?' for each character the font cannot show (line breaks kept). */
	private static String imprimable(String texte, Police p)
	{
		StringBuilder sb = new StringBuilder(texte.length());
		for (char c : texte.toCharArray())
		{
			boolean ok = c == '\n' || c == '\r';
			try
			{
				ok = ok || p.pdf().encode(String.valueOf(c)).length > 0;
			}
			catch (IOException | IllegalArgumentException e)
			{
				ok = false;
			}
			sb.append(ok ? c : '?');
		}
		return sb.toString();
	}

	private static WDObjet erreur(Exception e)
	{
		WDErreurManager.signalError(e.getMessage());
		return new WDBooleen(false);
	}
}
