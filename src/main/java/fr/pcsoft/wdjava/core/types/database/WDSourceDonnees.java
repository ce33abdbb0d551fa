package fr.pcsoft.wdjava.core.types.database;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.database.hf.SourceHF;

import java.util.ArrayList;
import java.util.List;

/**
 * A data source (a query variable): a name, and the rows of the last query run under that name, walked one at a
 * time; a column of the current row is read by its name.
 */
public class WDSourceDonnees extends WDObjet implements SourceHF
{
	private String nom = "";
	private String[] colonnes = new String[0];
	private List<WDObjet[]> lignes = new ArrayList<>();
	private int position;

	public WDSourceDonnees()
	{
	}

	public WDSourceDonnees(String nom)
	{
		this.nom = nom;
	}

	public void setNomSource(String nom)
	{
		this.nom = nom;
	}

	@Override
	public String getString()
	{
		return nom;
	}

	@Override
	public String getNomType()
	{
		return "Source de données";
	}

	/** Takes the rows of a query, positioned on the first one. */
	public void setResultat(String[] colonnes, List<WDObjet[]> lignes)
	{
		this.colonnes = colonnes;
		this.lignes = lignes;
		position = 0;
	}

	@Override
	public boolean lirePremier()
	{
		position = 0;
		return !isEnDehors();
	}

	@Override
	public boolean lireSuivant()
	{
		if (position < lignes.size())
			position++;
		return !isEnDehors();
	}

	@Override
	public boolean isEnDehors()
	{
		return position >= lignes.size();
	}

	@Override
	public String[] getRubriques()
	{
		return colonnes;
	}

	@Override
	public WDObjet getValeurRubrique(String nom)
	{
		String n = StringUtils.normalize(nom);
		for (int i = 0; i < colonnes.length; i++)
			if (StringUtils.normalize(colonnes[i]).equals(n))
				return isEnDehors() ? new WDChaine("") : lignes.get(position)[i];
		return null;
	}

	/** A column of the current row. */
	@Override
	public WDObjet get(String colonne)
	{
		WDObjet v = getValeurRubrique(colonne);
		if (v == null)
			throw WDErreurManager.erreurFatale("The item " + colonne + " does not belong to " + nom);
		return v;
	}
}
