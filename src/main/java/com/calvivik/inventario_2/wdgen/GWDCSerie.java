/*
 * Holds three text values, Titulo, Valor and Color, as a WDClasse so the runtime can reach each
 * one by lowercase name or by position. The constructor creates every field as an empty WDChaineU.
 * The name and index lookups return those same field objects. Anything they do not match is passed
 * to the base class, and the class declares no properties of its own.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCSerie extends WDClasse
{
	// Membres
	public WDObjet mWD_Titulo;
	public WDObjet mWD_Valor;
	public WDObjet mWD_Color;

	// Constructeur
	public GWDCSerie()
	{
		// Construction des membres
		mWD_Titulo = new WDChaineU();
		mWD_Valor = new WDChaineU();
		mWD_Color = new WDChaineU();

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
		// Names are compared exactly with equals against lowercase keys, so "Titulo" does not
		// match and falls through to the base class; a null name throws NullPointerException here.
		if (sNomMembre.equals("titulo"))
		{
			return mWD_Titulo;
		}
		if (sNomMembre.equals("valor"))
		{
			return mWD_Valor;
		}
		if (sNomMembre.equals("color"))
		{
			return mWD_Color;
		}
		return super.getMembreByName(sNomMembre);
	}

	/**
	 * Positions 0 to 2 are this class's members. Any other index is shifted down by 3 before it
	 * reaches the base class, so index 5 arrives there as base index 2.
	 */
	protected boolean getMembreByIndex(int nIndice, Membre membre)
	{
		boolean bTrouveParmiLesMembres = true;

		switch (nIndice)
		{
			case 0:
				membre.m_refMembre = mWD_Titulo;
				membre.m_strNomMembre = "mWD_Titulo";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "Titulo";
				membre.m_bSerialisable = true;
				break;
			case 1:
				membre.m_refMembre = mWD_Valor;
				membre.m_strNomMembre = "mWD_Valor";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "Valor";
				membre.m_bSerialisable = true;
				break;
			case 2:
				membre.m_refMembre = mWD_Color;
				membre.m_strNomMembre = "mWD_Color";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "Color";
				membre.m_bSerialisable = true;
				break;
			default:
				bTrouveParmiLesMembres = super.getMembreByIndex(nIndice - 3, membre);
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

	/**
	 * With no local properties there is nothing to skip, so the index passes on unshifted.
	 */
	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		WDPropriete propriete = null;

		propriete = super.getProprieteByIndex(nIndice + 0);

		return propriete;
	}
}
