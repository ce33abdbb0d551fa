/*
 * Keeps the Email variable's single, process-wide state in static objects: recipients and
 * attachments in associative arrays, each with its own integer count, plus subject and message
 * strings. Each getter returns the same object on every call, so what one piece of code writes is
 * what the email functions later read.
 */
package fr.pcsoft.wdjava.email;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;

/**
 * The language's Email variable: the message that the email functions send. Recipients and attachments are
 * read from index 1 to their count.
 */
public final class WDVariableEmail
{
	/**
	 * Each count is a separate object from its array, and nothing here changes a count when an
	 * entry is added.
	 */
	private static final WDTableauAssociatif destinataire = new WDTableauAssociatif(0, null, 8, 0, 16);
	private static final WDObjet nbDestinataire = new WDEntier();
	private static final WDObjet sujet = new WDChaineU();
	private static final WDObjet message = new WDChaineU();
	private static final WDTableauAssociatif attache = new WDTableauAssociatif(0, null, 8, 0, 16);
	private static final WDObjet nbAttache = new WDEntier();

	private WDVariableEmail()
	{
	}

	public static WDObjet getDestinataire() { return destinataire; }
	public static WDObjet getNbDestinataire() { return nbDestinataire; }
	public static WDObjet getSujet() { return sujet; }
	public static WDObjet getMessage() { return message; }
	public static WDObjet getAttache() { return attache; }
	public static WDObjet getNbAttache() { return nbAttache; }
}
