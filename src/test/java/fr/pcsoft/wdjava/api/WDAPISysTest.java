/*
 * Checks system queries against Robolectric's emulated device: the Android version as a number,
 * external storage state and directory, the ANDROID_ID secure setting, network connectivity and
 * the application's version name. Each test first sets the shadow state it needs, through
 * Robolectric or the Settings provider, and then reads it back through the API call. The results
 * therefore depend only on that setup and on the configured SDK.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.provider.Settings;

import fr.pcsoft.wdjava.core.types.WDChaineU;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** System, network and application information. */
@RunWith(RobolectricTestRunner.class)
public class WDAPISysTest
{

	@Test
	public void androidVersionComparesAsANumberAndShowsInText()
	{
		// sdk 35 is release "15": printing needs at least "4.4", so 15 must not be below it
		assertFalse(WDAPISys.sysVersionAndroid(1).opInf("4.4"));
		// Joined into text, the version shows as the release 15 alone, with no minor part.
		assertEquals("Android (15)", new WDChaineU("Android (").opPlus(WDAPISys.sysVersionAndroid(1)).opPlus(")").getString());
	}

	@Test
	public void storageCardIsUsableOnlyWhenMounted()
	{
		// A mounted card gives 1 along with the external storage directory path, a read-only mount
		// gives 2, and a removed card gives 0.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals(1, WDAPISys.sysEtatCarteStockage().getInt());
		assertEquals(Environment.getExternalStorageDirectory().getPath(), WDAPISys.sysRepCarteStockage().getString());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		assertEquals(2, WDAPISys.sysEtatCarteStockage().getInt());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertEquals(0, WDAPISys.sysEtatCarteStockage().getInt());
	}

	@Test
	public void deviceSerialForTheLicenceIsTheAndroidId()
	{
		// sysIdentifiant returns the ANDROID_ID held in the secure settings, which the test writes
		// directly through the content resolver.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		assertEquals("9774d56d682e549c", WDAPISys.sysIdentifiant().getString());
	}

	@Test
	public void internetIsConnectedOnlyWithAConnectedNetwork()
	{
		// Robolectric starts with an active network, so the first call is true; once the active
		// network info is cleared to null, the call returns false.
		assertTrue(WDAPINet.internetConnecte().getBoolean());
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(WDAPINet.internetConnecte().getBoolean());
	}

	@Test
	public void exeInfoVersionIsTheVersionName()
	{
		String paquet = RuntimeEnvironment.getApplication().getPackageName();
		// The version name is set on the package info held by the shadow package manager.
		// exeInfo("VERSION") reads it back, while "NOM" gives empty text here.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(paquet).versionName = "2.4.1";
		assertEquals("2.4.1", WDAPIExe.exeInfo("VERSION").getString());
		assertEquals("", WDAPIExe.exeInfo("NOM").getString());
	}
}
