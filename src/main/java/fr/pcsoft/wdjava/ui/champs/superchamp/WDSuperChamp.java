package fr.pcsoft.wdjava.ui.champs.superchamp;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/** A super-control: a framed area holding controls, shown and hidden with them. */
public class WDSuperChamp extends WDChamp
{
	// Accepted as the generated code sets it.
	public void setTailleUtile(int largeur, int hauteur) { }
}
