/*
 * A duration held as a signed count of milliseconds. Text and numeric reads give that count, and
 * assignment takes getDuree of the other value. The getters split it into whole days plus the
 * hours, minutes and seconds left over.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A duration variable, held in milliseconds. */
public class WDDuree extends WDValue
{
	private long millisecondes;

	public WDDuree()
	{
	}

	public WDDuree(long millisecondes)
	{
		this.millisecondes = millisecondes;
	}

	@Override public boolean isDuree() { return true; }
	@Override public boolean isNull() { return millisecondes == 0; }
	@Override public String getNomType() { return "Durée"; }
	@Override public String getString() { return Long.toString(millisecondes); }
	@Override public long getLong() { return millisecondes; }
	@Override public double getDouble() { return millisecondes; }
	@Override public long getDuree() { return millisecondes; }

	@Override
	public void setValeur(WDObjet v)
	{
		millisecondes = v.getValeur().getDuree();
	}

	@Override
	public void razVariable()
	{
		millisecondes = 0;
	}

	/** Whole days, then the hours, minutes and seconds left over. */
	public long getJours() { return millisecondes / 86400000L; }
	/**
	 * For example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second. A negative duration
	 * gives negative parts, because division truncates toward zero.
	 */
	public long getHeures() { return millisecondes / 3600000L % 24; }
	public long getMinutes() { return millisecondes / 60000L % 60; }
	public long getSecondes() { return millisecondes / 1000L % 60; }
}
