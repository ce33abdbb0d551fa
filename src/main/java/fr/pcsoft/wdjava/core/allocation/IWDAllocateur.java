package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;

/** Makes the elements of an array of class instances. */
public interface IWDAllocateur
{
	WDObjet creerInstance();

	Class getClasseWD();

	/** Type of the elements in the language (37: a class). */
	int getTypeWL();

	boolean isDynamique();
}
