package fr.pcsoft.wdjava.core.application;

import android.os.Build;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The runtime's view of the application: the one project object (the generated project class extends this
 * one), its names and display formats, and the procedures that can be called by name. Procedure collections
 * and windows are registered by the project; "Proc" is looked up in the collections, "Window.Proc" in that
 * window (or collection), each as its method fWD_proc (first letter lower-cased, case ignored).
 */
public class WDProjet
{
	private static WDProjet instance;

	/** Told when the project ends. */
	public interface EcouteurProjet
	{
		void finProjet();
	}

	private final List<EcouteurProjet> ecouteurs = new ArrayList<>();
	private final Map<String, Class<?>> collections = new LinkedHashMap<>();
	private final Map<String, Object> fenetres = new LinkedHashMap<>();
	private String titreSuivant = "";

	protected WDProjet()
	{
		instance = this;
	}

	/** The project; a plain one is made when the application has not made its own yet. */
	public static synchronized WDProjet getInstance()
	{
		if (instance == null)
			new WDProjet();
		return instance;
	}

	public String getNomApplication()
	{
		return WDAppManager.getContext().getApplicationInfo().loadLabel(WDAppManager.getPackageManager()).toString();
	}

	/** Name of the package: also the name of the application's preferences. */
	public String getNomAPK()
	{
		return WDAppManager.getContext().getPackageName();
	}

	public String getPackageRacine()
	{
		return WDAppManager.getContext().getPackageName();
	}

	/** Name of the project's character set: the platform's. */
	public String getCharset()
	{
		return java.nio.charset.Charset.defaultCharset().name();
	}

	public boolean isFrameworkUS()
	{
		return false;
	}

	public boolean isActiveThemeMaterialDesign()
	{
		return true;
	}

	public boolean isVersionCompatible(int niveauApi)
	{
		return Build.VERSION.SDK_INT >= niveauApi;
	}

	public String getFormatMasqueDate()
	{
		return "JJ/MM/AAAA";
	}

	public String getFormatMasqueHeure()
	{
		return "HH:MM";
	}

	/** Mask of a relative duration of the given kind; none by default. */
	public String getFormatMasqueDureeRelative(int type)
	{
		return null;
	}

	/** Title of the next window or dialog, as the language's NextTitle sets it. */
	public String getTitreSuivant()
	{
		String t = titreSuivant;
		titreSuivant = "";
		return t;
	}

	public void setTitreSuivant(String titre)
	{
		titreSuivant = titre == null ? "" : titre;
	}

	public void ajouterEcouteurProjet(EcouteurProjet ecouteur)
	{
		ecouteurs.add(ecouteur);
	}

	/** The project ends: its listeners are told. */
	public void terminer()
	{
		for (EcouteurProjet e : new ArrayList<>(ecouteurs))
			e.finProjet();
	}

	// ---------------------------------------------------------------- procedures by name

	/** Registers a collection of procedures under its name in the language ("Android" for GWDCPAndroid). */
	public void ajouterCollectionProcedures(String nom, Class<?> collection)
	{
		collections.put(nom.toLowerCase(), collection);
	}

	/** Registers a window object under its name, so that "Window.Proc" reaches its procedures. */
	public void ajouterFenetre(String nom, Object fenetre)
	{
		fenetres.put(nom.toLowerCase(), fenetre);
	}

	public Object getFenetre(String nom)
	{
		return fenetres.get(nom.toLowerCase());
	}

	/**
	 * Calls a procedure by its name in the language, with the arguments boxed to values. Null when the
	 * procedure returns nothing; a fatal error when no such procedure exists.
	 */
	public WDObjet appelProcedure(String nom, Object... arguments)
	{
		String proc = nom;
		List<Object> cibles = new ArrayList<>();
		int point = nom.lastIndexOf('.');
		if (point >= 0)
		{
			String hote = nom.substring(0, point).toLowerCase();
			proc = nom.substring(point + 1);
			if (fenetres.containsKey(hote))
				cibles.add(fenetres.get(hote));
			if (collections.containsKey(hote))
				cibles.add(collections.get(hote));
		}
		else
			cibles.addAll(collections.values());
		String methode = "fwd_" + proc.toLowerCase();
		WDObjet[] args = new WDObjet[arguments == null ? 0 : arguments.length];
		for (int i = 0; i < args.length; i++)
			args[i] = versValeur(arguments[i]);
		for (Object cible : cibles)
		{
			Class<?> c = cible instanceof Class ? (Class<?>) cible : cible.getClass();
			for (Method m : c.getDeclaredMethods())
			{
				if (!m.getName().toLowerCase().equals(methode) || m.getParameterCount() != args.length)
					continue;
				boolean statique = Modifier.isStatic(m.getModifiers());
				if (cible instanceof Class && !statique)
					continue;
				try
				{
					m.setAccessible(true);
					Object r = m.invoke(statique ? null : cible, (Object[]) args);
					return r instanceof WDObjet ? (WDObjet) r : null;
				}
				catch (java.lang.reflect.InvocationTargetException e)
				{
					if (e.getCause() instanceof RuntimeException)
						throw (RuntimeException) e.getCause();
					throw new IllegalStateException(e.getCause());
				}
				catch (IllegalAccessException e)
				{
					throw new IllegalStateException(e);
				}
			}
		}
		throw WDErreurManager.erreurFatale("Procedure not found: " + nom);
	}

	/** A Java value as a value of the language. */
	public static WDObjet versValeur(Object o)
	{
		if (o instanceof WDObjet)
			return (WDObjet) o;
		if (o instanceof Boolean)
			return new WDBooleen((Boolean) o);
		if (o instanceof Integer || o instanceof Short || o instanceof Byte)
			return new WDEntier(((Number) o).intValue());
		if (o instanceof Long)
			return new WDEntier8((Long) o);
		if (o instanceof Number)
			return new WDReel(((Number) o).doubleValue());
		return new WDChaineU(o == null ? "" : o.toString());
	}
}
