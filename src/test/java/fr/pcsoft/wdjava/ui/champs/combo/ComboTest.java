/*
 * Checks how a combo's spinner draws its arrow cell and frame, and that an item view keeps its row
 * height. dessine builds a ComboSpinner for the combo, sizes it to 200 by 40 px and draws it into
 * a bitmap. Cellule records where the arrow cell would be drawn instead of drawing it.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Spinner;

import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.cadre.SkinFrame;
import fr.pcsoft.wdjava.ui.style.TextStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComboTest
{
	/** An arrow cell that notes where it is drawn. */
	static class Cellule extends Frame
	{
		/**
		 * Left, top, width and height of the last draw, or null while the cell has not been drawn.
		 */
		int[] dessin;

		Cellule()
		{
			super(0, 0, 0);
		}

		@Override
		public void draw(Canvas canvas, int left, int top, int width, int height, Paint paint)
		{
			dessin = new int[] { left, top, width, height };
		}
	}

	private static Bitmap dessine(WDCombo combo)
	{
		ComboSpinner spinner = new ComboSpinner(combo, RuntimeEnvironment.getApplication(), Spinner.MODE_DROPDOWN);
		// Drops the platform spinner background, so only the combo's own drawing shows in the
		// bitmap.
		spinner.setBackground(null);
		spinner.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
		spinner.layout(0, 0, 200, 40);
		Bitmap bitmap = Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888);
		spinner.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void spinnerDrawsArrowCellInsideFrameUnlessSkinned()
	{
		WDCombo combo = new WDCombo();
		Cellule arrow = new Cellule();
		combo.arrow = arrow;
		combo.frame = new Frame(0xFFFFFFFF, 0xFF0000FF, 2);
		combo.arrowColor = 0xFFFF0000;
		Bitmap bitmap = dessine(combo);
		// Inside the 2 px border of a 200 by 40 spinner, the cell ends 2 px from each edge: left
		// 168 plus width 30 is 198, and top 2 plus height 36 is 38.
		assertArrayEquals(new int[] { 168, 2, 30, 36 }, arrow.dessin);
		assertEquals(0xFF0000FF, bitmap.getPixel(0, 20));
		// the chevron's point, centred in the cell: left 178, top 15, size 10
		int pointe = bitmap.getPixel(183, 22);
		assertEquals(255, Color.red(pointe));
		assertTrue(Color.green(pointe) < 128);

		// Cleared so that the skinned draw below shows whether the cell is drawn again.
		arrow.dessin = null;
		combo.frame = new SkinFrame(new ColorDrawable(0xFF00FF00));
		dessine(combo);
		assertNull(arrow.dessin);
	}

	@Test
	public void itemViewKeepsItsRowHeight()
	{
		ComboItemView item = new ComboItemView(new WDCombo(), RuntimeEnvironment.getApplication());
		// A 60 px font would need more than 48 px, yet the measured height should stay at the row
		// height of 48 passed last.
		item.setText("A", 0xFF000000, 0xFFFFFFFF, new TextStyle(Typeface.DEFAULT, 60f), 48);
		item.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		assertEquals(48, item.getMeasuredHeight());
	}
}
