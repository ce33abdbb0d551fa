package fr.pcsoft.wdjava.ui.champs.modelechamp;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/** A control template placed in a window: an area holding controls, with its own procedures. */
public class WDModeleChamp extends WDChamp
{
	public void initExecProcLocale(String nom)
	{
		WDContexte.debut(this.nom + "." + nom, this, fenetre);
	}

	public void finExecProcLocale()
	{
		WDContexte.fin();
	}
}
