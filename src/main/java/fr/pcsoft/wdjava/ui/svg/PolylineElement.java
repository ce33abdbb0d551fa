/*
 * Gathers a polyline's coordinates one number per call; the renderer reads them as x, y pairs and
 * closes them for a polygon.
 */
package fr.pcsoft.wdjava.ui.svg;

import java.util.Arrays;

/**
 * An open line through points, given as x then y.
 */
class PolylineElement extends TransformBase {
	private float[] points = new float[0];

	@Override
	public void setAttribute(Property property, float value) throws SvgParseException {
		if (property != Property.points) {
			super.setAttribute(property, value);
			return;
		}
		// Each number grows the array by one copy, so values keep the order in which they arrived.
		points = Arrays.copyOf(points, points.length + 1);
		points[points.length - 1] = value;
	}

	@Override
	public void reset() {
		super.reset();
		points = new float[0];
	}

	final float[] getPoints() {
		return points;
	}
}
