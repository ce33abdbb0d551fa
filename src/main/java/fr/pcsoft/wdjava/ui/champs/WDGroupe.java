package fr.pcsoft.wdjava.ui.champs;

/** A group of controls: hiding the group hides its controls. */
public class WDGroupe extends WDChamp
{
	public void init(String nom)
	{
		this.nom = nom;
	}
}
