/*
 * Blocking task that starts an external activity with a text extra and waits for its answer
 * through an ActivityResultReceiver. onExecute fills the intent, starts the activity and registers
 * the receiver. The receiver then calls returnResult or returnError, unregisters itself and
 * finishes the task.
 */
package fr.pcsoft.wdjava.external.intent;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import fr.pcsoft.wdjava.core.util.BlockingTask;

final class StartActivityTask extends BlockingTask {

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
	
	private static final String decodeChars(char[] i_chars) {
		int nChars = i_chars.length;
		for(int iChar = 0;nChars > iChar;iChar++) {
			char c = i_chars[iChar];
			int cle;
			switch (iChar % 5) {
				case 0:
				cle = 42;
				break;
				case 1:
				cle = 24;
				break;
				case 2:
				cle = 8;
				break;
				case 3:
				cle = 37;
				break;
				default:
				cle = 77;
			}
			i_chars[iChar] = (char)(c ^ cle);
		}
		return new String(i_chars).intern();
	}
	
	private static final char[] toChars(String i_s) {
		char[] chars = i_s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x4d;
		}
		return chars;
	}
	
	/**
	 * Changed in onExecute when the extras are added.
	 */
	final Intent intent;
	final String text;
	/**
	 * Starts the activity and, through the receiver, later unregisters it.
	 */
	final Activity activity;
	
	
	StartActivityTask(Intent intent, String text, Activity activity)
	{
		super();
		this.intent = intent;
		this.text = text;
		this.activity = activity;
	}
	
	// Accès aux méthodes de la tâche depuis le récepteur du résultat :
	void returnResult(Object i_result) {
		// Called by the receiver with the joined values on success, or with an empty string on
		// cancel.
		setResult(i_result);
	}
	
	void returnError(Exception i_exception) {
		// Called by the receiver for statuses 1 to 5.
		setException(i_exception);
	}
	
	@Override
	protected void onExecute() {
		// on va remplir avec les données.
		intent.putExtra(strings[3], strings[0]);
		intent.putExtra(strings[1], text);
		
		
		ActivityResultReceiver l_ecouteur = new ActivityResultReceiver(this);
		
		activity.startActivityForResult(intent, 0x1006);
		// The answer comes back as a broadcast that matches this filter's action; the receiver
		// holds this task so it can set the outcome and finish it.
		activity.registerReceiver(l_ecouteur, new IntentFilter(strings[2]));
		
	}

}
