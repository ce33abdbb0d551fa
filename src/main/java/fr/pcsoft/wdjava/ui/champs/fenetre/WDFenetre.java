package fr.pcsoft.wdjava.ui.champs.fenetre;

/** A window. Only what persistence reads from it so far; the UI layer gives it the rest. */
public abstract class WDFenetre
{
	public abstract String getNomFenetre();

	public abstract String getChecksum();
}
