package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.locator.HFException;

/** What the record functions walk: a data file or the rows of a query. */
public interface SourceHF
{
	boolean lirePremier() throws HFException;

	boolean lireSuivant() throws HFException;

	boolean isEnDehors();

	String[] getRubriques();

	/** The value of an item of the current record; null when there is no item of that name. */
	WDObjet getValeurRubrique(String nom);
}
