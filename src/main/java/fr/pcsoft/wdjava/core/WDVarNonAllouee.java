package fr.pcsoft.wdjava.core;

/** The value of a member or variable that has not been allocated yet: any use of it is an error. */
public final class WDVarNonAllouee extends WDObjet
{
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee()
	{
	}

	@Override
	public boolean isNull()
	{
		return true;
	}

	@Override
	public String getNomType()
	{
		return "Not allocated";
	}
}
