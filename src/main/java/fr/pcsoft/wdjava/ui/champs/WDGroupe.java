package fr.pcsoft.wdjava.ui.champs;

/** A group of controls: its visibility is set on each of its controls. */
public class WDGroupe extends WDChamp
{
	public void init(String nom)
	{
		this.nom = nom;
	}

	@Override
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		for (WDChamp c : enfants)
			c.setVisible(visible);
	}
}
