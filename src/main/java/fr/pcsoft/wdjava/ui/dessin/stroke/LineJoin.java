package fr.pcsoft.wdjava.ui.dessin.stroke;

/** Line corners. */
public enum LineJoin
{
	MITER, ROUND, BEVEL
}
