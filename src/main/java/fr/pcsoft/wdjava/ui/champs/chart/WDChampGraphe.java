/*
 * A chart control that collects values by series, with labels and colours by category, and draws
 * them as a pie or as bars. The data calls only store values; dessiner() invalidates the view, and
 * its onDraw reads the first series and builds, for each value, its colour and its optional
 * category and value labels. ChartRenderer then draws these. Only the label font size and colour
 * are taken from the chart style.
 */
package fr.pcsoft.wdjava.ui.champs.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.chart.renderer.ChartRenderer;
import fr.pcsoft.wdjava.ui.font.WDFont;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A chart: the values of a series by category, drawn as a pie (type 0) or as bars, with each category's
 * label and colour; labels show the category and the value (through the value mask).
 */
public class WDChampGraphe extends WDChamp
{
	/**
	 * Default category colours, in the language's colour format, used in turn: the seventh
	 * category takes the first again.
	 */
	private static final int[] COULEURS = {0x4F81BD, 0xC0504D, 0x9BBB59, 0x8064A2, 0x4BACC6, 0xF79646};

	/**
	 * Sorted maps, so the first series drawn is the one with the lowest number.
	 */
	private final Map<Integer, List<Double>> series = new TreeMap<>();
	private final Map<Integer, String> etiquettes = new TreeMap<>();
	private final Map<Integer, Integer> couleurs = new TreeMap<>();
	/**
	 * Indexed by label kind (1 or 2); index 0 is unused.
	 */
	private final boolean[] libelles = new boolean[3];
	private String masque = "";
	private int typeGraphe;
	private float tailleTexte = 7;
	private int couleurTexte;

	public void setTypeGraphe(int type)
	{
		typeGraphe = type;
	}

	public Rect creerRect_GEN(int x, int y, int largeur, int hauteur)
	{
		return new Rect(x, y, x + largeur, y + hauteur);
	}

	/** Fonts and colours of the title, the labels and the axes, then colours of the grid. */
	public void setStyleGraphe(WDFont titre, int couleurTitre, WDFont etiquettes, int couleurEtiquettes, WDFont axes, int couleurAxes, int a, int b, int c)
	{
		tailleTexte = etiquettes.getTaille();
		couleurTexte = couleurEtiquettes;
	}

	// Accepted as the generated code sets them.
	public void setPositionImage(int position) { }
	public void setParamTitre(String titre, int position, Rect rect) { }
	public void setParamLegende(boolean a, boolean b, boolean c, int position, Rect rect) { }
	public void setParamAxeX(String titre, double min, double max, double pas, int a, int b, boolean c) { }
	public void setParamAxeY(String titre, double min, double max, double pas, int a, String masque) { }
	public void setParamRendu(boolean a, boolean b, boolean c, boolean d, boolean e) { }
	public void setParamValeurs(String valeurs) { }
	public void setParamZoom(boolean a, boolean b) { }
	public void setParamAnimation(boolean animation) { }
	public void setParamCourbe(int a, int b, boolean c) { }
	public void setParamSecteur(int a, int b, boolean c, String d, int e) { }
	public void setEtiquettesCategories() { }
	public void setStyleTitre(WDFont police, int couleur) { }
	public void setStyleLegende(WDFont police, int couleur, int fond, int bord) { }

	// ---------------------------------------------------------------- data (WDAPIGraphe)

	public void ajouterDonnee(int serie, double valeur)
	{
		// A series is made on its first value; values keep their order of addition.
		series.computeIfAbsent(serie, k -> new ArrayList<>()).add(valeur);
	}

	public void supprimerSerie(int serie)
	{
		series.remove(serie);
	}

	public void setEtiquetteCategorie(int categorie, String etiquette)
	{
		etiquettes.put(categorie, etiquette);
	}

	public void setCouleurCategorie(int categorie, int couleur)
	{
		couleurs.put(categorie, couleur);
	}

	/** Shows (or hides) the labels of a kind: 1 the categories, 2 the values. */
	public void setAffichageLibelles(int type, boolean affiche)
	{
		// Other kinds are ignored.
		if (type >= 1 && type <= 2)
			libelles[type] = affiche;
	}

	/** The mask of the values shown: "999%" shows each value's share of the total in percent. */
	public void setMasque(String masque)
	{
		this.masque = masque;
	}

	public void dessiner()
	{
		// Drawing happens on the next onDraw; before the view exists nothing happens.
		if (vue != null)
			vue.invalidate();
	}

	// ---------------------------------------------------------------- the view

	@Override
	protected View creerVue(Context contexte)
	{
		return new View(contexte)
		{
			@Override
			protected void onDraw(Canvas canvas)
			{
				super.onDraw(canvas);
				dessiner(canvas, getWidth(), getHeight());
			}
		};
	}

	private void dessiner(Canvas canvas, int largeur, int hauteur)
	{
		// With no series the chart draws with empty arrays.
		List<Double> donnees = series.isEmpty() ? new ArrayList<>() : series.values().iterator().next();
		int n = donnees.size();
		double total = 0;
		for (double v : donnees)
			total += v;
		double[] valeurs = new double[n];
		int[] teintes = new int[n];
		String[] hauts = new String[n];
		String[] milieux = new String[n];
		for (int i = 0; i < n; i++)
		{
			valeurs[i] = donnees.get(i);
			// Categories are numbered from 1: value i takes the colour and label of category i +
			// 1; a colour set through setCouleurCategorie wins over the palette.
			teintes[i] = Frame.versAndroid(couleurs.getOrDefault(i + 1, COULEURS[i % COULEURS.length]));
			// Null when hidden, or when the category has no label.
			hauts[i] = libelles[1] ? etiquettes.get(i + 1) : null;
			milieux[i] = libelles[2] ? texteValeur(valeurs[i], total) : null;
		}
		ChartRenderer r = new ChartRenderer();
		// The label size is in scaled points and is turned into pixels for this screen.
		r.setTextStyle(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, tailleTexte, vue.getResources().getDisplayMetrics()), Frame.versAndroid(couleurTexte));
		// Type 0 is the pie; any other type draws bars.
		r.draw(canvas, largeur, hauteur, typeGraphe == 0, valeurs, teintes, hauts, milieux);
	}

	private String texteValeur(double valeur, double total)
	{
		if (masque.endsWith("%"))
			return Math.round(total == 0 ? 0 : 100 * valeur / total) + "%";
		// Whole numbers lose their decimal part: 2.0 shows as "2", while 2.5 shows as "2.5".
		return valeur == Math.rint(valeur) ? String.valueOf((long) valeur) : String.valueOf(valeur);
	}
}
