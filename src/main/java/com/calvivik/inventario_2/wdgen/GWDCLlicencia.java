/*
 * Keeps one user's licence data in memory and saves it as an encrypted text file next to the
 * executable. The constructor sets the file path and the encryption key, and every later call
 * depends on both. fWD_desarLlicencia joins nine fields with CRLF, encrypts the text and writes
 * it. fWD_llegirLlicencia loads the file, decrypts it and splits it back into fields by position,
 * so the two methods must keep the same field order. The name and index lookups expose all eleven
 * fields to the WinDev runtime.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;

class GWDCLlicencia extends WDClasse
{

	/**
	 * This field and the next eight are written to the file in this order, one per line, and read
	 * back by the same positions.
	 */
	public WDObjet mWD_m_nNomUsuari = new WDChaineU();
	public WDObjet mWD_m_sPassword = new WDChaineU();
	/**
	 * fWD_llegirLlicencia assigns the third line's text to this integer object, so the runtime
	 * converts it on read.
	 */
	public WDObjet mWD_m_nTipusLlicencia = new WDEntier();
	/**
	 * Written into the file as text and set back from the fourth line on read, so what is written
	 * must read back in the same form.
	 */
	public WDObjet mWD_m_dDataFiLlicencia = new WDDate();
	public WDObjet mWD_m_sDatesComprovacioLlicenciaOffline = new WDChaineU();
	public WDObjet mWD_m_sNumeroDeSerie = new WDChaineU();
	public WDObjet mWD_m_sTipusCompra = new WDChaineU();
	public WDObjet mWD_m_sIdentificadorCompra = new WDChaineU();
	public WDObjet mWD_m_sMediCompra = new WDChaineU();
	/**
	 * Full path of the licence file, set once in the constructor. The save, read, existence-check
	 * and delete methods all use it.
	 */
	private WDObjet mWD_m_sNomArxiuLlicencia = new WDChaineU();
	/**
	 * The same key is passed to both crypte and decrypte, so a file can only be read back with the
	 * key it was written with.
	 */
	private WDObjet mWD_m_sClauEncriptacio = new WDChaineU();

	public GWDCLlicencia()
	{
		// Paired with finExecConstructeurClasse in the finally block so the runtime's constructor
		// bookkeeping is closed even if building the path throws.
		initExecConstructeurClasse();
		try
		{
			// On iOS the licence file lives under the Library folder
			if(WDAPIVM.enModeiOS().getBoolean()) 
			{
				// completeRep makes sure the executable folder ends with a separator before the
				// names are appended. For example, a folder "/app" becomes
				// "/app/Library/licencia".
				mWD_m_sNomArxiuLlicencia.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString())
						.opPlus("Library/").opPlus("licencia"));
			}
			else
			{
				// Same folder rule without the Library subfolder; "/app" gives "/app/licencia".
				mWD_m_sNomArxiuLlicencia.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString())
						.opPlus("licencia"));
			}
			mWD_m_sClauEncriptacio.setValeur("ENCRYPTION_KEY");
			// Resets the end date at construction, so it holds no read value until
			// fWD_llegirLlicencia finds a file.
			mWD_m_dDataFiLlicencia.setValeur("");
		}
		finally
		{
			finExecConstructeurClasse();
		}
	}

	@Override
	protected WDObjet getMembreByName(String sNomMembre)
	{
		// Matches exact lowercase names only. A name in any other case, or one not listed here,
		// falls through to the parent class.
		return (sNomMembre.equals("m_nnomusuari"))?mWD_m_nNomUsuari:
				(sNomMembre.equals("m_spassword"))?mWD_m_sPassword:
					(sNomMembre.equals("m_ntipusllicencia"))?mWD_m_nTipusLlicencia:
						(sNomMembre.equals("m_ddatafillicencia"))?mWD_m_dDataFiLlicencia:
							(sNomMembre.equals("m_sdatescomprovaciollicenciaoffline"))?mWD_m_sDatesComprovacioLlicenciaOffline:
								(sNomMembre.equals("m_snumerodeserie"))?mWD_m_sNumeroDeSerie:
									(sNomMembre.equals("m_stipuscompra"))?mWD_m_sTipusCompra:
										(sNomMembre.equals("m_sidentificadorcompra"))?mWD_m_sIdentificadorCompra:
											(sNomMembre.equals("m_smedicompra"))?mWD_m_sMediCompra:
												(sNomMembre.equals("m_snomarxiullicencia"))?mWD_m_sNomArxiuLlicencia:
													(sNomMembre.equals("m_sclauencriptacio"))?mWD_m_sClauEncriptacio:
													super.getMembreByName(sNomMembre);
	}

	@Override
	protected boolean getMembreByIndex(int nIndice, Membre membre)
	{
		// Stays true for indices 0 to 10; only the default branch can report a miss.
		boolean bMembreTrouve = true;
		switch(nIndice)
		{
		case 0:
			membre.m_refMembre = mWD_m_nNomUsuari;
			membre.m_strNomMembre = "mWD_m_nNomUsuari";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "m_nNomUsuari";
			membre.m_bSerialisable = true;
			break;
		case 1:
			membre.m_refMembre = mWD_m_sPassword;
			membre.m_strNomMembre = "mWD_m_sPassword";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "m_sPassword";
			membre.m_bSerialisable = true;
			break;
		case 2:
			membre.m_refMembre = mWD_m_nTipusLlicencia;
			membre.m_strNomMembre = "mWD_m_nTipusLlicencia";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "m_nTipusLlicencia";
			membre.m_bSerialisable = true;
			break;
		case 3:
			membre.m_refMembre = mWD_m_dDataFiLlicencia;
			membre.m_strNomMembre = "mWD_m_dDataFiLlicencia";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "m_dDataFiLlicencia";
			membre.m_bSerialisable = true;
			break;
		case 4:
			membre.m_refMembre = mWD_m_sDatesComprovacioLlicenciaOffline;
			membre.m_strNomMembre = "mWD_m_sDatesComprovacioLlicenciaOffline";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "m_sDatesComprovacioLlicenciaOffline";
			membre.m_bSerialisable = true;
			break;
		case 5:
			membre.m_refMembre = mWD_m_sNumeroDeSerie;
			membre.m_strNomMembre = "mWD_m_sNumeroDeSerie";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "m_sNumeroDeSerie";
			membre.m_bSerialisable = true;
			break;
		case 6:
			membre.m_refMembre = mWD_m_sTipusCompra;
			membre.m_strNomMembre = "mWD_m_sTipusCompra";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "m_sTipusCompra";
			membre.m_bSerialisable = true;
			break;
		case 7:
			membre.m_refMembre = mWD_m_sIdentificadorCompra;
			membre.m_strNomMembre = "mWD_m_sIdentificadorCompra";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "m_sIdentificadorCompra";
			membre.m_bSerialisable = true;
			break;
		case 8:
			membre.m_refMembre = mWD_m_sMediCompra;
			membre.m_strNomMembre = "mWD_m_sMediCompra";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "m_sMediCompra";
			membre.m_bSerialisable = true;
			break;
		case 9:
			membre.m_refMembre = mWD_m_sNomArxiuLlicencia;
			membre.m_strNomMembre = "mWD_m_sNomArxiuLlicencia";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "m_sNomArxiuLlicencia";
			membre.m_bSerialisable = true;
			break;
		case 10:
			membre.m_refMembre = mWD_m_sClauEncriptacio;
			membre.m_strNomMembre = "mWD_m_sClauEncriptacio";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "m_sClauEncriptacio";
			membre.m_bSerialisable = true;
			break;
		default:
			// Indices above 10 are shifted down by 11, so index 11 reaches the parent's member 0.
			bMembreTrouve=super.getMembreByIndex(nIndice-11, membre);
		}
		return bMembreTrouve;
	}

	@Override
	protected WDPropriete getProprieteByName(String sNomPropriete)
	{
		return super.getProprieteByName(sNomPropriete);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		// The class adds no properties, so the index goes to the parent unchanged.
		return super.getProprieteByIndex(nIndice+0);
	}

	@Override
	protected void destructeur()
	{
	}

	/**
	 * LlegirLlicencia()
	 */
	public void fWD_llegirLlicencia()
	{
		initExecMethodeClasse("LlegirLlicencia");
		try
		{
			WDObjet vWD_ContingutArxiuLlicencia = new WDChaineU(); // ContingutArxiuLlicencia (Alphanumerique (Unicode))
			// If the file is missing, every field keeps its current value; nothing is cleared.
			if(WDAPIFichier.fFichierExiste(mWD_m_sNomArxiuLlicencia.getString()).getBoolean())
			{
				vWD_ContingutArxiuLlicencia.setValeur(WDAPIFichier.fChargeTexte(mWD_m_sNomArxiuLlicencia.getString()));
				// Decrypts with the same key fWD_desarLlicencia used. The result is the nine
				// CRLF-separated lines.
				vWD_ContingutArxiuLlicencia.setValeur(WDAPICrypt.decrypte(vWD_ContingutArxiuLlicencia, mWD_m_sClauEncriptacio.getString()));
				// extraitChaine counts from 1 with CRLF as the separator. In "ana\r\npw\r\n2…",
				// position 1 gives "ana" and position 2 gives "pw". No field may contain CRLF, or
				// every later position shifts.
				mWD_m_nNomUsuari.setValeur(WDAPIChaine.extraitChaine(vWD_ContingutArxiuLlicencia, 1, new WDChaineU("\r\n")));
				mWD_m_sPassword.setValeur(WDAPIChaine.extraitChaine(vWD_ContingutArxiuLlicencia, 2, new WDChaineU("\r\n")));
				mWD_m_nTipusLlicencia.setValeur(WDAPIChaine.extraitChaine(vWD_ContingutArxiuLlicencia, 3, new WDChaineU("\r\n")));
				mWD_m_dDataFiLlicencia.setValeur(WDAPIChaine.extraitChaine(vWD_ContingutArxiuLlicencia, 4, new WDChaineU("\r\n")));
				mWD_m_sDatesComprovacioLlicenciaOffline.setValeur(WDAPIChaine.extraitChaine(vWD_ContingutArxiuLlicencia, 5, new WDChaineU("\r\n")));
				mWD_m_sNumeroDeSerie.setValeur(WDAPIChaine.extraitChaine(vWD_ContingutArxiuLlicencia, 6, new WDChaineU("\r\n")));
				mWD_m_sTipusCompra.setValeur(WDAPIChaine.extraitChaine(vWD_ContingutArxiuLlicencia, 7, new WDChaineU("\r\n")));
				mWD_m_sIdentificadorCompra.setValeur(WDAPIChaine.extraitChaine(vWD_ContingutArxiuLlicencia, 8, new WDChaineU("\r\n")));
				mWD_m_sMediCompra.setValeur(WDAPIChaine.extraitChaine(vWD_ContingutArxiuLlicencia, 9, new WDChaineU("\r\n")));
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * HiHaArxiuDeLlicencia()
	 */
	public WDObjet fWD_hiHaArxiuDeLlicencia()
	{
		initExecMethodeClasse("HiHaArxiuDeLlicencia");
		try
		{
			// Reports only whether the file exists; its contents are not opened or checked.
			if(WDAPIFichier.fFichierExiste(mWD_m_sNomArxiuLlicencia.getString()).getBoolean())
			{
				return new WDBooleen(true);
			}
			else
			{
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * DesarLlicencia()
	 */
	public WDObjet fWD_desarLlicencia()
	{
		initExecMethodeClasse("DesarLlicencia");
		try
		{
			WDObjet vWD_ContingutArxiuLlicencia = new WDChaineU(); // ContingutArxiuLlicencia (Alphanumerique (Unicode))
			// Joins the nine fields with eight CRLFs, in the order fWD_llegirLlicencia extracts
			// them. The path and key themselves are not stored.
			vWD_ContingutArxiuLlicencia.setValeur(mWD_m_nNomUsuari.opPlus("\r\n")
					.opPlus(mWD_m_sPassword)
					.opPlus("\r\n")
					.opPlus(mWD_m_nTipusLlicencia)
					.opPlus("\r\n")
					.opPlus(mWD_m_dDataFiLlicencia)
					.opPlus("\r\n")
					.opPlus(mWD_m_sDatesComprovacioLlicenciaOffline)
					.opPlus("\r\n")
					.opPlus(mWD_m_sNumeroDeSerie)
					.opPlus("\r\n")
					.opPlus(mWD_m_sTipusCompra)
					.opPlus("\r\n")
					.opPlus(mWD_m_sIdentificadorCompra)
					.opPlus("\r\n")
					.opPlus(mWD_m_sMediCompra));
			// The file holds only this encrypted form, never the joined plain text.
			vWD_ContingutArxiuLlicencia.setValeur(WDAPICrypt.crypte(vWD_ContingutArxiuLlicencia, mWD_m_sClauEncriptacio.getString()));
			// On a failed write, the runtime's last error message is shown to the user and false
			// is returned; true means the text was saved.
			if(!WDAPIFichier.fSauveTexte(mWD_m_sNomArxiuLlicencia.getString(), vWD_ContingutArxiuLlicencia).getBoolean())
			{
				WDAPIDialogue.info(WDAPIVM.erreurInfo().getString());
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * InfoArxiuLlicencia_Debug()
	 */
	public void fWD_infoArxiuLlicencia_Debug()
	{
		initExecMethodeClasse("InfoArxiuLlicencia_Debug");
		try
		{
			// Checks first so fWD_llegirLlicencia runs only when there is a file to read.
			if(!fWD_hiHaArxiuDeLlicencia().getBoolean())
			{
				WDAPIDialogue.info("No hi ha arxiu de llicencia");
			}
			else
			{
				// Reading overwrites this instance's fields, so the dialog shows the file's
				// values, not any unsaved ones in memory.
				fWD_llegirLlicencia();
				// The first string is the main message and the array adds the other lines. Six of
				// the nine fields are shown; the three purchase fields are left out.
				WDAPIDialogue.info(new WDChaineU("Usuari: ").opPlus(mWD_m_nNomUsuari).getString(),
						new String []{new WDChaineU("Pass: ").opPlus(mWD_m_sPassword).getString(),
								new WDChaineU("NºSerie: ").opPlus(mWD_m_sNumeroDeSerie).getString(),
								new WDChaineU("Tipus Llicencia: ").opPlus(mWD_m_nTipusLlicencia).getString(),
								new WDChaineU("Data fi llicencia: ").opPlus(mWD_m_dDataFiLlicencia).getString(),
								new WDChaineU("Dates comprovacio llicencia Offline: ").opPlus(mWD_m_sDatesComprovacioLlicenciaOffline).getString()});
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * EsborrarArxiuDeLlicencia()
	 */
	public void fWD_esborrarArxiuDeLlicencia()
	{
		initExecMethodeClasse("EsborrarArxiuDeLlicencia");
		try
		{
			// Deletes only if the file is present. The fields already in memory are left as they
			// are, so a later fWD_desarLlicencia can write them again.
			if(WDAPIFichier.fFichierExiste(mWD_m_sNomArxiuLlicencia.getString()).getBoolean())
			{
				WDAPIFichier.fSupprime(mWD_m_sNomArxiuLlicencia.getString());
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

}
