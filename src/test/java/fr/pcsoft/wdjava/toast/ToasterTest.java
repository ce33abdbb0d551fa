/*
 * Shows toasts through Toaster and WDAPIToast and reads them back from ShadowToast to check their
 * text, duration and gravity.
 */
package fr.pcsoft.wdjava.toast;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.widget.Toast;

import fr.pcsoft.wdjava.api.WDAPIToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** L9: toasts are shown by the first commit's Toaster, with its duration and placement. */
@RunWith(RobolectricTestRunner.class)
public class ToasterTest
{
	@Test
	public void toasterShowsTextWhereAsked()
	{
		// The arguments 1, 0 and 2 end up as LENGTH_LONG with TOP | RIGHT gravity.
		Toaster.show("Hola", 1, 0, 2);

		Toast t = ShadowToast.getLatestToast();
		assertEquals("Hola", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, t.getDuration());
		assertEquals(Gravity.TOP | Gravity.RIGHT, t.getGravity());
	}

	@Test
	public void toastAfficheShowsShortAtTheBottomCentre()
	{
		// With only a text, toastAffiche gives a short toast centred at the bottom.
		WDAPIToast.toastAffiche("Imprimiendo informe");

		Toast t = ShadowToast.getLatestToast();
		assertEquals("Imprimiendo informe", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, t.getDuration());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, t.getGravity());
	}
}
