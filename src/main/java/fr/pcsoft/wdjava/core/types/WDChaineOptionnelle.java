package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * The language's optional text [sep]: added to a text on its left, the separator is kept only when that text
 * is not empty. What is added after it on the right follows the separator.
 */
public class WDChaineOptionnelle extends WDChaine
{
	private final String separateur;
	private final String suite;

	public WDChaineOptionnelle(String separateur)
	{
		this(separateur, "");
	}

	public WDChaineOptionnelle(WDObjet separateur)
	{
		this(separateur.getString(), "");
	}

	private WDChaineOptionnelle(String separateur, String suite)
	{
		super(separateur + suite);
		this.separateur = separateur;
		this.suite = suite;
	}

	@Override
	public h opPlus(WDObjet o)
	{
		return new WDChaineOptionnelle(separateur, suite + o.getString());
	}

	/** The text on the left followed by this one: the separator only when the left text is not empty. */
	public WDChaine ajouterA(String gauche)
	{
		return new WDChaine(gauche.isEmpty() ? suite : gauche + separateur + suite);
	}
}
