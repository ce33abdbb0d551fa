package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the classes written in the application's code. The generated class tells its members by name (the
 * name in the language, lower-cased) and by index; members are read with get(name).
 */
public abstract class WDClasse extends WDObjet
{
	/** One member as the generated class describes it. */
	public static class Membre
	{
		public WDObjet m_refMembre;
		public String m_strNomMembre;
		public boolean m_bStatique;
		public String m_strNomMembreWL;
		public boolean m_bSerialisable;
	}

	protected void initExecConstructeurClasse()
	{
		WDContexte.debut(getClass().getSimpleName(), this, WDContexte.getMaFenetre());
	}

	protected void finExecConstructeurClasse()
	{
		WDContexte.fin();
	}

	protected void initExecMethodeClasse(String nom)
	{
		WDContexte.debut(nom, this, WDContexte.getMaFenetre());
	}

	protected void finExecMethodeClasse()
	{
		WDContexte.fin();
	}

	/** The member of that name (lower-cased name in the language), or null. */
	protected WDObjet getMembreByName(String nom)
	{
		return null;
	}

	/** Fills the member of that index; false past the last one. */
	protected boolean getMembreByIndex(int indice, Membre membre)
	{
		return false;
	}

	protected WDPropriete getProprieteByName(String nom)
	{
		return null;
	}

	protected WDPropriete getProprieteByIndex(int indice)
	{
		return null;
	}

	protected void destructeur()
	{
	}

	/** Every member, in the order the class declares them. */
	public List<Membre> getMembres()
	{
		List<Membre> membres = new ArrayList<>();
		for (int i = 0; ; i++)
		{
			Membre m = new Membre();
			if (!getMembreByIndex(i, m))
				return membres;
			membres.add(m);
		}
	}

	@Override
	public WDObjet get(String nom)
	{
		WDObjet m = getMembreByName(nom.toLowerCase());
		if (m == null)
			throw unsupported(nom);
		return m;
	}

	@Override
	public boolean isObjetAPCode()
	{
		return true;
	}

	@Override
	public boolean isNull()
	{
		return false;
	}

	@Override
	public String getNomType()
	{
		return getClass().getSimpleName();
	}
}
