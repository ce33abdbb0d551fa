/*
 * Groups seven values in a WDClasse: a boolean Resultat, text ErrorCode and ErrorMessage, an
 * integer DiesRestants, a date DataFiLlicencia, and text IDTipoSuscripcion and Estat. Each value
 * gets its own runtime type in the constructor. The runtime reads or fills them by lowercase name
 * through getMembreByName, or by position 0 to 6 through getMembreByIndex, which flags all of them
 * as serialisable. Names and positions not listed here, and all property requests, go to the base
 * class.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;

class GWDCWSRespostaServidor extends WDClasse
{
	// Membres
	public WDObjet mWD_Resultat;
	public WDObjet mWD_ErrorCode;
	public WDObjet mWD_ErrorMessage;
	public WDObjet mWD_DiesRestants;
	public WDObjet mWD_DataFiLlicencia;
	public WDObjet mWD_IDTipoSuscripcion;
	public WDObjet mWD_Estat;

	// Constructeur
	public GWDCWSRespostaServidor()
	{
		// Construction des membres
		mWD_Resultat = new WDBooleen();
		mWD_ErrorCode = new WDChaineU();
		mWD_ErrorMessage = new WDChaineU();
		mWD_DiesRestants = new WDEntier();
		mWD_DataFiLlicencia = new WDDate();
		mWD_IDTipoSuscripcion = new WDChaineU();
		mWD_Estat = new WDChaineU();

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
		// Keys are the lowercase forms of the member names, for example "datafillicencia" for
		// DataFiLlicencia. A mixed-case key such as "ErrorCode" misses every branch and goes to
		// the base class, and a null name throws NullPointerException.
		if (sNomMembre.equals("resultat"))
		{
			return mWD_Resultat;
		}
		if (sNomMembre.equals("errorcode"))
		{
			return mWD_ErrorCode;
		}
		if (sNomMembre.equals("errormessage"))
		{
			return mWD_ErrorMessage;
		}
		if (sNomMembre.equals("diesrestants"))
		{
			return mWD_DiesRestants;
		}
		if (sNomMembre.equals("datafillicencia"))
		{
			return mWD_DataFiLlicencia;
		}
		if (sNomMembre.equals("idtiposuscripcion"))
		{
			return mWD_IDTipoSuscripcion;
		}
		if (sNomMembre.equals("estat"))
		{
			return mWD_Estat;
		}
		return super.getMembreByName(sNomMembre);
	}

	protected boolean getMembreByIndex(int nIndice, Membre membre)
	{
		boolean bTrouveParmiLesMembres = true;

		// The case number is the member's position, and m_strNomMembreWL holds the name without
		// the mWD_ prefix. Reordering the cases changes which member each index reports.
		switch (nIndice)
		{
			case 0:
				membre.m_refMembre = mWD_Resultat;
				membre.m_strNomMembre = "mWD_Resultat";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "Resultat";
				membre.m_bSerialisable = true;
				break;
			case 1:
				membre.m_refMembre = mWD_ErrorCode;
				membre.m_strNomMembre = "mWD_ErrorCode";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "ErrorCode";
				membre.m_bSerialisable = true;
				break;
			case 2:
				membre.m_refMembre = mWD_ErrorMessage;
				membre.m_strNomMembre = "mWD_ErrorMessage";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "ErrorMessage";
				membre.m_bSerialisable = true;
				break;
			case 3:
				membre.m_refMembre = mWD_DiesRestants;
				membre.m_strNomMembre = "mWD_DiesRestants";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "DiesRestants";
				membre.m_bSerialisable = true;
				break;
			case 4:
				membre.m_refMembre = mWD_DataFiLlicencia;
				membre.m_strNomMembre = "mWD_DataFiLlicencia";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "DataFiLlicencia";
				membre.m_bSerialisable = true;
				break;
			case 5:
				membre.m_refMembre = mWD_IDTipoSuscripcion;
				membre.m_strNomMembre = "mWD_IDTipoSuscripcion";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "IDTipoSuscripcion";
				membre.m_bSerialisable = true;
				break;
			case 6:
				membre.m_refMembre = mWD_Estat;
				membre.m_strNomMembre = "mWD_Estat";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "Estat";
				membre.m_bSerialisable = true;
				break;
			default:
				// Seven members are local, so index 7 becomes base index 0 and index 9 becomes
				// base index 2; a negative index is also passed on, shifted by 7.
				bTrouveParmiLesMembres = super.getMembreByIndex(nIndice - 7, membre);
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

		// No local properties come first, so the index passes on unchanged.
		propriete = super.getProprieteByIndex(nIndice + 0);

		return propriete;
	}
}
