/*
 * Holds one text value for each of the codes ES, CA, FR, EN, GR and EU in a WDClasse, each created
 * empty as a WDChaineU in the constructor. The runtime reaches a value either by its lowercase
 * code through getMembreByName or by position 0 to 5 through getMembreByIndex. Both lookups return
 * the same field objects. Unknown codes, higher positions and every property request are handed to
 * the base class.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCStringMultiIdioma extends WDClasse
{
	// Membres
	public WDObjet mWD_ES;
	public WDObjet mWD_CA;
	public WDObjet mWD_FR;
	public WDObjet mWD_EN;
	public WDObjet mWD_GR;
	public WDObjet mWD_EU;

	// Constructeur
	public GWDCStringMultiIdioma()
	{
		// Construction des membres
		mWD_ES = new WDChaineU();
		mWD_CA = new WDChaineU();
		mWD_FR = new WDChaineU();
		mWD_EN = new WDChaineU();
		mWD_GR = new WDChaineU();
		mWD_EU = new WDChaineU();

		// Initialisations des membres et des collections membres
		initExecConstructeurClasse();

		// Appel du constructeur pour chaque membre
		finExecConstructeurClasse();
	}

	// Destructeur
	protected void destructeur()
	{
	}

	// Accès aux membres
	protected WDObjet getMembreByName(String sNomMembre)
	{
		// Codes are compared exactly and in lowercase, so "ES" misses every branch and goes to the
		// base class lookup; a null code throws NullPointerException before reaching it.
		if (sNomMembre.equals("es"))
		{
			return mWD_ES;
		}
		if (sNomMembre.equals("ca"))
		{
			return mWD_CA;
		}
		if (sNomMembre.equals("fr"))
		{
			return mWD_FR;
		}
		if (sNomMembre.equals("en"))
		{
			return mWD_EN;
		}
		if (sNomMembre.equals("gr"))
		{
			return mWD_GR;
		}
		if (sNomMembre.equals("eu"))
		{
			return mWD_EU;
		}
		return super.getMembreByName(sNomMembre);
	}

	protected boolean getMembreByIndex(int nIndice, Membre membre)
	{
		boolean bTrouveParmiLesMembres = true;

		// Each case reports the Java field name and the name without the mWD_ prefix, marked
		// non-static and serialisable. The order of the cases fixes each language's position, so
		// reordering them changes what every index returns.
		switch (nIndice)
		{
			case 0:
				membre.m_refMembre = mWD_ES;
				membre.m_strNomMembre = "mWD_ES";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "ES";
				membre.m_bSerialisable = true;
				break;
			case 1:
				membre.m_refMembre = mWD_CA;
				membre.m_strNomMembre = "mWD_CA";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "CA";
				membre.m_bSerialisable = true;
				break;
			case 2:
				membre.m_refMembre = mWD_FR;
				membre.m_strNomMembre = "mWD_FR";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "FR";
				membre.m_bSerialisable = true;
				break;
			case 3:
				membre.m_refMembre = mWD_EN;
				membre.m_strNomMembre = "mWD_EN";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "EN";
				membre.m_bSerialisable = true;
				break;
			case 4:
				membre.m_refMembre = mWD_GR;
				membre.m_strNomMembre = "mWD_GR";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "GR";
				membre.m_bSerialisable = true;
				break;
			case 5:
				membre.m_refMembre = mWD_EU;
				membre.m_strNomMembre = "mWD_EU";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "EU";
				membre.m_bSerialisable = true;
				break;
			default:
				// Six members are local, so index 6 becomes base index 0 and index 8 becomes base
				// index 2.
				bTrouveParmiLesMembres = super.getMembreByIndex(nIndice - 6, membre);
				break;
		}

		return bTrouveParmiLesMembres;
	}

	// Accès aux propriétés
	protected WDPropriete getProprieteByName(String sNomPropriete)
	{
		WDPropriete propriete = null;

		propriete = super.getProprieteByName(sNomPropriete);

		return propriete;
	}

	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		WDPropriete propriete = null;

		// Adding 0 leaves the index unchanged because this class puts no properties ahead of the
		// base class's.
		propriete = super.getProprieteByIndex(nIndice + 0);

		return propriete;
	}
}
