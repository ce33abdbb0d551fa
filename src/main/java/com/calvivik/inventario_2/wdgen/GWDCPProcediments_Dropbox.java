/*
 * Links the app to a Dropbox account through OAuth 2, keeps the resulting access token in a
 * persisted parameter and in project-wide variables, and uses that token to upload or download
 * single files through the Dropbox HTTP API. Dropbox_GetToken reloads the token from storage and
 * sets the linked flag. Both transfer procedures call it first, and if no token is stored they
 * start the linking flow instead of transferring. Each transfer posts the Bearer token and a JSON
 * argument header, then reads the status code from the first response line. A 401 answer unlinks
 * the account, so the next transfer asks for linking again.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPIOAuth;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;
import fr.pcsoft.wdjava.net.oauth2.WDAuthToken;
import fr.pcsoft.wdjava.net.oauth2.WDOAuth2Parametres;

class GWDCPProcediments_Dropbox extends WDCollProcAndroid
{

	/**
	 * Runs the OAuth 2 authorization and stores the token's value under the persisted parameter
	 * DropboxToken. The project token and the linked flag are left unchanged here;
	 * Dropbox_GetToken reloads them.
	 */
	public static void fWD_dropbox_Vincular()
	{
		WDObjet vWD_OAuth2Params;
		WDObjet vWD_unToken;

		initExecProcGlobale("Dropbox_Vincular");
		try
		{
			vWD_OAuth2Params = ((WDObjet) (new WDInstance(new WDOAuth2Parametres())));
			vWD_OAuth2Params.setProp(EWDPropriete.PROP_CLIENTID, "YOUR_DROPBOX_APP_KEY");
			vWD_OAuth2Params.setProp(EWDPropriete.PROP_CLIENTSECRET, "YOUR_DROPBOX_APP_SECRET");
			vWD_OAuth2Params.setProp(EWDPropriete.PROP_URLAUTH, "https://www.dropbox.com/oauth2/authorize");
			vWD_OAuth2Params.setProp(EWDPropriete.PROP_URLTOKEN, "https://api.dropboxapi.com/oauth2/token");
			vWD_OAuth2Params.setProp(EWDPropriete.PROP_PARAMETRESSUPPLEMENTAIRES, "force_reapprove=false");

			vWD_unToken = ((WDObjet) (new WDInstance(new WDAuthToken())));
			// If the authorization yields no token, isNotNull fails and nothing is saved, so any
			// previously stored token stays in place.
			vWD_unToken.setValeur(WDAPIOAuth.authIdentifie(vWD_OAuth2Params));
			if (vWD_unToken.isNotNull())
			{
				if (WDObjet.ErreurDetectee.getBoolean())
				{
					WDAPIDialogue.erreur(WDAPIVM.erreurInfo().getString());
				}
				else
				{
					// Only the token's value string is persisted. An empty string is what
					// Dropbox_GetToken treats as not linked.
					WDAPIPersist.sauveParametre("DropboxToken", vWD_unToken.getProp(EWDPropriete.PROP_VALEUR).getString());
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Loads the stored token into the project variable, or an empty string when none was saved or
	 * after unlinking, and derives the linked flag from it. It returns that same project object,
	 * not a separate value.
	 */
	public static WDObjet fWD_dropbox_GetToken()
	{
		initExecProcGlobale("Dropbox_GetToken");
		try
		{
			GWDPInventario_2.ms_Project.vWD_DropboxToken.setValeur(WDAPIPersist.chargeParametre("DropboxToken", ""));
			// Example: a stored value of "" gives false, and any non-empty token gives true.
			GWDPInventario_2.ms_Project.vWD_SHP_VinculatAmbDropbox.setValeur(GWDPInventario_2.ms_Project.vWD_DropboxToken.opDiff("")?new WDBooleen(true):new WDBooleen(false));
			return GWDPInventario_2.ms_Project.vWD_DropboxToken;
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Unlinks the account. When the argument is true, it first asks Dropbox to revoke the token.
	 * It then clears the persisted token, the project token and the linked flag, even when the
	 * revoke request returned false.
	 */
	public static void fWD_dropbox_Desvincular(WDObjet vWD_DesvincularHTTP)
	{
		WDObjet vWD_unHTTPRequete;
		WDObjet vWD_Entete;

		initExecProcGlobale("Dropbox_Desvincular");
		try
		{
			// The argument defaults to true, which is what the overload without arguments passes.
			// The transfer procedures pass false after a 401, when the server has already rejected
			// the token.
			if (WDParametre.traiterParametre(vWD_DesvincularHTTP, 1, false, 1).getBoolean())
			{
				vWD_unHTTPRequete = ((WDObjet) (new WDInstance(new WDHTTPRequete())));
				vWD_unHTTPRequete.setProp(EWDPropriete.PROP_METHODE, 2);
				vWD_unHTTPRequete.setProp(EWDPropriete.PROP_URL, "https://api.dropboxapi.com/2/auth/token/revoke");
				vWD_unHTTPRequete.getProp(EWDPropriete.PROP_ENTETE).get("Authorization")
				.setValeur(new WDChaineU("Bearer ").opPlus(GWDPInventario_2.ms_Project.vWD_DropboxToken));

				vWD_Entete = ((WDObjet) (new WDChaineU()));
				// HTTPRequete takes its headers as one "Name: value" string, so the header set on
				// the request object is copied into that form. The request object itself only
				// holds the URL and header values.
				vWD_Entete.setValeur(new WDChaineU("Authorization: ").opPlus(vWD_unHTTPRequete.getProp(EWDPropriete.PROP_ENTETE).get("Authorization")));
				// The revoke call posts an empty body. A false return shows the error but does not
				// stop the local clearing below.
				if (!WDAPIHttp.HTTPRequete(vWD_unHTTPRequete.getProp(EWDPropriete.PROP_URL).getString(),"API-explorer-client",vWD_Entete,new WDChaineU(""),"").getBoolean())
				{
					WDAPIDialogue.erreur(WDAPIVM.erreurInfo(1).getString());
				}

			}
			WDAPIPersist.sauveParametre("DropboxToken", "");
			GWDPInventario_2.ms_Project.vWD_DropboxToken.setValeur("");
			GWDPInventario_2.ms_Project.vWD_SHP_VinculatAmbDropbox.setValeur(false);
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static void fWD_dropbox_Desvincular()
	{
		fWD_dropbox_Desvincular(new WDBooleen(true));
	}

	/**
	 * Uploads the local file to the given Dropbox path and returns true only when the server
	 * answers 200. When not linked, it starts linking and returns false without uploading. Every
	 * other failure shows a message and returns false.
	 */
	public static WDObjet fWD_dropbox_PujarFitxer(WDObjet vWD_RutaDropbox,
			WDObjet vWD_RutaFitxerLocal)
	{
		WDObjet vWD_JSON;
		WDObjet vWD_unHTTPRequete;
		WDObjet vWD_CodeEtat;
		WDObjet vWD_Resultat;
		WDObjet vWD_Entete;
		WDObjet vWD_ErrorMessage;
		WDObjet dWD_RutaDropbox_Fixe;
		WDObjet dWD_RutaFitxerLocal_Fixe;

		initExecProcGlobale("Dropbox_PujarFitxer");
		try
		{
			vWD_JSON = ((WDObjet) (new WDChaineU()));
			vWD_CodeEtat = ((WDObjet) (new WDEntier()));
			vWD_ErrorMessage = ((WDObjet) (new WDChaineU()));
			vWD_Entete = ((WDObjet) (new WDChaineU()));
			dWD_RutaDropbox_Fixe = WDParametre.traiterParametre(vWD_RutaDropbox, 1, false, 16);
			dWD_RutaFitxerLocal_Fixe = WDParametre.traiterParametre(vWD_RutaFitxerLocal, 2, false, 16);
			try
			{
				fWD_dropbox_GetToken();
				if (!GWDPInventario_2.ms_Project.vWD_SHP_VinculatAmbDropbox.getBoolean())
				{
					fWD_dropbox_Vincular();
					return new WDBooleen(false);
				}

				WDAPIFenetre.titreSuivant("Sincronizando con Dropbox ...");
				WDAPIDivers.sablier(true);
				// %1 is replaced by the Dropbox path. The "add" mode with autorename asks Dropbox
				// to store the file under another name rather than overwrite an existing one.
				vWD_JSON.setValeur("{\"path\": \"%1\", \"mode\": \"add\", \"autorename\": true, \"mute\": false}");
				vWD_JSON.setValeur(WDAPIChaine.chaineConstruit(vWD_JSON, dWD_RutaDropbox_Fixe));
				vWD_unHTTPRequete = ((WDObjet) (new WDInstance(new WDHTTPRequete())));
				vWD_unHTTPRequete.setProp(EWDPropriete.PROP_METHODE, 2);
				vWD_unHTTPRequete.setProp(EWDPropriete.PROP_URL, "https://content.dropboxapi.com/2/files/upload");
				vWD_unHTTPRequete.getProp(EWDPropriete.PROP_ENTETE).get("Authorization").setValeur(new WDChaineU("Bearer ").opPlus(GWDPInventario_2.ms_Project.vWD_DropboxToken));
				vWD_unHTTPRequete.getProp(EWDPropriete.PROP_ENTETE).get("Dropbox-API-Arg").setValeur(vWD_JSON);
				vWD_unHTTPRequete.getProp(EWDPropriete.PROP_ENTETE).get("Content-Type").setValeur("application/octet-stream");
				// The whole local file is loaded into memory as the request body.
				vWD_unHTTPRequete.setProp(EWDPropriete.PROP_CONTENU, WDAPIFichier.fChargeBuffer(dWD_RutaFitxerLocal_Fixe.getString()));
				// 0 means not yet known. -1 below marks a request that could not be sent, which is
				// kept apart from any HTTP status.
				vWD_CodeEtat.setValeur(0);
				// Headers are joined with CRLF, for example "Authorization: Bearer
				// <token>\r\nDropbox-API-Arg: {...}\r\nContent-Type: application/octet-stream".
				vWD_Entete.setValeur(new WDChaineU("Authorization: ")
				.opPlus(vWD_unHTTPRequete.getProp(EWDPropriete.PROP_ENTETE).get("Authorization")).opPlus("\r\n").opPlus("Dropbox-API-Arg: ")
				.opPlus(vWD_unHTTPRequete.getProp(EWDPropriete.PROP_ENTETE).get("Dropbox-API-Arg")).opPlus("\r\n").opPlus("Content-Type: ")
				.opPlus(vWD_unHTTPRequete.getProp(EWDPropriete.PROP_ENTETE).get("Content-Type")));
				if (!WDAPIHttp.HTTPRequete(vWD_unHTTPRequete.getProp(EWDPropriete.PROP_URL).getString(),"API-explorer-client",vWD_Entete,vWD_unHTTPRequete.getProp(EWDPropriete.PROP_CONTENU),"").getBoolean())
				{
					vWD_CodeEtat.setValeur(-1);
				}
				else
				{
					vWD_Resultat = ((WDObjet) (new WDChaineU()));
					// First line of the response header, e.g. "HTTP/1.1 200 OK"
					if (WDAPIVM.enModeSimulateur().getBoolean())
					{
						// In the simulator the raw result is used as is; on a device it is
						// converted to UTF-8 first.
						vWD_Resultat.setValeur(WDAPIChaine.extraitChaine(WDAPIHttp.HTTPDonneResultat(1),1,new WDChaineU("\r\n")));
					}
					else
					{
						vWD_Resultat.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.chaineVersUTF8(WDAPIHttp.HTTPDonneResultat(1)),1,new WDChaineU("\r\n")));
					}
					// The status code is the second word of the status line
					vWD_CodeEtat.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_Resultat,2,new WDChaineU(" "))));
					// Example: the status line "HTTP/1.1 409 Conflict" gives code 409, and the
					// whole line becomes the suffix of the error message.
					if (vWD_CodeEtat.opDiff(200))
					{
						vWD_ErrorMessage.setValeur(vWD_Resultat);
					}
				}
				// The hourglass is switched off on every return after this point, including the
				// one in the exception handler.
				if (vWD_CodeEtat.opEgal(200))
				{
					WDAPIDivers.sablier(false);
					return new WDBooleen(true);
				}
				if (vWD_CodeEtat.opEgal(-1))
				{
					WDAPIDialogue.erreur(WDAPIVM.erreurInfo(1).getString());
				}
				else if (vWD_CodeEtat.opEgal(401))
				{
					WDAPIDialogue.erreur(GWDPInventario_2.ms_Project.vWD_lit.get("EsNecesarioVolverAVincularDropbox")
					.getString());
					// Passing false skips the revoke request but still clears the stored token, so
					// the next transfer starts linking again.
					fWD_dropbox_Desvincular(new WDBooleen(false));
				}
				else
				{
					WDAPIDialogue.erreur(GWDPInventario_2.ms_Project.vWD_lit.get("SeHaProducidoUnErrorSincronizandoDropbox").opPlus(vWD_ErrorMessage).getString());
				}
				WDAPIDivers.sablier(false);
				return new WDBooleen(false);
			}

			catch (WDException e)
			{
				// Reached by a WDException from any call in the block. The outer finally still
				// runs finExecProcGlobale.
				WDAPIDivers.sablier(false);
				WDAPIDialogue.erreur(WDAPIVM.exceptionInfo(1).getString());
				return new WDBooleen(false);
			}

			
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Downloads a Dropbox file to the local path. It returns true only when the status is 200 and
	 * the file was both written and moved into place. The link check and error handling match the
	 * upload, with an extra case for 409.
	 */
	public static WDObjet fWD_dropbox_DescarregarFitxer(WDObjet vWD_FitxerDropbox,
			WDObjet vWD_RutaLocal)
	{
		WDObjet resultat;

		WDObjet vWD_JSON;
		WDObjet vWD_unHTTPRequete;
		WDObjet vWD_CodeEtat;
		WDObjet vWD_ErrorMessage;
		WDObjet vWD_Contenu;
		WDObjet vWD_Resultat;
		WDObjet vWD_Entete;
		WDObjet dWD_FitxerDropbox_Fixe;
		WDObjet dWD_RutaLocal_Fixe;

		initExecProcGlobale("Dropbox_DescarregarFitxer");
		try
		{
			vWD_JSON = ((WDObjet) (new WDChaineU()));
			vWD_CodeEtat = ((WDObjet) (new WDEntier()));
			vWD_ErrorMessage = ((WDObjet) (new WDChaineU()));
			vWD_Contenu = ((WDObjet) (new WDBuffer()));
			vWD_Entete = ((WDObjet) (new WDChaineU()));
			dWD_FitxerDropbox_Fixe = WDParametre.traiterParametre(vWD_FitxerDropbox, 1, false, 16);
			dWD_RutaLocal_Fixe = WDParametre.traiterParametre(vWD_RutaLocal, 2, false, 16);
			try
			{
				fWD_dropbox_GetToken();
				if (!GWDPInventario_2.ms_Project.vWD_SHP_VinculatAmbDropbox.getBoolean())
				{
					fWD_dropbox_Vincular();
					return new WDBooleen(false);
				}

				WDAPIFenetre.titreSuivant("Sincronizando con Dropbox ...");
				WDAPIDivers.sablier(true);
				vWD_JSON.setValeur("{\"path\": \"%1\"}");
				vWD_JSON.setValeur(WDAPIChaine.chaineConstruit(vWD_JSON, dWD_FitxerDropbox_Fixe));
				vWD_unHTTPRequete = ((WDObjet) (new WDInstance(new WDHTTPRequete())));
				vWD_unHTTPRequete.setProp(EWDPropriete.PROP_METHODE, 2);
				vWD_unHTTPRequete.setProp(EWDPropriete.PROP_URL, "https://content.dropboxapi.com/2/files/download");
				vWD_unHTTPRequete.getProp(EWDPropriete.PROP_ENTETE).get("Authorization").setValeur(new WDChaineU("Bearer ").opPlus(GWDPInventario_2.ms_Project.vWD_DropboxToken));
				vWD_unHTTPRequete.getProp(EWDPropriete.PROP_ENTETE).get("Dropbox-API-Arg").setValeur(vWD_JSON);
				// Content-Type is set empty and left out of the header string below, because the
				// download request sends an empty body.
				vWD_unHTTPRequete.getProp(EWDPropriete.PROP_ENTETE).get("Content-Type").setValeur("");
				vWD_CodeEtat.setValeur(0);
				vWD_Entete.setValeur(new WDChaineU("Authorization: ")
				.opPlus(vWD_unHTTPRequete.getProp(EWDPropriete.PROP_ENTETE).get("Authorization")).opPlus("\r\n").opPlus("Dropbox-API-Arg: ")
				.opPlus(vWD_unHTTPRequete.getProp(EWDPropriete.PROP_ENTETE).get("Dropbox-API-Arg")));
				if (!WDAPIHttp.HTTPRequete(vWD_unHTTPRequete.getProp(EWDPropriete.PROP_URL).getString(),"API-explorer-client",vWD_Entete,new WDChaineU(""),"").getBoolean())
				{
					vWD_CodeEtat.setValeur(-1);
				}
				else
				{
					vWD_Resultat = ((WDObjet) (new WDChaineU()));
					vWD_Resultat.setValeur("");
					// First line of the response header, e.g. "HTTP/1.1 200 OK"
					if (WDAPIVM.enModeSimulateur().getBoolean())
					{
						vWD_Resultat.setValeur(WDAPIChaine.extraitChaine(WDAPIHttp.HTTPDonneResultat(1),1,new WDChaineU("\r\n")));
					}
					else
					{
						vWD_Resultat.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.chaineVersUTF8(WDAPIHttp.HTTPDonneResultat(1)),1,new WDChaineU("\r\n")));
					}
					// The status code is the second word of the status line
					vWD_CodeEtat.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_Resultat,2,new WDChaineU(" "))));
					if (vWD_CodeEtat.opEgal(200))
					{
						if (WDAPIVM.enModeSimulateur().getBoolean())
						{
							// Part 2 of the result, the response body, becomes the file content.
							// On a device it goes through the same UTF-8 conversion as the header.
							vWD_Contenu.setValeur(WDAPIHttp.HTTPDonneResultat(2));
						}
						else
						{
							vWD_Contenu.setValeur(WDAPIChaine.chaineVersUTF8(WDAPIHttp.HTTPDonneResultat(2)));
						}
					}
					else
					{
						vWD_ErrorMessage.setValeur(vWD_Resultat);
					}
				}
				if (vWD_CodeEtat.opEgal(200))
				{
					// The new content is first written next to the old file; the old file is
					// deleted and replaced only once that write has succeeded.
					resultat = new WDBooleen();
					// Example: the local path /x/inv.csv is written first as /x/inv.csv.tmp. If
					// that write fails, the existing file is kept and false is returned without an
					// error dialog.
					resultat.setValeur(WDAPIFichier.fSauveBuffer(dWD_RutaLocal_Fixe.getString() + ".tmp",vWD_Contenu));
					if (resultat.getBoolean())
					{
						if (WDAPIFichier.fFichierExiste(dWD_RutaLocal_Fixe.getString()).getBoolean())
						{
							WDAPIFichier.fSupprime(dWD_RutaLocal_Fixe.getString());
						}
						// The result of renameTo becomes the return value. If it fails after the
						// delete, the new content remains only in the .tmp file.
						resultat.setValeur(new java.io.File(dWD_RutaLocal_Fixe.getString() + ".tmp").renameTo(new java.io.File(dWD_RutaLocal_Fixe.getString())));
					}
					WDAPIDivers.sablier(false);
					return resultat;
				}
				if (vWD_CodeEtat.opEgal(-1))
				{
					WDAPIDialogue.erreur(WDAPIVM.erreurInfo(1).getString());
				}
				else if (vWD_CodeEtat.opEgal(401))
				{
					WDAPIDialogue.erreur(GWDPInventario_2.ms_Project.vWD_lit.get("EsNecesarioVolverAVincularDropbox")
					.getString());
					fWD_dropbox_Desvincular(new WDBooleen(false));
				}
				else if (vWD_CodeEtat.opEgal(409))
				{
					// The file name in the message is taken from the local path through
					// fExtraitChemin, not from the Dropbox path.
					WDAPIDialogue.erreur(WDAPIChaine.chaineConstruit(GWDPInventario_2.ms_Project.vWD_lit.get("NoSePuedeLocalizarElFicheroXEnDropbox"),
					WDAPIFichier.fExtraitChemin(dWD_RutaLocal_Fixe.getString(),12)).getString());
				}
				else
				{
					WDAPIDialogue.erreur(GWDPInventario_2.ms_Project.vWD_lit.get("SeHaProducidoUnErrorSincronizandoDropbox").opPlus(vWD_ErrorMessage).getString());
				}
				WDAPIDivers.sablier(false);
				return new WDBooleen(false);
			}

			catch (WDException e2)
			{
				WDAPIDivers.sablier(false);
				WDAPIDialogue.erreur(WDAPIVM.exceptionInfo(19).getString());
				return new WDBooleen(false);
			}

			
		}
		finally
		{
			finExecProcGlobale();
		}
	}
}
