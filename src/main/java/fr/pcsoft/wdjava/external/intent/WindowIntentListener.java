/*
 * Binds a callback and an action filter to a named window for IntentBridge.dispatchAction.
 * Construction gives the listener a fresh request code and attaches it to the window. When the
 * window closes, the listener removes itself from IntentBridge.actions, releases its callback and
 * detaches from the host.
 */
package fr.pcsoft.wdjava.external.intent;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.core.CallbackTarget;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreHote;
import fr.pcsoft.wdjava.ui.champs.fenetre.EcouteurFenetre;

/**
 * Écouteur de fenêtre associant une procédure à un filtre d'action.
 */
class WindowIntentListener implements EcouteurFenetre {

	/**
	 * Shared counter with no synchronization; ids start at 1 and grow by one for each instance.
	 */
	private static int nextId = 1;

	int requestCode = 0;
	String windowName = "";
	String actionFilter = "";
	WDCallback callback = null;
	
	WindowIntentListener(WDFenetre i_fenetre, String i_sValue, CallbackTarget i_oListener)
	{
		super();
		requestCode = nextId++;
		windowName = i_fenetre.getName();
		// Stored already converted, so that dispatchAction compares it with values converted the
		// same way.
		actionFilter = StringUtils.convert(i_sValue,68,0);
		callback = WDCallback.create(i_oListener, -1, true);
		i_fenetre.ajouterEcouteurFenetre(this);
	}
	
	/**
	 * Permet de faire un cleaning des propriétés.
	 */
	public void release() {
		// Both callers also take the listener out of IntentBridge.actions, so a released listener
		// is no longer dispatched to.
		windowName = null;
		actionFilter = null;
		if (callback != null) {
			callback.release();
			callback = null;
		}
	}
	
	@Override
	public void onWindowOpened(FenetreHote i_fermhote) {
	}
	
	@Override
	public void onWindowClosed(FenetreHote i_fermhote) {
		// The removal and release depend on the registry existing, but the listener always
		// detaches from the host window.
		if (IntentBridge.actions != null) {
			// Il faut qu'on se désactive...
			IntentBridge.actions.remove(this);
			release();
		}
		i_fermhote.supprimerEcouteurFenetre(this);		
	}
	
	@Override
	public void onWindowChanged(FenetreHote i_fermhote) {
	}

}
