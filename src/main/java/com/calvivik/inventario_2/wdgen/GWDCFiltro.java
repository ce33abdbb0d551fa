/*
 * Holds one filter definition as a WDClasse: an integer code, an identifier, a multilingual
 * description, SQL text, a multiple-selection flag and a code value type. The runtime reaches
 * these fields by lowercase name through getMembreByName or by position through getMembreByIndex.
 * Anything else falls back to the base class, and the property lookups and destructor add nothing
 * of their own.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.core.poo.WDClasse;

class GWDCFiltro extends WDClasse {

	public fr.pcsoft.wdjava.core.WDObjet mWD_CodigoFiltro = new fr.pcsoft.wdjava.core.types.WDEntier();
	public fr.pcsoft.wdjava.core.WDObjet mWD_Identificador = new fr.pcsoft.wdjava.core.types.WDChaineU();
	/**
	 * Starts unallocated. The constructor replaces it with a GWDCStringMultiIdioma instance before
	 * the class initialisation calls run.
	 */
	public fr.pcsoft.wdjava.core.WDObjet mWD_Descripcion = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public fr.pcsoft.wdjava.core.WDObjet mWD_SQL = new fr.pcsoft.wdjava.core.types.WDChaineU();
	public fr.pcsoft.wdjava.core.WDObjet mWD_SeleccionMultiple = new fr.pcsoft.wdjava.core.types.WDBooleen();
	public fr.pcsoft.wdjava.core.WDObjet mWD_TipoValorCodigo = new fr.pcsoft.wdjava.core.types.WDChaineU();

	public GWDCFiltro() {
		mWD_Descripcion = new fr.pcsoft.wdjava.core.poo.WDInstance(new com.calvivik.inventario_2.wdgen.GWDCStringMultiIdioma());
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}

	@Override
	protected fr.pcsoft.wdjava.core.WDObjet getMembreByName(String sNomMembre) {
		fr.pcsoft.wdjava.core.WDObjet vRetour;

		// Matching is exact and case-sensitive, so only these lowercase names find the members;
		// any other spelling is passed to the base class.
		if (sNomMembre.equals("codigofiltro")) {
			vRetour = mWD_CodigoFiltro;
		} else if (sNomMembre.equals("identificador")) {
			vRetour = mWD_Identificador;
		} else if (sNomMembre.equals("descripcion")) {
			vRetour = mWD_Descripcion;
		} else if (sNomMembre.equals("sql")) {
			vRetour = mWD_SQL;
		} else if (sNomMembre.equals("seleccionmultiple")) {
			vRetour = mWD_SeleccionMultiple;
		} else if (sNomMembre.equals("tipovalorcodigo")) {
			vRetour = mWD_TipoValorCodigo;
		} else {
			vRetour = super.getMembreByName(sNomMembre);
		}
		return vRetour;
	}

	@Override
	protected boolean getMembreByIndex(int nIndice, fr.pcsoft.wdjava.core.poo.WDClasse.Membre membre) {
		boolean bTrouve = true;
		switch (nIndice) {
		case 0:
			membre.m_refMembre = mWD_CodigoFiltro;
			membre.m_strNomMembre = "mWD_CodigoFiltro";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "CodigoFiltro";
			membre.m_bSerialisable = true;
			break;
		case 1:
			membre.m_refMembre = mWD_Identificador;
			membre.m_strNomMembre = "mWD_Identificador";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "Identificador";
			membre.m_bSerialisable = true;
			break;
		case 2:
			membre.m_refMembre = mWD_Descripcion;
			membre.m_strNomMembre = "mWD_Descripcion";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "Descripcion";
			membre.m_bSerialisable = true;
			break;
		case 3:
			membre.m_refMembre = mWD_SQL;
			membre.m_strNomMembre = "mWD_SQL";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "SQL";
			membre.m_bSerialisable = true;
			break;
		case 4:
			membre.m_refMembre = mWD_SeleccionMultiple;
			membre.m_strNomMembre = "mWD_SeleccionMultiple";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "SeleccionMultiple";
			membre.m_bSerialisable = true;
			break;
		case 5:
			membre.m_refMembre = mWD_TipoValorCodigo;
			membre.m_strNomMembre = "mWD_TipoValorCodigo";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "TipoValorCodigo";
			membre.m_bSerialisable = true;
			break;
		default:
			// Indices past this class's six members are shifted down by six, so index 6 asks the
			// base class for its own member 0.
			bTrouve = super.getMembreByIndex(nIndice - 6, membre);
			break;
		}
		return bTrouve;
	}

	@Override
	protected fr.pcsoft.wdjava.core.poo.WDPropriete getProprieteByName(String sNomPropriete) {
		return super.getProprieteByName(sNomPropriete);
	}

	@Override
	protected fr.pcsoft.wdjava.core.poo.WDPropriete getProprieteByIndex(int nIndice) {
		// The index is passed through unshifted because this class adds no properties before the
		// base class's ones.
		int nIndiceLocal = nIndice + 0;
		return super.getProprieteByIndex(nIndiceLocal);
	}

	@Override
	protected void destructeur() {
	}
}
