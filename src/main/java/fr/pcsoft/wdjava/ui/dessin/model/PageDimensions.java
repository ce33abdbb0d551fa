package fr.pcsoft.wdjava.ui.dessin.model;

/** The geometry of a page. */
public interface PageDimensions
{
	double getLeft();

	double getTop();

	double getWidth();

	double getHeight();

	double getRight();

	double getBottom();
}
