/*
 * Starts an external activity for one string value and returns its result, and keeps a registry of
 * per-window listeners that receive returned values. registerAction binds a callback and an action
 * filter to the current window and returns an id that unregisterAction later uses to remove it.
 * dispatchAction is called by ActivityResultReceiver on success and gives the first matching value
 * to the first matching listener of the current window. The static actions list is shared with
 * WindowIntentListener, which removes itself when its window closes, and no access to it is
 * synchronized.
 */
package fr.pcsoft.wdjava.external.intent;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.CallbackTarget;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.media.MediaException;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Gestion des intents envoyés à une application externe et des écouteurs de fenêtre associés.
 */
public class IntentBridge {
	
	/**
	 * La liste des chaines de la classe.
	 */
	private static final String[] strings;
	
	static{
		strings = new String[] {
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
		};
	}
	
	/**
	 * Created by the first registerAction; null means nothing has been registered yet.
	 */
	static ArrayList<WindowIntentListener> actions = null;
	
	
	private static final String decodeChars(char[] i_chars) {
		int l_nChars = i_chars.length;
		for(int l_iChar = 0;l_nChars > l_iChar;l_iChar++) {
			char l_c = i_chars[l_iChar];
			int cle;
			switch (l_iChar % 5) {
				case 0:
				cle = 0x42;
				break;
				case 1:
				cle = 0x19;
				break;
				case 2:
				cle = 0x5e;
				break;
				case 3:
				cle = 0x5d;
				break;
				default:
				cle = 0x0d;
			}
			i_chars[l_iChar] = (char)(l_c ^ cle);
		}
		return new String(i_chars).intern();
	}
	
	private static final char[] toChars(String i_s) {
		char[] l_chars = i_s.toCharArray();
		if (l_chars.length == 1) {
			l_chars[0] ^= 0x0d;
		}
		return l_chars;
	}
	
	
	/**
	 * Needs a current window, otherwise it raises a MediaException; the listener constructor
	 * attaches itself to that window. The returned id is the listener's requestCode, so successive
	 * calls return 1, 2, 3 and so on.
	 */
	public static final int registerAction(String i_sAction, CallbackTarget i_oListener) throws MediaException {
		int retour = 0;
		WDAppelContexte l_contexte = WDAppelContexte.getContexte();
		WDFenetre l_fenetre = (WDFenetre) l_contexte.getCurrentWindow();
		if (l_fenetre==null) {
			throw new MediaException(ErrorMessages.getMessage(strings[0]));
		}
		WindowIntentListener l_epieur = new WindowIntentListener(l_fenetre, i_sAction, i_oListener);
		
		if (actions == null) {
			actions = new ArrayList<WindowIntentListener>(5);
		}
		actions.add(l_epieur);
		retour = l_epieur.requestCode;
		
		return retour;
	}

	/**
	 * Fails with a MediaException when no installed activity resolves the intent, then runs a
	 * StartActivityTask that stores i_sValue in the intent.
	 */
	public static final String launchIntent(String i_sValue) throws MediaException {
		String retour = "";
		// On récupère l'activité courante.
		Activity l_activity = ActivityHelper.getCurrentActivity();

		// On crée l'intent.
		Intent l_intentAccueil = new Intent(strings[3]);
		
		// On vérifie si une application peut répondre à cette demande.
		List<ResolveInfo> l_listeApps = l_activity.getPackageManager().queryIntentActivities(l_intentAccueil, 0);
		if (l_listeApps.isEmpty()) {
			throw new MediaException(ErrorMessages.getMessage(strings[2]));
		}
		
		StartActivityTask l_task = new StartActivityTask(l_intentAccueil, i_sValue, l_activity);
		try{
			l_task.start(0, "", 0);
		}catch (Exception e) {
			// A MediaException is rethrown as is; any other failure is wrapped into a
			// MediaException that keeps only its message.
			if (e instanceof MediaException) {
				throw (MediaException)e;
			} 
			throw new MediaException(e.getMessage());
		}
		
		retour = l_task.getResult().toString();
		return retour;
	}
	
	/**
	 * Searches linearly by requestCode, releases and removes the first match, then stops. An empty
	 * registry and an unknown id both raise the same MediaException, with the id in its message.
	 */
	public static final void unregisterAction(int i_nAction) throws MediaException {
		if (actions == null || actions.isEmpty()) {
			throw new MediaException(ErrorMessages.formatMessage(strings[1], String.valueOf(i_nAction)));
		}
		Iterator<WindowIntentListener> it = actions.iterator();
		WindowIntentListener l_tmp;
		while(it.hasNext()) {
			l_tmp = it.next();
			if (l_tmp.requestCode == i_nAction) {
				l_tmp.release();
				it.remove();
				return;
			}
		}
		throw new MediaException(ErrorMessages.formatMessage(strings[1], String.valueOf(i_nAction)));
	}
	
	/**
	 * Only listeners whose window name equals the current window's name are checked, in
	 * registration order. For each one, every value is tested, and the first match runs that
	 * callback and returns, so at most one callback fires per dispatch.
	 */
	static final void dispatchAction(String[] i_sValues) {
		if (i_sValues == null || actions == null || actions.isEmpty()) {
			return ;
		}
		
		WDFenetre l_fenetreCourante = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
		if (l_fenetreCourante == null) {
			return;
		}
		String l_sNomFenetre = l_fenetreCourante.getName();
		
		WindowIntentListener l_epieur = null;
		WDCallback l_callback = null;
		WDObjet[] l_args = null;
		int l_nDebut = 0;
		int l_nNbParam = 0;
		Iterator<WindowIntentListener> it = actions.iterator();
		int l_nNbValues = i_sValues.length;
		while(it.hasNext()) {
			l_epieur = it.next();
			if (l_epieur.windowName.equals(l_sNomFenetre)) {
				// Recherche d'une valeur correspondant au filtre de l'écouteur :
				for(int i = 0 ; i < l_nNbValues;i++) {
					// The filter was converted with the same StringUtils.convert arguments at
					// registration, so both sides are compared in the same form; an empty filter
					// matches the first value.
					if (StringUtils.convert(i_sValues[i], 68, 0).startsWith(l_epieur.actionFilter) || l_epieur.actionFilter.equals("")) {
						l_callback = l_epieur.callback;
						l_nNbParam = l_callback.getParameterCount();
						// Sized to the callback's parameter count and only the first slot is
						// filled, with the raw value, so a two-parameter callback gets the value
						// and a null.
						l_args = new WDObjet[l_nNbParam];
						if (l_nNbParam > 0) {
							l_nDebut = 0;
							l_args[l_nDebut++] = WDCallback.wrap(i_sValues[i]);
						}
						l_callback.execute(l_args);
						return;
					}
				}
				
			}
		}
		
	}
}
