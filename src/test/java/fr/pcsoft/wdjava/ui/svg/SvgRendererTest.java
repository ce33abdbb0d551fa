/*
 * Builds SVG documents straight in the model by attaching elements and setting attributes. It then
 * checks rendered pixels, unit conversions at 96 px per inch and the bounds the root gives.
 */
package fr.pcsoft.wdjava.ui.svg;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A document built in the model (the parser's names are blank) drawn into a bitmap; lengths in pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SvgRendererTest
{
	@Test
	public void redRectangleInAMovedGroupIsDrawnWhereTheGroupPutsIt() throws Exception
	{
		SvgImage image = new SvgImage();
		SvgRootElement root = new SvgRootElement();
		image.attach(image, root);
		// The 100 by 50 viewBox drawn into 200 by 100 px scales by 2. The rectangle spans 10 to 40
		// by 10 to 30, and the group moves it to 20 to 50. So pixels 40 to 100 by 20 to 60 should
		// be red.
		root.setAttribute(Property.viewBox, new RectF(0, 0, 100, 50));
		MatrixElement group = new MatrixElement();
		image.attach(root, group);
		Matrix moved = new Matrix();
		moved.setTranslate(10, 0);
		group.setTransform(moved);
		RectElement rect = new RectElement();
		image.attach(group, rect);
		rect.setAttribute(Property.x, new Length(10));
		rect.setAttribute(Property.y, new Length(10));
		rect.setAttribute(Property.width, new Length(30));
		rect.setAttribute(Property.height, new Length(20));
		// The colour is given without an alpha byte, yet the assertions expect opaque 0xFFFF0000
		// pixels.
		rect.getOrCreateStyle().setBackgroundPaint(PaintDefaults.fromColor(0xFF0000));

		Bitmap bitmap = SvgImage.renderBitmap(image, 200, 100);

		assertEquals(0xFFFF0000, bitmap.getPixel(50, 40));
		assertEquals(0xFFFF0000, bitmap.getPixel(95, 55));
		assertEquals(0, bitmap.getPixel(30, 40));
		assertEquals(0, bitmap.getPixel(190, 90));
	}

	@Test
	public void lengthsConvertToPixels() throws Exception
	{
		assertEquals(96f, new Length(1, SvgUnit.in).toPixels(96), 0.001f);
		assertEquals(96f, new Length(2.54f, SvgUnit.cm).toPixels(96), 0.001f);
		assertEquals(96f, new Length(25.4f, SvgUnit.mm).toPixels(96), 0.001f);
		assertEquals(96f, new Length(72, SvgUnit.pt).toPixels(96), 0.001f);
		assertEquals(96f, new Length(6, SvgUnit.pc).toPixels(96), 0.001f);
		// A percent length ignores the 96 passed in: 50 percent gives 50.
		assertEquals(50f, new Length(50, SvgUnit.percent).toPixels(96), 0.001f);
		// recycling a copy of the default state leaves the default's lengths whole
		((GraphicsState) GraphicsState.getDefault().clone()).recycle();
		assertEquals(16f, GraphicsState.getDefault().fontSize.toPixels(96), 0.001f);
	}

	@Test
	public void rootWidthAndHeightGiveTheBoundsWithoutViewBox() throws Exception
	{
		SvgImage image = new SvgImage();
		SvgRootElement root = new SvgRootElement();
		image.attach(image, root);
		root.setAttribute(Property.width, new Length(2, SvgUnit.in));
		root.setAttribute(Property.height, new Length(1, SvgUnit.in));

		// Without a viewBox, the bounds come from width and height: 2 in and 1 in at 96 px per
		// inch give 192 by 96.
		assertEquals(new RectF(0, 0, 192, 96), image.getBounds(96));
	}
}
