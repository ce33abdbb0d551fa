/*
 * Builds an internal window with a section title, a 4-unit-high label above it and a chart, then
 * fills the chart with two record counts taken by SQL from the Inventario table. creerChamps must
 * run before initialiserObjet, because initialiserObjet calls methods on every field that
 * creerChamps allocates; init also writes to the title label, so it needs those fields too. The
 * two label classes read the enclosing window's mWD_GR_Resumen during their own initialisation.
 * fWD_actualitzarDades can then be called at any later point to rebuild and redraw the chart.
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
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class GWDFIFI_Grafic extends WDFenetreInterne
{
	public GWDGRF_Grafic mWD_GRF_Grafic;
	public WDGroupe mWD_GR_Resumen;
	public GWDLIB_RatllaSuperior mWD_LIB_RatllaSuperior;
	public GWDLIB_TitolApartat mWD_LIB_TitolApartat;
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
public void init()
{
		super.init();
		GWDLIB_TitolApartat libTitolApartat = mWD_LIB_TitolApartat;
		// Replaces the design-time caption "Grafico evolución" set in
		// GWDLIB_TitolApartat.initialiserObjet with the string stored under the key "Progreso" in
		// GWDPInventario_2.vWD_lit.
		libTitolApartat.setLibelle(GWDPInventario_2.vWD_lit.get("Progreso").getString());
}
@Override
public void activerEcoute()
{
	}
@Override
protected void creerChamps()
{
	// Only allocates the controls. None is usable until initialiserObjet configures and registers
	// it under its name.
	mWD_GR_Resumen = new WDGroupe() ;
	mWD_LIB_RatllaSuperior = new GWDLIB_RatllaSuperior() ;
	mWD_LIB_TitolApartat = new GWDLIB_TitolApartat() ;
	mWD_GRF_Grafic = new GWDGRF_Grafic() ;
}
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	super.setQuid(2708063410854844279L);
	super.setChecksum("651266506");
	super.setNom("FI_Grafic");
	super.setMenuContextuelSysteme();
	super.setNote("","");
	// The 286 by 304 size matches the chart, which is 286 wide and starts at y 40 with a height of
	// 264 (40 + 264 = 304), so it spans the full width and reaches the bottom edge.
	super.setTailleInitiale(286, 304);
	super.setTailleMin(0, 0);
	super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
	super.setCouleurFond(-1);
	activerEcoute();
	// The group is named and registered before the labels are, and each label's initialiserObjet
	// passes this same object to setGroupe.
	mWD_GR_Resumen.init("GR_Resumen");
	ajouter("GR_Resumen",mWD_GR_Resumen);
	mWD_LIB_RatllaSuperior.initialiserObjet();
	super.ajouter("LIB_RatllaSuperior", mWD_LIB_RatllaSuperior);
	mWD_LIB_TitolApartat.initialiserObjet();
	super.ajouter("LIB_TitolApartat", mWD_LIB_TitolApartat);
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
 * Label at (5, 4), 274 wide and 4 high, with an empty caption, placed in the GR_Resumen group.
 */
class GWDLIB_RatllaSuperior extends WDLibelle
{
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	super.setFenetreInterne(GWDFIFI_Grafic.this.getWDFenetreInterneThis());
	super.setGroupe(GWDFIFI_Grafic.this.mWD_GR_Resumen);
	super.setQuid(2708063410854909815L);
	super.setChecksum("651318818");
	super.setNom("LIB_RatllaSuperior");
	super.setType(3);
	super.setTypeSaisie(0);
	super.setMasqueSaisie(new WDChaineU("0"));
	super.setLibelle("");
	super.setNote("","");
	super.setEtatInitial(0);
	super.setPositionInitiale(5, 4);
	super.setTailleInitiale(274, 4);
	super.setPlan(0);
	super.setCadrageHorizontal(0);
	super.setCadrageVertical(0);
	super.setTailleMin(0, 0);
	super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
	super.setVisibleInitial(true);
	super.setAltitude(1);
	super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
	super.setEllipse(0);
	super.setTauxParallaxe(0, 0);
	super.setPresenceLibelle(true);
	super.setStyleLibelle(0xFFFFFF, 0xC4FD, creerPolice_GEN("Droid Sans", -9.0, 0), 3, 0, 8421504);
	super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, 50429, 4, 4, 1, 1), 0, 0, 0, 0);
	activerEcoute();
	super.terminerInitialisation();
}
@Override
public void activerEcoute()
{
	}
}
/**
 * Title label at (5, 10), 276 by 33, also in GR_Resumen. Its caption here is only the starting
 * value, because init overwrites it.
 */
class GWDLIB_TitolApartat extends WDLibelle
{
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	super.setFenetreInterne(GWDFIFI_Grafic.this.getWDFenetreInterneThis());
	super.setGroupe(GWDFIFI_Grafic.this.mWD_GR_Resumen);
	super.setQuid(2708063410854975351L);
	super.setChecksum("651384354");
	super.setNom("LIB_TitolApartat");
	super.setType(3);
	super.setTypeSaisie(0);
	super.setMasqueSaisie(new WDChaineU("0"));
	super.setLibelle("Grafico evoluci\u00f3n");
	super.setNote("","");
	super.setEtatInitial(0);
	super.setPositionInitiale(5, 10);
	super.setTailleInitiale(276, 33);
	super.setPlan(0);
	super.setCadrageHorizontal(0);
	super.setCadrageVertical(1);
	super.setTailleMin(0, 0);
	super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
	super.setVisibleInitial(true);
	super.setAltitude(2);
	super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
	super.setEllipse(0);
	super.setTauxParallaxe(0, 0);
	super.setPresenceLibelle(true);
	super.setStyleLibelle(0x474747, -1, creerPolice_GEN("Roboto", -12.0, 0), 3, 0, 8421504);
	super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 255, 127, -1, 4, 4, 1, 1), 0, 0, 0, 0);
	activerEcoute();
	super.terminerInitialisation();
}
@Override
public void activerEcoute()
{
	}
}
/**
 * Chart control placed below the title at (0, 40) and not put in the group. fWD_actualitzarDades
 * writes its series 1.
 */
class GWDGRF_Grafic extends WDChampGraphe
{
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	super.setFenetreInterne(GWDFIFI_Grafic.this.getWDFenetreInterneThis());
	super.setQuid(2708067001450437606L);
	super.setChecksum("654201669");
	super.setNom("GRF_Grafic");
	super.setType(33);
	super.setLibelle("Chart");
	super.setMenuContextuelSysteme();
	super.setNote("","");
	super.setNavigable(false);
	super.setValeurInitiale("");
	super.setEtatInitial(0);
	super.setPositionInitiale(0, 40);
	super.setTailleInitiale(286, 264);
	super.setPlan(0);
	super.setTailleMin(0, 0);
	super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
	super.setVisibleInitial(true);
	// The label above the title, the title and the chart get altitudes 1, 2 and 3 in that order.
	super.setAltitude(3);
	super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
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
	// Paired with finExecProcLocale in the finally block, so the pair stays matched even when a
	// query or chart call throws.
	this.initExecProcLocale("ActualitzarDades");
	try
	{
		// Series 1 is removed first so each refresh starts empty. Without this, the two new values
		// would be added to the ones left by the previous call.
		WDAPIGraphe.grSupprimeSerie(mWD_GRF_Grafic, 1);
		// When this flag is false, the series has already been removed, and nothing is added or
		// redrawn.
		if (GWDPInventario_2.vWD_gbAndroBDActiva.getBoolean())
		{
			WDObjet WD_var_nNumRegistresPendents = new WDEntier();
			// IFNULL turns a NULL Fecha into an empty string, so a row with a NULL or empty Fecha
			// counts as pending and any other row counts as read in the next query. For example,
			// 10 rows, 3 of them without a Fecha, give 3 and 7. Each query result is converted to
			// a number with val before it is stored.
			WD_var_nNumRegistresPendents.setValeur(WDAPIChaine.val(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(new WDChaineU("SELECT COUNT(*) AS Comptador FROM Inventario WHERE IFNULL(Fecha,'')=''"))));
			WDObjet WD_var_nNumRegistresLlegits = new WDEntier();
			WD_var_nNumRegistresLlegits.setValeur(WDAPIChaine.val(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(new WDChaineU("SELECT COUNT(*) AS Comptador FROM Inventario WHERE IFNULL(Fecha,'')<>''"))));
			// The order of these two calls sets the meaning of the categories: category 1 is the
			// pending count and category 2 is the read count, matching the labels and colours set
			// below.
			WDAPIGraphe.grAjouteDonnee(mWD_GRF_Grafic, 1, WD_var_nNumRegistresPendents);
			WDAPIGraphe.grAjouteDonnee(mWD_GRF_Grafic, 1, WD_var_nNumRegistresLlegits);
			WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_Grafic, 1, GWDPInventario_2.vWD_lit.get("Pendiente").getString());
			WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_Grafic, 2, GWDPInventario_2.vWD_lit.get("Leido").getString());
			WDAPIGraphe.grLibelle(mWD_GRF_Grafic, 1, true);
			WDAPIGraphe.grLibelle(mWD_GRF_Grafic, 2, true);
			WDAPIGraphe.grMasque(mWD_GRF_Grafic, 1, "999%");
			// The two categories get fixed colours built with rvb from red, green and blue parts.
			WDAPIGraphe.grCouleurCategorie(mWD_GRF_Grafic, 1, WDAPIDessin.rvb(245, 126, 126).getInt());
			WDAPIGraphe.grCouleurCategorie(mWD_GRF_Grafic, 2, WDAPIDessin.rvb(134, 249, 158).getInt());
			// The chart is drawn only after its data, labels, mask and colours are all set, so a
			// single draw shows the finished chart.
			WDAPIGraphe.grDessine(mWD_GRF_Grafic);
		}
	}
	finally
	{
		this.finExecProcLocale();
	}
}
}
