package fr.pcsoft.wdjava.core.types;

/** An ANSI text variable, made from a text read in a given encoding. */
public class WDChaineA extends WDChaine
{
	public WDChaineA()
	{
	}

	public WDChaineA(String valeur, String encodage)
	{
		super(valeur);
	}
}
