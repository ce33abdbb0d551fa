package fr.pcsoft.wdjava.ui.svg;

/**
 * The element types of the model; <code>unknown</code> for any other name.
 */
enum ElementType {
	svg(true), view(true), svgImage(true), symbol(true), svgGroup(true), svgPath(false), svgRect(false), svgCircle(false),
	svgEllipse(false), svgLine(false), clipPath(true), text(true), textPath(true), svgPaint(true), svgPolygon(false),
	svgPolyline(false), use(true), script(false), unknown(false);

	private final boolean container;

	ElementType(boolean container) {
		this.container = container;
	}

	/** Whether the element holds children (the parser enters it). */
	boolean isContainer() {
		return container;
	}

	static ElementType getElementByName(String name) {
		for (ElementType type : values()) {
			if (type.name().equals(name)) {
				return type;
			}
		}
		return unknown;
	}
}
