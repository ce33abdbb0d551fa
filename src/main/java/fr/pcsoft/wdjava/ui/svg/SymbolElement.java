package fr.pcsoft.wdjava.ui.svg;

/**
 * A group drawn only where an element uses it.
 */
final class SymbolElement extends SvgGroupElement {
}
