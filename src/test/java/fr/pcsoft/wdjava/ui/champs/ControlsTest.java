/*
 * Drives a repeating zone, a gauge and a pie chart under Robolectric with native graphics, using
 * the same API calls that fill them. The tests then check rows, counts, the selection callback and
 * drawn pixels. The gauge and chart tests draw their view into a bitmap through dessiner, and read
 * single pixels at positions worked out from their sizes.
 */
package fr.pcsoft.wdjava.ui.champs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIGraphe;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe;
import fr.pcsoft.wdjava.ui.champs.jauge.WDJauge;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;


/** The looper, the gauge, the chart and the camera as the windows build and use them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlsTest
{
	/** A looper as the generated code declares one: an attribute shown as the caption of a label of the row. */
	static class Zone extends WDZoneRepetee
	{
		final WDLibelle lib = new WDLibelle();
		final WDAttributZR att = new WDAttributZR();
		/**
		 * Set only by selectionLigne, so the click test can see which row the callback saw and
		 * which values it read.
		 */
		int ligneVue;
		String texteVu;

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setNom("ZR_Test");
			setParamAffichage(0, 1, 200, 40);
			lib.setNom("LIB_Texte");
			lib.setPositionInitiale(5, 2);
			lib.setTailleInitiale(190, 36);
			att.setNom("ATT_Texte");
			// Linking the attribute to the label's caption makes each row's attribute value the
			// text of that row's label, which the view assertion reads back.
			att.setChampAssocie(lib);
			att.setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
			ajouterAttributZR(att);
			ajouterChamp("LIB_Texte", lib);
			creerAttributAuto();
			activerEcouteurSelection();
		}

		@Override
		public void selectionLigne()
		{
			ligneVue = getInt();
			texteVu = att.getString() + "/" + lib.getValeur().getString();
		}
	}

	@Test
	public void looperShowsItsRowsAndARowClickRunsSelectionLigne()
	{
		Zone zr = new Zone();
		zr.initialiserObjet();
		zr.getVue(RuntimeEnvironment.getApplication());
		for (String s : new String[] {"a", "b", "c"})
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(zr, new WDChaineU(s));

		// Rows count from 1, so row 2 holds "b"; the label is the first child of the row's view.
		assertEquals("b", ((TextView) ((ViewGroup) zr.getVueLigne(2)).getChildAt(0)).getText().toString());
		assertEquals(3, WDAPIZoneRepetee.zoneRepeteeOccurrence(zr).getInt());
		assertEquals("c", zr.get(new WDEntier(3)).get("ATT_Texte").getString());

		// Deleting row 1 leaves "b" and "c" as rows 1 and 2, so row 3 has no view and row 2 now
		// holds "c".
		WDAPIZoneRepetee.zoneRepeteeSupprime(zr, 1);
		assertNull(zr.getVueLigne(3));

		// Clicking the new row 2 should reach selectionLigne with 2 as the zone's value, and "c"
		// from both the attribute and the label.
		zr.getVueLigne(2).performClick();
		assertEquals(2, zr.ligneVue);
		assertEquals("c/c", zr.texteVu);
	}

	@Test
	public void gaugeAtAQuarterOfItsRangeFillsAQuarterOfItsWidth()
	{
		WDJauge jauge = new WDJauge();
		jauge.setTailleInitiale(261, 20);
		jauge.setParamJauge(0, 100, 0, false, false);
		jauge.setStyleJauge(0x00C000, 255, 0, -1, true);
		// Raising the upper bound to 200 makes 50 a quarter of the range, so the fill should end
		// near 261 / 4 = 65.25 px: column 63 is filled, column 66 is not.
		jauge.setBorneMax(new WDEntier(200));
		jauge.setValeur(50);

		Bitmap b = dessiner(jauge.getVue(RuntimeEnvironment.getApplication()), 261, 20);
		assertEquals(0xFF00C000, b.getPixel(63, 10));
		assertNotEquals(0xFF00C000, b.getPixel(66, 10));
	}

	@Test
	public void pieChartDrawsOneSlicePerCategoryInItsColour()
	{
		WDChampGraphe graphe = new WDChampGraphe();
		graphe.setTypeGraphe(0);
		WDAPIGraphe.grAjouteDonnee(graphe, 1, new WDEntier(1));
		WDAPIGraphe.grAjouteDonnee(graphe, 1, new WDEntier(3));
		WDAPIGraphe.grCouleurCategorie(graphe, 1, WDAPIDessin.rvb(245, 126, 126).getInt());
		WDAPIGraphe.grCouleurCategorie(graphe, 2, WDAPIDessin.rvb(134, 249, 158).getInt());
		WDAPIGraphe.grEtiquetteCategorie(graphe, 1, "Pendiente");
		WDAPIGraphe.grLibelle(graphe, 1, true);
		WDAPIGraphe.grDessine(graphe);

		// A quarter from the top clockwise for the first value, the rest for the second.
		Bitmap b = dessiner(graphe.getVue(RuntimeEnvironment.getApplication()), 300, 300);
		// Taking the centre at 150, 150, the point 170, 130 lies up and to the right, inside the
		// first quarter. The points 130, 170 and 130, 130 lie on the left, in the second slice.
		assertEquals(0xFFF57E7E, b.getPixel(170, 130));
		assertEquals(0xFF86F99E, b.getPixel(130, 170));
		assertEquals(0xFF86F99E, b.getPixel(130, 130));
	}

	/**
	 * Measures the view at exactly largeur by hauteur and lays it out at the origin before
	 * drawing; a view never laid out has zero size and would leave the bitmap empty.
	 */
	private static Bitmap dessiner(View v, int largeur, int hauteur)
	{
		v.measure(View.MeasureSpec.makeMeasureSpec(largeur, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(hauteur, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, largeur, hauteur);
		Bitmap b = Bitmap.createBitmap(largeur, hauteur, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}
}
