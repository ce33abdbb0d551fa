/*
 * Receives the broadcast that carries the outcome of an activity started by a StartActivityTask
 * and hands that outcome back to the task. On success the string-list extra is dispatched to
 * window listeners through IntentBridge and joined into the task's result. A cancel gives an empty
 * result, and statuses 1 to 5 give a MediaException. In every case the receiver then unregisters
 * itself from the task's activity and finishes the task.
 */
package fr.pcsoft.wdjava.external.intent;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.media.MediaException;

import java.util.ArrayList;

class ActivityResultReceiver extends BroadcastReceiver {
	
	
	/**
	 * Task that receives the result or the error; its activity is also the one used to unregister
	 * this receiver.
	 */
	final StartActivityTask task;
	ActivityResultReceiver(StartActivityTask i_task)
	{
		super();
		task = i_task;
	}
	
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
			decodeChars(toChars("")),
		};
		
	}
	
	private static final String decodeChars(char[] i_chars) {
		int nChars = i_chars.length;
		for(int iChar = 0;nChars > iChar;iChar++) {
			char c = i_chars[iChar];
			int cle;
			switch (iChar % 5) {
				case 0:
				cle = 0x53;
				break;
				case 1:
				cle = 0x15;
				break;
				case 2:
				cle = 0x2a;
				break;
				case 3:
				cle = 0x42;
				break;
				default:
				cle = 0x37;
			}
			i_chars[iChar] = (char)(c ^ cle);
		}
		return new String(i_chars).intern();
	}
	
	private static final char[] toChars(String i_s) {
		char[] chars = i_s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x37;
		}
		return chars;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// A missing status extra defaults to RESULT_CANCELED, so it is handled as a
			// cancellation.
			int l_nStatus = intent.getIntExtra(strings[3], Activity.RESULT_CANCELED);
			if (l_nStatus == Activity.RESULT_OK) {
				//On récupère ici l'information demandé :
				String[] l_sData = null;
				ArrayList<String> l_tmp = intent.getStringArrayListExtra(strings[4]);
				// A null or empty list leaves l_sData null, so dispatchAction returns at once and
				// join is given null.
				if (l_tmp != null && !l_tmp.isEmpty()) {
					l_sData = new String[l_tmp.size()];
					l_tmp.toArray(l_sData);
				}
				// les résultats sont transmis aux écouteurs de la fenêtre courante
				IntentBridge.dispatchAction(l_sData);
				task.returnResult(StringUtils.join(l_sData, strings[0]));
			} else {
				switch (l_nStatus) {
					case Activity.RESULT_CANCELED :
						// annulé : résultat vide
						task.returnResult("");
						break;
					// Status 1 uses a fixed message, while 2 to 5 share a formatted message that
					// embeds the status and also pass it as the error code.
					case 1 :
						task.returnError(new MediaException(ErrorMessages.getMessage(strings[1])));
						break;
					
					case 2 :
					case 3 :
					case 4 :
					case 5 :
						task.returnError(new MediaException(ErrorMessages.formatMessage(strings[2], String.valueOf(l_nStatus)), l_nStatus));
						break;
			
					// Any other status sets neither a result nor an error before the task is
					// finished.
					default :
						break;
				}
			}
		} finally {
			// Runs in finally so that the receiver is unregistered and the waiting task is
			// finished even if a listener callback throws.
			task.activity.unregisterReceiver(this);
			task.finish();
		}
	}

}
