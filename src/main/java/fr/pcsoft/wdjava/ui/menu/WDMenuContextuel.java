package fr.pcsoft.wdjava.ui.menu;

/** A popup menu of a window, shown on a long press of the controls that name it. */
public class WDMenuContextuel extends WDMenuPrincipal
{
	// Accepted as the generated code sets it: a popup menu shows no title here.
	public void setTitreMenu(String titre) { }

	public boolean isModeActionBar()
	{
		return false;
	}
}
