package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

/** Makes values and variables by type. */
public final class WDObjectFactory
{
	private WDObjectFactory()
	{
	}

	public static WDObjet createBoolean(boolean b)
	{
		return new WDBooleen(b);
	}

	public static WDObjet createInt(int i)
	{
		return new WDEntier(i);
	}

	public static WDObjet createLong(long l)
	{
		return new WDEntier8(l);
	}

	public static WDObjet createDouble(double d)
	{
		return new WDReel(d);
	}

	/**
	 * A new variable of a type of the language, as the generated code numbers them: 1 boolean, 8 integer,
	 * 9 8-byte integer, 10 monetary, 12 real, 16 text, 19 buffer, 24 date. Any other type gives a text.
	 */
	public static WDObjet creerVariable(int typeWL)
	{
		switch (typeWL)
		{
			case 1: return new WDBooleen();
			case 8: return new WDEntier();
			case 9: return new WDEntier8();
			case 10: return new WDMonetaire();
			case 12: return new WDReel();
			case 19: return new WDBuffer();
			case 24: return new WDDate();
			default: return new WDChaineU();
		}
	}
}
