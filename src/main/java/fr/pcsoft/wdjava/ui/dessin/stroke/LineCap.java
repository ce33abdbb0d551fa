package fr.pcsoft.wdjava.ui.dessin.stroke;

/** Line ends. */
public enum LineCap
{
	BUTT, ROUND, SQUARE
}
