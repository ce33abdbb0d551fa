package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.font.WDFont;

/** An option of a switch or check box: its caption. */
public class WDCaseACocher extends WDChamp
{
	/** The switch showing this option's caption. */
	WDChamp groupe;

	@Override
	public void majVue()
	{
		super.majVue();
		if (groupe != null)
			groupe.majVue();
	}

	// Accepted as the generated code sets them.
	public void setHauteurOption(int hauteur) { }
	public void setStyleLibelleOption(int couleur, WDFont police) { }
}
