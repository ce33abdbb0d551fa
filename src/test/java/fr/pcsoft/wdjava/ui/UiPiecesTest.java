/*
 * Checks UI helpers: ColorUtils parsing and HSL arithmetic on ARGB ints, ImageFlags bit packing, a
 * VScrollView laid out in a fixed box that reports scrolls to its listener, and ThemeApplier's
 * recognition of platform theme ids.
 */
package fr.pcsoft.wdjava.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.image.ImageFlags;
import fr.pcsoft.wdjava.ui.scroll.VScrollView;
import fr.pcsoft.wdjava.ui.theme.ThemeApplier;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiPiecesTest
{
	@Test
	public void colourTextsAndConversions()
	{
		assertEquals(0xFFFF8000, ColorUtils.parseColor("#FF8000"));
		assertEquals(0xFFFF8800, ColorUtils.parseColor("#f80"));
		assertEquals(0xFFFF8000, ColorUtils.parseColor("rgb(255,128,0)"));
		// Percentages scale 255 and truncate: 50% is 127.5, kept as 127, hence 7F. Only two
		// components gives 0.
		assertEquals(0xFFFF7F00, ColorUtils.parseColor("rgb(100%,50%,0)"));
		assertEquals(0, ColorUtils.parseColor("rgb(1,2)"));
		// Pure red is hue 0, saturation 100, lightness 50; shifting its hue by 120 gives green and
		// by -120 gives blue.
		assertArrayEquals(new int[] { 0, 100, 50 }, ColorUtils.rgbToHsl(0xFFFF0000));
		assertEquals(0xFF00FF00, ColorUtils.hslToRgb(120, 50, 100));
		assertEquals(0xFF00FF00, ColorUtils.adjustHsl(0xFFFF0000, 120, 0, 0));
		assertEquals(0xFF0000FF, ColorUtils.adjustHsl(0xFFFF0000, -120, 0, 0));
		// Blending at 50 averages each channel with truncation: (255 + 0) / 2 is 127, so red and
		// blue are both 7F.
		assertEquals(0xFF7F007F, ColorUtils.blend(0xFFFF0000, 0xFF0000FF, 50).getCode());
		assertEquals(0xFFEDCBA9, ColorUtils.invertColor(0xFF123456));
		assertEquals("#0a0b0c", ColorUtils.toHexString(0xFF0A0B0C));
		assertEquals(0xFF404040, ColorUtils.darker(0xFF808080).getCode());
	}

	@Test
	public void imageFlagsPackStyleAndBytes()
	{
		for (int style = 0; style <= 8; style++)
			assertEquals(style, ImageFlags.decodeStyle(ImageFlags.encodeStyle('C', style)));
		assertEquals(327682, ImageFlags.encodeStyle('C', 4));
		// The offsets count bits: offset 8 replaces 0x44 with 0xAB, and offset 16 reads 0x33.
		assertEquals(0x112233AB55L, ImageFlags.setByte(0x1122334455L, 8, (byte) 0xAB));
		assertEquals(0x33, ImageFlags.extractByte(0x1122334455L, 16));
	}

	@Test
	public void verticalScrollReportsToItsListener()
	{
		VScrollView vue = new VScrollView(RuntimeEnvironment.getApplication());
		View enfant = new View(RuntimeEnvironment.getApplication());
		enfant.setMinimumHeight(1000);
		vue.addView(enfant);
		vue.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		vue.layout(0, 0, 100, 400);
		List<String> recus = new ArrayList<>();
		vue.setScrollListener((source, dx, dy, programme) -> recus.add((source == vue) + " " + dx + " " + dy + " " + programme));

		assertTrue(vue.canScrollVertically(1));
		// scrollToY reports 250 flagged true. scrollTo then moves 350 more, flagged false, and
		// reaches 600, which is 1000 minus 400, the bottom.
		vue.scrollToY(250);
		assertEquals(250, vue.getScrollOffsetY());
		vue.scrollTo(0, 600);
		assertFalse(vue.canScrollVertically(1));
		assertEquals(List.of("true 0 250 true", "true 0 350 false"), recus);
	}

	@Test
	public void materialThemesAreKnownFromApi21()
	{
		assertTrue(ThemeApplier.isThemeId(android.R.style.Theme_Material_Light_NoActionBar));
		assertTrue(ThemeApplier.isThemeId(android.R.style.Theme_Material_Dialog));
		assertFalse(ThemeApplier.isThemeId(android.R.style.Theme_Holo_Light));
	}
}
