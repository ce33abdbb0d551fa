/*
 * Names every attribute and style property the model knows, and maps a name to its constant by an
 * exact, case-sensitive match on the constant's name.
 */
package fr.pcsoft.wdjava.ui.svg;

/**
 * The attributes and style properties of the model; <code>unknown</code> for any other name.
 */
public enum Property {
	class_name, fill, fill_opacity, stroke, opacity, stroke_width, stroke_linecap, stroke_linejoin, stroke_miterlimit,
	stroke_dasharray, stroke_dashoffset, stroke_opacity, stop_color, font, font_family, font_size, font_style, font_weight,
	text_anchor, display, visibility, color, stop_opacity, style, transform, gradientTransform, points, enableBackground,
	font_size_adjust, pathLength, value, version, x, y, dx, dy, width, height, x1, y1, x2, y2, cx, cy, r, rx, ry, fx, fy,
	viewBox, d, systemLanguage, requiredExtensions, requiredFeatures, gradientUnits, spreadMethod, href, offset, unknown;

	/**
	 * Scans all constants in declaration order; a hyphenated name such as font-size does not equal
	 * font_size and gives unknown.
	 */
	static Property getAttributeByName(String name) {
		for (Property property : values()) {
			if (property.name().equals(name)) {
				return property;
			}
		}
		return unknown;
	}
}
