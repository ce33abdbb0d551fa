/*
 * Shows a summary of the Inventario table inside an internal window: the total row count, the
 * summed Importe, counts of rows with and without a Fecha, and the earliest and latest reading
 * date and time. creerChamps creates one group and thirteen labels. initialiserObjet then
 * initialises each of them and registers it under its name; twelve labels belong to the group and
 * only the status label is visible at start. fWD_actualitzarDades fills the titles from
 * GWDPInventario_2.vWD_lit and runs SQL through GWDCPX_ProcedimentsSobrecarregats when
 * GWDPInventario_2.vWD_gbAndroBDActiva is true. It then shows or hides each title and value pair
 * depending on whether its value was written.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * initialiserObjet and fWD_actualitzarDades dereference every field below without null checks, so
 * creerChamps must have filled them before either runs.
 */
public class GWDFIFI_ResumNumeric extends WDFenetreInterne
{
	/**
	 * Group shared by the twelve summary labels through setGroupe, so one setVisible call in
	 * fWD_actualitzarDades hides them together. The label classes read this field during their own
	 * initialiserObjet, so it must already hold a WDGroupe at that point.
	 */
	public WDGroupe mWD_Titols_i_Valors;

	/**
	 * Value under the "Lecturas" title: the count of rows whose Fecha is neither null nor empty.
	 */
	public GWDLIB_Lecturas_Valor mWD_LIB_Lecturas_Valor;

	public GWDLIB_Lecturas_Titol mWD_LIB_Lecturas_Titol;

	/**
	 * Formatted sum of Importe over all rows; it is written even when the count is zero, but it is
	 * hidden along with the count in that case.
	 */
	public GWDLIB_ValorDelInventario_Valor mWD_LIB_ValorDelInventario_Valor;

	public GWDLIB_ValorDelInventario_Titol mWD_LIB_ValorDelInventario_Titol;

	/**
	 * Earliest dated reading, written as a formatted date, a line break and the time.
	 */
	public GWDLIB_PrimeraLectura_Valor mWD_LIB_PrimeraLectura_Valor;

	public GWDLIB_PrimeraLectura_Titol mWD_LIB_PrimeraLectura_Titol;

	public GWDLIB_UltimaLectura_Titol mWD_LIB_UltimaLectura_Titol;

	/**
	 * Total row count. It is left empty unless the COUNT(*) result is above zero, and that
	 * emptiness decides both the visibility of the top pairs and the no-records message.
	 */
	public GWDLIB_NumeroDeRegistros_Valor mWD_LIB_NumeroDeRegistros_Valor;

	public GWDLIB_NumeroDeRegistros_Titol mWD_LIB_NumeroDeRegistros_Titol;

	/**
	 * Count of rows whose Fecha is null or empty; together with the read count it adds up to the
	 * total.
	 */
	public GWDLIB_RegistrosSinLectura_Valor mWD_LIB_RegistrosSinLectura_Valor;

	public GWDLIB_RegistrosSinLectura_Titol mWD_LIB_RegistrosSinLectura_Titol;

	/**
	 * Latest dated reading, built the same way as the earliest one.
	 */
	public GWDLIB_UltimaLectura_Valor mWD_LIB_UltimaLectura_Valor;

	/**
	 * Status label kept outside the group and visible at start. It shows the updating text, the
	 * no-records message or the no-database message.
	 */
	public GWDLIB_Actualizando mWD_LIB_Actualizando;

	/**
	 * The label classes below all follow the same pattern. Their initialiserObjet calls the base
	 * initialiser first, binds the label to this window and, for all but GWDLIB_Actualizando, to
	 * mWD_Titols_i_Valors, then applies fixed placement and style, and calls activerEcoute and
	 * terminerInitialisation last.
	 */
	class GWDLIB_Lecturas_Valor extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetreInterne(GWDFIFI_ResumNumeric.this.getWDFenetreInterneThis());
			// Binding to the group is what lets the single setVisible(false) at the start of a
			// refresh hide this label together with its neighbours.
			super.setGroupe(mWD_Titols_i_Valors);
			super.setQuid(2830131836049488430L);
			super.setChecksum("713532783");
			super.setNom("LIB_Lecturas_Valor");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// Design-time placeholder only; fWD_actualitzarDades clears it with setValeur("")
			// before running any query.
			super.setLibelle("123");
			super.setNote("","");
			super.setEtatInitial(0);
			// Left column at x=12, directly below the "Lecturas" title at y=194; the pending-count
			// pair uses the same rows at x=165.
			super.setPositionInitiale(12,210);
			super.setTailleInitiale(142,32);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(2);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			// Starts hidden; a refresh shows it only when the read count or the pending count is
			// non-zero.
			super.setVisibleInitial(false);
			super.setAltitude(1);
			super.setAncrageInitial(5, 1000, 1000, 500, 500);
			super.setEllipse(32768);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x00c000, 0xffffffff, creerPolice_GEN ( "Roboto Light", -11.000, 0), 3, 0, 0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN ( 1, 0x191919, 0, 0xffffffff, 4, 4, 1, 1),0,0,0,0);




			// activerEcoute is empty in this class, so this call attaches nothing. It still comes
			// before terminerInitialisation, as in the outer window.
			activerEcoute();
			super.terminerInitialisation();

		}

		@Override
		public void activerEcoute()
		{
		}


	}

	/**
	 * Title for the read count, sitting just above it in the left column.
	 */
	class GWDLIB_Lecturas_Titol extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetreInterne(GWDFIFI_ResumNumeric.this.getWDFenetreInterneThis());
			super.setGroupe(mWD_Titols_i_Valors);
			super.setQuid(2830131836049553966L);
			super.setChecksum("713598319");
			super.setNom("LIB_Lecturas_Titol");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// Design-time text; each refresh replaces it with the "RegistrosLeidos" entry of
			// vWD_lit.
			super.setLibelle("Lecturas");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(12,194);
			super.setTailleInitiale(145,22);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(2);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(2);
			super.setAncrageInitial(5, 1000, 1000, 500, 500);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x808080, 0xffffffff, creerPolice_GEN ( "Roboto Light", -7.000, 0), 3, 0, 0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN ( 1, 0x191919, 0, 0xffffffff, 4, 4, 1, 1),0,0,0,0);




			activerEcoute();
			super.terminerInitialisation();

		}

		@Override
		public void activerEcoute()
		{
		}


	}

	/**
	 * Value label for the inventory amount, placed under its title at y=112.
	 */
	class GWDLIB_ValorDelInventario_Valor extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetreInterne(GWDFIFI_ResumNumeric.this.getWDFenetreInterneThis());
			super.setGroupe(mWD_Titols_i_Valors);
			super.setQuid(2830131836049750574L);
			super.setChecksum("713794927");
			super.setNom("LIB_ValorDelInventario_Valor");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// Placeholder amount. A refresh clears it and, inside the database branch, writes the
			// formatted result of the SUM(Importe) query.
			super.setLibelle("12.234,45€");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(12,141);
			super.setTailleInitiale(195,32);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(2);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(3);
			super.setAncrageInitial(5, 1000, 1000, 500, 500);
			super.setEllipse(32768);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x00c0c0, 0xffffffff, creerPolice_GEN ( "Roboto Light", -13.000, 0), 3, 0, 0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN ( 1, 0x191919, 0, 0xffffffff, 4, 4, 1, 1),0,0,0,0);




			activerEcoute();
			super.terminerInitialisation();

		}

		@Override
		public void activerEcoute()
		{
		}


	}

	class GWDLIB_ValorDelInventario_Titol extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetreInterne(GWDFIFI_ResumNumeric.this.getWDFenetreInterneThis());
			super.setGroupe(mWD_Titols_i_Valors);
			super.setQuid(2830131836049816110L);
			super.setChecksum("713860463");
			super.setNom("LIB_ValorDelInventario_Titol");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// Replaced on each refresh by the "ValorMonetarioDelInventario" entry of vWD_lit.
			super.setLibelle("Valor del inventario");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(12,112);
			super.setTailleInitiale(306,32);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(2);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(4);
			super.setAncrageInitial(5, 1000, 1000, 500, 500);
			super.setEllipse(32768);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x808080, 0xffffffff, creerPolice_GEN ( "Roboto Light", -11.000, 0), 3, 0, 0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN ( 1, 0x191919, 0, 0xffffffff, 4, 4, 1, 1),0,0,0,0);




			activerEcoute();
			super.terminerInitialisation();

		}

		@Override
		public void activerEcoute()
		{
		}


	}

	/**
	 * Value label for the earliest reading, paired with GWDLIB_PrimeraLectura_Titol in the left
	 * column.
	 */
	class GWDLIB_PrimeraLectura_Valor extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetreInterne(GWDFIFI_ResumNumeric.this.getWDFenetreInterneThis());
			super.setGroupe(mWD_Titols_i_Valors);
			super.setQuid(2830131836049881646L);
			super.setChecksum("713925999");
			super.setNom("LIB_PrimeraLectura_Valor");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// Placeholder; a refresh writes the earliest reading as date plus "\r\n" plus time, or
			// leaves it empty when no valid dated row is found.
			super.setLibelle("12-34-2016 15:56");
			super.setNote("","");
			super.setEtatInitial(0);
			// Left column, under the "Primera lectura" title at y=269; the latest-reading pair
			// uses the same rows at x=165.
			super.setPositionInitiale(12,289);
			super.setTailleInitiale(146,32);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(5);
			super.setAncrageInitial(5, 1000, 1000, 500, 500);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x808080, 0xffffffff, creerPolice_GEN ( "Roboto Light", -7.000, 0), 3, 0, 0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN ( 1, 0x191919, 0, 0xffffffff, 4, 4, 1, 1),0,0,0,0);




			activerEcoute();
			super.terminerInitialisation();

		}

		@Override
		public void activerEcoute()
		{
		}


	}

	class GWDLIB_PrimeraLectura_Titol extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetreInterne(GWDFIFI_ResumNumeric.this.getWDFenetreInterneThis());
			super.setGroupe(mWD_Titols_i_Valors);
			super.setQuid(2830131836049947182L);
			super.setChecksum("713991535");
			super.setNom("LIB_PrimeraLectura_Titol");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// Replaced on each refresh by the "PrimeraLectura" entry of vWD_lit.
			super.setLibelle("Primera lectura");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(12,269);
			super.setTailleInitiale(144,32);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(6);
			super.setAncrageInitial(5, 1000, 1000, 500, 500);
			super.setEllipse(32768);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x808080, 0xffffffff, creerPolice_GEN ( "Roboto Light", -7.000, 0), 3, 0, 0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN ( 1, 0x191919, 0, 0xffffffff, 4, 4, 1, 1),0,0,0,0);




			activerEcoute();
			super.terminerInitialisation();

		}

		@Override
		public void activerEcoute()
		{
		}


	}

	class GWDLIB_UltimaLectura_Titol extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetreInterne(GWDFIFI_ResumNumeric.this.getWDFenetreInterneThis());
			super.setGroupe(mWD_Titols_i_Valors);
			super.setQuid(2830131836050078254L);
			super.setChecksum("714122607");
			super.setNom("LIB_UltimaLectura_Titol");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// Replaced on each refresh by the "UltimaLectura" entry of vWD_lit.
			super.setLibelle("Ultima lectura");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(165,269);
			super.setTailleInitiale(151,32);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(7);
			super.setAncrageInitial(5, 1000, 1000, 500, 500);
			super.setEllipse(32768);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x808080, 0xffffffff, creerPolice_GEN ( "Roboto Light", -7.000, 0), 3, 0, 0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN ( 1, 0x191919, 0, 0xffffffff, 4, 4, 1, 1),0,0,0,0);




			activerEcoute();
			super.terminerInitialisation();

		}

		@Override
		public void activerEcoute()
		{
		}


	}

	/**
	 * Value label for the total row count, the largest label in the window.
	 */
	class GWDLIB_NumeroDeRegistros_Valor extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetreInterne(GWDFIFI_ResumNumeric.this.getWDFenetreInterneThis());
			super.setGroupe(mWD_Titols_i_Valors);
			super.setQuid(2830131836050143790L);
			super.setChecksum("714188143");
			super.setNom("LIB_NumeroDeRegistros_Valor");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// Placeholder; after a refresh it stays empty when the COUNT(*) result is not above
			// zero.
			super.setLibelle("12.345");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(12,27);
			// At 259 by 61 it takes the top of the window, under its title at y=3.
			super.setTailleInitiale(259,61);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(8);
			super.setAncrageInitial(5, 1000, 1000, 500, 500);
			super.setEllipse(32768);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0xff8000, 0xffffffff, creerPolice_GEN ( "Roboto Light", -29.000, 0), 3, 0, 0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN ( 1, 0x191919, 0, 0xffffffff, 4, 4, 1, 1),0,0,0,0);




			activerEcoute();
			super.terminerInitialisation();

		}

		@Override
		public void activerEcoute()
		{
		}


	}

	class GWDLIB_NumeroDeRegistros_Titol extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetreInterne(GWDFIFI_ResumNumeric.this.getWDFenetreInterneThis());
			super.setGroupe(mWD_Titols_i_Valors);
			super.setQuid(2830131836050209326L);
			super.setChecksum("714253679");
			super.setNom("LIB_NumeroDeRegistros_Titol");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// Replaced on each refresh by the "NumeroDeRegistros" entry of vWD_lit.
			super.setLibelle("Número de registros");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(12,3);
			super.setTailleInitiale(306,36);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(9);
			super.setAncrageInitial(5, 1000, 1000, 500, 500);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x808080, 0xffffffff, creerPolice_GEN ( "Roboto Light", -13.000, 0), 3, 0, 0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN ( 1, 0x191919, 0, 0xffffffff, 4, 4, 1, 1),0,0,0,0);




			activerEcoute();
			super.terminerInitialisation();

		}

		@Override
		public void activerEcoute()
		{
		}


	}

	/**
	 * Value label for rows with no reading, placed in the right column beside the read count.
	 */
	class GWDLIB_RegistrosSinLectura_Valor extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetreInterne(GWDFIFI_ResumNumeric.this.getWDFenetreInterneThis());
			super.setGroupe(mWD_Titols_i_Valors);
			super.setQuid(2830162567037004200L);
			super.setChecksum("1210052828");
			super.setNom("LIB_RegistrosSinLectura_Valor");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// Placeholder; a refresh writes the count of rows whose Fecha is null or empty.
			super.setLibelle("123");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(165,210);
			super.setTailleInitiale(151,32);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(2);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(10);
			super.setAncrageInitial(5, 1000, 1000, 500, 500);
			super.setEllipse(32768);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x3643f4, 0xffffffff, creerPolice_GEN ( "Roboto Light", -11.000, 0), 3, 0, 0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN ( 1, 0x191919, 0, 0xffffffff, 4, 4, 1, 1),0,0,0,0);




			activerEcoute();
			super.terminerInitialisation();

		}

		@Override
		public void activerEcoute()
		{
		}


	}

	class GWDLIB_RegistrosSinLectura_Titol extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetreInterne(GWDFIFI_ResumNumeric.this.getWDFenetreInterneThis());
			super.setGroupe(mWD_Titols_i_Valors);
			super.setQuid(2830162588511975862L);
			super.setChecksum("1210188015");
			super.setNom("LIB_RegistrosSinLectura_Titol");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// Replaced on each refresh by the "RegistrosSinLectura" entry of vWD_lit.
			super.setLibelle("Registros sin lectura");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(165,194);
			super.setTailleInitiale(151,22);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(2);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(11);
			super.setAncrageInitial(5, 1000, 1000, 500, 500);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x808080, 0xffffffff, creerPolice_GEN ( "Roboto Light", -7.000, 0), 3, 0, 0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN ( 1, 0x191919, 0, 0xffffffff, 4, 4, 1, 1),0,0,0,0);




			activerEcoute();
			super.terminerInitialisation();

		}

		@Override
		public void activerEcoute()
		{
		}


	}

	/**
	 * Value label for the latest reading, paired with GWDLIB_UltimaLectura_Titol in the right
	 * column.
	 */
	class GWDLIB_UltimaLectura_Valor extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetreInterne(GWDFIFI_ResumNumeric.this.getWDFenetreInterneThis());
			super.setGroupe(mWD_Titols_i_Valors);
			super.setQuid(2830164834791076991L);
			super.setChecksum("1221393859");
			super.setNom("LIB_UltimaLectura_Valor");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// Placeholder; a refresh writes the latest reading in the same date, line break, time
			// layout as the earliest one.
			super.setLibelle("9-8-2016 4:56");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(165,289);
			super.setTailleInitiale(151,32);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(12);
			super.setAncrageInitial(5, 1000, 1000, 500, 500);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x808080, 0xffffffff, creerPolice_GEN ( "Roboto Light", -7.000, 0), 3, 0, 0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN ( 1, 0x191919, 0, 0xffffffff, 4, 4, 1, 1),0,0,0,0);




			activerEcoute();
			super.terminerInitialisation();

		}

		@Override
		public void activerEcoute()
		{
		}


	}

	/**
	 * Status label used both while a refresh runs and for its final messages.
	 */
	class GWDLIB_Actualizando extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Unlike every other label there is no setGroupe call here, so hiding
			// mWD_Titols_i_Valors leaves this label free to show its text.
			super.setFenetreInterne(GWDFIFI_ResumNumeric.this.getWDFenetreInterneThis());
			super.setQuid(2830176973091918828L);
			super.setChecksum("1944660026");
			super.setNom("LIB_Actualizando");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Actualizando...");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(6,158);
			super.setTailleInitiale(308,32);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			// The only label visible at start, so the window shows this text until a refresh
			// decides what to display.
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(5, 1000, 1000, 500, 500);
			super.setEllipse(32768);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x808080, 0xffffffff, creerPolice_GEN ( "Roboto Light", -11.000, 0), 3, 0, 0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN ( 1, 0x191919, 0, 0xffffffff, 4, 4, 1, 1),0,0,0,0);




			activerEcoute();
			super.terminerInitialisation();

		}

		@Override
		public void activerEcoute()
		{
		}


	}

	/**
	 * Only instantiates the fields, with the group first and then the thirteen labels.
	 * Initialisation and registration happen later in initialiserObjet.
	 */
	@Override
	protected void creerChamps()
	{
					mWD_Titols_i_Valors = new WDGroupe();
			mWD_LIB_Lecturas_Valor = new GWDLIB_Lecturas_Valor();
			mWD_LIB_Lecturas_Titol = new GWDLIB_Lecturas_Titol();
			mWD_LIB_ValorDelInventario_Valor = new GWDLIB_ValorDelInventario_Valor();
			mWD_LIB_ValorDelInventario_Titol = new GWDLIB_ValorDelInventario_Titol();
			mWD_LIB_PrimeraLectura_Valor = new GWDLIB_PrimeraLectura_Valor();
			mWD_LIB_PrimeraLectura_Titol = new GWDLIB_PrimeraLectura_Titol();
			mWD_LIB_UltimaLectura_Titol = new GWDLIB_UltimaLectura_Titol();
			mWD_LIB_NumeroDeRegistros_Valor = new GWDLIB_NumeroDeRegistros_Valor();
			mWD_LIB_NumeroDeRegistros_Titol = new GWDLIB_NumeroDeRegistros_Titol();
			mWD_LIB_RegistrosSinLectura_Valor = new GWDLIB_RegistrosSinLectura_Valor();
			mWD_LIB_RegistrosSinLectura_Titol = new GWDLIB_RegistrosSinLectura_Titol();
			mWD_LIB_UltimaLectura_Valor = new GWDLIB_UltimaLectura_Valor();
			mWD_LIB_Actualizando = new GWDLIB_Actualizando();

	}

	/**
	 * Forwards the parameters to the base class; nothing is read from them here.
	 */
	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		if(WD_tabParam!=null)
		{
			int nNumParam=WD_tabParam.length;
		}
	}

	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Sets the window's own size and properties, then handles each field in turn. Each field is
	 * initialised with init or initialiserObjet and then registered with ajouter under the same
	 * name its setNom uses. terminerInitialisation comes only after every field is registered.
	 */
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();

		super.setQuid(2830131836049291822L);
		super.setChecksum("713349399");
		super.setNom("FI_ResumNumeric");
		super.setMenuContextuelSysteme();
		super.setNote("","");
		// 320 wide by 323 high. Both label columns fit that width: 12+306 and 165+151 both stay
		// under 320.
		super.setTailleInitiale(320,323);
		super.setTailleMin(0,0);
		super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
		super.setCouleurFond(0xffffffff);


		activerEcoute();
			// The group is initialised and registered before any label, because each label's
			// initialiserObjet passes this field to setGroupe.
			mWD_Titols_i_Valors.init("Titols_i_Valors");
			ajouter("Titols_i_Valors", mWD_Titols_i_Valors);
			mWD_LIB_Lecturas_Valor.initialiserObjet();
			super.ajouter("LIB_Lecturas_Valor",mWD_LIB_Lecturas_Valor);
			mWD_LIB_Lecturas_Titol.initialiserObjet();
			super.ajouter("LIB_Lecturas_Titol",mWD_LIB_Lecturas_Titol);
			mWD_LIB_ValorDelInventario_Valor.initialiserObjet();
			super.ajouter("LIB_ValorDelInventario_Valor",mWD_LIB_ValorDelInventario_Valor);
			mWD_LIB_ValorDelInventario_Titol.initialiserObjet();
			super.ajouter("LIB_ValorDelInventario_Titol",mWD_LIB_ValorDelInventario_Titol);
			mWD_LIB_PrimeraLectura_Valor.initialiserObjet();
			super.ajouter("LIB_PrimeraLectura_Valor",mWD_LIB_PrimeraLectura_Valor);
			mWD_LIB_PrimeraLectura_Titol.initialiserObjet();
			super.ajouter("LIB_PrimeraLectura_Titol",mWD_LIB_PrimeraLectura_Titol);
			mWD_LIB_UltimaLectura_Titol.initialiserObjet();
			super.ajouter("LIB_UltimaLectura_Titol",mWD_LIB_UltimaLectura_Titol);
			mWD_LIB_NumeroDeRegistros_Valor.initialiserObjet();
			super.ajouter("LIB_NumeroDeRegistros_Valor",mWD_LIB_NumeroDeRegistros_Valor);
			mWD_LIB_NumeroDeRegistros_Titol.initialiserObjet();
			super.ajouter("LIB_NumeroDeRegistros_Titol",mWD_LIB_NumeroDeRegistros_Titol);
			mWD_LIB_RegistrosSinLectura_Valor.initialiserObjet();
			super.ajouter("LIB_RegistrosSinLectura_Valor",mWD_LIB_RegistrosSinLectura_Valor);
			mWD_LIB_RegistrosSinLectura_Titol.initialiserObjet();
			super.ajouter("LIB_RegistrosSinLectura_Titol",mWD_LIB_RegistrosSinLectura_Titol);
			mWD_LIB_UltimaLectura_Valor.initialiserObjet();
			super.ajouter("LIB_UltimaLectura_Valor",mWD_LIB_UltimaLectura_Valor);
			mWD_LIB_Actualizando.initialiserObjet();
			super.ajouter("LIB_Actualizando",mWD_LIB_Actualizando);
			super.terminerInitialisation();

	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	/**
	 * Refreshes the summary in a fixed order. It hides the group, shows the updating text, resets
	 * every title and value, queries only when the database flag is true, sets visibility pair by
	 * pair from what was written, and finally requests a UI refresh.
	 */
	public void fWD_actualitzarDades()
	{
		// Paired with finExecProcLocale in the outer finally, so the local-procedure context is
		// closed even if a call in the body throws.
		initExecProcLocale("ActualitzarDades");

		try
		{


			// Hides all twelve grouped labels at once while values are stale.
			mWD_Titols_i_Valors.setVisible(false);
			// The shown text is the "Actualizando" entry of vWD_lit with "..." appended.
			mWD_LIB_Actualizando.setLibelle(GWDPInventario_2.vWD_lit.get("Actualizando").opPlus("...").getString());
			mWD_LIB_Actualizando.setVisible(true);
			// Placed after the status label is shown and before any query, so the display change
			// can be processed before the longer work starts.
			WDAPIVM.multitache(-1);
			// Every title is reloaded and every value cleared to "" on each call. The visibility
			// tests further down rely on "" meaning that nothing was written during this pass.
			mWD_LIB_NumeroDeRegistros_Titol.setValeur(GWDPInventario_2.vWD_lit.get("NumeroDeRegistros"));
			mWD_LIB_NumeroDeRegistros_Valor.setValeur("");
			mWD_LIB_ValorDelInventario_Titol.setValeur(GWDPInventario_2.vWD_lit.get("ValorMonetarioDelInventario"));
			mWD_LIB_ValorDelInventario_Valor.setValeur("");
			mWD_LIB_Lecturas_Titol.setValeur(GWDPInventario_2.vWD_lit.get("RegistrosLeidos"));
			mWD_LIB_Lecturas_Valor.setValeur("");
			mWD_LIB_RegistrosSinLectura_Titol.setValeur(GWDPInventario_2.vWD_lit.get("RegistrosSinLectura"));
			mWD_LIB_RegistrosSinLectura_Valor.setValeur("");
			mWD_LIB_PrimeraLectura_Titol.setValeur(GWDPInventario_2.vWD_lit.get("PrimeraLectura"));
			mWD_LIB_PrimeraLectura_Valor.setValeur("");
			mWD_LIB_UltimaLectura_Titol.setValeur(GWDPInventario_2.vWD_lit.get("UltimaLectura"));
			mWD_LIB_UltimaLectura_Valor.setValeur("");
			// Without an active database only the status label changes; all values stay "" and the
			// group stays hidden.
			if(GWDPInventario_2.vWD_gbAndroBDActiva.getBoolean()==true)
			{
				// Local holders for query results; vWD_sDataPrimeraLectura is reused for both the
				// earliest and the latest reading.
				WDObjet vWD_nNumRegistres = new WDEntier();
				WDObjet vWD_moValorMonetari = new WDMonetaire();
				WDObjet vWD_nNumRegistresLlegits = new WDEntier();
				WDObjet vWD_nNumRegistresPendents = new WDEntier();
				WDObjet vWD_sHora = new WDChaineU();
				WDObjet vWD_sDataPrimeraLectura = new WDChaineU();
				WDObjet vWD_sTemp = new WDChaineU();
				// A WDException in any step ends this block early. Labels written before it keep
				// their text, and the remaining ones stay "" and are then hidden by the tests
				// below.
				try
				{
// The SQL result string is converted with val before it is stored in the integer holder.
vWD_nNumRegistres.setValeur(WDAPIChaine.val(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(new WDChaineU("SELECT COUNT(*) AS Comptador FROM Inventario"))));
// Only a count above zero is written. For example, a result of "0" gives 0, the test fails and the
// label keeps "", which later hides the top pairs and shows the no-records message.
if(vWD_nNumRegistres.opSup(0)==true)
{
mWD_LIB_NumeroDeRegistros_Valor.setLibelle(GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(vWD_nNumRegistres).getString());
}
// Written regardless of the count test above; with an empty count label this amount is simply
// hidden.
vWD_moValorMonetari.setValeur(WDAPIChaine.val(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(new WDChaineU("SELECT SUM(Importe) AS Import FROM Inventario"))));
mWD_LIB_ValorDelInventario_Valor.setLibelle(GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(vWD_moValorMonetari,new WDChaineU("\u20ac\u20ac"),new WDChaineU(false),new WDBooleen(true)).getString());
// The read and pending queries split the rows on the same IFNULL(Fecha,'') test. For 12 rows of
// which 9 have a Fecha, the labels show 9 and 3, adding up to the total.
vWD_nNumRegistresLlegits.setValeur(WDAPIChaine.val(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(new WDChaineU("SELECT COUNT(*) AS Comptador FROM Inventario WHERE IFNULL(Fecha,'')<>''"))));
mWD_LIB_Lecturas_Valor.setLibelle(GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(vWD_nNumRegistresLlegits,new WDChaineU(""),new WDChaineU("0")).getString());
vWD_nNumRegistresPendents.setValeur(WDAPIChaine.val(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(new WDChaineU("SELECT COUNT(*) AS Comptador FROM Inventario WHERE IFNULL(Fecha,'')=''"))));
mWD_LIB_RegistrosSinLectura_Valor.setLibelle(GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(vWD_nNumRegistresPendents,new WDChaineU(""),new WDChaineU("0")).getString());
vWD_sTemp.setValeur("");
// Ascending Fecha, then Hora, with LIMIT 1 selects the earliest dated row; rows whose Fecha is
// null or empty are excluded by the WHERE clause.
vWD_sTemp.setValeur("SELECT Fecha AS DataMaxima,Hora AS HoraMaxima FROM Inventario WHERE IFNULL(Fecha,'')<>'' ORDER BY Fecha,Hora LIMIT 1");
vWD_sTemp.setValeur(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(vWD_sTemp));
// Both comparisons are evaluated because of the non-short-circuit &. The block runs only when the
// result is neither "ERROR" nor empty; otherwise the label keeps "".
if(vWD_sTemp.opDiff("ERROR") & vWD_sTemp.opDiff(""))
{
// The first extracted field is parsed with the "AAAAMMJJ" mask, so a Fecha such as "20160809"
// becomes that date. The label is written only if dateValide accepts the result.
vWD_sDataPrimeraLectura.setValeur(WDAPIDate.chaineVersDate(WDAPIChaine.extraitChaine(vWD_sTemp,1).getString(),"AAAAMMJJ"));
if(WDAPIDate.dateValide(vWD_sDataPrimeraLectura).getBoolean()==true)
{
vWD_sHora.setValeur(WDAPIChaine.extraitChaine(vWD_sTemp,2));
// Keeps the first five characters of Hora and removes the colon. For example, "04:56:00" becomes
// "04:56" and then "0456", which heureVersChaine formats back with "HH:MM".
vWD_sHora.setValeur(WDAPIChaine.remplace(WDAPIChaine.gauche(vWD_sHora,5),new WDChaineU(":"),new WDChaineU("")));
// The result is the formatted date, a "\r\n" line break and the time, so the label shows them on
// two lines.
vWD_sDataPrimeraLectura.setValeur(GWDCPX_ProcedimentsSobrecarregats.fWD_xDateVersChaine(vWD_sDataPrimeraLectura).opPlus("\r\n").opPlus(WDAPIDate.heureVersChaine(vWD_sHora,"HH:MM")));
mWD_LIB_PrimeraLectura_Valor.setLibelle(vWD_sDataPrimeraLectura.getString());
}
}
// Same query with DESC on both columns, so LIMIT 1 returns the latest dated row; rows on the same
// Fecha are ordered by the latest Hora.
vWD_sTemp.setValeur("SELECT Fecha AS DataMaxima,Hora AS HoraMaxima FROM Inventario WHERE IFNULL(Fecha,'')<>'' ORDER BY Fecha DESC,Hora DESC LIMIT 1");
vWD_sTemp.setValeur(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(vWD_sTemp));
// Same guard as for the earliest reading: an "ERROR" or empty result leaves the latest-reading
// label at "".
if(vWD_sTemp.opDiff("ERROR") & vWD_sTemp.opDiff(""))
{
// Parses the latest Fecha with the same mask and writes the label only for a valid date.
vWD_sDataPrimeraLectura.setValeur(WDAPIDate.chaineVersDate(WDAPIChaine.extraitChaine(vWD_sTemp,1).getString(),"AAAAMMJJ"));
if(WDAPIDate.dateValide(vWD_sDataPrimeraLectura).getBoolean()==true)
{
vWD_sHora.setValeur(WDAPIChaine.extraitChaine(vWD_sTemp,2));
// Same five-character cut and colon removal as for the earliest reading.
vWD_sHora.setValeur(WDAPIChaine.remplace(WDAPIChaine.gauche(vWD_sHora,5),new WDChaineU(":"),new WDChaineU("")));
vWD_sDataPrimeraLectura.setValeur(GWDCPX_ProcedimentsSobrecarregats.fWD_xDateVersChaine(vWD_sDataPrimeraLectura).opPlus("\r\n").opPlus(WDAPIDate.heureVersChaine(vWD_sHora,"HH:MM")));
mWD_LIB_UltimaLectura_Valor.setLibelle(vWD_sDataPrimeraLectura.getString());
}
}
}
catch (WDException e)
{
// errors are ignored; the labels keep whatever was loaded
}
finally
{
// Runs whether or not a WDException was caught, so the error state is reset before the visibility
// logic below.
WDException.reset();
}


				// An empty count label means no rows were counted or the count step failed. Both
				// the count pair and the amount pair are then hidden together.
				if(mWD_LIB_NumeroDeRegistros_Valor.opEgal("")==true)
				{
					mWD_LIB_NumeroDeRegistros_Titol.setVisible(false);
					mWD_LIB_NumeroDeRegistros_Valor.setVisible(false);
					mWD_LIB_ValorDelInventario_Titol.setVisible(false);
					mWD_LIB_ValorDelInventario_Valor.setVisible(false);
				}
				else
				{
					mWD_LIB_NumeroDeRegistros_Titol.setVisible(true);
					mWD_LIB_NumeroDeRegistros_Valor.setVisible(true);
					mWD_LIB_ValorDelInventario_Titol.setVisible(true);
					mWD_LIB_ValorDelInventario_Valor.setVisible(true);
				}



				// Uses the non-short-circuit |. Both read and pending pairs are shown when either
				// count is non-zero; for example, 0 read with 4 pending still shows both pairs.
				if(WDAPIChaine.val(mWD_LIB_Lecturas_Valor).opDiff(0) | WDAPIChaine.val(mWD_LIB_RegistrosSinLectura_Valor).opDiff(0))
				{
					mWD_LIB_Lecturas_Titol.setVisible(true);
					mWD_LIB_Lecturas_Valor.setVisible(true);
					mWD_LIB_RegistrosSinLectura_Titol.setVisible(true);
					mWD_LIB_RegistrosSinLectura_Valor.setVisible(true);
				}
				else
				{
					mWD_LIB_Lecturas_Titol.setVisible(false);
					mWD_LIB_Lecturas_Valor.setVisible(false);
					mWD_LIB_RegistrosSinLectura_Titol.setVisible(false);
					mWD_LIB_RegistrosSinLectura_Valor.setVisible(false);
				}



				// Each date pair is shown only if its value was written in this pass. It stays
				// empty for no dated row, an error or empty result, or an invalid date.
				if(mWD_LIB_PrimeraLectura_Valor.opEgal("")==true)
				{
					mWD_LIB_PrimeraLectura_Titol.setVisible(false);
					mWD_LIB_PrimeraLectura_Valor.setVisible(false);
				}
				else
				{
					mWD_LIB_PrimeraLectura_Titol.setVisible(true);
					mWD_LIB_PrimeraLectura_Valor.setVisible(true);
				}



				// Same rule for the latest reading, which can be hidden on its own if only its
				// query step failed.
				if(mWD_LIB_UltimaLectura_Valor.opEgal("")==true)
				{
					mWD_LIB_UltimaLectura_Titol.setVisible(false);
					mWD_LIB_UltimaLectura_Valor.setVisible(false);
				}
				else
				{
					mWD_LIB_UltimaLectura_Titol.setVisible(true);
					mWD_LIB_UltimaLectura_Valor.setVisible(true);
				}



				// Repeats the empty-count test to choose between showing the "NoHayRegistros"
				// message and hiding the status label.
				if(mWD_LIB_NumeroDeRegistros_Valor.opEgal("")==true)
				{
					mWD_LIB_Actualizando.setValeur(GWDPInventario_2.vWD_lit.get("NoHayRegistros"));
					mWD_LIB_Actualizando.setVisible(true);
				}
				else
				{
					mWD_LIB_Actualizando.setVisible(false);
				}
			}
			else
			{
				// With the database flag off, the status label shows the
				// "NingunaBaseDeDatosActiva" entry instead of any figures.
				mWD_LIB_Actualizando.setValeur(GWDPInventario_2.vWD_lit.get("NingunaBaseDeDatosActiva"));
				mWD_LIB_Actualizando.setVisible(true);
			}
			// Requests a UI refresh once all texts and visibility flags for this pass are final.
			WDAPIVM.demandeMiseAJourIHM();
		}
		finally
		{
			finExecProcLocale();
		}
	}
}
