/*
 * Defines GWDCSeccion, a WDClasse with twelve serialisable members: two WDEntier, two WDReel
 * sizes, four WDChaineU strings, three WDBooleen flags and an array of GWDCObjeto. GWDCPlantilla's
 * mWD_Secciones array allocates its elements as new GWDCSeccion objects, and each one owns its
 * mWD_Objetos array. The runtime finds a member by lowercase name in getMembreByName or by
 * position 0 to 11 in getMembreByIndex. Anything else goes to WDClasse, with positions shifted
 * down by 12. No properties are declared, so both property lookups pass through unchanged.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

class GWDCSeccion extends WDClasse {
	public WDObjet mWD_CodigoSeccion = new WDEntier();
	public WDObjet mWD_TipoSeccion = new WDChaineU();
	public WDObjet mWD_Orden = new WDEntier();
	public WDObjet mWD_Height = new WDReel();
	public WDObjet mWD_Width = new WDReel();
	public WDObjet mWD_ExpCampo1 = new WDChaineU();
	public WDObjet mWD_ExpTipo = new WDChaineU();
	public WDObjet mWD_ExpCampo2 = new WDChaineU();
	public WDObjet mWD_ImprimirAlFinalPagina = new WDBooleen();
	public WDObjet mWD_Autoextensible = new WDBooleen();
	public WDObjet mWD_ForzarSaltoPagina = new WDBooleen();
	/**
	 * Its allocator returns a new GWDCObjeto for each element and, like the allocators in
	 * GWDCPlantilla, reports type code 37 and isDynamique false. The anonymous subclass makes
	 * isInstanceLocale answer true.
	 */
	public WDObjet mWD_Objetos = new WDTableauSimple(1,
			new int[] { 0 }, 0, new IWDAllocateur() {
				public WDObjet creerInstance() {
					return new GWDCObjeto();
				}

				public Class getClasseWD() {
					return GWDCObjeto.class;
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
	 * No teardown beyond what WDClasse does itself.
	 */
	protected void destructeur() {
	}

	/**
	 * Only the runtime's constructor bracket runs, initExecConstructeurClasse first and
	 * finExecConstructeurClasse last, since every member is already set by its field initializer.
	 */
	public GWDCSeccion() {
		initExecConstructeurClasse();

		finExecConstructeurClasse();
	}

	protected WDObjet getMembreByName(String sNomMembre) {
		// Keys are the field names without the mWD_ prefix, in lowercase, matched by
		// String.equals. "Orden" misses and falls to WDClasse, and a null name throws
		// NullPointerException.
		return sNomMembre.equals("codigoseccion") ? mWD_CodigoSeccion
				: sNomMembre.equals("tiposeccion") ? mWD_TipoSeccion
				: sNomMembre.equals("orden") ? mWD_Orden
				: sNomMembre.equals("height") ? mWD_Height
				: sNomMembre.equals("width") ? mWD_Width
				: sNomMembre.equals("expcampo1") ? mWD_ExpCampo1
				: sNomMembre.equals("exptipo") ? mWD_ExpTipo
				: sNomMembre.equals("expcampo2") ? mWD_ExpCampo2
				: sNomMembre.equals("imprimiralfinalpagina") ? mWD_ImprimirAlFinalPagina
				: sNomMembre.equals("autoextensible") ? mWD_Autoextensible
				: sNomMembre.equals("forzarsaltopagina") ? mWD_ForzarSaltoPagina
				: sNomMembre.equals("objetos") ? mWD_Objetos
				: super.getMembreByName(sNomMembre);
	}

	/**
	 * Positions follow the declaration order, from CodigoSeccion at 0 to Objetos at 11. Each case
	 * sets the same five Membre fields and leaves b true.
	 */
	protected boolean getMembreByIndex(int nIndice, Membre membre) {
		boolean b = true;
		switch (nIndice) {
		case 0: {
			membre.m_refMembre = mWD_CodigoSeccion;
			membre.m_strNomMembre = "mWD_CodigoSeccion";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "CodigoSeccion";
			membre.m_bSerialisable = true;
		}
			break;
		case 1: {
			membre.m_refMembre = mWD_TipoSeccion;
			membre.m_strNomMembre = "mWD_TipoSeccion";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "TipoSeccion";
			membre.m_bSerialisable = true;
		}
			break;
		case 2: {
			membre.m_refMembre = mWD_Orden;
			membre.m_strNomMembre = "mWD_Orden";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "Orden";
			membre.m_bSerialisable = true;
		}
			break;
		case 3: {
			membre.m_refMembre = mWD_Height;
			membre.m_strNomMembre = "mWD_Height";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "Height";
			membre.m_bSerialisable = true;
		}
			break;
		case 4: {
			membre.m_refMembre = mWD_Width;
			membre.m_strNomMembre = "mWD_Width";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "Width";
			membre.m_bSerialisable = true;
		}
			break;
		case 5: {
			membre.m_refMembre = mWD_ExpCampo1;
			membre.m_strNomMembre = "mWD_ExpCampo1";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "ExpCampo1";
			membre.m_bSerialisable = true;
		}
			break;
		case 6: {
			membre.m_refMembre = mWD_ExpTipo;
			membre.m_strNomMembre = "mWD_ExpTipo";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "ExpTipo";
			membre.m_bSerialisable = true;
		}
			break;
		case 7: {
			membre.m_refMembre = mWD_ExpCampo2;
			membre.m_strNomMembre = "mWD_ExpCampo2";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "ExpCampo2";
			membre.m_bSerialisable = true;
		}
			break;
		case 8: {
			membre.m_refMembre = mWD_ImprimirAlFinalPagina;
			membre.m_strNomMembre = "mWD_ImprimirAlFinalPagina";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "ImprimirAlFinalPagina";
			membre.m_bSerialisable = true;
		}
			break;
		case 9: {
			membre.m_refMembre = mWD_Autoextensible;
			membre.m_strNomMembre = "mWD_Autoextensible";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "Autoextensible";
			membre.m_bSerialisable = true;
		}
			break;
		case 10: {
			membre.m_refMembre = mWD_ForzarSaltoPagina;
			membre.m_strNomMembre = "mWD_ForzarSaltoPagina";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "ForzarSaltoPagina";
			membre.m_bSerialisable = true;
		}
			break;
		case 11: {
			membre.m_refMembre = mWD_Objetos;
			membre.m_strNomMembre = "mWD_Objetos";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "Objetos";
			membre.m_bSerialisable = true;
		}
			break;
		default: {
			// Indices from 12 on belong to the base class: 12 maps to 0 and 15 to 3, and b takes
			// whatever the base returns.
			b = super.getMembreByIndex(nIndice - 12, membre);
		}
			break;
		}

		return b;
	}

	protected WDPropriete getProprieteByName(String sNomPropriete) {
		return super.getProprieteByName(sNomPropriete);
	}

	protected WDPropriete getProprieteByIndex(int nIndice) {
		// The offset is 0 because this class adds no properties, unlike the member shift of 12.
		return super.getProprieteByIndex(nIndice + 0);
	}
}
