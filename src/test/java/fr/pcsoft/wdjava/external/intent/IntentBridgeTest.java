/*
 * Runs IntentBridge against a Robolectric activity and package manager. Setup makes the activity
 * current in WDAppManager and resolves the empty-action intent to one fake external activity.
 * launchIntent starts that activity for a result and returns only when a broadcast brings a
 * status. Each test therefore posts that broadcast to the main looper before the call.
 */
package fr.pcsoft.wdjava.external.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.core.CallbackTarget;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.media.MediaException;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** An external activity started for a result that comes back by broadcast (action and extras are blank strings). */
@RunWith(RobolectricTestRunner.class)
public class IntentBridgeTest
{
	private Activity activite;

	@Before
	public void activite()
	{
		activite = Robolectric.buildActivity(Activity.class).setup().get();
		WDAppManager.setActiviteEnCours(activite);
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "lector.extern";
		app.activityInfo.name = "lector.extern.Lectura";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(""), app);
	}

	/** Stands for the external application: once started, it broadcasts its status. */
	private void repondAvecStatut(int statut)
	{
		// Posting delays the broadcast until launchIntent is waiting with its receiver registered.
		new Handler(Looper.getMainLooper()).post(() -> activite.sendBroadcast(new Intent("").putExtra("", statut)));
	}

	@Test
	public void externalActivityStartedForResultWaitsForItsBroadcast() throws Exception
	{
		repondAvecStatut(Activity.RESULT_CANCELED);

		assertEquals("", IntentBridge.launchIntent("lot 42"));

		ShadowActivity.IntentForResult lance = shadowOf(activite).getNextStartedActivityForResult();
		assertEquals(0x1006, lance.requestCode);
		assertEquals("lot 42", lance.intent.getStringExtra(""));
		// No receiver stays registered once the answer has been handled.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
	}

	@Test
	public void failureStatusFromTheExternalActivityIsAMediaException()
	{
		repondAvecStatut(3);
		try
		{
			IntentBridge.launchIntent("x");
			fail();
		}
		catch (MediaException e)
		{
			// The status 3 from the broadcast becomes the exception's code.
			assertEquals(3, e.getCode());
		}
	}

	@Test
	public void windowListenerIsRegisteredThenRemovedByItsCode() throws Exception
	{
		WDFenetre fenetre = new WDFenetre();
		fenetre.setNom("EntradaCodiBarres_Camera");
		WDContexte.debut("Lectura", null, fenetre);
		try
		{
			int code = IntentBridge.registerAction("lot", new CallbackTarget()
			{
				public int getParameterCount() { return 1; }
				public WDObjet execute(WDObjet[] arguments) { return null; }
			});
			IntentBridge.unregisterAction(code);
			try
			{
				// A code that is already unregistered makes the second call throw MediaException.
				IntentBridge.unregisterAction(code);
				fail();
			}
			catch (MediaException attendue)
			{
			}
		}
		finally
		{
			// The context opened with debut is closed in finally so a failure cannot leave it open
			// for later tests.
			WDContexte.fin();
		}
	}
}
