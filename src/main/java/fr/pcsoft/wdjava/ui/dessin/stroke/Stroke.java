/*
 * Describes how a line is drawn: width, dash pattern, end caps, corner joins and opacity.
 */
package fr.pcsoft.wdjava.ui.dessin.stroke;

/** How a line is drawn. */
public interface Stroke
{
	double getWidth();

	DashStyle getDashType();

	LineCap getLineCap();

	LineJoin getJoinStyle();

	int getOpacity();

	void setDashOffset(int offset);

	void apply();

	void finish();
}
