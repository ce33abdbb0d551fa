/*
 * Lists the rows of one table in a looper control, one page at a time, and tracks which records
 * the user has marked. The caller fills the SQL_* fields with column expressions, a FROM source,
 * filters and an ordering, then calls carregaDades. That method builds a SELECT from those fields,
 * runs it into the REQ_Fitxer data source and copies each result row into the BRW_CAMPS_* buffer
 * through adaptarCampsBrowse. It then adds, updates or inserts looper rows in one of three
 * layouts, chosen by the looper name held in NomZR. BRW_Pagina is shared between carregaDades and
 * controlarSeguentPlana and drives the LIMIT paging. TaulaRegistresMarcats holds the marked codes,
 * which are highlighted as rows are drawn and returned as one string by registresMarcats.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.types.h;

/**
 * Classe : CtrlBrowse.
 */
class GWDCCtrlBrowse extends fr.pcsoft.wdjava.core.poo.WDClasse
{
	/* --------------- Attributs --------------- */
	public WDObjet mWD_NomDelFitxer = new WDChaineU();
	/**
	 * When this and ButoAfegirPrimeraFilaVisible are both true, carregaDades puts an
	 * AFEGIRREGISTRE "add" row at the top of the list; otherwise it may add the filter and
	 * empty-list rows instead.
	 */
	public WDObjet mWD_FitxerEditable = new WDBooleen();
	/**
	 * Starts false, so no add row appears until the caller turns it on together with
	 * FitxerEditable.
	 */
	public WDObjet mWD_ButoAfegirPrimeraFilaVisible = new WDBooleen(false);
	/**
	 * Checked only when the add row is not in use, and only the ZR_Fitxer layout gets the
	 * TREUREFILTRE row it enables.
	 */
	public WDObjet mWD_ButoTreureFiltreVisible = new WDBooleen(false);
	/**
	 * Name of the looper control. Every list call resolves it by name, and the values ZR_Fitxer,
	 * ZR_BrowseMiniatures and ZR_BrowseXColumnes each select a different row layout.
	 */
	public WDObjet mWD_NomZR = new WDChaineU();
	/**
	 * When not empty, a full reload puts a header row at position 1, filled with the first and
	 * second sub-strings of this text.
	 */
	public WDObjet mWD_PrimeraLiniaBrowse = new WDChaineU();
	/**
	 * Each SQL_CAMPS_* field holds the SQL expression selected under the matching alias
	 * (ImatgeEsquerra, Camp0 and so on); an empty one becomes the literal '' so the alias still
	 * exists in the result.
	 */
	public WDObjet mWD_SQL_CAMPS_ImatgeEsquerra = new WDChaineU();
	public WDObjet mWD_SQL_CAMPS_ImatgeEstat = new WDChaineU();
	/**
	 * The expression selected as Camp0. It is also read by indirection to get the key value when a
	 * single record is reloaded or inserted.
	 */
	public WDObjet mWD_SQL_CAMPS_Camp0 = new WDChaineU();
	/**
	 * Chooses whether that key value goes into the WHERE Camp0= filter as it is (true) or wrapped
	 * in single quotes (false).
	 */
	public WDObjet mWD_SQL_Camp0_EsNumeric = new WDBooleen();
	public WDObjet mWD_SQL_CAMPS_Camp1 = new WDChaineU();
	public WDObjet mWD_SQL_CAMPS_Camp2 = new WDChaineU();
	public WDObjet mWD_SQL_CAMPS_Camp3 = new WDChaineU();
	public WDObjet mWD_SQL_CAMPS_Camp4 = new WDChaineU();
	public WDObjet mWD_SQL_CAMPS_Camp5 = new WDChaineU();
	public WDObjet mWD_SQL_CAMPS_Camp6 = new WDChaineU();
	public WDObjet mWD_SQL_CAMPS_ImatgeEstat1 = new WDChaineU();
	public WDObjet mWD_SQL_CAMPS_ImatgeEstat2 = new WDChaineU();
	/**
	 * Comodin1 and Comodin2 are extra select items appended raw after the twelve aliased columns.
	 * Fields the result must carry beyond those aliases, such as the Inventario Unidades and
	 * Importe, have to come from here.
	 */
	public WDObjet mWD_SQL_CAMPS_Comodin1 = new WDChaineU();
	public WDObjet mWD_SQL_CAMPS_Comodin2 = new WDChaineU();
	public WDObjet mWD_SQL_CAMPS_ButoAccio = new WDChaineU();
	/**
	 * FROM clause text; when empty, NomDelFitxer is used as the source instead.
	 */
	public WDObjet mWD_SQL_FROM = new WDChaineU();
	/**
	 * Search condition; when set it is wrapped in parentheses and joined with Filtre1 into one
	 * WHERE clause for full and page loads.
	 */
	public WDObjet mWD_SQL_WHERE_Buscar = new WDChaineU();
	public WDObjet mWD_SQL_WHERE_Filtre1 = new WDChaineU();
	/**
	 * Fallback ordering used only when no ordering is stored under the NomDelFitxer + "OrderBy"
	 * key; it is written without the ORDER BY keywords, which the method adds.
	 */
	public WDObjet mWD_SQL_ORDER_BY = new WDChaineU();
	/**
	 * Holds the result of the query last run by carregaDades; adaptarCampsBrowse reads the current
	 * record from it, and the destructor releases it.
	 */
	private WDObjet mWD_REQ_Fitxer = new fr.pcsoft.wdjava.core.types.database.WDSourceDonnees("REQ_Fitxer");
	/**
	 * Current page number, starting at 1; used both to build the LIMIT offset and to decide
	 * whether the list is redrawn from the top.
	 */
	private WDObjet mWD_BRW_Pagina = new WDEntier();
	/**
	 * The BRW_CAMPS_* fields buffer one result row at a time. adaptarCampsBrowse fills them and
	 * the looper calls read them, so they hold the last record copied.
	 */
	private WDObjet mWD_BRW_CAMPS_ImatgeEsquerra = new WDChaineU();
	private WDObjet mWD_BRW_CAMPS_FotoMiniatura = new WDChaineU();
	private WDObjet mWD_BRW_CAMPS_ImatgeEstat = new WDChaineU();
	private WDObjet mWD_BRW_CAMPS_Camp0 = new WDChaineU();
	private WDObjet mWD_BRW_CAMPS_Camp1 = new WDChaineU();
	private WDObjet mWD_BRW_CAMPS_Camp2 = new WDChaineU();
	private WDObjet mWD_BRW_CAMPS_Camp3 = new WDChaineU();
	private WDObjet mWD_BRW_CAMPS_Camp4 = new WDChaineU();
	private WDObjet mWD_BRW_CAMPS_Camp5 = new WDChaineU();
	private WDObjet mWD_BRW_CAMPS_Camp6 = new WDChaineU();
	private WDObjet mWD_BRW_CAMPS_ImatgeEstat1 = new WDChaineU();
	private WDObjet mWD_BRW_CAMPS_ImatgeEstat2 = new WDChaineU();
	private WDObjet mWD_BRW_CAMPS_ButoAccio = new WDChaineU();
	/**
	 * The two length values and Camp4_X are passed straight into the ZR_BrowseXColumnes rows and
	 * are not set anywhere else in this class.
	 */
	private WDObjet mWD_BRW_CAMPS_LlargadaCamp3 = new WDEntier();
	private WDObjet mWD_BRW_CAMPS_LlargadaCamp4 = new WDEntier();
	private WDObjet mWD_BRW_CAMPS_Camp4_X = new WDEntier();
	/**
	 * Codes (Camp0 values) of the records the user has marked. marcarRegistre keeps the list
	 * sorted, and the looper code searches it to colour marked rows.
	 */
	private WDObjet mWD_TaulaRegistresMarcats = new WDTableauSimple(1, new int[] { 0 }, 0, 16) {
		// Reports the array as a local instance to the runtime.
		@Override
		public boolean isInstanceLocale()
		{
			return true;
		}
	};

	/**
	 * Finds a member by its lower-case language name, so the lookup is case-sensitive and the
	 * caller must pass the name already lower-cased.
	 */
	@Override
	protected fr.pcsoft.wdjava.core.WDObjet getMembreByName(String sNomMembre)
	{
		// Checks each known name in declaration order and returns the first match; any name not
		// declared here falls through to the parent class.
		return sNomMembre.equals("nomdelfitxer") ? mWD_NomDelFitxer : sNomMembre.equals("fitxereditable") ? mWD_FitxerEditable : sNomMembre.equals("butoafegirprimerafilavisible") ? mWD_ButoAfegirPrimeraFilaVisible : sNomMembre.equals("butotreurefiltrevisible") ? mWD_ButoTreureFiltreVisible : sNomMembre.equals("nomzr") ? mWD_NomZR : sNomMembre.equals("primeraliniabrowse") ? mWD_PrimeraLiniaBrowse : sNomMembre.equals("sql_camps_imatgeesquerra") ? mWD_SQL_CAMPS_ImatgeEsquerra : sNomMembre.equals("sql_camps_imatgeestat") ? mWD_SQL_CAMPS_ImatgeEstat : sNomMembre.equals("sql_camps_camp0") ? mWD_SQL_CAMPS_Camp0 : sNomMembre.equals("sql_camp0_esnumeric") ? mWD_SQL_Camp0_EsNumeric : sNomMembre.equals("sql_camps_camp1") ? mWD_SQL_CAMPS_Camp1 : sNomMembre.equals("sql_camps_camp2") ? mWD_SQL_CAMPS_Camp2 : sNomMembre.equals("sql_camps_camp3") ? mWD_SQL_CAMPS_Camp3 : sNomMembre.equals("sql_camps_camp4") ? mWD_SQL_CAMPS_Camp4 : sNomMembre.equals("sql_camps_camp5") ? mWD_SQL_CAMPS_Camp5 : sNomMembre.equals("sql_camps_camp6") ? mWD_SQL_CAMPS_Camp6 : sNomMembre.equals("sql_camps_imatgeestat1") ? mWD_SQL_CAMPS_ImatgeEstat1 : sNomMembre.equals("sql_camps_imatgeestat2") ? mWD_SQL_CAMPS_ImatgeEstat2 : sNomMembre.equals("sql_camps_comodin1") ? mWD_SQL_CAMPS_Comodin1 : sNomMembre.equals("sql_camps_comodin2") ? mWD_SQL_CAMPS_Comodin2 : sNomMembre.equals("sql_camps_butoaccio") ? mWD_SQL_CAMPS_ButoAccio : sNomMembre.equals("sql_from") ? mWD_SQL_FROM : sNomMembre.equals("sql_where_buscar") ? mWD_SQL_WHERE_Buscar : sNomMembre.equals("sql_where_filtre1") ? mWD_SQL_WHERE_Filtre1 : sNomMembre.equals("sql_order_by") ? mWD_SQL_ORDER_BY : sNomMembre.equals("req_fitxer") ? mWD_REQ_Fitxer : sNomMembre.equals("brw_pagina") ? mWD_BRW_Pagina : sNomMembre.equals("brw_camps_imatgeesquerra") ? mWD_BRW_CAMPS_ImatgeEsquerra : sNomMembre.equals("brw_camps_fotominiatura") ? mWD_BRW_CAMPS_FotoMiniatura : sNomMembre.equals("brw_camps_imatgeestat") ? mWD_BRW_CAMPS_ImatgeEstat : sNomMembre.equals("brw_camps_camp0") ? mWD_BRW_CAMPS_Camp0 : sNomMembre.equals("brw_camps_camp1") ? mWD_BRW_CAMPS_Camp1 : sNomMembre.equals("brw_camps_camp2") ? mWD_BRW_CAMPS_Camp2 : sNomMembre.equals("brw_camps_camp3") ? mWD_BRW_CAMPS_Camp3 : sNomMembre.equals("brw_camps_camp4") ? mWD_BRW_CAMPS_Camp4 : sNomMembre.equals("brw_camps_camp5") ? mWD_BRW_CAMPS_Camp5 : sNomMembre.equals("brw_camps_camp6") ? mWD_BRW_CAMPS_Camp6 : sNomMembre.equals("brw_camps_imatgeestat1") ? mWD_BRW_CAMPS_ImatgeEstat1 : sNomMembre.equals("brw_camps_imatgeestat2") ? mWD_BRW_CAMPS_ImatgeEstat2 : sNomMembre.equals("brw_camps_butoaccio") ? mWD_BRW_CAMPS_ButoAccio : sNomMembre.equals("brw_camps_llargadacamp3") ? mWD_BRW_CAMPS_LlargadaCamp3 : sNomMembre.equals("brw_camps_llargadacamp4") ? mWD_BRW_CAMPS_LlargadaCamp4 : sNomMembre.equals("brw_camps_camp4_x") ? mWD_BRW_CAMPS_Camp4_X : sNomMembre.equals("taularegistresmarcats") ? mWD_TaulaRegistresMarcats : super.getMembreByName(sNomMembre);
	}

	/**
	 * Fills the runtime's member descriptor for a numeric index and reports whether the index was
	 * valid.
	 */
	@Override
	protected boolean getMembreByIndex(int nIndice, fr.pcsoft.wdjava.core.poo.WDClasse.Membre membre)
	{
		boolean bIndiceValide = true;
		// Indices 0 to 43 follow the field declaration order, and each entry is an instance member
		// marked serialisable.
		switch (nIndice)
		{
			case 0 :
				membre.m_refMembre = mWD_NomDelFitxer;
				membre.m_strNomMembre = "mWD_NomDelFitxer";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "NomDelFitxer";
				membre.m_bSerialisable = true;
				break;
			case 1 :
				membre.m_refMembre = mWD_FitxerEditable;
				membre.m_strNomMembre = "mWD_FitxerEditable";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "FitxerEditable";
				membre.m_bSerialisable = true;
				break;
			case 2 :
				membre.m_refMembre = mWD_ButoAfegirPrimeraFilaVisible;
				membre.m_strNomMembre = "mWD_ButoAfegirPrimeraFilaVisible";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "ButoAfegirPrimeraFilaVisible";
				membre.m_bSerialisable = true;
				break;
			case 3 :
				membre.m_refMembre = mWD_ButoTreureFiltreVisible;
				membre.m_strNomMembre = "mWD_ButoTreureFiltreVisible";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "ButoTreureFiltreVisible";
				membre.m_bSerialisable = true;
				break;
			case 4 :
				membre.m_refMembre = mWD_NomZR;
				membre.m_strNomMembre = "mWD_NomZR";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "NomZR";
				membre.m_bSerialisable = true;
				break;
			case 5 :
				membre.m_refMembre = mWD_PrimeraLiniaBrowse;
				membre.m_strNomMembre = "mWD_PrimeraLiniaBrowse";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "PrimeraLiniaBrowse";
				membre.m_bSerialisable = true;
				break;
			case 6 :
				membre.m_refMembre = mWD_SQL_CAMPS_ImatgeEsquerra;
				membre.m_strNomMembre = "mWD_SQL_CAMPS_ImatgeEsquerra";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SQL_CAMPS_ImatgeEsquerra";
				membre.m_bSerialisable = true;
				break;
			case 7 :
				membre.m_refMembre = mWD_SQL_CAMPS_ImatgeEstat;
				membre.m_strNomMembre = "mWD_SQL_CAMPS_ImatgeEstat";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SQL_CAMPS_ImatgeEstat";
				membre.m_bSerialisable = true;
				break;
			case 8 :
				membre.m_refMembre = mWD_SQL_CAMPS_Camp0;
				membre.m_strNomMembre = "mWD_SQL_CAMPS_Camp0";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SQL_CAMPS_Camp0";
				membre.m_bSerialisable = true;
				break;
			case 9 :
				membre.m_refMembre = mWD_SQL_Camp0_EsNumeric;
				membre.m_strNomMembre = "mWD_SQL_Camp0_EsNumeric";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SQL_Camp0_EsNumeric";
				membre.m_bSerialisable = true;
				break;
			case 10 :
				membre.m_refMembre = mWD_SQL_CAMPS_Camp1;
				membre.m_strNomMembre = "mWD_SQL_CAMPS_Camp1";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SQL_CAMPS_Camp1";
				membre.m_bSerialisable = true;
				break;
			case 11 :
				membre.m_refMembre = mWD_SQL_CAMPS_Camp2;
				membre.m_strNomMembre = "mWD_SQL_CAMPS_Camp2";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SQL_CAMPS_Camp2";
				membre.m_bSerialisable = true;
				break;
			case 12 :
				membre.m_refMembre = mWD_SQL_CAMPS_Camp3;
				membre.m_strNomMembre = "mWD_SQL_CAMPS_Camp3";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SQL_CAMPS_Camp3";
				membre.m_bSerialisable = true;
				break;
			case 13 :
				membre.m_refMembre = mWD_SQL_CAMPS_Camp4;
				membre.m_strNomMembre = "mWD_SQL_CAMPS_Camp4";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SQL_CAMPS_Camp4";
				membre.m_bSerialisable = true;
				break;
			case 14 :
				membre.m_refMembre = mWD_SQL_CAMPS_Camp5;
				membre.m_strNomMembre = "mWD_SQL_CAMPS_Camp5";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SQL_CAMPS_Camp5";
				membre.m_bSerialisable = true;
				break;
			case 15 :
				membre.m_refMembre = mWD_SQL_CAMPS_Camp6;
				membre.m_strNomMembre = "mWD_SQL_CAMPS_Camp6";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SQL_CAMPS_Camp6";
				membre.m_bSerialisable = true;
				break;
			case 16 :
				membre.m_refMembre = mWD_SQL_CAMPS_ImatgeEstat1;
				membre.m_strNomMembre = "mWD_SQL_CAMPS_ImatgeEstat1";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SQL_CAMPS_ImatgeEstat1";
				membre.m_bSerialisable = true;
				break;
			case 17 :
				membre.m_refMembre = mWD_SQL_CAMPS_ImatgeEstat2;
				membre.m_strNomMembre = "mWD_SQL_CAMPS_ImatgeEstat2";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SQL_CAMPS_ImatgeEstat2";
				membre.m_bSerialisable = true;
				break;
			case 18 :
				membre.m_refMembre = mWD_SQL_CAMPS_Comodin1;
				membre.m_strNomMembre = "mWD_SQL_CAMPS_Comodin1";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SQL_CAMPS_Comodin1";
				membre.m_bSerialisable = true;
				break;
			case 19 :
				membre.m_refMembre = mWD_SQL_CAMPS_Comodin2;
				membre.m_strNomMembre = "mWD_SQL_CAMPS_Comodin2";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SQL_CAMPS_Comodin2";
				membre.m_bSerialisable = true;
				break;
			case 20 :
				membre.m_refMembre = mWD_SQL_CAMPS_ButoAccio;
				membre.m_strNomMembre = "mWD_SQL_CAMPS_ButoAccio";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SQL_CAMPS_ButoAccio";
				membre.m_bSerialisable = true;
				break;
			case 21 :
				membre.m_refMembre = mWD_SQL_FROM;
				membre.m_strNomMembre = "mWD_SQL_FROM";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SQL_FROM";
				membre.m_bSerialisable = true;
				break;
			case 22 :
				membre.m_refMembre = mWD_SQL_WHERE_Buscar;
				membre.m_strNomMembre = "mWD_SQL_WHERE_Buscar";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SQL_WHERE_Buscar";
				membre.m_bSerialisable = true;
				break;
			case 23 :
				membre.m_refMembre = mWD_SQL_WHERE_Filtre1;
				membre.m_strNomMembre = "mWD_SQL_WHERE_Filtre1";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SQL_WHERE_Filtre1";
				membre.m_bSerialisable = true;
				break;
			case 24 :
				membre.m_refMembre = mWD_SQL_ORDER_BY;
				membre.m_strNomMembre = "mWD_SQL_ORDER_BY";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SQL_ORDER_BY";
				membre.m_bSerialisable = true;
				break;
			case 25 :
				membre.m_refMembre = mWD_REQ_Fitxer;
				membre.m_strNomMembre = "mWD_REQ_Fitxer";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "REQ_Fitxer";
				membre.m_bSerialisable = true;
				break;
			case 26 :
				membre.m_refMembre = mWD_BRW_Pagina;
				membre.m_strNomMembre = "mWD_BRW_Pagina";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BRW_Pagina";
				membre.m_bSerialisable = true;
				break;
			case 27 :
				membre.m_refMembre = mWD_BRW_CAMPS_ImatgeEsquerra;
				membre.m_strNomMembre = "mWD_BRW_CAMPS_ImatgeEsquerra";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BRW_CAMPS_ImatgeEsquerra";
				membre.m_bSerialisable = true;
				break;
			case 28 :
				membre.m_refMembre = mWD_BRW_CAMPS_FotoMiniatura;
				membre.m_strNomMembre = "mWD_BRW_CAMPS_FotoMiniatura";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BRW_CAMPS_FotoMiniatura";
				membre.m_bSerialisable = true;
				break;
			case 29 :
				membre.m_refMembre = mWD_BRW_CAMPS_ImatgeEstat;
				membre.m_strNomMembre = "mWD_BRW_CAMPS_ImatgeEstat";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BRW_CAMPS_ImatgeEstat";
				membre.m_bSerialisable = true;
				break;
			case 30 :
				membre.m_refMembre = mWD_BRW_CAMPS_Camp0;
				membre.m_strNomMembre = "mWD_BRW_CAMPS_Camp0";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BRW_CAMPS_Camp0";
				membre.m_bSerialisable = true;
				break;
			case 31 :
				membre.m_refMembre = mWD_BRW_CAMPS_Camp1;
				membre.m_strNomMembre = "mWD_BRW_CAMPS_Camp1";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BRW_CAMPS_Camp1";
				membre.m_bSerialisable = true;
				break;
			case 32 :
				membre.m_refMembre = mWD_BRW_CAMPS_Camp2;
				membre.m_strNomMembre = "mWD_BRW_CAMPS_Camp2";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BRW_CAMPS_Camp2";
				membre.m_bSerialisable = true;
				break;
			case 33 :
				membre.m_refMembre = mWD_BRW_CAMPS_Camp3;
				membre.m_strNomMembre = "mWD_BRW_CAMPS_Camp3";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BRW_CAMPS_Camp3";
				membre.m_bSerialisable = true;
				break;
			case 34 :
				membre.m_refMembre = mWD_BRW_CAMPS_Camp4;
				membre.m_strNomMembre = "mWD_BRW_CAMPS_Camp4";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BRW_CAMPS_Camp4";
				membre.m_bSerialisable = true;
				break;
			case 35 :
				membre.m_refMembre = mWD_BRW_CAMPS_Camp5;
				membre.m_strNomMembre = "mWD_BRW_CAMPS_Camp5";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BRW_CAMPS_Camp5";
				membre.m_bSerialisable = true;
				break;
			case 36 :
				membre.m_refMembre = mWD_BRW_CAMPS_Camp6;
				membre.m_strNomMembre = "mWD_BRW_CAMPS_Camp6";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BRW_CAMPS_Camp6";
				membre.m_bSerialisable = true;
				break;
			case 37 :
				membre.m_refMembre = mWD_BRW_CAMPS_ImatgeEstat1;
				membre.m_strNomMembre = "mWD_BRW_CAMPS_ImatgeEstat1";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BRW_CAMPS_ImatgeEstat1";
				membre.m_bSerialisable = true;
				break;
			case 38 :
				membre.m_refMembre = mWD_BRW_CAMPS_ImatgeEstat2;
				membre.m_strNomMembre = "mWD_BRW_CAMPS_ImatgeEstat2";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BRW_CAMPS_ImatgeEstat2";
				membre.m_bSerialisable = true;
				break;
			case 39 :
				membre.m_refMembre = mWD_BRW_CAMPS_ButoAccio;
				membre.m_strNomMembre = "mWD_BRW_CAMPS_ButoAccio";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BRW_CAMPS_ButoAccio";
				membre.m_bSerialisable = true;
				break;
			case 40 :
				membre.m_refMembre = mWD_BRW_CAMPS_LlargadaCamp3;
				membre.m_strNomMembre = "mWD_BRW_CAMPS_LlargadaCamp3";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BRW_CAMPS_LlargadaCamp3";
				membre.m_bSerialisable = true;
				break;
			case 41 :
				membre.m_refMembre = mWD_BRW_CAMPS_LlargadaCamp4;
				membre.m_strNomMembre = "mWD_BRW_CAMPS_LlargadaCamp4";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BRW_CAMPS_LlargadaCamp4";
				membre.m_bSerialisable = true;
				break;
			case 42 :
				membre.m_refMembre = mWD_BRW_CAMPS_Camp4_X;
				membre.m_strNomMembre = "mWD_BRW_CAMPS_Camp4_X";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BRW_CAMPS_Camp4_X";
				membre.m_bSerialisable = true;
				break;
			case 43 :
				membre.m_refMembre = mWD_TaulaRegistresMarcats;
				membre.m_strNomMembre = "mWD_TaulaRegistresMarcats";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "TaulaRegistresMarcats";
				membre.m_bSerialisable = true;
				break;
			default :
				// Indices past this class's 44 members are shifted into the parent's numbering, so
				// index 44 becomes the parent's index 0, and the parent decides whether it is
				// valid.
				bIndiceValide = super.getMembreByIndex(nIndice - 44, membre);
		}
		return bIndiceValide;
	}

	/**
	 * This class declares no properties, so name lookups go straight to the parent.
	 */
	@Override
	protected WDPropriete getProprieteByName(String sNomPropriete)
	{
		return super.getProprieteByName(sNomPropriete);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		// With no local properties the index is passed on unshifted.
		return super.getProprieteByIndex(nIndice + 0);
	}

	/* ---------------- Méthodes wdgen ---------------- */

	/**
	 * Constructeur par défaut de la classe <code>CtrlBrowse</code>.
	 */
	public GWDCCtrlBrowse()
	{
		// Without an argument the instance targets the ZR_Fitxer looper and therefore its
		// sixteen-column row layout.
		this(new WDChaineU("ZR_Fitxer"));
	}

	/**
	 * Constructeur de la classe <code>CtrlBrowse</code>.
	 * 
	 * @param vWD_NomZonaRepetee
	 *            Valeur du paramètre <code>NomZonaRepetee</code>.<br>
	 */
	public GWDCCtrlBrowse(WDObjet vWD_NomZonaRepetee)
	{
		super();
		// Every constructor and method here opens a runtime execution frame and closes it in
		// finally, so the frame is closed even when the body throws.
		initExecConstructeurClasse();
		try {
			// The argument goes through the runtime's parameter handling before its value is
			// stored in NomZR, which every later looper call resolves by name.
			vWD_NomZonaRepetee = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(vWD_NomZonaRepetee, 1, false, 16);

			mWD_NomZR.setValeur(vWD_NomZonaRepetee);
		}
		finally {
			finExecConstructeurClasse();
		}
	}

	@Override
	protected void destructeur()
	{
		// Cancels the REQ_Fitxer query declaration when the object is destroyed, releasing the
		// result kept between loads.
		fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(mWD_REQ_Fitxer);
	}


	/**
	 * Description de la méthode <code>CarregaDades</code>.<br>
	 * Cette méthode n'a pas de valeur de retour.
	 * 
	 * @param vWD_WrkOperacio
	 *            Valeur du paramètre <code>WrkOperacio</code>.<br>
	 * 
	 * @param vWD_wrkPaginacioActivada
	 *            <code>WrkPaginacioActivada</code> est un booléen optionnel.<br>
	 *            Si un argument est passé en paramètre, la valeur de cet argument sera prise en compte.<br>
	 *            Sinon, la valeur utilisée sera VRAI.
	 */
	public void fWD_carregaDades(final WDObjet vWD_WrkOperacio, final WDObjet vWD_wrkPaginacioActivada)
	{
		// Builds and runs one SELECT and then updates the looper according to the operation code.
		// -1 reloads from page 1, 0 appends the next page, 1 refreshes the selected row from one
		// record, and 2 inserts one record near the top. Codes 1 and 2 filter on Camp0 and skip
		// ordering and paging. Any other code runs an unfiltered query and leaves the looper
		// untouched.
		initExecMethodeClasse("CarregaDades");
		try {
			WDObjet vWD_InstruccioSQL = new WDChaineU();
			WDObjet vWD_SQL_CAMPS = new WDChaineU();
			WDObjet vWD_SQL_LIMIT = new WDChaineU();
			// Stays at its initial value when the database type matches none of the branches
			// below, so no query runs in that case.
			WDObjet vWD_ResultatHExecuteRequeteSQL = new WDBooleen();
			final WDObjet wdOperacio = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(vWD_WrkOperacio, 1, false, 8);
			// Pagination flag; the one-argument overload passes true.
			final WDObjet wdPaginacioActivada = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(vWD_wrkPaginacioActivada, 2, false, 1);
			// -1 restarts at page 1, and 0 moves one page on, so page 2 becomes page 3. Codes 1
			// and 2 leave the page untouched because they never add a LIMIT.
			if (wdOperacio.opEgal(-1)) {
				mWD_BRW_Pagina.setValeur(1);
			}
			else
				if (wdOperacio.opEgal(0)) {
					mWD_BRW_Pagina.setValeur(this.mWD_BRW_Pagina.opPlus(1));
				}

			vWD_InstruccioSQL.setValeur("SELECT");
			// Twelve numbered placeholders, one per alias, filled in order by chaineConstruit on
			// the next line. The aliases must match the names adaptarCampsBrowse reads back.
			vWD_SQL_CAMPS.setValeur("%1 AS ImatgeEsquerra,\r\n%2 AS ImatgeEstat,\r\n%3 AS Camp0,\r\n%4 AS Camp1,\r\n%5 AS Camp2,\r\n%6 AS Camp3,\r\n%7 AS Camp4,\r\n%8 AS Camp5,\r\n%9 AS Camp6,\r\n%10 AS ImatgeEstat1,\r\n%11 AS ImatgeEstat2,\r\n%12 AS ButoAccio");
			// Each empty expression is replaced by '' so the column still exists under its alias.
			// For example, an empty SQL_CAMPS_Camp2 yields "'' AS Camp2", and reading Camp2 later
			// still succeeds.
			vWD_SQL_CAMPS.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.chaineConstruit(vWD_SQL_CAMPS, new String[] { (this.mWD_SQL_CAMPS_ImatgeEsquerra.opEgal("") ? new WDChaineU("''") : this.mWD_SQL_CAMPS_ImatgeEsquerra).getString(), (this.mWD_SQL_CAMPS_ImatgeEstat.opEgal("") ? new WDChaineU("''") : this.mWD_SQL_CAMPS_ImatgeEstat).getString(), (this.mWD_SQL_CAMPS_Camp0.opEgal("") ? new WDChaineU("''") : this.mWD_SQL_CAMPS_Camp0).getString(), (this.mWD_SQL_CAMPS_Camp1.opEgal("") ? new WDChaineU("''") : this.mWD_SQL_CAMPS_Camp1).getString(), (this.mWD_SQL_CAMPS_Camp2.opEgal("") ? new WDChaineU("''") : this.mWD_SQL_CAMPS_Camp2).getString(), (this.mWD_SQL_CAMPS_Camp3.opEgal("") ? new WDChaineU("''") : this.mWD_SQL_CAMPS_Camp3).getString(), (this.mWD_SQL_CAMPS_Camp4.opEgal("") ? new WDChaineU("''") : this.mWD_SQL_CAMPS_Camp4).getString(), (this.mWD_SQL_CAMPS_Camp5.opEgal("") ? new WDChaineU("''") : this.mWD_SQL_CAMPS_Camp5).getString(), (this.mWD_SQL_CAMPS_Camp6.opEgal("") ? new WDChaineU("''") : this.mWD_SQL_CAMPS_Camp6).getString(), (this.mWD_SQL_CAMPS_ImatgeEstat1.opEgal("") ? new WDChaineU("''") : this.mWD_SQL_CAMPS_ImatgeEstat1).getString(), (this.mWD_SQL_CAMPS_ImatgeEstat2.opEgal("") ? new WDChaineU("''") : this.mWD_SQL_CAMPS_ImatgeEstat2).getString(), (this.mWD_SQL_CAMPS_ButoAccio.opEgal("") ? new WDChaineU("''") : this.mWD_SQL_CAMPS_ButoAccio).getString() }));
			vWD_InstruccioSQL.setValeur(vWD_InstruccioSQL.opPlus(new WDChaineU(" ").opPlus(vWD_SQL_CAMPS)));
			if (this.mWD_SQL_CAMPS_Comodin1.opDiff("")) {
				// Extra items are joined with a comma and no alias, so they appear in the result
				// under whatever name their own expression gives them.
				vWD_InstruccioSQL.setValeur(vWD_InstruccioSQL.opPlus(new WDChaineU(", ").opPlus(this.mWD_SQL_CAMPS_Comodin1)));
			}

			if (this.mWD_SQL_CAMPS_Comodin2.opDiff("")) {
				vWD_InstruccioSQL.setValeur(vWD_InstruccioSQL.opPlus(new WDChaineU(", ").opPlus(this.mWD_SQL_CAMPS_Comodin2)));
			}

			// An empty SQL_FROM falls back to the file name, so "Clientes" as NomDelFitxer gives
			// FROM Clientes.
			if (this.mWD_SQL_FROM.opEgal("")) {
				vWD_InstruccioSQL.setValeur(vWD_InstruccioSQL.opPlus(new WDChaineU("\r\nFROM ").opPlus(this.mWD_NomDelFitxer)));
			}
			else {
				vWD_InstruccioSQL.setValeur(vWD_InstruccioSQL.opPlus(new WDChaineU("\r\nFROM ").opPlus(this.mWD_SQL_FROM)));
			}

			final WDObjet wdOperacioSQL = wdOperacio;
			// Single-pass block that lets the branches below act as a switch on the operation
			// code.
			do {
				// Full and page loads get the search filters, the ordering and optionally the
				// LIMIT clause.
				if (wdOperacioSQL.opEgal(-1) || wdOperacioSQL.opEgal(0)) {
					WDObjet vWD_SQL_WHERE = new WDChaineU();
					if (this.mWD_SQL_WHERE_Buscar.opDiff("")) {
						// The optional " AND " separator joins the two parenthesised conditions. A
						// search x=1 with a filter y=2 gives (x=1) AND (y=2), and a single
						// condition stands alone.
						vWD_SQL_WHERE.setValeur(vWD_SQL_WHERE.opPlus(new WDChaineOptionnelle(" AND ").opPlus(new WDChaineU("(").opPlus(this.mWD_SQL_WHERE_Buscar).opPlus(")"))));
					}

					if (this.mWD_SQL_WHERE_Filtre1.opDiff("")) {
						vWD_SQL_WHERE.setValeur(vWD_SQL_WHERE.opPlus(new WDChaineOptionnelle(" AND ").opPlus(new WDChaineU("(").opPlus(this.mWD_SQL_WHERE_Filtre1).opPlus(")"))));
					}

					// No WHERE keyword is written when both conditions are empty.
					if (vWD_SQL_WHERE.opDiff("")) {
						vWD_InstruccioSQL.setValeur(vWD_InstruccioSQL.opPlus(new WDChaineU("\r\nWHERE ").opPlus(vWD_SQL_WHERE)));
					}

					WDObjet vWD_SQL_ORDER = new WDChaineU();
					// A stored ordering under the file name plus "OrderBy" (for example
					// "ClientesOrderBy") takes priority. It is appended as stored, so it must
					// already contain the ORDER BY keywords.
					vWD_SQL_ORDER.setValeur(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre(this.mWD_NomDelFitxer.opPlus("OrderBy").getString()));
					// Only a blank stored value, after trimming spaces, falls back to SQL_ORDER_BY
					// and then to ordering by the Camp1 alias.
					if (fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(vWD_SQL_ORDER).opEgal("")) {
						if (this.mWD_SQL_ORDER_BY.opDiff("")) {
							vWD_SQL_ORDER.setValeur(new WDChaineU("ORDER BY ").opPlus(this.mWD_SQL_ORDER_BY));
						}
						else {
							vWD_SQL_ORDER.setValeur("ORDER BY Camp1");
						}

					}

					vWD_InstruccioSQL.setValeur(vWD_InstruccioSQL.opPlus(new WDChaineU("\r\n").opPlus(vWD_SQL_ORDER)));
					// Every LIMIT asks for one row more than a page holds. The extra row only
					// tells the load loop that a further page exists and is never shown.
					if (wdPaginacioActivada.getBoolean()) {
						WDObjet vWD_offset = new WDEntier();
						h vWD_paginaAnterior = (this.mWD_BRW_Pagina.opMoins(1));
						// Offset of the first row of the current page. With 20 rows per page, page
						// 3 gives (3-1)*20 = 40.
						vWD_offset.setValeur((vWD_paginaAnterior.opMult(GWDPInventario_2.vWD_SHP_BRW_RegistresPerPagina)));
						if (this.mWD_BRW_Pagina.opEgal(1)) {
							// The first page needs no offset. With 20 rows per page this adds
							// LIMIT 21.
							vWD_SQL_LIMIT.setValeur(new WDChaineU("LIMIT ").opPlus(GWDPInventario_2.vWD_SHP_BRW_RegistresPerPagina.opPlus(1)));
						}
						else {
							// Later pages use the offset,count form. Page 3 with 20 per page gives
							// LIMIT 40,21.
							h vWD_clausulaLimit = (new WDChaineU("LIMIT ").opPlus(vWD_offset).opPlus(","));
							vWD_SQL_LIMIT.setValeur(vWD_clausulaLimit.opPlus(GWDPInventario_2.vWD_SHP_BRW_RegistresPerPagina.opPlus(1)));
						}

						vWD_InstruccioSQL.setValeur(vWD_InstruccioSQL.opPlus(new WDChaineU("\r\n").opPlus(vWD_SQL_LIMIT)));
					}

				}
				else
					if (wdOperacioSQL.opEgal(1) || wdOperacioSQL.opEgal(2)) {
						// Codes 1 and 2 read a single record whose Camp0 equals the value found by
						// indirection on the SQL_CAMPS_Camp0 expression. If that value is 42, a
						// numeric key adds WHERE Camp0=42.
						if (this.mWD_SQL_Camp0_EsNumeric.getBoolean()) {
							vWD_InstruccioSQL.setValeur(vWD_InstruccioSQL.opPlus(new WDChaineU("\r\n WHERE Camp0=").opPlus(fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_SQL_CAMPS_Camp0.getString()))));
						}
						else {
							// Character 39 is the single quote, so a text key ABC becomes WHERE
							// Camp0='ABC'.
							vWD_InstruccioSQL.setValeur(vWD_InstruccioSQL.opPlus(new WDChaineU("\r\n WHERE Camp0=").opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.caract(39)).opPlus(fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_SQL_CAMPS_Camp0.getString())).opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.caract(39))));
						}

					}

			} while (false);
			// Database type from the project-wide setting, which selects how the query is run.
			WDObjet wdTipusBd = GWDPInventario_2.vWD_gbAndroTipoBaseDeDatos;
			// SQLite runs the text unchanged through the ConnexioInventario connection.
			if (wdTipusBd.opEgal("WinDevSQLite")) {
				vWD_ResultatHExecuteRequeteSQL.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(this.mWD_REQ_Fitxer, "ConnexioInventario", 4, vWD_InstruccioSQL.getString()));
			}
			else
				if (wdTipusBd.opEgal("WinDevHF7") || wdTipusBd.opEgal("WinDevClientServeurHF")) {
					// The two HFSQL types run the same text with every COALESCE replaced by
					// IFNULL, so the SQL_* expressions may use COALESCE for both engines.
					vWD_InstruccioSQL.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.remplace(vWD_InstruccioSQL, new WDChaineU("COALESCE"), new WDChaineU("IFNULL"), 6));
					// For the client-server type a read on the inventarios_index file comes before
					// the query runs.
					if (GWDPInventario_2.vWD_gbAndroTipoBaseDeDatos.opEgal("WinDevClientServeurHF")) {
						fr.pcsoft.wdjava.api.WDAPIHF.hLit(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("inventarios_index"));
					}

					vWD_ResultatHExecuteRequeteSQL.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(this.mWD_REQ_Fitxer, "ConnexioInventario", 16, vWD_InstruccioSQL.getString()));
				}


			// A failed query shows the file name and the database error and asks the user whether
			// to retry with the basic query.
			if (vWD_ResultatHExecuteRequeteSQL.opEgal(false)) {
				h vWD_missatgeError = (GWDPInventario_2.vWD_lit.get("ErrorEjecutandoLaConsultaDelFicheroFILE").opPlus(this.mWD_NomDelFitxer).opPlus("\r\n").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo()));
				if (GWDCPX_ProcedimentsSobrecarregats.fWD_xOuiNon(vWD_missatgeError, GWDPInventario_2.vWD_lit.get("QuieresIntentarloConLaConsultaBasica")).opEgal(1)) {
					// Retrying first blanks the stored ordering for this file, so the reload falls
					// back to SQL_ORDER_BY or Camp1. That removes a stored ORDER BY from the
					// retried query.
					fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre(this.mWD_NomDelFitxer.opPlus("OrderBy").getString(), "");
					// Reloads from page 1 with pagination on. If the query fails again, the same
					// question is asked again.
					fWD_carregaDades(new WDEntier(-1));
				}
				else {
					// Declining closes the current window.
					fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
				}

			}
			else {
				final WDObjet wdOperacioCarrega = wdOperacio;
				do {
					// Full and page loads walk the result and append rows; variable i counts every
					// record read, including the extra look-ahead record.
					if (wdOperacioCarrega.opEgal(-1) || wdOperacioCarrega.opEgal(0)) {
						WDObjet vWD_i = new WDEntier();
						vWD_i.setValeur(0);
						// Only a full reload clears the looper and writes the optional header row;
						// a page load keeps the existing rows and appends after them.
						if (wdOperacio.opEgal(-1)) {
							mWD_BRW_Pagina.setValeur(1);
							fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeSupprimeTout(this.mWD_NomZR);
							if (mWD_PrimeraLiniaBrowse.opDiff("")) {
								// The header uses the ZR_Fitxer column order, with its two text
								// values in the third and fourth columns.
								fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeInsereLigne(this.mWD_NomZR, 1, new WDObjet[] {
									new WDChaineU(""),
									new WDChaineU(""),
									fr.pcsoft.wdjava.api.WDAPIChaine.extraitChaine(mWD_PrimeraLiniaBrowse, 1),
									fr.pcsoft.wdjava.api.WDAPIChaine.extraitChaine(mWD_PrimeraLiniaBrowse, 2),
									new WDChaineU(""),
									new WDChaineU(""),
									new WDChaineU(""),
									new WDBooleen(false),
									new WDChaineU(""),
									new WDBooleen(false),
									new WDChaineU(""),
									new WDChaineU(""),
									new WDChaineU(""),
									new WDChaineU(""),
									new WDChaineU("") });
							}

						}

						fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(this.mWD_REQ_Fitxer);
						// hLitPremier positions on the first result record, and the loop ends when
						// the read position leaves the result.
						while (!fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(this.mWD_REQ_Fitxer).getBoolean()) {
							vWD_i.setValeur(vWD_i.opPlus(1));
							// True while i is still within one page. With 20 per page, records 1
							// to 20 pass and record 21 does not.
							boolean opInfEgal = vWD_i.opInfEgal(GWDPInventario_2.vWD_SHP_BRW_RegistresPerPagina);
							// With pagination off every record is shown; with it on, the
							// look-ahead record is counted but not displayed.
							if (!wdPaginacioActivada.getBoolean() | opInfEgal) {
								// Copies the current record into the BRW_CAMPS_* buffer, which the
								// layout branches below then read.
								fWD_adaptarCampsBrowse();
								WDObjet vWD_elementafegit = new WDEntier();
								final WDObjet zonaRepetida = this.mWD_NomZR;
								// ZR_Fitxer takes sixteen values. The image columns come first in
								// swapped order (ImatgeEstat then ImatgeEsquerra), and the button
								// flag is derived from whether ButoAccio is empty.
								if (zonaRepetida.opEgal("ZR_Fitxer")) {
									vWD_elementafegit.setValeur(fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeAjouteLigne(this.mWD_NomZR, new WDObjet[] {
										this.mWD_BRW_CAMPS_ImatgeEstat,
										this.mWD_BRW_CAMPS_ImatgeEsquerra,
										this.mWD_BRW_CAMPS_Camp0,
										this.mWD_BRW_CAMPS_Camp1,
										this.mWD_BRW_CAMPS_Camp2,
										this.mWD_BRW_CAMPS_Camp3,
										new WDBooleen(false),
										new WDChaineU(""),
										new WDBooleen(false),
										new WDChaineU(""),
										this.mWD_BRW_CAMPS_ImatgeEstat1,
										this.mWD_BRW_CAMPS_ImatgeEstat2,
										this.mWD_BRW_CAMPS_Camp4,
										this.mWD_BRW_CAMPS_Camp5,
										this.mWD_BRW_CAMPS_ButoAccio.opEgal("") ? new WDBooleen(false) : new WDBooleen(true),
										this.mWD_BRW_CAMPS_ButoAccio }));
									// Rows that show Camp4 or Camp5 get extra height. With a line
									// height of 40 the new row becomes 54, which is 40 × 1.35.
									if (this.mWD_BRW_CAMPS_Camp4.opDiff("") | this.mWD_BRW_CAMPS_Camp5.opDiff("")) {
										fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_NomZR.getString()).get(vWD_elementafegit).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_HAUTEUR, (fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_NomZR.getString()).getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_HAUTEURLIGNE)).opMult(1.35));
									}

								}
								else
									if (zonaRepetida.opEgal("ZR_BrowseMiniatures")) {
										// The thumbnail layout shows nofoto.png when no photo is
										// set, and shows Camp5, Camp6 and the action button only
										// when their text is not empty.
										vWD_elementafegit.setValeur(fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeAjouteLigne(this.mWD_NomZR, new WDObjet[] {
											this.mWD_BRW_CAMPS_Camp0,
											this.mWD_BRW_CAMPS_FotoMiniatura.opEgal("") ? new WDChaineU("nofoto.png") : this.mWD_BRW_CAMPS_FotoMiniatura,
											this.mWD_BRW_CAMPS_Camp1,
											this.mWD_BRW_CAMPS_Camp2,
											this.mWD_BRW_CAMPS_Camp3,
											this.mWD_BRW_CAMPS_Camp4,
											this.mWD_BRW_CAMPS_Camp5.opEgal("") ? new WDBooleen(false) : new WDBooleen(true),
											this.mWD_BRW_CAMPS_Camp5,
											this.mWD_BRW_CAMPS_Camp6.opEgal("") ? new WDBooleen(false) : new WDBooleen(true),
											this.mWD_BRW_CAMPS_Camp6,
											new WDBooleen(false),
											new WDBooleen(false),
											this.mWD_BRW_CAMPS_ButoAccio.opEgal("") ? new WDBooleen(false) : new WDBooleen(true),
											this.mWD_BRW_CAMPS_ButoAccio }));
									}
									else
										if (zonaRepetida.opEgal("ZR_BrowseXColumnes")) {
											// The column layout trims Camp3 and Camp4 and pads
											// each with one space on both sides, so "12" is shown
											// as " 12 ".
											vWD_elementafegit.setValeur(fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeAjouteLigne(this.mWD_NomZR, new WDObjet[] {
												this.mWD_BRW_CAMPS_Camp0,
												this.mWD_BRW_CAMPS_FotoMiniatura.opEgal("") ? new WDChaineU("nofoto.png") : this.mWD_BRW_CAMPS_FotoMiniatura,
												this.mWD_BRW_CAMPS_Camp1,
												this.mWD_BRW_CAMPS_Camp2,
												(new WDChaineU(" ").opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(this.mWD_BRW_CAMPS_Camp3))).opPlus(" "),
												(new WDChaineU(" ").opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(this.mWD_BRW_CAMPS_Camp4))).opPlus(" "),
												this.mWD_BRW_CAMPS_Camp5,
												this.mWD_BRW_CAMPS_Camp6.opEgal("") ? new WDBooleen(false) : new WDBooleen(true),
												this.mWD_BRW_CAMPS_Camp6,
												new WDBooleen(false),
												new WDBooleen(false),
												this.mWD_BRW_CAMPS_LlargadaCamp3,
												this.mWD_BRW_CAMPS_LlargadaCamp4,
												this.mWD_BRW_CAMPS_Camp4_X,
												this.mWD_BRW_CAMPS_ButoAccio.opEgal("") ? new WDBooleen(false) : new WDBooleen(true),
												this.mWD_BRW_CAMPS_ButoAccio }));
										}

								// A looper name that matches none of the three layouts adds no
								// row, and the added-row index then stays 0.
								WDObjet vWD_NumRegistre = new WDEntier();
								// Looks up the record's Camp0 in the marked list; a positive
								// position means it is marked.
								vWD_NumRegistre.setValeur(fr.pcsoft.wdjava.api.WDAPITableau.tableauCherche(this.mWD_TaulaRegistresMarcats, 1, new WDObjet[] {
									this.mWD_BRW_CAMPS_Camp0 }));
								if (vWD_NumRegistre.opSup(0)) {
									// Marked records get a light background so they stand out
									// after a reload.
									fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_NomZR.getString()).get(vWD_elementafegit).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_COULEURFOND, fr.pcsoft.wdjava.api.WDAPIDessin.rvb(235, 239, 255));
								}

							}

							// Moves to the next record; without this step the loop would never
							// reach the end of the result.
							fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(this.mWD_REQ_Fitxer);
						}

						// Both flags are combined with a non-short-circuit AND, so both are always
						// evaluated.
						if (mWD_FitxerEditable.getBoolean() & mWD_ButoAfegirPrimeraFilaVisible.getBoolean()) {
							WDObjet vWD_InserirAfegir = new WDBooleen();
							vWD_InserirAfegir.setValeur(false);
							// The add row is inserted when no record was read, or when row 1 is
							// not already an add row. On a page load the add row from page 1 is
							// still at the top, so the check stops a second one from being
							// inserted.
							if (vWD_i.opEgal(0)) {
								vWD_InserirAfegir.setValeur(true);
							}
							else
								if (fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_NomZR.getString()).get(1).get("ATT_Camp0").opDiff("AFEGIRREGISTRE")) {
									vWD_InserirAfegir.setValeur(true);
								}

							if (vWD_InserirAfegir.getBoolean()) {
								final WDObjet zonaRepetida = this.mWD_NomZR;
								// Only ZR_Fitxer and ZR_BrowseMiniatures get an add row; the
								// column layout gets none.
								if (zonaRepetida.opEgal("ZR_Fitxer")) {
									fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeInsereLigne(this.mWD_NomZR, 1, new WDObjet[] {
										new WDChaineU(""),
										new WDChaineU(""),
										new WDChaineU("AFEGIRREGISTRE"),
										new WDChaineU(""),
										new WDChaineU(""),
										new WDChaineU(""),
										new WDBooleen(true),
										new WDChaineU("Afegir.png"),
										new WDBooleen(true),
										GWDPInventario_2.vWD_lit.get("AnyadirNuevoRegistro"),
										new WDChaineU(""),
										new WDChaineU(""),
										new WDChaineU(""),
										new WDChaineU(""),
										new WDBooleen(false),
										new WDChaineU("") });
								}
								else
									if (zonaRepetida.opEgal("ZR_BrowseMiniatures")) {
										// In the thumbnail layout the add marker goes in the first
										// column, because that layout puts Camp0 first.
										fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeInsereLigne(this.mWD_NomZR, 1, new WDObjet[] {
											new WDChaineU("AFEGIRREGISTRE"),
											new WDChaineU(""),
											new WDChaineU(""),
											new WDChaineU(""),
											new WDChaineU(""),
											new WDChaineU(""),
											new WDBooleen(false),
											new WDChaineU(""),
											new WDBooleen(false),
											new WDChaineU(""),
											new WDBooleen(true),
											new WDBooleen(true),
											new WDBooleen(false),
											new WDChaineU("") });
									}

							}

						}
						else {
							// The remove-filter row is inserted at the top on every full or page
							// load in which this flag is set, and only for ZR_Fitxer.
							if (mWD_ButoTreureFiltreVisible.getBoolean()) {
								final WDObjet zonaRepetida = this.mWD_NomZR;
								if (zonaRepetida.opEgal("ZR_Fitxer")) {
									fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeInsereLigne(this.mWD_NomZR, 1, new WDObjet[] {
										new WDChaineU(""),
										new WDChaineU(""),
										new WDChaineU("TREUREFILTRE"),
										new WDChaineU(""),
										new WDChaineU(""),
										new WDChaineU(""),
										new WDBooleen(true),
										new WDChaineU("FiltreCreu.png"),
										new WDBooleen(true),
										GWDPInventario_2.vWD_lit.get("Todos_Quitar_Filtro"),
										new WDChaineU(""),
										new WDChaineU(""),
										new WDChaineU(""),
										new WDChaineU(""),
										new WDBooleen(false),
										new WDChaineU("") });
								}

							}

							// An empty ZR_Fitxer list gets a single NOHIHANREGISTRES row so the
							// user sees a message instead of a blank list. Insert mode later
							// replaces that row.
							if (fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeOccurrence(this.mWD_NomZR).opInfEgal(0)) {
								final WDObjet zonaRepetida = this.mWD_NomZR;
								if (zonaRepetida.opEgal("ZR_Fitxer")) {
									fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeAjouteLigne(this.mWD_NomZR, new WDObjet[] {
										new WDChaineU(""),
										new WDChaineU(""),
										new WDChaineU("NOHIHANREGISTRES"),
										new WDChaineU(""),
										new WDChaineU(""),
										new WDChaineU(""),
										new WDBooleen(false),
										new WDChaineU(""),
										new WDBooleen(true),
										GWDPInventario_2.vWD_lit.get("NoExistenRegistros"),
										new WDChaineU(""),
										new WDChaineU(""),
										new WDChaineU(""),
										new WDChaineU(""),
										new WDBooleen(false),
										new WDChaineU("") });
								}

							}

						}

						// More records were read than one page holds, which only happens when the
						// look-ahead record came back. With 20 per page, reading 21 records means
						// another page exists.
						final boolean opSup = vWD_i.opSup(GWDPInventario_2.vWD_SHP_BRW_RegistresPerPagina);
						if (opSup & wdPaginacioActivada.getBoolean()) {
							// Appends the AVPAGINA "load more" row at the end.
							// controlarSeguentPlana later removes it when it is selected.
							fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeAjouteLigne(this.mWD_NomZR, new WDObjet[] {
								new WDChaineU(""),
								new WDChaineU(""),
								new WDChaineU("AVPAGINA"),
								new WDChaineU(""),
								new WDChaineU(""),
								new WDChaineU(""),
								new WDBooleen(true),
								new WDChaineU("SeccioDesplegada.png"),
								new WDBooleen(true),
								GWDPInventario_2.vWD_lit.get("CargarMasRegistros"),
								new WDChaineU(""),
								new WDChaineU(""),
								new WDChaineU(""),
								new WDChaineU(""),
								new WDBooleen(false),
								new WDChaineU("") });
						}

						// A first page is shown from the top and its first row is selected; later
						// pages are shown in a different mode and the current selection is kept.
						if (mWD_BRW_Pagina.opEgal(1)) {
							fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeAffiche(this.mWD_NomZR, new WDChaineU("I"));
							fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_NomZR.getString()).setValeur(1);
						}
						else {
							fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeAffiche(this.mWD_NomZR, new WDChaineU("P"));
						}

					}
					else
						if (wdOperacioCarrega.opEgal(1)) {
							// Refresh mode: the query was filtered on Camp0, so its first record
							// is the updated data for the row that is selected in the looper.
							boolean opEgal = fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(this.mWD_REQ_Fitxer).opEgal(true);
							// Nothing changes when the read fails or finds no record, so a deleted
							// key leaves the old row in place.
							if (!fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(this.mWD_REQ_Fitxer).getBoolean() & opEgal) {
								this.fWD_adaptarCampsBrowse();
								final WDObjet zonaRepetida = this.mWD_NomZR;
								if (zonaRepetida.opEgal("ZR_Fitxer")) {
									// Overwrites the row at the looper's current value, which is
									// its selected row, with the same columns used when rows are
									// appended.
									fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeModifieLigne(this.mWD_NomZR, fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_NomZR.getString()).getInt(), new WDObjet[] {
										this.mWD_BRW_CAMPS_ImatgeEstat,
										this.mWD_BRW_CAMPS_ImatgeEsquerra,
										this.mWD_BRW_CAMPS_Camp0,
										this.mWD_BRW_CAMPS_Camp1,
										this.mWD_BRW_CAMPS_Camp2,
										this.mWD_BRW_CAMPS_Camp3,
										new WDBooleen(false),
										new WDChaineU(""),
										new WDBooleen(false),
										new WDChaineU(""),
										this.mWD_BRW_CAMPS_ImatgeEstat1,
										this.mWD_BRW_CAMPS_ImatgeEstat2,
										this.mWD_BRW_CAMPS_Camp4,
										this.mWD_BRW_CAMPS_Camp5,
										this.mWD_BRW_CAMPS_ButoAccio.opEgal("") ? new WDBooleen(false) : new WDBooleen(true),
										this.mWD_BRW_CAMPS_ButoAccio });
									if (this.mWD_BRW_CAMPS_Camp4.opDiff("") | this.mWD_BRW_CAMPS_Camp5.opDiff("")) {
										// The height adjustment here is applied to the selected
										// row, not to a newly added index.
										fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_NomZR.getString()).get(fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_NomZR.getString())).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_HAUTEUR, (fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_NomZR.getString()).getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_HAUTEURLIGNE)).opMult(1.35));
									}

								}
								else
									if (zonaRepetida.opEgal("ZR_BrowseMiniatures")) {
										fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeModifieLigne(this.mWD_NomZR, fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_NomZR.getString()).getInt(), new WDObjet[] {
											this.mWD_BRW_CAMPS_Camp0,
											this.mWD_BRW_CAMPS_FotoMiniatura.opEgal("") ? new WDChaineU("nofoto.png") : this.mWD_BRW_CAMPS_FotoMiniatura,
											this.mWD_BRW_CAMPS_Camp1,
											this.mWD_BRW_CAMPS_Camp2,
											this.mWD_BRW_CAMPS_Camp3,
											this.mWD_BRW_CAMPS_Camp4,
											this.mWD_BRW_CAMPS_Camp5.opEgal("") ? new WDBooleen(false) : new WDBooleen(true),
											this.mWD_BRW_CAMPS_Camp5,
											this.mWD_BRW_CAMPS_Camp6.opEgal("") ? new WDBooleen(false) : new WDBooleen(true),
											this.mWD_BRW_CAMPS_Camp6,
											new WDBooleen(false),
											new WDBooleen(false),
											this.mWD_BRW_CAMPS_ButoAccio.opEgal("") ? new WDBooleen(false) : new WDBooleen(true),
											this.mWD_BRW_CAMPS_ButoAccio });
									}
									else
										if (zonaRepetida.opEgal("ZR_BrowseXColumnes")) {
											fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeModifieLigne(this.mWD_NomZR, fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_NomZR.getString()).getInt(), new WDObjet[] {
												this.mWD_BRW_CAMPS_Camp0,
												this.mWD_BRW_CAMPS_FotoMiniatura.opEgal("") ? new WDChaineU("nofoto.png") : this.mWD_BRW_CAMPS_FotoMiniatura,
												this.mWD_BRW_CAMPS_Camp1,
												this.mWD_BRW_CAMPS_Camp2,
												(new WDChaineU(" ").opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(this.mWD_BRW_CAMPS_Camp3))).opPlus(" "),
												(new WDChaineU(" ").opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(this.mWD_BRW_CAMPS_Camp4))).opPlus(" "),
												this.mWD_BRW_CAMPS_Camp5,
												this.mWD_BRW_CAMPS_Camp6.opEgal("") ? new WDBooleen(false) : new WDBooleen(true),
												this.mWD_BRW_CAMPS_Camp6,
												new WDBooleen(false),
												new WDBooleen(false),
												this.mWD_BRW_CAMPS_LlargadaCamp3,
												this.mWD_BRW_CAMPS_LlargadaCamp4,
												this.mWD_BRW_CAMPS_Camp4_X,
												this.mWD_BRW_CAMPS_ButoAccio.opEgal("") ? new WDBooleen(false) : new WDBooleen(true),
												this.mWD_BRW_CAMPS_ButoAccio });
										}

								// Re-applies the marked-row background, because rewriting the row
								// values does not check the marked list.
								WDObjet vWD_NRegistre = new WDEntier();
								vWD_NRegistre.setValeur(fr.pcsoft.wdjava.api.WDAPITableau.tableauCherche(this.mWD_TaulaRegistresMarcats, 1, new WDObjet[] {
									this.mWD_BRW_CAMPS_Camp0 }));
								if (vWD_NRegistre.opSup(0)) {
									fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_NomZR.getString()).get(fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_NomZR.getString())).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_COULEURFOND, fr.pcsoft.wdjava.api.WDAPIDessin.rvb(235, 239, 255));
								}

							}

						}
						else
							if (wdOperacioCarrega.opEgal(2)) {
								// Insert mode: reads the single record filtered on Camp0 and
								// places it at the top of the list.
								boolean opEgal = fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(this.mWD_REQ_Fitxer).opEgal(true);
								if (!fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(this.mWD_REQ_Fitxer).getBoolean() & opEgal) {
									WDObjet vWD_j = new WDEntier();
									vWD_j.setValeur(1);
									// The new record goes below an add row when there is one
									// (position 2), otherwise at position 1.
									if (fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_NomZR.getString()).get(1).get("ATT_Camp0").opEgal("AFEGIRREGISTRE")) {
										vWD_j.setValeur(2);
									}

									// A NOHIHANREGISTRES placeholder is cleared first, so the new
									// record becomes the only row.
									if (fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_NomZR.getString()).get(1).get("ATT_Camp0").opEgal("NOHIHANREGISTRES")) {
										fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeSupprimeTout(this.mWD_NomZR);
									}

									fWD_adaptarCampsBrowse();
									final WDObjet zonaRepetida = this.mWD_NomZR;
									if (zonaRepetida.opEgal("ZR_Fitxer")) {
										fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeInsereLigne(this.mWD_NomZR, vWD_j.getInt(), new WDObjet[] {
											this.mWD_BRW_CAMPS_ImatgeEstat,
											this.mWD_BRW_CAMPS_ImatgeEsquerra,
											this.mWD_BRW_CAMPS_Camp0,
											this.mWD_BRW_CAMPS_Camp1,
											this.mWD_BRW_CAMPS_Camp2,
											this.mWD_BRW_CAMPS_Camp3,
											new WDBooleen(false),
											new WDChaineU(""),
											new WDBooleen(false),
											new WDChaineU(""),
											this.mWD_BRW_CAMPS_ImatgeEstat1,
											this.mWD_BRW_CAMPS_ImatgeEstat2,
											this.mWD_BRW_CAMPS_Camp4,
											this.mWD_BRW_CAMPS_Camp5,
											this.mWD_BRW_CAMPS_ButoAccio.opEgal("") ? new WDBooleen(false) : new WDBooleen(true),
											this.mWD_BRW_CAMPS_ButoAccio });
									}
									else
										if (zonaRepetida.opEgal("ZR_BrowseMiniatures")) {
											fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeInsereLigne(this.mWD_NomZR, vWD_j.getInt(), new WDObjet[] {
												this.mWD_BRW_CAMPS_Camp0,
												this.mWD_BRW_CAMPS_FotoMiniatura.opEgal("") ? new WDChaineU("nofoto.png") : this.mWD_BRW_CAMPS_FotoMiniatura,
												this.mWD_BRW_CAMPS_Camp1,
												this.mWD_BRW_CAMPS_Camp2,
												this.mWD_BRW_CAMPS_Camp3,
												this.mWD_BRW_CAMPS_Camp4,
												this.mWD_BRW_CAMPS_Camp5.opEgal("") ? new WDBooleen(false) : new WDBooleen(true),
												this.mWD_BRW_CAMPS_Camp5,
												this.mWD_BRW_CAMPS_Camp6.opEgal("") ? new WDBooleen(false) : new WDBooleen(true),
												this.mWD_BRW_CAMPS_Camp6,
												new WDBooleen(false),
												new WDBooleen(false),
												this.mWD_BRW_CAMPS_ButoAccio.opEgal("") ? new WDBooleen(false) : new WDBooleen(true),
												this.mWD_BRW_CAMPS_ButoAccio });
										}
										else
											if (zonaRepetida.opEgal("ZR_BrowseXColumnes")) {
												fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeInsereLigne(this.mWD_NomZR, vWD_j.getInt(), new WDObjet[] {
													this.mWD_BRW_CAMPS_Camp0,
													this.mWD_BRW_CAMPS_FotoMiniatura.opEgal("") ? new WDChaineU("nofoto.png") : this.mWD_BRW_CAMPS_FotoMiniatura,
													this.mWD_BRW_CAMPS_Camp1,
													this.mWD_BRW_CAMPS_Camp2,
													(new WDChaineU(" ").opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(this.mWD_BRW_CAMPS_Camp3))).opPlus(" "),
													(new WDChaineU(" ").opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(this.mWD_BRW_CAMPS_Camp4))).opPlus(" "),
													this.mWD_BRW_CAMPS_Camp5,
													this.mWD_BRW_CAMPS_Camp6.opEgal("") ? new WDBooleen(false) : new WDBooleen(true),
													this.mWD_BRW_CAMPS_Camp6,
													new WDBooleen(false),
													new WDBooleen(false),
													this.mWD_BRW_CAMPS_LlargadaCamp3,
													this.mWD_BRW_CAMPS_LlargadaCamp4,
													this.mWD_BRW_CAMPS_Camp4_X,
													this.mWD_BRW_CAMPS_ButoAccio.opEgal("") ? new WDBooleen(false) : new WDBooleen(true),
													this.mWD_BRW_CAMPS_ButoAccio });
											}

									// Highlights the inserted row with a fixed background colour
									// value, different from the marked-record colour.
									fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_NomZR.getString()).get(vWD_j).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_COULEURFOND, 15269887);
									// Selects row 1 after the insertion.
									fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_NomZR.getString()).setValeur(1);
								}

							}

				} while (false);
			}

		}
		finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Description de la méthode <code>CarregaDades</code> (variante {@link #fWD_carregaDades(WDObjet,WDObjet)}).<br>
	 * Version avec valeurs par défaut des paramètres manquants.<br>
	 * Cette méthode n'a pas de valeur de retour.
	 * 
	 * @param vWD_WrkOperacio
	 *            Valeur du paramètre <code>WrkOperacio</code>. Voir {@link #fWD_carregaDades(WDObjet,WDObjet)} pour plus d'informations sur ce paramètre.
	 */
	public void fWD_carregaDades(final WDObjet vWD_WrkOperacio)
	{
		// Full variant with pagination on.
		fWD_carregaDades(vWD_WrkOperacio, new WDBooleen(true));
	}


	/**
	 * Description de la méthode <code>ControlarSeguentPlana</code>.<br>
	 * Cette méthode n'a pas de valeur de retour.
	 */
	public void fWD_controlarSeguentPlana()
	{
		// Loads the next page when the selected looper row lies past the rows of the pages already
		// shown, which is where the "load more" row sits.
		initExecMethodeClasse("ControlarSeguentPlana");
		try {
			// The limit is rows per page times the current page, plus one when row 1 is the add
			// row. With 20 per page on page 1 and an add row, the limit is 21, so selecting row 22
			// (the load-more row) triggers a load.
			if (fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_NomZR.getString()).opSup(((GWDPInventario_2.vWD_SHP_BRW_RegistresPerPagina.opMult(this.mWD_BRW_Pagina))).opPlus((fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_NomZR.getString()).get(1).get("ATT_Camp0").opEgal("AFEGIRREGISTRE")) ? new WDEntier(1) : new WDEntier(0)))) {
				WDObjet vWD_j = new WDEntier();
				// The occurrence count is the index of the last row, which is where the load-more
				// row was appended.
				vWD_j.setValeur(fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_NomZR.getString()).getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_OCCURRENCE));
				// Removing the load-more row first keeps it from sitting in the middle of the list
				// once the next page's rows are appended.
				fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeSupprime(fr.pcsoft.wdjava.core.WDIndirection.get(this.mWD_NomZR.getString()), vWD_j.getInt());
				// Code 0 advances BRW_Pagina and appends the following page.
				fWD_carregaDades(new WDEntier(0));
			}

		}
		finally {
			finExecMethodeClasse();
		}
	}


	/**
	 * Description de la méthode <code>AdaptarCampsBrowse</code>.<br>
	 * Cette méthode n'a pas de valeur de retour.
	 */
	public void fWD_adaptarCampsBrowse()
	{
		// Copies the current REQ_Fitxer record into the BRW_CAMPS_* buffer by the aliases
		// carregaDades selected. It must be called while the query is positioned on a record,
		// which both callers check first.
		initExecMethodeClasse("AdaptarCampsBrowse");
		try {
			mWD_BRW_CAMPS_ImatgeEsquerra.setValeur(mWD_REQ_Fitxer.get("ImatgeEsquerra"));
			mWD_BRW_CAMPS_ImatgeEstat.setValeur(mWD_REQ_Fitxer.get("ImatgeEstat"));
			mWD_BRW_CAMPS_Camp0.setValeur(mWD_REQ_Fitxer.get("Camp0"));
			mWD_BRW_CAMPS_Camp1.setValeur(mWD_REQ_Fitxer.get("Camp1"));
			mWD_BRW_CAMPS_Camp2.setValeur(mWD_REQ_Fitxer.get("Camp2"));
			this.mWD_BRW_CAMPS_Camp3.setValeur(mWD_REQ_Fitxer.get("Camp3"));
			mWD_BRW_CAMPS_Camp4.setValeur(mWD_REQ_Fitxer.get("Camp4"));
			mWD_BRW_CAMPS_Camp5.setValeur(mWD_REQ_Fitxer.get("Camp5"));
			mWD_BRW_CAMPS_Camp6.setValeur(mWD_REQ_Fitxer.get("Camp6"));
			mWD_BRW_CAMPS_ImatgeEstat1.setValeur(mWD_REQ_Fitxer.get("ImatgeEstat1"));
			mWD_BRW_CAMPS_ImatgeEstat2.setValeur(mWD_REQ_Fitxer.get("ImatgeEstat2"));
			mWD_BRW_CAMPS_ButoAccio.setValeur(mWD_REQ_Fitxer.get("ButoAccio"));
			// The file name decides whether Camp3 is replaced; the only name that passes the test
			// below is Inventario.
			WDObjet tipusFitxer = mWD_NomDelFitxer;
			// Only the inventory file shows units and amount in Camp3
			if (!tipusFitxer.opEgal("Clientes") && !tipusFitxer.opEgal("EnRuta") && !tipusFitxer.opEgal("Delegaciones") && !tipusFitxer.opEgal("FormasPago") && !tipusFitxer.opEgal("MeVisita") && !tipusFitxer.opEgal("MoVisita") && !tipusFitxer.opEgal("ReVisita") && tipusFitxer.opEgal("Inventario")) {
				// Camp3 becomes the Unidades value formatted with the project's unit mask and
				// trimmed, replacing the selected Camp3 text.
				this.mWD_BRW_CAMPS_Camp3.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(mWD_REQ_Fitxer.get("Unidades"), GWDPInventario_2.vWD_gbMascaraUnitats_Affichage, new WDChaineU("B"), new WDBooleen(true))));
				// A non-zero Importe is appended in brackets, so formatted values A and B give "A
				// (B)". A zero amount leaves just the units.
				if (mWD_REQ_Fitxer.get("Importe").opDiff(0)) {
					// The amount is formatted with a mask made of two euro signs.
					this.mWD_BRW_CAMPS_Camp3.setValeur(this.mWD_BRW_CAMPS_Camp3.opPlus(new WDChaineU(" (").opPlus((fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(mWD_REQ_Fitxer.get("Importe"), new WDChaineU("\u20ac\u20ac"), new WDChaineU("B"), new WDBooleen(true)))).opPlus(")"))));
				}

			}

		}
		finally {
			finExecMethodeClasse();
		}
	}


	/**
	 * Description de la méthode <code>MarcarRegistre</code>.<br>
	 * Cette méthode n'a pas de valeur de retour.
	 * 
	 * @param vWD_WrkRegistre
	 *            Valeur du paramètre <code>WrkRegistre</code>.<br>
	 */
	public void fWD_marcarRegistre(WDObjet vWD_WrkRegistre)
	{
		// Adds a code to the marked list and re-sorts it. Marking the same code twice stores it
		// twice, because nothing here checks whether it is already present.
		initExecMethodeClasse("MarcarRegistre");
		try {
			fr.pcsoft.wdjava.api.WDAPITableau.tableauAjoute(this.mWD_TaulaRegistresMarcats, vWD_WrkRegistre);
			// Keeps the list in sorted order after each addition; the lookups in carregaDades and
			// desmarcarRegistre search this list.
			fr.pcsoft.wdjava.api.WDAPITableau.tableauTrie(this.mWD_TaulaRegistresMarcats);
		}
		finally {
			finExecMethodeClasse();
		}
	}


	/**
	 * Description de la méthode <code>DesmarcarRegistre</code>.<br>
	 * Cette méthode n'a pas de valeur de retour.
	 * 
	 * @param vWD_WrkRegistre
	 *            Valeur du paramètre <code>WrkRegistre</code>.<br>
	 */
	public void fWD_desmarcarRegistre(WDObjet vWD_WrkRegistre)
	{
		// Removes one occurrence of a code from the marked list; an unmarked code leaves the list
		// unchanged.
		initExecMethodeClasse("DesmarcarRegistre");
		try {
			WDObjet vWD_NumRegistre = new WDEntier();
			vWD_NumRegistre.setValeur(fr.pcsoft.wdjava.api.WDAPITableau.tableauCherche(this.mWD_TaulaRegistresMarcats, 1, new WDObjet[] {
				vWD_WrkRegistre }));
			// The search returns a position greater than 0 only when the code is found.
			if (vWD_NumRegistre.opSup(0)) {
				fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprime(this.mWD_TaulaRegistresMarcats, vWD_NumRegistre);
			}

		}
		finally {
			finExecMethodeClasse();
		}
	}


	/**
	 * Description de la méthode <code>RegistresMarcats</code>.
	 * 
	 * @return Retour de la méthode <code>RegistresMarcats</code> :
	 * <br><u>Type</u> : Chaîne Unicode
	 */
	public WDObjet fWD_registresMarcats()
	{
		// Joins every marked code into one string, in the list's sorted order.
		initExecMethodeClasse("RegistresMarcats");
		try {
			final WDObjet vWD_CodisRegistresMarcats = new WDChaineU();
			WDObjet vWD_N = new WDEntier();
			// An empty list gives N = 0, so the loop is skipped and an empty string is returned.
			vWD_N.setValeur(fr.pcsoft.wdjava.api.WDAPITableau.tableauOccurrence(this.mWD_TaulaRegistresMarcats));
			WDObjet vWD_i = new WDEntier(1);
			while (vWD_i.opInfEgal(vWD_N)) {
				// The optional tab separator goes only between codes, so marked codes A, B and C
				// give "A", a tab, "B", a tab, "C", with no leading tab.
				vWD_CodisRegistresMarcats.setValeur(vWD_CodisRegistresMarcats.opPlus(new WDChaineOptionnelle(new fr.pcsoft.wdjava.core.types.collection.WDSerie(new WDObjet[] {
					new WDChaineU("\t") })).opPlus(this.mWD_TaulaRegistresMarcats.get(vWD_i))));
				vWD_i.opInc();
			}

			return vWD_CodisRegistresMarcats;
		}
		finally {
			finExecMethodeClasse();
		}
	}


	/**
	 * Description de la méthode <code>DesmarcarTots</code>.<br>
	 * Cette méthode n'a pas de valeur de retour.
	 */
	public void fWD_desmarcarTots()
	{
		initExecMethodeClasse("DesmarcarTots");
		try {
			// Empties the marked list. Rows already on screen keep their highlight until they are
			// drawn again.
			fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprimeTout(this.mWD_TaulaRegistresMarcats);
		}
		finally {
			finExecMethodeClasse();
		}
	}


}
