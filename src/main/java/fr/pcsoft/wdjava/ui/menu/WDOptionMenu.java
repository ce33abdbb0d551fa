package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/** An option of a main or popup menu; choosing it runs its "selection" event. */
public class WDOptionMenu extends WDChamp
{
	private boolean ecoute;

	public WDOptionMenu(boolean contextuel)
	{
	}

	public WDOptionMenu(boolean principal, boolean actionBar)
	{
	}

	public void setConteneurMenu(WDMenuPrincipal menu)
	{
		parent = menu;
	}

	public void activerEcouteurSelectionMenu()
	{
		ecoute = true;
	}

	/** The option's "selection" event (overridden by the generated code). */
	public void selectionOptionMenu()
	{
	}

	/** The user chose the option. */
	public void executerSelection()
	{
		if (ecoute && etat == 0)
			executerEvenement("SelectionOptionMenu", this::selectionOptionMenu);
	}

	@Override
	public void executerTraitement(int traitement)
	{
		executerSelection();
	}

	@Override
	public boolean isAffiche()
	{
		return visible;
	}

	// Accepted as the generated code sets them.
	public void setCochee(boolean cochee) { }
	public void setImage(String image)
	{
		this.image = image;
	}

	public void setNumero(int numero) { }
	public void setAffichageDansActionBar(boolean actionBar) { }
	public void setIconePredefinie(int icone) { }
}
