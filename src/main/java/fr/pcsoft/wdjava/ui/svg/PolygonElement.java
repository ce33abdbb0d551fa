package fr.pcsoft.wdjava.ui.svg;

/**
 * A closed line through points.
 */
final class PolygonElement extends PolylineElement {
}
