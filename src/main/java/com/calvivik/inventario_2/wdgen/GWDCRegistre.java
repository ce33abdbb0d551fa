/*
 * Defines GWDCRegistre, a WDClasse with one serialisable member, the WDTableauAssociatif
 * mWD_ArrayValors. The runtime reaches it by the lowercase name "arrayvalors" or by index 0, and
 * sends everything else to WDClasse.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;

class GWDCRegistre extends WDClasse {
	public WDObjet mWD_ArrayValors = new WDTableauAssociatif(0,
			new WDChaineU(""), 16, 0, 16);

	protected void destructeur() {
	}

	public GWDCRegistre() {
		initExecConstructeurClasse();

		finExecConstructeurClasse();
	}

	protected WDObjet getMembreByName(String sNomMembre) {
		return sNomMembre.equals("arrayvalors") ? mWD_ArrayValors : super
				.getMembreByName(sNomMembre);
	}

	protected boolean getMembreByIndex(int nIndice, Membre membre) {
		boolean b = true;
		switch (nIndice) {
		case 0: {
			membre.m_refMembre = mWD_ArrayValors;
			membre.m_strNomMembre = "mWD_ArrayValors";
			membre.m_bStatique = false;

			membre.m_strNomMembreWL = "ArrayValors";
			membre.m_bSerialisable = true;
		}
			break;
		default: {
			// Any other index is shifted down by one and answered by WDClasse, so index 1 becomes
			// the base's 0.
			b = super.getMembreByIndex(nIndice - 1, membre);
		}
			break;
		}

		return b;
	}

	protected WDPropriete getProprieteByName(String sNomPropriete) {
		return super.getProprieteByName(sNomPropriete);
	}

	protected WDPropriete getProprieteByIndex(int nIndice) {
		return super.getProprieteByIndex(nIndice + 0);
	}
}
