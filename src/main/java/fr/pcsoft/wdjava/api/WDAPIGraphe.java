package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe;

/** Chart functions. Series and categories are numbered from 1. */
public final class WDAPIGraphe
{
	private WDAPIGraphe()
	{
	}

	/** Adds a value at the end of a series (the next category). */
	public static void grAjouteDonnee(WDChampGraphe graphe, int serie, WDObjet valeur)
	{
		graphe.ajouterDonnee(serie, valeur.getDouble());
	}

	public static void grSupprimeSerie(WDChampGraphe graphe, int serie)
	{
		graphe.supprimerSerie(serie);
	}

	public static void grEtiquetteCategorie(WDChampGraphe graphe, int categorie, String etiquette)
	{
		graphe.setEtiquetteCategorie(categorie, etiquette);
	}

	public static void grCouleurCategorie(WDChampGraphe graphe, int categorie, int couleur)
	{
		graphe.setCouleurCategorie(categorie, couleur);
	}

	/** Shows the labels of a kind (1 categories, 2 values). */
	public static void grLibelle(WDChampGraphe graphe, int type, boolean affiche)
	{
		graphe.setAffichageLibelles(type, affiche);
	}

	public static void grMasque(WDChampGraphe graphe, int type, String masque)
	{
		graphe.setMasque(masque);
	}

	public static void grDessine(WDChampGraphe graphe)
	{
		graphe.dessiner();
	}
}
