/*
 * Prints a plain-text document on a Bluetooth printer by sending it over a serial socket one line
 * at a time. Text is gathered in the shared TextDocumentAImprimir buffer, either appended by
 * EnviarLiniaAlPort or loaded from a file path given to XImprimirDocumentNomesText. Both
 * procedures use module globals that init creates and registers, so init has to run first. The
 * print procedure clears the buffer and discount totals and checks Bluetooth, turning it on if
 * needed. For printer type 2 it then connects, writes every line with an optional delay and
 * charset conversion, and closes the socket.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIBluetooth;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPISocket;
import fr.pcsoft.wdjava.api.WDAPISocketBT;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

class GWDCPImpressioDocumentsTXT extends WDCollProcAndroid
{
/**
 * Each field starts as an unallocated reference. init replaces it with a typed value and registers
 * it by name under ImpressioDocumentsTXT.
 */
public static WDObjet vWD_WrkMAC = WDVarNonAllouee.ref;
public static WDObjet vWD_WrkTextAImprimir = WDVarNonAllouee.ref;
public static WDObjet vWD_WrkTipus = WDVarNonAllouee.ref;
public static WDObjet vWD_LiniesCosPmk = WDVarNonAllouee.ref;
public static WDObjet vWD_CopiesPmk = WDVarNonAllouee.ref;
public static WDObjet vWD_Pagina = WDVarNonAllouee.ref;
public static WDObjet vWD_LiniesCosImpreses = WDVarNonAllouee.ref;
/**
 * Pause handed to multitache before each socket write, where zero means no pause. Once it is
 * nonzero the print procedure no longer copies the settings value into it.
 */
public static WDObjet vWD_RetardEntreLinies = WDVarNonAllouee.ref;
public static WDObjet vWD_ForcarSaltDePagina = WDVarNonAllouee.ref;
public static WDObjet vWD_ForcarSaltdeLinia = WDVarNonAllouee.ref;
/**
 * Line separator used for counting, splitting and appending in place of CRLF, but only while
 * ForcarSaltdeLinia is true.
 */
public static WDObjet vWD_SaltLinia = WDVarNonAllouee.ref;
public static WDObjet vWD_TotalDescomptesLinies = WDVarNonAllouee.ref;
public static WDObjet vWD_TotalDescomptesDocument = WDVarNonAllouee.ref;
public static WDObjet vWD_SumaImporteBrutoLineas = WDVarNonAllouee.ref;
public static WDObjet vWD_TextDocumentAImprimir = WDVarNonAllouee.ref;
public static WDObjet vWD_LiniesTotalsAImprimir = WDVarNonAllouee.ref;
/**
 * Controls the whole Bluetooth and sending part of the print procedure, and both of its text
 * branches set it to true.
 */
public static WDObjet vWD_EnviarAImprimir = WDVarNonAllouee.ref;
public static WDObjet vWD_PassarPerClipboard = WDVarNonAllouee.ref;
public static WDObjet vWD_TotalImporte = WDVarNonAllouee.ref;
public static WDObjet vWD_TotalImporteCobrado = WDVarNonAllouee.ref;

/**
 * Gives every global its runtime type and registers it. Only some get an explicit start value: the
 * counters and delay get zero, the text buffer gets empty, and the two flags get false.
 */
public static void init()
{
  // Create global variables
  vWD_WrkMAC=new WDChaineU();
  declarerVariableGlobale("ImpressioDocumentsTXT","WrkMAC",vWD_WrkMAC);
  vWD_WrkTextAImprimir=new WDChaineU();
  declarerVariableGlobale("ImpressioDocumentsTXT","WrkTextAImprimir",vWD_WrkTextAImprimir);
  vWD_WrkTipus=new WDChaineU();
  declarerVariableGlobale("ImpressioDocumentsTXT","WrkTipus",vWD_WrkTipus);
  vWD_LiniesCosPmk=new WDEntier();
  declarerVariableGlobale("ImpressioDocumentsTXT","LiniesCosPmk",vWD_LiniesCosPmk);
  vWD_CopiesPmk=new WDEntier();
  declarerVariableGlobale("ImpressioDocumentsTXT","CopiesPmk",vWD_CopiesPmk);
  vWD_Pagina=new WDEntier();
  declarerVariableGlobale("ImpressioDocumentsTXT","Pagina",vWD_Pagina);
  vWD_LiniesCosImpreses=new WDEntier();
  vWD_LiniesCosImpreses.setValeur(0);
  declarerVariableGlobale("ImpressioDocumentsTXT","LiniesCosImpreses",vWD_LiniesCosImpreses);
  vWD_RetardEntreLinies=new WDEntier();
  vWD_RetardEntreLinies.setValeur(0);
  declarerVariableGlobale("ImpressioDocumentsTXT","RetardEntreLinies",vWD_RetardEntreLinies);
  vWD_ForcarSaltDePagina=new WDBooleen();
  declarerVariableGlobale("ImpressioDocumentsTXT","ForçarSaltDePagina",vWD_ForcarSaltDePagina);
  vWD_ForcarSaltdeLinia=new WDBooleen();
  declarerVariableGlobale("ImpressioDocumentsTXT","ForçarSaltdeLinia",vWD_ForcarSaltdeLinia);
  vWD_SaltLinia=new WDBuffer();
  declarerVariableGlobale("ImpressioDocumentsTXT","SaltLinia",vWD_SaltLinia);
  vWD_TotalDescomptesLinies=new WDMonetaire();
  declarerVariableGlobale("ImpressioDocumentsTXT","TotalDescomptesLinies",vWD_TotalDescomptesLinies);
  vWD_TotalDescomptesDocument=new WDMonetaire();
  declarerVariableGlobale("ImpressioDocumentsTXT","TotalDescomptesDocument",vWD_TotalDescomptesDocument);
  vWD_SumaImporteBrutoLineas=new WDReel();
  declarerVariableGlobale("ImpressioDocumentsTXT","SumaImporteBrutoLineas",vWD_SumaImporteBrutoLineas);
  vWD_TextDocumentAImprimir=new WDBuffer();
  vWD_TextDocumentAImprimir.setValeur("");
  declarerVariableGlobale("ImpressioDocumentsTXT","TextDocumentAImprimir",vWD_TextDocumentAImprimir);
  vWD_LiniesTotalsAImprimir=new WDEntier();
  vWD_LiniesTotalsAImprimir.setValeur(0);
  declarerVariableGlobale("ImpressioDocumentsTXT","LiniesTotalsAImprimir",vWD_LiniesTotalsAImprimir);
  vWD_EnviarAImprimir=new WDBooleen();
  vWD_EnviarAImprimir.setValeur(false);
  declarerVariableGlobale("ImpressioDocumentsTXT","EnviarAImprimir",vWD_EnviarAImprimir);
  vWD_PassarPerClipboard=new WDBooleen();
  vWD_PassarPerClipboard.setValeur(false);
  declarerVariableGlobale("ImpressioDocumentsTXT","PassarPerClipboard",vWD_PassarPerClipboard);
  vWD_TotalImporte=new WDReel();
  declarerVariableGlobale("ImpressioDocumentsTXT","TotalImporte",vWD_TotalImporte);
  vWD_TotalImporteCobrado=new WDReel();
  declarerVariableGlobale("ImpressioDocumentsTXT","TotalImporteCobrado",vWD_TotalImporteCobrado);
}

/**
 * Sends nothing to a port. It concatenates the line onto the shared buffer with opPlus and adds no
 * separator, so the caller must supply the CRLF or SaltLinia endings that the later split relies
 * on.
 */
public static void  fWD_enviarLiniaAlPort(WDObjet vWD_WrkLinia) {
initExecProcGlobale("EnviarLiniaAlPort");
try {
vWD_TextDocumentAImprimir.setValeur(vWD_TextDocumentAImprimir.opPlus(vWD_WrkLinia));
}
finally { finExecProcGlobale(); } }//Proc: EnviarLiniaAlPort

/**
 * Takes the printer MAC, an optional text file path and a type, and copies them into the globals.
 * It loads the text, checks Bluetooth and, when the printer type is 2, streams the buffer to the
 * device. Each failure shows a dialog rather than returning a status.
 */
public static void  fWD_xImprimirDocumentNomesText(WDObjet vWD_LocWrkMAC,WDObjet vWD_LocWrkTextAImprimir,WDObjet vWD_LocWrkTipus) {
initExecProcGlobale("XImprimirDocumentNomesText");
// Turns on automatic non-fatal error handling for this call, which pairs with the catch of
// WDErreurNonFatale at the end.
WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0,null);
try {
	WDObjet vWD_BTOk = new WDBooleen();
	WDObjet vWD_ConnexioBTProvocada = new WDBooleen();
	WDObjet vWD_ResSocketEcrit = new WDBooleen();
vWD_LocWrkMAC=WDParametre.traiterParametre(vWD_LocWrkMAC,1,true,0);
vWD_LocWrkTextAImprimir=WDParametre.traiterParametre(vWD_LocWrkTextAImprimir,2,false,16);
vWD_LocWrkTipus=WDParametre.traiterParametre(vWD_LocWrkTipus,3,false,16);
try {
		vWD_WrkMAC.setValeur(vWD_LocWrkMAC);
vWD_WrkTextAImprimir.setValeur(vWD_LocWrkTextAImprimir);
vWD_WrkTipus.setValeur(vWD_LocWrkTipus);
// Every call starts with zero discount totals and an empty buffer, so nothing carries over from an
// earlier print.
vWD_TotalDescomptesLinies.setValeur(0);
vWD_TotalDescomptesDocument.setValeur(0);
vWD_TextDocumentAImprimir.setValeur("");
// The toast with the report title appears only when a file path was given.
if(!vWD_WrkTextAImprimir.opEgal(""))
{
WDAPIToast.toastAffiche(GWDPInventario_2.vWD_lit.get("Imprimiendo").opPlus(" ").opPlus(GWDPInventario_2.vWD_GLITitolInforme).getString());
}
if(vWD_WrkTextAImprimir.opEgal(""))
{
vWD_EnviarAImprimir.setValeur(true);


// For printer types 3, 4 and 5, double brackets in the buffer become single braces.
if(GWDPInventario_2.vWD_SHP_TipoImpresora.opDans(new WDObjet[]{new WDEntier(3),new WDEntier(4),new WDEntier(5)}))
{
vWD_TextDocumentAImprimir.setValeur(WDAPIChaine.remplace(vWD_TextDocumentAImprimir,new WDChaineU("[["),new WDChaineU("{")));
vWD_TextDocumentAImprimir.setValeur(WDAPIChaine.remplace(vWD_TextDocumentAImprimir,new WDChaineU("]]"),new WDChaineU("}")));
}
} 
else 
{
// The buffer is replaced by the whole contents of the file at the given path.
vWD_TextDocumentAImprimir.setValeur(WDAPIFichier.fChargeTexte(vWD_WrkTextAImprimir.getString()));
vWD_EnviarAImprimir.setValeur(true);
}

// Example: if the delay is still 0 and the settings value is 50, the delay becomes 50. Later calls
// keep 50 even if the setting changes, because the first test then fails.
if(vWD_RetardEntreLinies.opEgal(0)&GWDPInventario_2.vWD_SHP_RetardoEntreLineas.opDiff(0))
{
vWD_RetardEntreLinies.setValeur(GWDPInventario_2.vWD_SHP_RetardoEntreLineas);
}

if(vWD_EnviarAImprimir.getBoolean())
{

// Starts as true, so a Bluetooth state other than 1, 2, 3, 4 or -1 still lets the code go on to
// the recheck below.
vWD_BTOk.setValeur(true);
WDObjet etatBluetooth=null;
{
// Bluetooth state: 1 enabled, 2 and 3 not ready yet, 4 can be activated, -1 no emitter
etatBluetooth=WDAPIBluetooth.btEtat();
if (etatBluetooth.opEgal(1))
{
	vWD_BTOk.setValeur(true);
} 
else
{
if (etatBluetooth.opEgal(2))
{

vWD_BTOk.setValeur(false);
WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("TuEmisorBluetoothEstaEnFaseDeActivacion").getString());

} 
else
{
if (etatBluetooth.opEgal(4))
{

WDAPIToast.toastAffiche(GWDPInventario_2.vWD_lit.get("ActivandoBluetooth").getString());

// If activation succeeds, the code pauses briefly and records that this call turned the radio on,
// so it can be turned off again afterwards.
if(WDAPIBluetooth.btActive(true).getBoolean())
{
{

WDAPIVM.multitache((int)(200));
WDAPIToast.toastAffiche(GWDPInventario_2.vWD_lit.get("BluetoothActivado").getString());

vWD_ConnexioBTProvocada.setValeur(true);
vWD_BTOk.setValeur(true);

}
} 
else 
{

WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("SeHaProducidoUnErrorIntentandoActivarElBluetooth").getString());
vWD_BTOk.setValeur(false);

}

} 
else
{
if (etatBluetooth.opEgal(3))
{

WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("ElBluetoothEstaEnFaseDeActivacionEspera").getString());
vWD_BTOk.setValeur(false);

} 
else
{
if (etatBluetooth.opEgal(-1))
{

WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("SuDispositivoNoTieneEmisorBluetoothOEstaApagado").getString());
vWD_BTOk.setValeur(false);

} 
}
}
}
}
}
WDAPIVM.multitache((int)(-1));

// Reads the state again, so the activation path only goes on if the radio actually reports enabled
// by now.
if(vWD_BTOk.getBoolean()&&WDAPIBluetooth.btEtat().opEgal(1))
{


// Only printer type 2 is sent to here. Types 3 to 5 pass silently, and any other type gets the
// incorrect-type message.
if(GWDPInventario_2.vWD_SHP_TipoImpresora.opEgal(2))
{

// Connects to the given MAC under the socket name ImpressoraBT, using the standard Serial Port
// Profile UUID. Every later write and close uses the same name.
if(WDAPISocketBT.socketConnecteBluetooth("ImpressoraBT","00001101-0000-1000-8000-00805F9B34FB",vWD_WrkMAC.getString()).getBoolean())
{
if(WDAPISocket.socketChangeModeTransmission("ImpressoraBT",3).getBoolean())
{

WDAPIVM.multitache((int)(-200));
// Accents are removed before counting and splitting, so the line count and the pieces both come
// from the same text.
vWD_TextDocumentAImprimir.setValeur(WDAPIChaine.sansAccent(vWD_TextDocumentAImprimir));

WDObjet vWD_NumLinies = new WDEntier();

// Counting, splitting and appending must all use the same separator: SaltLinia when
// ForcarSaltdeLinia is set, otherwise CRLF. For example, with a count of 3, pieces 1 to 3 get the
// separator appended and pieces 4 onward do not.
vWD_NumLinies.setValeur(WDAPIChaine.chaineOccurrence(vWD_TextDocumentAImprimir,vWD_ForcarSaltdeLinia.getBoolean()?vWD_SaltLinia:new WDChaineU("\r\n")));

WDObjet vWD_ContadorLinies = new WDEntier();
vWD_ContadorLinies.setValeur(0);

IWDParcours parcoursLinies = null;
try {
WDObjet vWD_LiniaDocument = new WDChaineU();
// Construit le parcours 
parcoursLinies = WDParcoursSousChaine.pourTout(
vWD_LiniaDocument,
null,
null,
vWD_TextDocumentAImprimir
,vWD_ForcarSaltdeLinia.getBoolean()?vWD_SaltLinia:new WDChaineU("\r\n")
,2);
// parcours le parcours 
while (parcoursLinies.testParcours()) {
// The counter is 1-based, so it passes NumLinies only on the piece after the last separator.
vWD_ContadorLinies.opInc();
if(vWD_RetardEntreLinies.opDiff(0))
{
WDAPIVM.multitache((int)(vWD_RetardEntreLinies.getInt()));
}

// When the active language is 27, each piece is converted from Unicode to ANSI with code 161
// before it is written. The appended separator is not converted.
if(GWDPInventario_2.vWD_SHP_LlenguaActiva.opEgal(27))
{

if(vWD_ContadorLinies.opSup(vWD_NumLinies))
{
vWD_ResSocketEcrit.setValeur(WDAPISocket.socketEcrit("ImpressoraBT",WDAPIChaine.UnicodeVersAnsi(parcoursLinies.getVariableParcours(),161)));
}
else 
{
vWD_ResSocketEcrit.setValeur(WDAPISocket.socketEcrit("ImpressoraBT",WDAPIChaine.UnicodeVersAnsi(parcoursLinies.getVariableParcours(),161).opPlus(vWD_ForcarSaltdeLinia.getBoolean()?vWD_SaltLinia:new WDChaineU("\r\n"))));
}
} 
else 
{
if(vWD_ContadorLinies.opSup(vWD_NumLinies))
{
vWD_ResSocketEcrit.setValeur(WDAPISocket.socketEcrit("ImpressoraBT",parcoursLinies.getVariableParcours()));
}
else 
{
vWD_ResSocketEcrit.setValeur(WDAPISocket.socketEcrit("ImpressoraBT",parcoursLinies.getVariableParcours().opPlus(vWD_ForcarSaltdeLinia.getBoolean()?vWD_SaltLinia:new WDChaineU("\r\n"))));
}           
}

// Stop at the first failed write and report it
if(!vWD_ResSocketEcrit.getBoolean())
{
WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("ErrorIntentandoEnviarElDocumentoAlBluetooth").getString(),new String[]{WDAPIVM.erreurInfo().getString()});
// The break stops sending but still goes through the finally block and the socket close.
break;
}

};
}
finally {
if (parcoursLinies!=null) {
// Releases the substring walk even when the loop ends by break or by an exception.
parcoursLinies.finParcours();
	}
}

}
else 
{
WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("ErrorEnElAjusteDelTipoDeTransmision").getString(),new String[]{WDAPIVM.erreurInfo().getString()});
}			
}
else 
{
WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("ErrorDeConexionAlDisposotivoBluetooth").getString(),new String[]{WDAPIVM.erreurInfo().getString()});
}
// Runs after a success, a failed mode change or a failed connection alike, so the named socket is
// always closed on the type 2 path.
WDAPISocket.socketFerme("ImpressoraBT");

}
else 
{
if (!GWDPInventario_2.vWD_SHP_TipoImpresora.opEgal(3)&&!GWDPInventario_2.vWD_SHP_TipoImpresora.opEgal(4)&&!GWDPInventario_2.vWD_SHP_TipoImpresora.opEgal(5))
{
WDAPIDialogue.info("Tipo impressora incorrecta");            
}

}


// Turns off only a radio that this call turned on, leaving one that was already enabled as it was.
if(vWD_ConnexioBTProvocada.getBoolean())
{
WDAPIBluetooth.btActive(false);
}

}


}
}
catch(WDErreurNonFatale local_et_exception) {
// Any non-fatal error in the body ends here. The same cleanup runs as on the normal path: the
// socket is closed, and Bluetooth is switched off if this call turned it on.
WDAPIDialogue.erreur(GWDPInventario_2.vWD_lit.get("ErrorDeConexionAlDisposotivoBluetooth").getString());
WDAPISocket.socketFerme("ImpressoraBT");
if(vWD_ConnexioBTProvocada.getBoolean())
{
WDAPIBluetooth.btActive(false);
}
}
}
finally { finExecProcGlobale(); } }//Proc: XImprimirDocumentNomesText


/**
 * Shorter forms that fill the missing path and type with empty strings, which takes the branch
 * that loads no file.
 */
public static void  fWD_xImprimirDocumentNomesText(WDObjet vWD_LocWrkMAC) {fWD_xImprimirDocumentNomesText(vWD_LocWrkMAC,new WDChaineU(""),new WDChaineU("")) ; };
public static void  fWD_xImprimirDocumentNomesText(WDObjet vWD_LocWrkMAC,WDObjet vWD_LocWrkTextAImprimir) {fWD_xImprimirDocumentNomesText(vWD_LocWrkMAC,vWD_LocWrkTextAImprimir,new WDChaineU("")) ; };

}
