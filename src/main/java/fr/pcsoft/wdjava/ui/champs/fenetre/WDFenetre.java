package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A window of the application. The generated subclass creates its controls; the window's Activity
 * ({@code WDActiviteFenetre}, nested in the subclass) shows them in an absolute layout and runs the
 * window's events in the generated order.
 */
@SuppressWarnings("deprecation")
public class WDFenetre extends WDChamp implements FenetreHote, WindowTemplateSource
{
	private String checksum = "";
	private String titre = "";
	private final List<EcouteurFenetre> ecouteurs = new ArrayList<>();
	private final Map<String, WDChamp> champs = new LinkedHashMap<>();
	private WDMenuPrincipal menuPrincipal;
	private WDObjet[] parametres = new WDObjet[0];
	private WDObjet valeurRenvoyee = new WDChaineU("");
	private WDFenetre ouvrante;
	private Activity activite;
	private boolean ecouteFocus;

	static
	{
		WDIndirection.ajouterResolveur(WDFenetre::resoudre);
	}

	public WDFenetre()
	{
		fenetre = this;
		plan = 1;
	}

	/** A control or main-menu option of the current window by its name ("_Menu.MENU_X": the option). */
	private static WDObjet resoudre(String nom, int options)
	{
		WDObjet f = WDContexte.getMaFenetre();
		if (!(f instanceof WDFenetre))
			return null;
		WDFenetre fenetre = (WDFenetre) f;
		String n = nom.substring(nom.lastIndexOf('.') + 1);
		WDChamp c = fenetre.getChamp(n);
		if (c == null && fenetre.menuPrincipal != null)
			for (fr.pcsoft.wdjava.ui.menu.WDOptionMenu o : fenetre.menuPrincipal.getOptions())
				if (o.getName().equalsIgnoreCase(n))
					return o;
		return c;
	}

	// ---------------------------------------------------------------- overridden by the generated windows

	protected void creerChamps()
	{
	}

	public void declarerGlobale(WDObjet[] parametres)
	{
	}

	public void fermetureFenetre()
	{
	}

	public void fermetureFenetreFille()
	{
	}

	public void changementOrientation()
	{
	}

	public void priseDeFocus()
	{
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	public int getModeActionBar()
	{
		return 0;
	}

	public boolean isMaximisee()
	{
		return true;
	}

	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	public int getModeBarreSysteme()
	{
		return 0;
	}

	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	public boolean isThemeDark()
	{
		return false;
	}

	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	@Override
	public String getNomGabarit()
	{
		return "";
	}

	public boolean isAvecActionBarExt()
	{
		return false;
	}

	/** The theme its Activity was given: nothing here reads it again. */
	public void setIdThemeActivity(int idTheme)
	{
	}

	// ---------------------------------------------------------------- set-up

	@Override
	public void setChecksum(String checksum)
	{
		this.checksum = checksum;
	}

	public String getChecksum()
	{
		return checksum;
	}

	public String getNomFenetre()
	{
		return nom;
	}

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	@Override
	public void ajouter(String nom, WDChamp champ)
	{
		enregistrerChamp(nom, champ);
		if (champ.getParent() == null && champ != this)
			enfants.add(champ);
	}

	/** Makes a control reachable by its name in this window. */
	public void enregistrerChamp(String nom, WDChamp champ)
	{
		champs.put(nom.toLowerCase(), champ);
	}

	/** The control of this window with that name, or null. */
	public WDChamp getChamp(String nom)
	{
		return champs.get(nom.toLowerCase());
	}

	public List<WDChamp> getChamps()
	{
		return new ArrayList<>(champs.values());
	}

	public void ajouterMenuPrincipal(WDMenuPrincipal menu)
	{
		menuPrincipal = menu;
	}

	public WDMenuPrincipal getMenuPrincipal()
	{
		return menuPrincipal;
	}

	public void ajouterMenuContextuel(WDMenuContextuel menu)
	{
		enregistrerChamp(menu.getName(), menu);
	}

	public void ajouterVariableGlobale(String nom, WDObjet variable)
	{
		WDIndirection.declarerVariable(this.nom + "." + nom, variable);
	}

	public void initExecProcLocale(String nom)
	{
		WDContexte.debut(this.nom + "." + nom, this, this);
	}

	public void finExecProcLocale()
	{
		WDContexte.fin();
	}

	/** A parameter the window declares was not given when it was opened. */
	public void erreurPassageParametreFenetre(int nombreRecu, int position)
	{
		throw WDErreurManager.erreurFatale("Window " + nom + ": parameter " + position + " expected, " + nombreRecu + " received");
	}

	public void activerEcouteurFocus()
	{
		ecouteFocus = true;
	}

	public void setTitre(String titre)
	{
		this.titre = titre;
		if (activite != null)
			activite.setTitle(titre);
	}

	@Override
	public WDObjet getTitre()
	{
		return new WDChaineU(titre);
	}

	// Accepted as the generated code sets them.
	public void setCouleur(int couleur) { }
	public void setGFI(boolean gfi) { }
	public void setAnimationFenetre(int animation) { }
	public void setImageFond(String image, int mode, int x, int y) { }
	public void setCouleurBarreSysteme(int couleur) { }

	// ---------------------------------------------------------------- plans

	public int getPlanCourant()
	{
		return plan;
	}

	/** Shows the controls of the given plan (and those of plan 0). */
	@Override
	public void setPlan(int plan)
	{
		this.plan = plan;
		for (WDChamp c : champs.values())
			c.majVue();
	}

	@Override
	public boolean isAffiche()
	{
		return visible;
	}

	// ---------------------------------------------------------------- opening and closing

	/** Parameters and opener for the next opening (WDAPIFenetre.ouvreFille). */
	public void preparerOuverture(WDFenetre ouvrante, WDObjet[] parametres)
	{
		this.ouvrante = ouvrante;
		this.parametres = parametres == null ? new WDObjet[0] : parametres;
	}

	public Activity getActivite()
	{
		return activite;
	}

	public boolean isOuverte()
	{
		return activite != null;
	}

	/** Builds the window in its Activity and runs its opening events in the generated order. */
	public void ouvrir(Activity activite)
	{
		this.activite = activite;
		String titreSuivant = fr.pcsoft.wdjava.core.application.WDProjet.getInstance().getTitreSuivant();
		construire();
		if (!titreSuivant.isEmpty())
			titre = titreSuivant;
		activite.setTitle(titre);
		activite.setContentView(creerVue(activite));
		executerOuverture();
	}

	/** Creates the controls. */
	protected void construire()
	{
		champs.clear();
		enfants.clear();
		plan = 1;
		valeurRenvoyee = new WDChaineU("");
		creerChamps();
		initialiserObjet();
	}

	/** Global declarations with the parameters, the controls' initialisation, then the window's. */
	protected void executerOuverture()
	{
		executerEvenement("DeclarationGlobale", () -> declarerGlobale(parametres));
		for (WDChamp c : getChamps())
			c.executerInit();
		executerEvenement("Init", this::init);
		for (EcouteurFenetre e : new ArrayList<>(ecouteurs))
			e.onWindowOpened(this);
	}

	/** The layout: every control at its place, containers under what they hold. */
	@Override
	protected View creerVue(Context contexte)
	{
		AbsoluteLayout racine = new AbsoluteLayout(contexte);
		if (couleurFond != -1)
			racine.setBackgroundColor(fr.pcsoft.wdjava.ui.cadre.Frame.versAndroid(couleurFond));
		List<WDChamp> liste = getChamps();
		liste.sort(Comparator.comparingInt(WDFenetre::profondeur));
		for (WDChamp c : liste)
		{
			View v = c.getVue(contexte);
			if (v != null)
			{
				racine.addView(v, new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
				c.majVue();
			}
		}
		vue = racine;
		return racine;
	}

	private static int profondeur(WDChamp c)
	{
		int n = 0;
		for (WDChamp p = c.getParent(); p != null; p = p.getParent())
			n++;
		return n;
	}

	/** The window's Activity regains focus. */
	public void surPriseDeFocus()
	{
		if (ecouteFocus)
			executerEvenement("PriseDeFocus", this::priseDeFocus);
	}

	public void surChangementOrientation()
	{
		executerEvenement("ChangementOrientation", this::changementOrientation);
	}

	/** Closes the window: its closing event, its Activity, then the opener's "closing of a child" event. */
	public void fermer(WDObjet valeur)
	{
		if (valeur != null)
			valeurRenvoyee = new WDChaineU(valeur.getString());
		executerEvenement("FermetureFenetre", this::fermetureFenetre);
		Activity a = activite;
		activite = null;
		if (a != null)
			a.finish();
		WDFenetre parent = ouvrante;
		ouvrante = null;
		if (parent != null && parent.isOuverte())
		{
			// the opener is in front again
			fr.pcsoft.wdjava.core.application.WDAppManager.setActiviteEnCours(parent.activite);
			WDContexte.setMaFenetreFille(this);
			try
			{
				parent.executerEvenement("FermetureFenetreFille", parent::fermetureFenetreFille);
			}
			finally
			{
				WDContexte.setMaFenetreFille(null);
			}
		}
		for (EcouteurFenetre e : new ArrayList<>(ecouteurs))
			e.onWindowClosed(this);
	}

	@Override
	public WDObjet getValeurRenvoyee()
	{
		return valeurRenvoyee;
	}

	@Override
	public WDObjet getEtat()
	{
		return new WDEntier(isOuverte() ? 1 : 8);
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
}
