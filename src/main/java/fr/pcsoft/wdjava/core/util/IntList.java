/*
 * Keeps ints in an array that doubles when full; taille counts the used slots, so get rejects any
 * index at or past it.
 */
package fr.pcsoft.wdjava.core.util;

import java.util.Arrays;

/** A growing list of ints. */
public class IntList
{
	private int[] valeurs;
	private int taille;

	public IntList(int capacite)
	{
		// At least one slot, so doubling never stays at zero: capacity 0 grows 1, 2, 4.
		valeurs = new int[Math.max(capacite, 1)];
	}

	public void add(int valeur)
	{
		if (taille == valeurs.length)
			valeurs = Arrays.copyOf(valeurs, taille * 2);
		valeurs[taille++] = valeur;
	}

	public int get(int indice)
	{
		if (indice >= taille)
			throw new IndexOutOfBoundsException(String.valueOf(indice));
		return valeurs[indice];
	}

	public int size()
	{
		return taille;
	}
}
