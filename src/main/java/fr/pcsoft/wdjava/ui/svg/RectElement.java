/*
 * Holds a rectangle's position, size and corner radii as lengths, and passes every other property
 * to the transform base.
 */
package fr.pcsoft.wdjava.ui.svg;

/**
 * A rectangle, with rounded corners when rx or ry is set.
 */
final class RectElement extends TransformBase {
	Length x;
	Length y;
	Length width;
	Length height;
	Length rx;
	Length ry;

	@Override
	public void setAttribute(Property property, Length value) throws SvgParseException {
		switch (property) {
		case x:
			x = value;
			break;
		case y:
			y = value;
			break;
		case width:
			width = value;
			break;
		case height:
			height = value;
			break;
		case rx:
			rx = value;
			break;
		case ry:
			ry = value;
			break;
		default:
			super.setAttribute(property, value);
		}
	}

	@Override
	public void reset() {
		super.reset();
		// Unset lengths stay null; the renderer reads a null as zero and uses one radius for the
		// other when only one is set.
		x = y = width = height = rx = ry = null;
	}
}
