/*
 * Keeps the five parts of a postal address as language values in an EnumMap keyed by property. The
 * constructors fill them blank or from the cursor's StructuredPostal columns. getDataValue joins
 * them into one line. getProp and setProp serve these five keys and pass any other property to the
 * superclass.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.util.CursorHelper;

import java.util.EnumMap;
import java.util.Map;

/** A postal address of a contact: street, city, region, postal code, country, and its type and label. */
public class WDContactAdressePostale extends ContactTypedDataItem
{
	/**
	 * Sets the order in which parts are joined and which keys the blank constructor creates.
	 */
	private static final EWDPropriete[] ORDRE = {EWDPropriete.PROP_RUE, EWDPropriete.PROP_VILLE, EWDPropriete.PROP_REGION,
		EWDPropriete.PROP_CODEPOSTAL, EWDPropriete.PROP_PAYS};

	private final Map<EWDPropriete, WDObjet> parties = new EnumMap<>(EWDPropriete.class);

	public WDContactAdressePostale()
	{
		super();
		// Creating each key here means getDataValue and setProp never read a null part.
		for (EWDPropriete p : ORDRE)
			parties.put(p, new WDChaineU());
	}

	public WDContactAdressePostale(Cursor cursor)
	{
		super(cursor);
		parties.put(EWDPropriete.PROP_RUE, new WDChaineU(CursorHelper.getString(cursor, StructuredPostal.STREET)));
		parties.put(EWDPropriete.PROP_VILLE, new WDChaineU(CursorHelper.getString(cursor, StructuredPostal.CITY)));
		parties.put(EWDPropriete.PROP_REGION, new WDChaineU(CursorHelper.getString(cursor, StructuredPostal.REGION)));
		parties.put(EWDPropriete.PROP_CODEPOSTAL, new WDChaineU(CursorHelper.getString(cursor, StructuredPostal.POSTCODE)));
		parties.put(EWDPropriete.PROP_PAYS, new WDChaineU(CursorHelper.getString(cursor, StructuredPostal.COUNTRY)));
	}

	@Override
	protected int normalizeType(int type)
	{
		return type;
	}

	/** The address on one line. */
	@Override
	protected String getDataValue()
	{
		StringBuilder sb = new StringBuilder();
		for (EWDPropriete p : ORDRE)
			if (!parties.get(p).getString().isEmpty())
				sb.append(sb.length() > 0 ? ", " : "").append(parties.get(p).getString());
		return sb.toString();
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		WDObjet v = parties.get(propriete);
		return v != null ? v : super.getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		// A null here means the property is not an address part.
		WDObjet v = parties.get(propriete);
		if (v == null)
		{
			super.setProp(propriete, valeur);
			return;
		}
		// Equal text leaves the modified flag as it is.
		if (!v.getString().equals(valeur.getString()))
			modified = dataId >= 0;
		v.setValeur(valeur);
	}
}
