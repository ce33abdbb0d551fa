/*
 * Holds raw bytes as a value that counts both as text and as binary memo. Its text form maps each
 * byte to the character with the same code. Assignment takes the binary data of the other value.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A buffer of bytes; as text, one character a byte. */
public class WDBuffer extends WDValue
{
	private byte[] octets = new byte[0];

	public WDBuffer()
	{
	}

	public WDBuffer(byte[] octets)
	{
		// A null array becomes an empty one, so isNull and getString never meet null. A non-null
		// array is stored as given, not copied.
		this.octets = octets == null ? new byte[0] : octets;
	}

	@Override public boolean isChaine() { return true; }
	@Override public boolean isMemoBinaire() { return true; }
	@Override public boolean isNull() { return octets.length == 0; }
	@Override public String getNomType() { return "Buffer"; }
	@Override public int getTypeVar() { return 19; }
	/**
	 * ISO-8859-1 maps each byte value 0 to 255 to the character with that code, so the text has
	 * one character per byte; bytes 0x41 and 0xE9 give "Aé".
	 */
	@Override public String getString() { return new String(octets, java.nio.charset.StandardCharsets.ISO_8859_1); }
	@Override public byte[] getDonneeBinaire() { return octets; }

	@Override
	public void setValeur(WDObjet v)
	{
		octets = v.getValeur().getDonneeBinaire();
	}

	@Override
	public void razVariable()
	{
		octets = new byte[0];
	}
}
