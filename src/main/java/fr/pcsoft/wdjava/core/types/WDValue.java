package fr.pcsoft.wdjava.core.types;

/** A plain value variable: text, number, boolean, date, time, buffer. It stands for itself. */
public abstract class WDValue extends h
{
	/** A new, empty variable of the same type. */
	protected WDValue creerVide()
	{
		try
		{
			return getClass().getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			return new WDChaine();
		}
	}

	/** A copy of this value in a new variable of the same type. */
	public WDValue copie()
	{
		WDValue v = creerVide();
		v.setValeur(this);
		return v;
	}
}
