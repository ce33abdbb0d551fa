/*
 * Builds an internal window that holds a group and a single chart covering nearly the whole
 * window, and refreshes that chart with the pending and read counts from the Inventario table.
 * creerChamps must run before initialiserObjet, which sets up the window, then initialises and
 * registers the group and the chart by name. fWD_actualitzarDades repeats the refresh steps of
 * GWDFIFI_Grafic. No caption is set at start-up because this window has no title label.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIGraphe;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

public class GWDFIFI_ResumGrafic extends WDFenetreInterne
{
	public GWDGRF_Grafic mWD_GRF_Grafic;
	public WDGroupe mWD_GR_Resumen;
@Override
public void declarerGlobale(fr.pcsoft.wdjava.core.WDObjet[] WD_tabParam)
{
	super.declarerGlobale(WD_tabParam);
	if (WD_tabParam != null)
	{
		int WD_length = WD_tabParam.length;
	}
}
@Override
public void activerEcoute()
{
	}
@Override
protected void creerChamps()
{
	mWD_GR_Resumen = new WDGroupe() ;
	mWD_GRF_Grafic = new GWDGRF_Grafic() ;
}
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	super.setQuid(2830143608828906478L);
	super.setChecksum("987608460");
	super.setNom("FI_ResumGrafic");
	super.setMenuContextuelSysteme();
	super.setNote("","");
	// The chart at (0, 0) is 319 by 326, so it covers the 320 by 328 window except for one unit of
	// width and two of height.
	super.setTailleInitiale(320, 328);
	super.setTailleMin(0, 0);
	super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
	super.setCouleurFond(-1);
	activerEcoute();
	mWD_GR_Resumen.init("GR_Resumen");
	ajouter("GR_Resumen",mWD_GR_Resumen);
	mWD_GRF_Grafic.initialiserObjet();
	super.ajouter("GRF_Grafic", mWD_GRF_Grafic);
	super.terminerInitialisation();
}
@Override
public boolean isUniteAffichageLogique()
{
	return false;
}
/**
 * Only control in the window, and not assigned to GR_Resumen. fWD_actualitzarDades writes its
 * series 1.
 */
class GWDGRF_Grafic extends WDChampGraphe
{
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	super.setFenetreInterne(GWDFIFI_ResumGrafic.this.getWDFenetreInterneThis());
	super.setQuid(2830143608829103086L);
	super.setChecksum("987805524");
	super.setNom("GRF_Grafic");
	super.setType(33);
	super.setLibelle("Chart");
	super.setMenuContextuelSysteme();
	super.setNote("","");
	super.setNavigable(false);
	super.setValeurInitiale("");
	super.setEtatInitial(0);
	super.setPositionInitiale(0, 0);
	super.setTailleInitiale(319, 326);
	super.setPlan(0);
	super.setTailleMin(0, 0);
	super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
	super.setVisibleInitial(true);
	super.setAltitude(1);
	super.setAncrageInitial(5, 1000, 1000, 500, 500);
	super.setTransparence(2);
	super.setPositionImage(1);
	super.setSymetrie(0);
	super.setTypeGraphe(0);
	super.setParamTitre("Titre du graphe", 0, super.creerRect_GEN(0, 0, 0, 0));
	super.setParamLegende(false, true, true, 0, super.creerRect_GEN(0, 0, 0, 0));
	super.setParamAxeX("", -2E09, -2E09, -2E09, 0, 10, false);
	super.setParamAxeY("", -2E09, -2E09, -2E09, 0, "");
	super.setParamRendu(false, true, true, true, true);
	super.setParamValeurs("");
	super.setParamZoom(false, false);
	super.setParamAnimation(true);
	super.setParamCourbe(2, 0, false);
	super.setParamSecteur(0, 0, false, "", 30);
	super.setEtiquettesCategories();
	super.setTauxParallaxe(0, 0);
	super.setPresenceLibelle(false);
	super.setStyleTitre(creerPolice_GEN("Roboto", -9.0, 0), 3355443);
	super.setStyleLegende(creerPolice_GEN("Roboto", -9.0, 0), 3355443, 12632256, -1);
	super.setStyleGraphe(creerPolice_GEN("Roboto", -9.0, 0), 3355443, creerPolice_GEN("Roboto", -7.0, 0), 8421504, creerPolice_GEN("Roboto", -7.0, 0), 8421504, 0, 0, 13158600);
	super.setStyleLibelle(3355443, creerPolice_GEN("Roboto", -9.0, 0), -1, 0, 8421504);
	super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 4, 4, 1, 1), 0, 0, 0, 0);
	activerEcoute();
	super.terminerInitialisation();
}
@Override
public void activerEcoute()
{
	}
}
// Redraws the chart with the counts of pending and already read inventory records
public void fWD_actualitzarDades()
{
	// Paired with finExecProcLocale in finally, so it stays matched when any call inside throws.
	this.initExecProcLocale("ActualitzarDades");
	try
	{
		// Clears series 1 so the two new values replace the ones from the last refresh instead of
		// adding to them.
		WDAPIGraphe.grSupprimeSerie(mWD_GRF_Grafic, 1);
		// When the flag is false, only the removal above takes effect, and the chart is neither
		// refilled nor redrawn.
		if (GWDPInventario_2.vWD_gbAndroBDActiva.getBoolean())
		{
			WDObjet WD_var_nNumRegistresPendents = new WDEntier();
			// The pending query counts rows whose Fecha is NULL or empty, and the read query
			// counts the rest, so 10 rows with 3 empty dates give 3 and 7.
			WD_var_nNumRegistresPendents.setValeur(WDAPIChaine.val(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(new WDChaineU("SELECT COUNT(*) AS Comptador FROM Inventario WHERE IFNULL(Fecha,'')=''"))));
			WDObjet WD_var_nNumRegistresLlegits = new WDEntier();
			WD_var_nNumRegistresLlegits.setValeur(WDAPIChaine.val(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(new WDChaineU("SELECT COUNT(*) AS Comptador FROM Inventario WHERE IFNULL(Fecha,'')<>''"))));
			// Adding the pending value first makes it category 1 and the read value category 2,
			// which the labels and colours that follow rely on.
			WDAPIGraphe.grAjouteDonnee(mWD_GRF_Grafic, 1, WD_var_nNumRegistresPendents);
			WDAPIGraphe.grAjouteDonnee(mWD_GRF_Grafic, 1, WD_var_nNumRegistresLlegits);
			WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_Grafic, 1, GWDPInventario_2.vWD_lit.get("Pendiente").getString());
			WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_Grafic, 2, GWDPInventario_2.vWD_lit.get("Leido").getString());
			WDAPIGraphe.grLibelle(mWD_GRF_Grafic, 1, true);
			WDAPIGraphe.grLibelle(mWD_GRF_Grafic, 2, true);
			WDAPIGraphe.grMasque(mWD_GRF_Grafic, 1, "999%");
			WDAPIGraphe.grCouleurCategorie(mWD_GRF_Grafic, 1, WDAPIDessin.rvb(245, 126, 126).getInt());
			WDAPIGraphe.grCouleurCategorie(mWD_GRF_Grafic, 2, WDAPIDessin.rvb(134, 249, 158).getInt());
			// Drawn once, after all the settings above are in place.
			WDAPIGraphe.grDessine(mWD_GRF_Grafic);
		}
	}
	finally
	{
		this.finExecProcLocale();
	}
}
}
