/*
 * Reads the activity in front from the application manager, where each WDActivite records itself
 * on create and on resume.
 */
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/** The activity in front. */
public final class ActivityHelper
{
	private ActivityHelper()
	{
	}

	public static Activity getCurrentActivity()
	{
		return WDAppManager.getActiviteEnCours();
	}
}
