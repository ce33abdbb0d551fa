package fr.pcsoft.wdjava.core.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** A map from a key to a list of values. */
public class ListMultiMap<K, V> extends HashMap<K, List<V>>
{
	/** Adds a value to the key's list. */
	public void add(K cle, V valeur)
	{
		computeIfAbsent(cle, k -> new ArrayList<>()).add(valeur);
	}
}
