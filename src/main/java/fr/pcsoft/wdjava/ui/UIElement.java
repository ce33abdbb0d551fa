package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** A window, a control or a table column, as persistence names it (the UI layer implements it). */
public interface UIElement
{
	boolean isFenetre();

	boolean isColonne();

	boolean isChamp();

	String getName();

	WDFenetre getFenetreMere();

	/** The element that contains this one (the window, a group, the table of a column). */
	UIElement getPere();

	void setNomNoeudPersistance(String nom, int typeSupport);
}
