package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayList;
import java.util.List;

/** A window of the application: its name, its checksum and its listeners (the window layer comes with the UI). */
public class WDFenetre extends WDObjet implements FenetreHote, WindowTemplateSource
{
	private String nom = "";
	private String checksum = "";
	private final List<EcouteurFenetre> ecouteurs = new ArrayList<>();
	private int idThemeActivity;

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public String getName()
	{
		return nom;
	}

	public String getNomFenetre()
	{
		return nom;
	}

	@Override
	public String getNomGabarit()
	{
		return "";
	}

	public boolean isThemeDark()
	{
		return false;
	}

	public boolean isMaximisee()
	{
		return true;
	}

	public boolean isAvecActionBarExt()
	{
		return false;
	}

	/** The theme its Activity was given. */
	public void setIdThemeActivity(int idTheme)
	{
		idThemeActivity = idTheme;
	}

	public String getChecksum()
	{
		return checksum;
	}

	@Override
	public void ajouterEcouteurFenetre(EcouteurFenetre ecouteur)
	{
		ecouteurs.add(ecouteur);
	}

	@Override
	public void supprimerEcouteurFenetre(EcouteurFenetre ecouteur)
	{
		ecouteurs.remove(ecouteur);
	}

	@Override
	public boolean isNull()
	{
		return false;
	}
}
