/*
 * Stand-in for the store (Google Play purchases) that window QuantA's renewal buys from: every purchase is unpaid
 * (no purchase identifier); nothing makes it paid.
 */
package standins;

public final class Store
{
	private Store()
	{
	}

	/** The purchase's identifier in the store, "" when it is not paid. */
	public static String compra(String producte)
	{
		return "";
	}
}
