package fr.pcsoft.wdjava.ui.svg;

/**
 * The values of the font style property.
 */
enum FontStyle {
	normal, italic, oblique
}
