/*
 * Checks that the multi-code detector finds two QR codes placed side by side in one bit matrix,
 * each with its decoded text and its corner points in its own half, and that a blank matrix throws
 * NotFoundException.
 */
package a.a.a.h.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.Decoder;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class MultiQrDetectorTest
{
	private static void paste(BitMatrix target, String text, int left) throws Exception
	{
		// Each code is rendered at 200 by 200 with its quiet margin, and only its dark modules are
		// copied, shifted right by left, so two codes fill a 400 by 200 matrix.
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
		for (int y = 0; y < code.getHeight(); y++)
			for (int x = 0; x < code.getWidth(); x++)
				if (code.get(x, y))
					target.set(left + x, y);
	}

	@Test
	public void findsTwoCodesInOneImageAtTheirPlaces() throws Exception
	{
		BitMatrix image = new BitMatrix(400, 200);
		paste(image, "PRODUCTE-001", 0);
		paste(image, "LOT-A42", 200);

		DetectorResult[] results = new MultiDetector(image).detectMulti(null);

		assertEquals(2, results.length);
		Set<String> texts = new HashSet<>();
		for (DetectorResult result : results)
		{
			String text = new Decoder().decode(result.getBits()).getText();
			texts.add(text);
			// Every point of a result must lie left of x 200 for the first text, and at or right
			// of it for the second.
			boolean left = text.equals("PRODUCTE-001");
			for (ResultPoint point : result.getPoints())
				assertTrue(text + " at " + point, left ? point.getX() < 200 : point.getX() >= 200);
		}
		assertEquals(new HashSet<>(java.util.Arrays.asList("PRODUCTE-001", "LOT-A42")), texts);
	}

	@Test(expected = NotFoundException.class)
	public void imageWithoutCodeIsNotFound() throws Exception
	{
		new MultiDetector(new BitMatrix(300, 300)).detectMulti(null);
	}
}
