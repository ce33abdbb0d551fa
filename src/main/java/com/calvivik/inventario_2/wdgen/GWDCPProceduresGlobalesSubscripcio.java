/*
 * Builds SOAP requests for a remote subscription web service and turns their answers into
 * GWDCWSRespostaServidor objects, plus a few related checks on email format, device identity and
 * the free record limit. Each public WS procedure escapes its arguments with xmlTexte, fills a
 * fixed envelope template through chaineConstruit, converts it with fWD_xUnicodeVersAnsi and hands
 * it to fWD_xHTTPRequete together with the name of the result element. fWD_xHTTPRequete is the
 * only place that talks to the network: it extracts the JSON between that element's tags and
 * deserialises it into the response object. fWD_registrarSubscripcio chains two of these calls and
 * writes the outcome into the project's shared license object, then saves it. Every procedure
 * wraps its body in initExecProcGlobale and finExecProcGlobale, with the latter in a finally block
 * so it runs on every return and exception.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPINet;
import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

/**
 * Static global procedures only; all shared state lives in GWDPInventario_2.ms_Project (localized
 * texts, license type and the license object), which these procedures read and, in
 * fWD_registrarSubscripcio, update.
 */
class GWDCPProceduresGlobalesSubscripcio extends WDCollProcAndroid
{
	/**
	 * Returns a boolean that starts as true and is cleared by any failed rule; all three checks
	 * always run, since none returns early.
	 */
	static public WDObjet fWD_correuElectronicValid( WDObjet vWD_wrkEmail_p1 )
	{
	initExecProcGlobale( "CorreuElectronicValid" );

	WDObjet vWD_Valid = WDObjet.NULL;
	try
	{
	vWD_Valid=new WDBooleen(); //Variable valide
	WDObjet vWD_wrkEmail=WDParametre.traiterParametre(vWD_wrkEmail_p1,1,true,16); //Direccion de email a verificar
	vWD_Valid.setValeur(true);

	if (WDAPIChaine.chaineOccurrence(vWD_wrkEmail,new WDChaineU("@")).opDiff(1))
	{
	vWD_Valid.setValeur(false);
	}



	// At least one "." anywhere in the address is required; "a@b" fails here.
	if (WDAPIChaine.chaineOccurrence(vWD_wrkEmail,new WDChaineU(".")).opInf(1))
	{
	vWD_Valid.setValeur(false);
	}



	// The "." is searched for starting at the string's length with option 1, and the address is
	// rejected when the "@" position is greater than that dot's position, so an "@" placed after
	// that dot fails.
	if (WDAPIChaine.position(vWD_wrkEmail,new WDChaineU("@")).opSup(WDAPIChaine.position(vWD_wrkEmail,new WDChaineU("."),WDAPIChaine.taille(vWD_wrkEmail).getInt(),1)))
	{
	vWD_Valid.setValeur(false);
	}
	}
	finally
	{
	finExecProcGlobale();
	}
	return(vWD_Valid);
	}


	/**
	 * Returns a WDBooleen false without contacting the server when either value is empty;
	 * otherwise returns the response object filled by fWD_xHTTPRequete.
	 */
	static public WDObjet fWD_wS_RegistrarUsuario( WDObjet vWD_correu_p1, WDObjet vWD_Pass_p2 )
	{
	initExecProcGlobale( "WS_RegistrarUsuario" );

	WDObjet vWD_RS = WDObjet.NULL;
	try
	{
	WDObjet vWD_SOAPMessage=new WDChaineU(); //SOAP Message

	WDVarNonAllouee v=WDVarNonAllouee.ref;
	WDObjet vWD_wrkEmail=WDParametre.traiterParametre(vWD_correu_p1,1,false,16); //MailUsuari
	WDObjet vWD_wrkClave=WDParametre.traiterParametre(vWD_Pass_p2,2,false,16); //Clau del usuari

	// Both comparisons use the non-short-circuit operator, so both are evaluated; an empty email
	// or an empty password alone is enough to stop.
	if (vWD_wrkEmail.opEgal("")|vWD_wrkClave.opEgal(""))
	{
	WDAPIDialogue.erreur("El Email o el Password no pueden estar en blanco.");
	vWD_RS=new WDBooleen(false);
	return(vWD_RS);
	}

	vWD_SOAPMessage.setValeur("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n<soap:Body>\r\n<RegistrarUsuario>\r\n<wrkEmail>%1</wrkEmail>\r\n<wrkClave>%2</wrkClave>\r\n</RegistrarUsuario>\r\n</soap:Body>\r\n</soap:Envelope>");
	vWD_SOAPMessage.setValeur(WDAPIChaine.chaineConstruit(vWD_SOAPMessage,new String[] {xmlTexte(vWD_wrkEmail.getString()),xmlTexte(vWD_wrkClave.getString())}));

	vWD_RS=new WDInstance(new GWDCWSRespostaServidor());
	// The key names the XML element whose content holds the JSON answer; it must match the
	// operation name in the envelope plus "Result".
	vWD_RS.setValeur(fWD_xHTTPRequete(fWD_xUnicodeVersAnsi(vWD_SOAPMessage),new WDChaineU("RegistrarUsuarioResult")));
	}
	finally
	{
	finExecProcGlobale();
	}
	return(vWD_RS);
	}


	/**
	 * Shows the outcome to the user instead of returning it, so callers get no result; nothing is
	 * shown when fWD_xHTTPRequete returns NULL.
	 */
	static public void fWD_wS_RecuperarPassword( WDObjet vWD_wrkEmail_p1 )
	{
	initExecProcGlobale( "WS_RecuperarPassword" );

	try
	{
	WDObjet vWD_SOAPMessage=new WDChaineU(); //SOAPMessage

	WDVarNonAllouee v=WDVarNonAllouee.ref;
	vWD_SOAPMessage.setValeur("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n<soap:Body>\r\n<RecuperarPassword>   \r\n<wrkEmail>%1</wrkEmail>\r\n</RecuperarPassword>\r\n</soap:Body>\r\n</soap:Envelope>");
	// Only the email is sent; it is escaped like every other value placed in a template.
	vWD_SOAPMessage.setValeur(WDAPIChaine.chaineConstruit(vWD_SOAPMessage,new String[] {xmlTexte(vWD_wrkEmail_p1.getString())}));

	WDObjet vWD_RS=new WDInstance(new GWDCWSRespostaServidor());
	vWD_RS.setValeur(fWD_xHTTPRequete(fWD_xUnicodeVersAnsi(vWD_SOAPMessage),new WDChaineU("RecuperarPasswordResult")));

	// fWD_xHTTPRequete returns NULL when not running in Android mode, so the member reads below
	// are skipped in that case.
	if (vWD_RS.isNotNull())
	{
	if (vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_Resultat.getBoolean())
	{
	// The localized text gets the user's address substituted into its placeholder.
	WDAPIDialogue.info(WDAPIChaine.chaineConstruit(GWDPInventario_2.ms_Project.vWD_lit.get("HemosEnviadoUnEmailALaDireccionDeCorreoEletronicoXXXXXConLosDatosDeAcceso"),vWD_wrkEmail_p1).getString());
	}
	else
	{
	// Known codes map to localized messages; responses from network or parsing failures in
	// fWD_xHTTPRequete carry no code and fall through to the last branch, which shows the server
	// or exception message.
	WDObjet vWD_ErrorCode=vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_ErrorCode;
	if (vWD_ErrorCode.opEgal("ERR-CON"))
	{
	WDAPIDialogue.info(GWDPInventario_2.ms_Project.vWD_lit.get("NoHayConexionAInternetOElServidorDeLicenciasNoEstaDisponible").getString());
	}
	else if (vWD_ErrorCode.opEgal("ERR-USR"))
	{
	WDAPIDialogue.info(GWDPInventario_2.ms_Project.vWD_lit.get("ElUsuarioOLaContrasenyaSonIncorrectos").getString());
	}
	else if (vWD_ErrorCode.opEgal("ERR-EMAIL"))
	{
	WDAPIDialogue.erreur("ERROR enviando email");
	}
	else
	{
	WDAPIDialogue.erreur(vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_ErrorMessage.getString());
	}
	}
	}
	}
	finally
	{
	finExecProcGlobale();
	}
	}


	/**
	 * Asks the server about the subscription for this user and device; the application name is
	 * sent as the fixed value "Inventario2" in %3.
	 */
	static public WDObjet fWD_wS_SuscripcioActivaDispositivo( WDObjet vWD_Correu_p1, WDObjet vWD_Password_p2, WDObjet vWD_GuidDispositivo_p3 )
	{
	initExecProcGlobale( "WS_SuscripcioActivaDispositivo" );

	WDObjet vWD_RS = WDObjet.NULL;
	try
	{
	WDObjet vWD_SOAPMessage=new WDChaineU(); //SOAPMessage

	WDVarNonAllouee v=WDVarNonAllouee.ref;
	WDObjet vWD_wrkEmail=WDParametre.traiterParametre(vWD_Correu_p1,1,false,16);
	WDObjet vWD_wrkClave=WDParametre.traiterParametre(vWD_Password_p2,2,false,16);
	WDObjet vWD_wrkGUID=WDParametre.traiterParametre(vWD_GuidDispositivo_p3,3,false,16); //Guid Unic del Dispositiu

	vWD_SOAPMessage.setValeur("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n<soap:Body>\r\n<SuscripcioActivaDispositivo>\r\n<wrkEmail>%1</wrkEmail>\r\n<wrkClave>%2</wrkClave>\r\n<wrkApp>%3</wrkApp>\r\n<wrkGUID>%4</wrkGUID>\r\n</SuscripcioActivaDispositivo>\r\n</soap:Body>\r\n</soap:Envelope>");
	// The fixed application name is inserted without escaping because it contains no XML special
	// characters; the other three values are escaped.
	vWD_SOAPMessage.setValeur(WDAPIChaine.chaineConstruit(vWD_SOAPMessage,new String[] {xmlTexte(vWD_wrkEmail.getString()),xmlTexte(vWD_wrkClave.getString()),"Inventario2",xmlTexte(vWD_wrkGUID.getString())}));

	vWD_RS=new WDInstance(new GWDCWSRespostaServidor());
	vWD_RS.setValeur(fWD_xHTTPRequete(fWD_xUnicodeVersAnsi(vWD_SOAPMessage),new WDChaineU("SuscripcioActivaDispositivoResult")));
	}
	finally
	{
	finExecProcGlobale();
	}
	return(vWD_RS);
	}


	/**
	 * Links the user's subscription to one device, sending its name, operating system type and
	 * unique identifier along with the credentials.
	 */
	static public WDObjet fWD_wS_AsignarSuscripcionDispositivo( WDObjet vWD_wrkEmail_p1, WDObjet vWD_wrkClave_p2, WDObjet vWD_wrkNombreDispositivo_p3, WDObjet vWD_wrkTipoDispositivo_p4, WDObjet vWD_wrkGUID_p5 )
	{
	initExecProcGlobale( "WS_AsignarSuscripcionDispositivo" );

	WDObjet vWD_RS = WDObjet.NULL;
	try
	{
	WDObjet vWD_SOAPMessage=new WDChaineU(); //SOAPMessage

	WDVarNonAllouee v=WDVarNonAllouee.ref;
	WDObjet vWD_wrkEmail=WDParametre.traiterParametre(vWD_wrkEmail_p1,1,false,16); //MailUsuari
	WDObjet vWD_wrkClave=WDParametre.traiterParametre(vWD_wrkClave_p2,2,false,16); //Clau del Usuari
	WDObjet vWD_wrkNombreDispositivo=WDParametre.traiterParametre(vWD_wrkNombreDispositivo_p3,3,false,16); //Nom del Dispositiu
	WDObjet vWD_wrkTipoDispositivo=WDParametre.traiterParametre(vWD_wrkTipoDispositivo_p4,4,false,16); //Tipus de dispositiu (S.O.)
	WDObjet vWD_wrkGUID=WDParametre.traiterParametre(vWD_wrkGUID_p5,5,false,16); //Guid Unic del dispositiu

	vWD_SOAPMessage.setValeur("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n<soap:Body>\r\n<AsignarSuscripcionDispositivo>\r\n<wrkEmail>%1</wrkEmail>\r\n<wrkClave>%2</wrkClave>\r\n<wrkApp>%3</wrkApp>\r\n<wrkNombreDispositivo>%4</wrkNombreDispositivo>\r\n<wrkTipoDispositivo>%5</wrkTipoDispositivo>\r\n<wrkGUID>%6</wrkGUID>\r\n</AsignarSuscripcionDispositivo>\r\n</soap:Body>\r\n</soap:Envelope>");
	// Values fill %1 to %6 in order, with the application name in third place to match the wrkApp
	// element.
	vWD_SOAPMessage.setValeur(WDAPIChaine.chaineConstruit(vWD_SOAPMessage,new String[] {xmlTexte(vWD_wrkEmail.getString()),xmlTexte(vWD_wrkClave.getString()),"Inventario2",xmlTexte(vWD_wrkNombreDispositivo.getString()),xmlTexte(vWD_wrkTipoDispositivo.getString()),xmlTexte(vWD_wrkGUID.getString())}));

	vWD_RS=new WDInstance(new GWDCWSRespostaServidor());
	vWD_RS.setValeur(fWD_xHTTPRequete(fWD_xUnicodeVersAnsi(vWD_SOAPMessage),new WDChaineU("AsignarSuscripcionDispositivoResult")));
	}
	finally
	{
	finExecProcGlobale();
	}
	return(vWD_RS);
	}


	/**
	 * Reports a purchase to the server; the three purchase fields are passed through as text,
	 * escaped like the credentials.
	 */
	static public WDObjet fWD_wS_RegistrarSuscripcionUsuario( WDObjet vWD_wrkEmail_p1, WDObjet vWD_wrkClave_p2, WDObjet vWD_wrkTipoCompra_p3, WDObjet vWD_wrkIdentificadorCompra_p4, WDObjet vWD_wrkMedioDeCompra_p5 )
	{
	initExecProcGlobale( "WS_RegistrarSuscripcionUsuario" );

	WDObjet vWD_RS = WDObjet.NULL;
	try
	{
	WDObjet vWD_SOAPMessage=new WDChaineU(); //SOAPMessage

	WDVarNonAllouee v=WDVarNonAllouee.ref;
	WDObjet vWD_wrkEmail=WDParametre.traiterParametre(vWD_wrkEmail_p1,1,false,16); //MailUsuario
	WDObjet vWD_wrkClave=WDParametre.traiterParametre(vWD_wrkClave_p2,2,false,16); //Clave Usuario
	WDObjet vWD_wrkTipoCompra=WDParametre.traiterParametre(vWD_wrkTipoCompra_p3,3,false,16); //Tipo de Compra
	WDObjet vWD_wrkIdentificadorCompra=WDParametre.traiterParametre(vWD_wrkIdentificadorCompra_p4,4,false,16); //Identificador Compra
	WDObjet vWD_wrkMedioDeCompra=WDParametre.traiterParametre(vWD_wrkMedioDeCompra_p5,5,false,16); //Medio de Compra

	vWD_SOAPMessage.setValeur("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n<soap:Body>\r\n<RegistrarSuscripcionUsuario>\r\n<wrkEmail>%1</wrkEmail>\r\n<wrkClave>%2</wrkClave>\r\n<wrkTipoCompra>%3</wrkTipoCompra>\r\n<wrkIdentificadorCompra>%4</wrkIdentificadorCompra>\r\n<wrkMedioDeCompra>%5</wrkMedioDeCompra>\r\n</RegistrarSuscripcionUsuario>\r\n</soap:Body>\r\n</soap:Envelope>");
	vWD_SOAPMessage.setValeur(WDAPIChaine.chaineConstruit(vWD_SOAPMessage,new String[] {xmlTexte(vWD_wrkEmail.getString()),xmlTexte(vWD_wrkClave.getString()),xmlTexte(vWD_wrkTipoCompra.getString()),xmlTexte(vWD_wrkIdentificadorCompra.getString()),xmlTexte(vWD_wrkMedioDeCompra.getString())}));

	vWD_RS=new WDInstance(new GWDCWSRespostaServidor());
	vWD_RS.setValeur(fWD_xHTTPRequete(fWD_xUnicodeVersAnsi(vWD_SOAPMessage),new WDChaineU("RegistrarSuscripcionUsuarioResult")));
	}
	finally
	{
	finExecProcGlobale();
	}
	return(vWD_RS);
	}


	/**
	 * Sends only the credentials and the fixed application name.
	 */
	static public WDObjet fWD_wS_PagarSuscripcioAmbCompraIntegrada( WDObjet vWD_wrkEmail_p1, WDObjet vWD_wrkClave_p2 )
	{
	initExecProcGlobale( "WS_PagarSuscripcioAmbCompraIntegrada" );

	WDObjet vWD_RS = WDObjet.NULL;
	try
	{
	WDObjet vWD_SOAPMessage=new WDChaineU(); //SOAP Message

	WDVarNonAllouee v=WDVarNonAllouee.ref;
	WDObjet vWD_wrkEmail=WDParametre.traiterParametre(vWD_wrkEmail_p1,1,false,16); //MailUsuari
	WDObjet vWD_wrkClave=WDParametre.traiterParametre(vWD_wrkClave_p2,2,false,16); //Clau de Usuari

	vWD_SOAPMessage.setValeur("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n<soap:Body>\r\n<PagarSuscripcioAmbCompraIntegrada>\r\n<wrkEmail>%1</wrkEmail>\r\n<wrkClave>%2</wrkClave>\r\n<wrkApp>%3</wrkApp>\r\n</PagarSuscripcioAmbCompraIntegrada>\r\n</soap:Body>\r\n</soap:Envelope>");
	vWD_SOAPMessage.setValeur(WDAPIChaine.chaineConstruit(vWD_SOAPMessage,new String[] {xmlTexte(vWD_wrkEmail.getString()),xmlTexte(vWD_wrkClave.getString()),"Inventario2"}));

	vWD_RS=new WDInstance(new GWDCWSRespostaServidor());
	vWD_RS.setValeur(fWD_xHTTPRequete(fWD_xUnicodeVersAnsi(vWD_SOAPMessage),new WDChaineU("PagarSuscripcioAmbCompraIntegradaResult")));
	}
	finally
	{
	finExecProcGlobale();
	}
	return(vWD_RS);
	}


	/**
	 * Always returns a response object except outside Android mode, where it returns NULL;
	 * failures are reported inside the object as Resultat false plus an error message, never as an
	 * exception to the caller.
	 */
	static public WDObjet fWD_xHTTPRequete( WDObjet vWD_SOAPMessage_p1, WDObjet vWD_KeyResult_p2 )
	{
	initExecProcGlobale( "XHTTPRequete" );

	WDObjet vWD_RS = WDObjet.NULL;
	try
	{
	WDVarNonAllouee v=WDVarNonAllouee.ref;
	WDObjet vWD_wrkSOAPMessage=WDParametre.traiterParametre(vWD_SOAPMessage_p1,1,false,19); //Contenido del mensaje Soap
	WDObjet vWD_wrkKeyResult=WDParametre.traiterParametre(vWD_KeyResult_p2,2,false,16); //Clave de respuesta

	// A fresh response instance is created first so every failure branch below has an object to
	// write its error into.
	vWD_RS=new WDInstance(new GWDCWSRespostaServidor());

	if (WDAPINet.internetConnecte().getBoolean())
	{
	if (WDAPIVM.enModeAndroid().getBoolean())
	{
	//Petición normal y corriente.
	if (WDAPIHttp.HTTPRequete("https://ws.example/WEBSERVICES_WEB/awws/WebServices.awws","",new WDChaineU(""),vWD_wrkSOAPMessage,"text/xml","USER_PLACEHOLDER","PASSWORD_PLACEHOLDER").getBoolean())
	{
	WDObjet vWD_WSResultat=new WDChaineU(); //Respuesta del servidor
	// The raw HTTP answer is converted from UTF-8 to Ansi before the tags are searched.
	vWD_WSResultat.setValeur(fWD_xUTF8VersAnsi(WDAPIHttp.HTTPDonneResultat()));
	WDObjet vWD_JSON=new WDChaineU(); //Parte de la respuesta del servidor que contiene el JSON
	WDObjet vWD_JSONBuffer=new WDBuffer(); //Buffer con el JSON codificado en UTF-8

	try
	{
	//Extraemos el json de toda la respuesta web service
	vWD_JSON.setValeur(WDAPIChaine.extraitChaine(vWD_WSResultat,2,new WDSerie(new WDObjet[] {new WDChaineU("<").opPlus(vWD_wrkKeyResult).opPlus(">"),new WDChaineU("</").opPlus(vWD_wrkKeyResult).opPlus(">"),new WDChaineU(" et ")})));
	//Pasamos el JSON a JSONBuffer (para poder deserializarlo)
	vWD_JSONBuffer.setValeur(WDAPIChaine.chaineVersUTF8(vWD_JSON));
	//Deserializamos el buffer en el objeto respuesta servidor
	WDAPISerialise.deserialise(vWD_RS,vWD_JSONBuffer,1024);
	}
	catch (WDException e)
	{
	// A missing tag or malformed JSON lands here; ErrorCode is left empty and only the exception
	// text is kept.
	vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_Resultat.setValeur(false);
	vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_ErrorMessage.setValeur(WDAPIVM.exceptionInfo(1));
	}
	finally
	{
	//L'exception est traitée, on supprime l'exception pour poursuivre
	WDException.reset();
	}
	}
	else
	{
	// The request itself failed; the message comes from the last error reported by the runtime.
	vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_Resultat.setValeur(false);
	vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_ErrorMessage.setValeur(WDAPIVM.erreurInfo(WDAPIVM.erreurInfo().getInt()));
	}
	}
	else
	{
	if (WDAPIVM.enModeiOS().getBoolean())
	{
	// In iOS mode this procedure cannot run and an error is raised through WDErreurManager before
	// the result is cleared.
	WDErreurManager.erreurGeneration("Erreur sur l'objet: ProcéduresGlobalesSubscripcio\r\n\tTraitement : XHTTPRequete (0)\r\n\tCode: 307\r\n\tMessage: L'élément 'ProcéduresGlobales_iOS' ne fait pas partie de la configuration 'Application Android'.\r\n\tLigne : 48, Colonne : 29\r\n\r\n\r\nErreur sur l'objet: ProcéduresGlobalesSubscripcio\r\n\tTraitement : XHTTPRequete (0)\r\n\tCode: 1000083\r\n\tMessage: Procédure multisyntaxe : iOS_HttpRequete. Les procédures multisyntaxes ne sont pas disponibles en Android dans cette version.\r\n\tLigne : 48, Colonne : 29\r\n\r\n");
	}
	//Fuera de Android no hay respuesta
	vWD_RS=WDObjet.NULL;
	}
	}
	else
	{
	// Without a connection no request is attempted; callers recognise this case by the code
	// "ERR-NOINT".
	vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_Resultat.setValeur(false);
	vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_ErrorCode.setValeur("ERR-NOINT");
	vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_ErrorMessage.setValeur(GWDPInventario_2.ms_Project.vWD_lit.get("ErrorConexionInternet"));
	}
	}
	finally
	{
	finExecProcGlobale();
	}
	return(vWD_RS);
	}


	/**
	 * Escapes every caller-supplied value before it is placed in a SOAP template.
	 */
	private static String xmlTexte( String sTexte )
	{
	if (sTexte == null)
	{
	return "";
	}
	// '&' is replaced first so the ampersands inside the entities added by the later replacements
	// are not escaped again. For example, "a<b" becomes "a&lt;b"; with '&' done last it would turn
	// into "a&amp;lt;b". A null string gives "".
	return sTexte.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("\"","&quot;").replace("'","&apos;");
	}


	/**
	 * Thin wrapper that converts the text while keeping the procedure bracketing used by every
	 * other procedure here.
	 */
	static public WDObjet fWD_xUTF8VersAnsi( WDObjet vWD_Text_p1 )
	{
	initExecProcGlobale( "XUTF8VersAnsi" );

	try
	{
	return(WDAPIChaine.UTF8VersAnsi(vWD_Text_p1));
	}
	finally
	{
	finExecProcGlobale();
	}
	}


	/**
	 * Used on each SOAP envelope before it is sent, so the request body is Ansi text rather than
	 * Unicode.
	 */
	static public WDObjet fWD_xUnicodeVersAnsi( WDObjet vWD_Text_p1 )
	{
	initExecProcGlobale( "XUnicodeVersAnsi" );

	try
	{
	return(WDAPIChaine.UnicodeVersAnsi(vWD_Text_p1));
	}
	finally
	{
	finExecProcGlobale();
	}
	}


	/**
	 * Sends an empty ServidorActiu request and returns only the Resultat member, a boolean,
	 * instead of the whole response.
	 */
	static public WDObjet fWD_wS_ServidorActiu(  )
	{
	initExecProcGlobale( "WS_ServidorActiu" );

	try
	{
	WDObjet vWD_SOAPMessage=new WDChaineU(); //SOAP Message

	WDVarNonAllouee v=WDVarNonAllouee.ref;
	vWD_SOAPMessage.setValeur("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n<soap:Body>\r\n<ServidorActiu>\r\n</ServidorActiu>\r\n</soap:Body>\r\n</soap:Envelope>");

	WDObjet vWD_RS=new WDInstance(new GWDCWSRespostaServidor());
	vWD_RS.setValeur(fWD_xHTTPRequete(fWD_xUnicodeVersAnsi(vWD_SOAPMessage),new WDChaineU("ServidorActiuResult")));

	return(vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_Resultat);
	}
	finally
	{
	finExecProcGlobale();
	}
	}


	/**
	 * Returns true only for license type 0 when the Inventario table already holds 25 or more
	 * rows, showing a notice first; every other license type returns false without counting.
	 */
	static public WDObjet fWD_limitRegistresFREEExcedit(  )
	{
	initExecProcGlobale( "LimitRegistresFREEExcedit" );

	try
	{
	if (GWDPInventario_2.ms_Project.vWD_gbTipusLlicencia.opEgal(0))
	{
	WDObjet vWD_nNumRegs=new WDEntier(); //Obtindrem el nombre de registres que tenim al Dispositiu
	vWD_nNumRegs.setValeur(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(new WDChaineU("SELECT COUNT(*) AS Comptador FROM Inventario")));
	// With 24 rows the user may still add one and false is returned; at 25 the limit is reached
	// and true is returned.
	if (vWD_nNumRegs.opSupEgal(25))
	{
	WDAPIFenetre.titreSuivant("Inventario");
	// The limit 25 is substituted into the localized notice, with the dialog title set just
	// before.
	WDAPIDialogue.info(WDAPIChaine.chaineConstruit(GWDPInventario_2.ms_Project.vWD_lit.get("AvisoNumeroMaximoRegistrosLicenciaFREEAgotado"),new WDEntier(25)).getString());
	return(new WDBooleen(true));
	}
	else
	{
	return(new WDBooleen(false));
	}
	}
	else
	{
	return(new WDBooleen(false));
	}
	}
	finally
	{
	finExecProcGlobale();
	}
	}


	/**
	 * Returns the fixed "1234567890" in the simulator and the system identifier on a device, so
	 * repeated calls on the same device give the same value.
	 */
	static public WDObjet fWD_numeroDeSerieDispositiu(  )
	{
	initExecProcGlobale( "NumeroDeSerieDispositiu" );

	WDObjet vWD_NumSerieRetorn = WDObjet.NULL;
	try
	{
	vWD_NumSerieRetorn=new WDChaineU();
	vWD_NumSerieRetorn.setValeur("");

	if (WDAPIVM.enModeSimulateur().getBoolean())
	{
	vWD_NumSerieRetorn.setValeur("1234567890");
	}
	else
	{
	vWD_NumSerieRetorn.setValeur(WDAPISys.sysIdentifiant());
	}
	}
	finally
	{
	finExecProcGlobale();
	}
	return(vWD_NumSerieRetorn);
	}


	/**
	 * Returns true whenever the server accepts the purchase, even if the later device assignment
	 * fails; false when the server rejects it or no response comes back.
	 */
	static public WDObjet fWD_registrarSubscripcio(  )
	{
	initExecProcGlobale( "RegistrarSubscripcio" );

	try
	{
	WDVarNonAllouee v=WDVarNonAllouee.ref;
	WDObjet vWD_RS=new WDInstance(new GWDCWSRespostaServidor());
	// The purchase data is taken from the shared license object, with its user name field passed
	// as the email.
	vWD_RS.setValeur(fWD_wS_RegistrarSuscripcionUsuario(GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_nNomUsuari,GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sPassword,GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sTipusCompra,GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sIdentificadorCompra,GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sMediCompra));

	if (vWD_RS.isNotNull())
	{
	if (vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_Resultat.getBoolean())
	{
	WDObjet vWD_DispositiuRegistrat=new WDBooleen();
	vWD_DispositiuRegistrat.setValeur(false);

	// Only state "C" triggers a device assignment call; any other state counts as already
	// registered.
	if (vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_Estat.opEgal("C"))
	{
	WDAPIFenetre.titreSuivant("Registrando dispositivo ...");
	// The busy cursor is shown only around the assignment call and turned off right after it
	// returns.
	WDAPIDivers.sablier(true);
	v=WDVarNonAllouee.ref;
	WDObjet vWD_RSRegistroDispositivo=new WDInstance(new GWDCWSRespostaServidor());
	// The device is described by make and model, OS version and fWD_numeroDeSerieDispositiu, the
	// same serial later stored in the license.
	vWD_RSRegistroDispositivo.setValeur(fWD_wS_AsignarSuscripcionDispositivo(GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_nNomUsuari,GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sPassword,GWDCPProcediments_Comuns.fWD_marcaiModelDispositiu(),GWDCPProcediments_Comuns.fWD_versioOS(),fWD_numeroDeSerieDispositiu()));
	WDAPIDivers.sablier(false);

	if (vWD_RSRegistroDispositivo.isNotNull())
	{
	if (vWD_RSRegistroDispositivo.checkType(GWDCWSRespostaServidor.class).mWD_Resultat.getBoolean())
	{
	vWD_DispositiuRegistrat.setValeur(true);
	}
	else
	{
	WDAPIDialogue.erreur(new WDChaineU("No se ha podido registrar este dispositivo en el servidor. (").opPlus(vWD_RSRegistroDispositivo.checkType(GWDCWSRespostaServidor.class).mWD_ErrorCode).opPlus(").").getString());
	vWD_DispositiuRegistrat.setValeur(false);
	}
	}
	else
	{
	WDAPIDialogue.erreur("No se ha podido registrar este dispositivo en el servidor.");
	vWD_DispositiuRegistrat.setValeur(false);
	}
	}
	else
	{
	vWD_DispositiuRegistrat.setValeur(true);
	}

	if (vWD_DispositiuRegistrat.getBoolean())
	{
	// On success the license becomes type 2, takes the end date from the purchase response, clears
	// the offline check dates, stores this device's serial and clears the purchase fields before
	// saving.
	GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_nTipusLlicencia.setValeur(2);
	GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_dDataFiLlicencia.setValeur(vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_DataFiLlicencia);
	GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sDatesComprovacioLlicenciaOffline.setValeur("");
	GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sNumeroDeSerie.setValeur(fWD_numeroDeSerieDispositiu());
	GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sTipusCompra.setValeur("");
	GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sIdentificadorCompra.setValeur("");
	GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sMediCompra.setValeur("");
	// Saving happens only when the device is registered; if registration failed, the license
	// object keeps its purchase fields unchanged.
	GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).fWD_desarLlicencia();
	}

	return(new WDBooleen(true));
	}
	else
	{
	// Maintenance ("EST-MAN") and connection codes are not shown to the user; any other code
	// produces a detailed error listing the operation, the code and the purchase identifier.
	WDObjet vWD_ErrorCode=vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_ErrorCode;
	//Mantenimiento y errores de conexión no se notifican
	if (!vWD_ErrorCode.opEgal("EST-MAN") && !vWD_ErrorCode.opEgal("ERR-NOINT") && !vWD_ErrorCode.opEgal("ERR-CON"))
	{
	WDAPIDialogue.erreur(GWDPInventario_2.ms_Project.vWD_lit.get("SeHaProducidoUnErrorRegistrandoLaCompra").getString(),new String[] {GWDPInventario_2.ms_Project.vWD_lit.get("ContactaConADZParaSolucionarElProblema").getString(),GWDPInventario_2.ms_Project.vWD_lit.get("Operacion").opPlus(": ").opPlus("WS_RegistrarSuscripcionUsuario").getString(),new WDChaineU("Error: ").opPlus(vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_ErrorCode).getString(),GWDPInventario_2.ms_Project.vWD_lit.get("IdentificadorDeLaCompra").opPlus(": ").opPlus(GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sIdentificadorCompra).getString()});
	}
	return(new WDBooleen(false));
	}
	}
	else
	{
	// A NULL response, as returned outside Android mode, is reported with the same detailed dialog
	// using "Error: Null" as the code line.
	WDAPIDialogue.erreur(GWDPInventario_2.ms_Project.vWD_lit.get("SeHaProducidoUnErrorRegistrandoLaCompra").getString(),new String[] {GWDPInventario_2.ms_Project.vWD_lit.get("ContactaConADZParaSolucionarElProblema").getString(),GWDPInventario_2.ms_Project.vWD_lit.get("Operacion").opPlus(": ").opPlus("WS_RegistrarSuscripcionUsuario").getString(),"Error: Null",GWDPInventario_2.ms_Project.vWD_lit.get("IdentificadorDeLaCompra").opPlus(": ").opPlus(GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sIdentificadorCompra).getString()});
	return(new WDBooleen(false));
	}
	}
	finally
	{
	finExecProcGlobale();
	}
	}
}
