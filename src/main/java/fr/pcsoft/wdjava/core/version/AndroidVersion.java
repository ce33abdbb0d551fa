/*
 * Ties each named Android release to its API level, which getNumero gives back.
 */
package fr.pcsoft.wdjava.core.version;

/** Android versions by API level. */
public enum AndroidVersion
{
	GINGERBREAD(9), HONEYCOMB(11), JELLY_BEAN(16), LOLLIPOP(21), MARSHMALLOW(23);

	private final int numero;

	AndroidVersion(int numero)
	{
		this.numero = numero;
	}

	public int getNumero()
	{
		return numero;
	}
}
