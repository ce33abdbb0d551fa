/*
 * Holds a chart description as a WDClasse: a type string, an array of GWDCSerie series, a
 * title-values string and a legend flag. Members are looked up by lowercase name or by position.
 * Unknown names and higher positions are handed to the base class.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.core.poo.WDClasse;

class GWDCGrafico extends WDClasse {

	public fr.pcsoft.wdjava.core.WDObjet mWD_Tipo = new fr.pcsoft.wdjava.core.types.WDChaineU();
	/**
	 * The array's allocator gives GWDCSerie as the element class and creates each new element as a
	 * fresh GWDCSerie.
	 */
	public fr.pcsoft.wdjava.core.WDObjet mWD_Series = new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple(
			1, new int[] { 0 }, 0,
			new fr.pcsoft.wdjava.core.allocation.IWDAllocateur() {

				@Override
				public fr.pcsoft.wdjava.core.WDObjet creerInstance() {
					return new com.calvivik.inventario_2.wdgen.GWDCSerie();
				}

				@Override
				public Class getClasseWD() {
					return GWDCSerie.class;
				}

				@Override
				public int getTypeWL() {
					return 37;
				}

				@Override
				public boolean isDynamique() {
					return false;
				}
			}) {

		@Override
		public boolean isInstanceLocale() {
			return true;
		}
	};
	public fr.pcsoft.wdjava.core.WDObjet mWD_ValorTitulos = new fr.pcsoft.wdjava.core.types.WDChaineU();
	public fr.pcsoft.wdjava.core.WDObjet mWD_Leyenda = new fr.pcsoft.wdjava.core.types.WDBooleen();

	public GWDCGrafico() {
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}

	@Override
	protected fr.pcsoft.wdjava.core.WDObjet getMembreByName(String sNomMembre) {
		fr.pcsoft.wdjava.core.WDObjet vRetour;

		// Names must match these lowercase spellings exactly; anything else, including mixed case,
		// goes to the base class.
		if (sNomMembre.equals("tipo")) {
			vRetour = mWD_Tipo;
		} else if (sNomMembre.equals("series")) {
			vRetour = mWD_Series;
		} else if (sNomMembre.equals("valortitulos")) {
			vRetour = mWD_ValorTitulos;
		} else if (sNomMembre.equals("leyenda")) {
			vRetour = mWD_Leyenda;
		} else {
			vRetour = super.getMembreByName(sNomMembre);
		}
		return vRetour;
	}

	@Override
	protected boolean getMembreByIndex(int nIndice, fr.pcsoft.wdjava.core.poo.WDClasse.Membre membre) {
		boolean bTrouve = true;
		// Positions 0 to 3 map to the four members in declaration order. Each is reported as
		// non-static and serialisable, with both its Java name and its WL name.
		switch (nIndice) {
		case 0:
			membre.m_refMembre = mWD_Tipo;
			membre.m_strNomMembre = "mWD_Tipo";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "Tipo";
			membre.m_bSerialisable = true;
			break;
		case 1:
			membre.m_refMembre = mWD_Series;
			membre.m_strNomMembre = "mWD_Series";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "Series";
			membre.m_bSerialisable = true;
			break;
		case 2:
			membre.m_refMembre = mWD_ValorTitulos;
			membre.m_strNomMembre = "mWD_ValorTitulos";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "ValorTitulos";
			membre.m_bSerialisable = true;
			break;
		case 3:
			membre.m_refMembre = mWD_Leyenda;
			membre.m_strNomMembre = "mWD_Leyenda";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "Leyenda";
			membre.m_bSerialisable = true;
			break;
		default:
			// Past the four local members, the index is shifted down by four, so index 4 becomes
			// the base class's member 0.
			bTrouve = super.getMembreByIndex(nIndice - 4, membre);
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
