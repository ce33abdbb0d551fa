/*
 * Lists the four patterns a line can be drawn with.
 */
package fr.pcsoft.wdjava.ui.dessin.stroke;

/** Line patterns. */
public enum DashStyle
{
	CONTINUOUS, DASH, DOT, DASH_DOT
}
