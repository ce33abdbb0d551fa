/*
 * Checks helper classes against the Robolectric device: resource registration and extraction,
 * resource URIs and font loading, SDK and release figures and logging, app launching, locale codes
 * and JSON scalar parsing. The resource test registers a drawable under a file name, extracts it,
 * and compares the extracted bytes with the raw resource, so registration must come before
 * extraction.
 */
package fr.pcsoft.wdjava.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Build;
import android.util.Log;

import com.calvivik.inventario_2.R;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.exception.CodedException;
import fr.pcsoft.wdjava.core.ressources.ResourceHelper;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.file.FileException;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DevicePiecesTest
{
	@Test
	public void registeredResourceIsExtractedUnderItsName() throws Exception
	{
		// Names match regardless of case: the resource is registered as "Logo.png", found as
		// "LOGO.PNG" and extracted as "logo.png".
		ResourceHelper.registerResourceId("Logo.png", R.drawable.inventario_2, null);
		assertEquals(R.drawable.inventario_2, ResourceHelper.getResourceId("LOGO.PNG"));
		File dir = new File(WDAppManager.getProjectDir(), "res");
		dir.mkdirs();
		// extractResource writes the resource's bytes to a file of that name in the given
		// directory, which is created beforehand under the project directory.
		ResourceHelper.extractResource("logo.png", dir.getPath(), true);
		byte[] attendu;
		try (InputStream in = WDAppManager.getResources().openRawResource(R.drawable.inventario_2))
		{
			attendu = in.readAllBytes();
		}
		assertArrayEquals(attendu, Files.readAllBytes(new File(dir, "logo.png").toPath()));
		try
		{
			// An unregistered name throws FileException.
			ResourceHelper.extractResource("absent.lng", dir.getPath(), true);
			fail();
		}
		catch (FileException expected)
		{
		}
		File existant = new File(dir, "logo.png");
		assertEquals("file://" + existant.getAbsolutePath(), ResourceHelper.getResourceUri(existant.getAbsolutePath()).toString());
		// a registered font whose file cannot be loaded gives no typeface
		ResourceHelper.registerTypefaceFiles("Absent", "absent.ttf");
		assertNull(ResourceHelper.loadTypeface("Absent", 0));
	}

	@Test
	public void deviceFiguresComeFromAndroid()
	{
		// The test runs on SDK 35, so the API level checks for Marshmallow and Nougat hold.
		assertEquals(35, DeviceUtils.getSdkVersion());
		assertEquals(Build.VERSION.RELEASE, DeviceUtils.getAndroidRelease());
		assertTrue(DeviceUtils.isApiLevelAtLeast(AndroidVersion.MARSHMALLOW));
		assertTrue(DeviceUtils.isAndroidNougatOrLater());
		// logInfo writes at INFO level with the application's label as tag, which the test reads
		// back as the last Robolectric log entry.
		DeviceUtils.logInfo("lectura");
		ShadowLog.LogItem item = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
		assertEquals(Log.INFO, item.type);
		assertEquals("Inventario 2", item.tag);
		try
		{
			// Launching a package that is not installed throws CodedException.
			IntentLauncher.launchApp("no.such.app");
			fail();
		}
		catch (CodedException expected)
		{
		}
	}

	@Test
	public void languagesAndJsonScalars() throws Exception
	{
		// localeCode maps France to 12 and Germany to 7, and getLocaleIndex gives the same index
		// for the code 12 with 0 as for the Locale itself.
		assertEquals(12, LocaleUtil.localeCode(Locale.FRANCE));
		assertEquals(7, LocaleUtil.localeCode(Locale.GERMANY));
		assertEquals(LocaleUtil.getLocaleIndex(12, 0), LocaleUtil.getLocaleIndex(Locale.FRANCE));
		// A number parses to a real and empty text parses to empty text, while formatString
		// escapes the quote with a backslash.
		WDObjet reel = JsonValueParser.parseJsonValue("1.5");
		assertTrue(reel.isReel());
		assertEquals(1.5, reel.getDouble(), 0);
		assertEquals("", JsonValueParser.parseJsonValue("").getString());
		assertEquals("a\\\"b", JsonValueParser.formatString("a\"b"));
	}
}
