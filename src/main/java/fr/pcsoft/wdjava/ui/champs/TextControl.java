package fr.pcsoft.wdjava.ui.champs;

/** A control whose text is typed by the user; the input masks read and set it through this. */
public interface TextControl
{
	/** The text shown, before the edit being filtered. */
	String getTexteAffiche();

	int getDebutSelection();

	int getFinSelection();

	/** Sets the shown text without filtering it again. */
	void modifValeurInterne(String valeur);
}
