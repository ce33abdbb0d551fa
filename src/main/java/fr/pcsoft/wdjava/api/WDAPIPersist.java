package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.persistence.PreferencesStorage;

/** Parameters kept between runs, in the application's shared preferences (through PreferencesStorage). */
public final class WDAPIPersist
{
	private static final PreferencesStorage stockage = new PreferencesStorage("");

	private WDAPIPersist()
	{
	}

	public static WDObjet chargeParametre(String nom)
	{
		return chargeParametre(nom, "");
	}

	/** The saved value, or the default when the parameter was never saved. */
	public static WDObjet chargeParametre(String nom, String defaut)
	{
		String valeur = stockage.readEntry(nom);
		return new WDChaineU(valeur != null ? valeur : defaut);
	}

	public static WDObjet sauveParametre(String nom, String valeur)
	{
		stockage.writeEntry(nom, valeur);
		return new WDBooleen(true);
	}
}
