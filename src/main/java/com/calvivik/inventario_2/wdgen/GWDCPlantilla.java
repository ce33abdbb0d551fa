/*
 * Holds 22 serialisable members in a WDClasse. Among them are WDChaineU strings, two WDReel sizes,
 * a WDBooleen, two GWDCStringMultiIdioma instances and four arrays. Two of the arrays hold
 * GWDCFiltro and GWDCSeccion objects. The runtime reaches a member in one of two ways: by
 * lowercase name through getMembreByName, or by position 0 to 21 through getMembreByIndex, which
 * also reports the Java name, the WL name and that the member is serialisable. Names and positions
 * this class does not match fall through to WDClasse, with positions shifted down by 22. The class
 * declares no properties, so both property lookups go straight to the base.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

class GWDCPlantilla extends WDClasse {
	public WDObjet mWD_App = new WDChaineU();
	/**
	 * Holds the shared WDVarNonAllouee.ref only until the constructor body runs. The body replaces
	 * it and mWD_Categoria with WDInstance wrappers around new GWDCStringMultiIdioma objects, so
	 * each GWDCPlantilla gets its own pair.
	 */
	public WDObjet mWD_NombrePlantilla = WDVarNonAllouee.ref;
	public WDObjet mWD_Categoria = WDVarNonAllouee.ref;
	public WDObjet mWD_FormatoPapel = new WDChaineU();
	public WDObjet mWD_Orientacion = new WDChaineU();
	public WDObjet mWD_Width = new WDReel();
	public WDObjet mWD_Height = new WDReel();
	public WDObjet mWD_SQL = new WDChaineU();
	/**
	 * The anonymous subclass makes isInstanceLocale answer true for this array, and mWD_Filtros,
	 * mWD_FiltrosPersonalizados and mWD_Secciones repeat the same override.
	 */
	public WDObjet mWD_SQLs = new WDTableauSimple(1, new int[] {
			 0 }, 0,
			16) {
		public boolean isInstanceLocale() {
			return true;
		}
	} ;
	public WDObjet mWD_ImagenFondo = new WDChaineU();
	public WDObjet mWD_Filtros = new WDTableauSimple(1, new int[] {
			 0 }, 0, 8) {
		public boolean isInstanceLocale() {
			return true;
		}
	} ;
	/**
	 * The IWDAllocateur tells the array how to build each element: creerInstance returns a new
	 * GWDCFiltro and getClasseWD names that class. isDynamique answers false, and the type code 37
	 * is the same as in the mWD_Secciones allocator.
	 */
	public WDObjet mWD_FiltrosPersonalizados = new WDTableauSimple(1, new int[] {
			 0 }, 0,
			new IWDAllocateur() {
				public WDObjet creerInstance() {
					return new GWDCFiltro();
				}

				public Class getClasseWD() {
					return GWDCFiltro.class;
				}

				public int getTypeWL() {
					return 37;
				}

				public boolean isDynamique() {
					return false;
				}
			}) {
		public boolean isInstanceLocale() {
			return true;
		}
	} ;
	/**
	 * Same allocator shape as mWD_FiltrosPersonalizados, but each element is a new GWDCSeccion,
	 * which in turn owns its own array of GWDCObjeto.
	 */
	public WDObjet mWD_Secciones = new WDTableauSimple(1, new int[] {
			 0 }, 0,
			new IWDAllocateur() {
				public WDObjet creerInstance() {
					return new GWDCSeccion();
				}

				public Class getClasseWD() {
					return GWDCSeccion.class;
				}

				public int getTypeWL() {
					return 37;
				}

				public boolean isDynamique() {
					return false;
				}
			}) {
		public boolean isInstanceLocale() {
			return true;
		}
	} ;
	/**
	 * From here to mWD_Version every field is a plain scalar: a WDChaineU string, except
	 * mWD_ODBCTrusted, which is a WDBooleen.
	 */
	public WDObjet mWD_RutaDBSqlite = new WDChaineU();
	public WDObjet mWD_ODBCDriver = new WDChaineU();
	public WDObjet mWD_ODBCName = new WDChaineU();
	public WDObjet mWD_ODBCServer = new WDChaineU();
	public WDObjet mWD_ODBCSourceDB = new WDChaineU();
	public WDObjet mWD_ODBCUID = new WDChaineU();
	public WDObjet mWD_ODBCPWD = new WDChaineU();
	public WDObjet mWD_ODBCTrusted = new WDBooleen();
	public WDObjet mWD_Version = new WDChaineU();

	/**
	 * Empty override: the class adds no teardown work to WDClasse.
	 */
	protected void destructeur() {
	}

	/**
	 * The two GWDCStringMultiIdioma members are allocated before the initExecConstructeurClasse /
	 * finExecConstructeurClasse pair. That pair is called in that order with nothing between them.
	 */
	public GWDCPlantilla() {
		mWD_NombrePlantilla = new WDInstance(new GWDCStringMultiIdioma());
		mWD_Categoria = new WDInstance(new GWDCStringMultiIdioma());

		initExecConstructeurClasse();

		finExecConstructeurClasse();
	}

	protected WDObjet getMembreByName(String sNomMembre) {
		// Matches the exact lowercase name with String.equals, so "App" or "APP" miss and fall
		// through to WDClasse. A null name throws NullPointerException at the first comparison.
		// The order of the chain does not matter because all keys differ.
		return sNomMembre.equals("app") ? mWD_App :
			   sNomMembre.equals("nombreplantilla") ? mWD_NombrePlantilla :
			   sNomMembre.equals("categoria") ? mWD_Categoria :
			   sNomMembre.equals("formatopapel") ? mWD_FormatoPapel :
			   sNomMembre.equals("orientacion") ? mWD_Orientacion :
			   sNomMembre.equals("width") ? mWD_Width :
			   sNomMembre.equals("height") ? mWD_Height :
			   sNomMembre.equals("sql") ? mWD_SQL :
			   sNomMembre.equals("sqls") ? mWD_SQLs :
			   sNomMembre.equals("imagenfondo") ? mWD_ImagenFondo :
			   sNomMembre.equals("filtros") ? mWD_Filtros :
			   sNomMembre.equals("filtrospersonalizados") ? mWD_FiltrosPersonalizados :
			   sNomMembre.equals("secciones") ? mWD_Secciones :
			   sNomMembre.equals("rutadbsqlite") ? mWD_RutaDBSqlite :
			   sNomMembre.equals("odbcdriver") ? mWD_ODBCDriver :
			   sNomMembre.equals("odbcname") ? mWD_ODBCName :
			   sNomMembre.equals("odbcserver") ? mWD_ODBCServer :
			   sNomMembre.equals("odbcsourcedb") ? mWD_ODBCSourceDB :
			   sNomMembre.equals("odbcuid") ? mWD_ODBCUID :
			   sNomMembre.equals("odbcpwd") ? mWD_ODBCPWD :
			   sNomMembre.equals("odbctrusted") ? mWD_ODBCTrusted :
			   sNomMembre.equals("version") ? mWD_Version : super.getMembreByName(sNomMembre);
	}

	/**
	 * For indices 0 to 21, in the same order as the field declarations, fills the caller's Membre
	 * with the field reference, the Java name and the WL name. It also marks the member non-static
	 * and serialisable, and returns true.
	 */
	protected boolean getMembreByIndex(int nIndice, Membre membre) {
		boolean b = true;

		switch (nIndice) {
		case 0: {
			membre.m_refMembre = mWD_App;
			membre.m_strNomMembre = "mWD_App";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "App";
			membre.m_bSerialisable = true;
		}
			break;
		case 1: {
			membre.m_refMembre = mWD_NombrePlantilla;
			membre.m_strNomMembre = "mWD_NombrePlantilla";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "NombrePlantilla";
			membre.m_bSerialisable = true;
		}
			break;
		case 2: {
			membre.m_refMembre = mWD_Categoria;
			membre.m_strNomMembre = "mWD_Categoria";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "Categoria";
			membre.m_bSerialisable = true;
		}
			break;
		case 3: {
			membre.m_refMembre = mWD_FormatoPapel;
			membre.m_strNomMembre = "mWD_FormatoPapel";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "FormatoPapel";
			membre.m_bSerialisable = true;
		}
			break;
		case 4: {
			membre.m_refMembre = mWD_Orientacion;
			membre.m_strNomMembre = "mWD_Orientacion";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "Orientacion";
			membre.m_bSerialisable = true;
		}
			break;
		case 5: {
			membre.m_refMembre = mWD_Width;
			membre.m_strNomMembre = "mWD_Width";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "Width";
			membre.m_bSerialisable = true;
		}
			break;
		case 6: {
			membre.m_refMembre = mWD_Height;
			membre.m_strNomMembre = "mWD_Height";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "Height";
			membre.m_bSerialisable = true;
		}
			break;
		case 7: {
			membre.m_refMembre = mWD_SQL;
			membre.m_strNomMembre = "mWD_SQL";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "SQL";
			membre.m_bSerialisable = true;
		}
			break;
		case 8: {
			membre.m_refMembre = mWD_SQLs;
			membre.m_strNomMembre = "mWD_SQLs";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "SQLs";
			membre.m_bSerialisable = true;
		}
			break;
		case 9: {
			membre.m_refMembre = mWD_ImagenFondo;
			membre.m_strNomMembre = "mWD_ImagenFondo";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "ImagenFondo";
			membre.m_bSerialisable = true;
		}
			break;
		case 10: {
			membre.m_refMembre = mWD_Filtros;
			membre.m_strNomMembre = "mWD_Filtros";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "Filtros";
			membre.m_bSerialisable = true;
		}
			break;
		case 11: {
			membre.m_refMembre = mWD_FiltrosPersonalizados;
			membre.m_strNomMembre = "mWD_FiltrosPersonalizados";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "FiltrosPersonalizados";
			membre.m_bSerialisable = true;
		}
			break;
		case 12: {
			membre.m_refMembre = mWD_Secciones;
			membre.m_strNomMembre = "mWD_Secciones";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "Secciones";
			membre.m_bSerialisable = true;
		}
			break;
		case 13: {
			membre.m_refMembre = mWD_RutaDBSqlite;
			membre.m_strNomMembre = "mWD_RutaDBSqlite";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "RutaDBSqlite";
			membre.m_bSerialisable = true;
		}
			break;
		case 14: {
			membre.m_refMembre = mWD_ODBCDriver;
			membre.m_strNomMembre = "mWD_ODBCDriver";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "ODBCDriver";
			membre.m_bSerialisable = true;
		}
			break;
		case 15: {
			membre.m_refMembre = mWD_ODBCName;
			membre.m_strNomMembre = "mWD_ODBCName";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "ODBCName";
			membre.m_bSerialisable = true;
		}
			break;
		case 16: {
			membre.m_refMembre = mWD_ODBCServer;
			membre.m_strNomMembre = "mWD_ODBCServer";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "ODBCServer";
			membre.m_bSerialisable = true;
		}
			break;
		case 17: {
			membre.m_refMembre = mWD_ODBCSourceDB;
			membre.m_strNomMembre = "mWD_ODBCSourceDB";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "ODBCSourceDB";
			membre.m_bSerialisable = true;
		}
			break;
		case 18: {
			membre.m_refMembre = mWD_ODBCUID;
			membre.m_strNomMembre = "mWD_ODBCUID";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "ODBCUID";
			membre.m_bSerialisable = true;
		}
			break;
		case 19: {
			membre.m_refMembre = mWD_ODBCPWD;
			membre.m_strNomMembre = "mWD_ODBCPWD";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "ODBCPWD";
			membre.m_bSerialisable = true;
		}
			break;
		case 20: {
			membre.m_refMembre = mWD_ODBCTrusted;
			membre.m_strNomMembre = "mWD_ODBCTrusted";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "ODBCTrusted";
			membre.m_bSerialisable = true;
		}
			break;
		case 21: {
			membre.m_refMembre = mWD_Version;
			membre.m_strNomMembre = "mWD_Version";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "Version";
			membre.m_bSerialisable = true;
		}
			break;
		default: {
			// Positions past this class's 22 members are renumbered for the base class: 22 becomes
			// 0 and 25 becomes 3. b then carries the base's answer.
			b = super.getMembreByIndex(nIndice - 22, membre);
		}
			break;
		}

		return b;
	}

	protected WDPropriete getProprieteByName(String sNomPropriete) {
		// No properties are declared here, so name lookups go straight to WDClasse.
		return super.getProprieteByName(sNomPropriete);
	}

	protected WDPropriete getProprieteByIndex(int nIndice) {
		// The offset is 0 because this class adds no properties, unlike the shift of 22 in
		// getMembreByIndex.
		return super.getProprieteByIndex(nIndice + 0);
	}
}
