/*
 * Splits the text on a literal separator once, up front, then walks the pieces: each testParcours
 * call moves to the next piece and fills whichever piece, rank and position variables were given.
 */
package fr.pcsoft.wdjava.core.parcours.chaine;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.util.ArrayList;
import java.util.List;

/** FOR EACH STRING: each piece of a text between separators, empty pieces included; none for an empty text. */
public final class WDParcoursSousChaine
{
	private WDParcoursSousChaine()
	{
	}

	public static IWDParcours pourTout(WDObjet variable, WDObjet variablePosition, WDObjet variableRang, WDObjet source, String separateur, int options)
	{
		String texte = source.getString();
		List<String> morceaux = new ArrayList<>();
		List<Integer> positions = new ArrayList<>();
		if (!texte.isEmpty())
		{
			int debut = 0, i;
			// An empty separator never splits, so the whole text is one piece; after each
			// separator found, the search resumes past it.
			while (!separateur.isEmpty() && (i = texte.indexOf(separateur, debut)) >= 0)
			{
				morceaux.add(texte.substring(debut, i));
				positions.add(debut);
				debut = i + separateur.length();
			}
			// The text after the last separator is always a piece: "a;;b" with ";" gives "a", ""
			// and "b", and "a;" gives "a" and "".
			morceaux.add(texte.substring(debut));
			positions.add(debut);
		}
		return new IWDParcours()
		{
			private int rang = -1;
			private WDObjet courant;

			@Override
			public boolean testParcours()
			{
				if (++rang >= morceaux.size())
					return false;
				courant = new WDChaineU(morceaux.get(rang));
				if (variable != null)
					variable.setValeur(courant);
				if (variableRang != null)
					variableRang.setValeur(rang + 1);
				if (variablePosition != null)
					variablePosition.setValeur(positions.get(rang) + 1);
				return true;
			}

			@Override
			public WDObjet getVariableParcours()
			{
				return courant;
			}

			@Override
			public void finParcours()
			{
				// Putting the rank at the end makes the next testParcours return false.
				rang = morceaux.size();
			}
		};
	}

	public static IWDParcours pourTout(WDObjet variable, WDObjet variablePosition, WDObjet variableRang, WDObjet source, WDObjet separateur, int options)
	{
		return pourTout(variable, variablePosition, variableRang, source, separateur.getString(), options);
	}
}
