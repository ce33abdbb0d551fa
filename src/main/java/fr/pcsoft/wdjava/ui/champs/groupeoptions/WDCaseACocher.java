package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.font.WDFont;

/** An option of a switch or check box: its caption. */
public class WDCaseACocher extends WDChamp
{
	WDInterrupteur interrupteur;

	/** The caption shows on its switch. */
	@Override
	public void setLibelle(String libelle)
	{
		super.setLibelle(libelle);
		if (interrupteur != null)
			interrupteur.majVue();
	}

	// Accepted as the generated code sets them.
	public void setHauteurOption(int hauteur) { }
	public void setStyleLibelleOption(int couleur, WDFont police) { }
}
