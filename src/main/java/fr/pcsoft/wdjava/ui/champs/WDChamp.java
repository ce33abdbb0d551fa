package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.AbsoluteLayout;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.UiObject;
import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.font.WDFont;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the controls of a window: name, caption, note, position and size, visibility, state and plan,
 * and the Android view that shows it in the window's absolute layout. The value of a control is what
 * {@link #getValeur()} returns, so the language's operators work on it.
 */
@SuppressWarnings("deprecation")
public abstract class WDChamp extends WDObjet implements FieldComponent, UiObject
{
	protected String nom = "";
	protected String libelle = "";
	protected String note = "";
	protected int type;
	protected int x, y, largeur, hauteur;
	private int xInitial, largeurInitiale, hauteurInitiale;
	protected boolean visible = true;
	protected int etat;
	protected int plan;
	protected int couleurFond = -1;
	protected Frame cadre;
	protected WDFenetre fenetre;
	protected WDChamp parent;
	protected WDMenuContextuel menuContextuel;
	protected WDObjet valeur = new WDChaineU("");
	protected String image = "";
	protected final List<WDChamp> enfants = new ArrayList<>();
	protected View vue;

	// ---------------------------------------------------------------- set-up by the generated code

	public void initialiserObjet()
	{
	}

	public void initialiserSousObjets()
	{
	}

	public void terminerInitialisation()
	{
	}

	/** Turns on the listeners of the events the control handles (overridden by the generated code). */
	public void activerEcoute()
	{
	}

	/** The control's "initialisation" event. */
	public void init()
	{
	}

	public void setFenetre(WDFenetre fenetre)
	{
		this.fenetre = fenetre;
	}

	public void setFenetreInterne(WDFenetreInterne fenetre)
	{
		this.fenetre = fenetre;
	}

	public WDFenetre getFenetre()
	{
		return fenetre;
	}

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	@Override
	public String getName()
	{
		return nom;
	}

	public void setLibelle(String libelle)
	{
		this.libelle = libelle;
		majVue();
	}

	public WDObjet getLibelle()
	{
		return new WDChaineU(libelle);
	}

	public void setNote(String note, String noteMobile)
	{
		this.note = note;
	}

	public void setNote(String note)
	{
		this.note = note;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setEtatInitial(int etat)
	{
		this.etat = etat;
	}

	public void setPositionInitiale(int x, int y)
	{
		this.x = x;
		this.y = y;
		xInitial = x;
	}

	public void setTailleInitiale(int largeur, int hauteur)
	{
		this.largeur = largeur;
		this.hauteur = hauteur;
		largeurInitiale = largeur;
		hauteurInitiale = hauteur;
	}

	public void setVisibleInitial(boolean visible)
	{
		this.visible = visible;
	}

	public void setPlan(int plan)
	{
		this.plan = plan;
		majVue();
	}

	public void setValeurInitiale(String valeur)
	{
		if (!valeur.isEmpty())
			setValeur(valeur);
	}

	public void setCouleurFond(int couleur)
	{
		couleurFond = couleur;
	}

	public void setCadreExterieur(Frame cadre, int margeGauche, int margeHaut, int margeDroite, int margeBas)
	{
		this.cadre = cadre;
	}

	public void setGroupe(WDGroupe groupe)
	{
		groupe.enfants.add(this);
	}

	public void setMenuContextuel(WDMenuContextuel menu)
	{
		menuContextuel = menu;
	}

	public WDFont creerPolice_GEN(String nom, double taille, int style)
	{
		return new WDFont(nom, taille, style);
	}

	// Accepted as the generated code sets them: nothing a user sees on these screens rests on them.
	public void setQuid(long quid) { }
	public void setChecksum(String checksum) { }
	public void setTailleMin(int largeur, int hauteur) { }
	public void setTailleMax(int largeur, int hauteur) { }
	public void setAltitude(int altitude) { }
	public void setAncrageInitial(int ancrage, int tauxX, int tauxY, int tauxL, int tauxH) { }
	public void setTauxParallaxe(int x, int y) { }
	public void setPresenceLibelle(boolean presence) { }
	public void setNumTab(int numero) { }
	public void setNavigable(boolean navigable) { }
	public void setMenuContextuelSysteme() { }
	public void setLettreAppel(int lettre) { }
	public void setPersistant(boolean persistant) { }
	public void setCouleurTexteAutomatique(int couleur) { }
	public void setCadreInterne(Frame cadre) { }
	public void setRectCompPrincipal(int x, int y, int largeur, int hauteur) { }
	public void setStyleLibelle(int couleur, WDFont police, int a, int b, int c) { }
	public void setTransparence(int transparence) { }
	public void setSymetrie(int symetrie) { }

	// ---------------------------------------------------------------- containment

	/** Adds a control inside this one (a super-control, a template, a window). */
	public void ajouter(String nom, WDChamp champ)
	{
		champ.parent = this;
		enfants.add(champ);
		if (fenetre != null && fenetre != this)
			fenetre.enregistrerChamp(nom, champ);
	}

	public WDChamp getParent()
	{
		return parent;
	}

	/** The controls directly inside this one (a window's: those not inside another control). */
	public List<WDChamp> getEnfants()
	{
		return enfants;
	}

	// ---------------------------------------------------------------- run-time state

	@Override
	public WDObjet getValeur()
	{
		return valeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		this.valeur = new WDChaineU(valeur.getString());
		majVue();
	}

	@Override
	public boolean isNull()
	{
		return false;
	}

	@Override
	public WDObjet getNom()
	{
		return new WDChaineU(nom);
	}

	@Override
	public WDObjet getAlias()
	{
		return getNom();
	}

	@Override
	public WDObjet getNote()
	{
		return new WDChaineU(note);
	}

	@Override
	public WDObjet getEtat()
	{
		return new WDEntier(etat);
	}

	@Override
	public void setEtat(int etat)
	{
		this.etat = etat;
		majVue();
	}

	public WDObjet getVisible()
	{
		return new WDBooleen(visible);
	}

	@Override
	public void setVisible(boolean visible)
	{
		this.visible = visible;
		majVue();
		majVuesEnfants();
	}

	/** Refreshes the views of every control inside this one, at any depth. */
	private void majVuesEnfants()
	{
		for (WDChamp c : enfants)
		{
			c.majVue();
			c.majVuesEnfants();
		}
	}

	@Override
	public WDObjet getLargeur()
	{
		return new WDEntier(largeur);
	}

	@Override
	public WDObjet getHauteur()
	{
		return new WDEntier(hauteur);
	}

	public WDObjet getLigne()
	{
		return new WDEntier(y);
	}

	public WDObjet getColonne()
	{
		return new WDEntier(x);
	}

	public WDObjet getXInitial()
	{
		return new WDEntier(xInitial);
	}

	public WDObjet getLargeurInitiale()
	{
		return new WDEntier(largeurInitiale);
	}

	public void setLargeur(int largeur)
	{
		this.largeur = largeur;
		majVue();
	}

	public void setHauteur(int hauteur)
	{
		this.hauteur = hauteur;
		majVue();
	}

	@Override
	public void setLigne(int ligne)
	{
		y = ligne;
		majVue();
	}

	public void setColonne(int colonne)
	{
		x = colonne;
		majVue();
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_VISIBLE: return getVisible();
			case PROP_NOTE: return getNote();
			case PROP_LIGNE: return getLigne();
			case PROP_COLONNE: return getColonne();
			case PROP_LARGEUR: return getLargeur();
			case PROP_HAUTEUR: return getHauteur();
			case PROP_LARGEURINITIALE: return getLargeurInitiale();
			case PROP_ETAT: return getEtat();
			case PROP_LIBELLE: return getLibelle();
			case PROP_IMAGE: return new WDChaineU(image);
			case PROP_TYPE: return new WDEntier(type);
			case PROP_VALEUR: return getValeur();
			default: return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet v)
	{
		switch (propriete)
		{
			case PROP_VISIBLE: setVisible(v.getBoolean()); break;
			case PROP_NOTE: setNote(v.getString()); break;
			case PROP_LIGNE: setLigne(v.getInt()); break;
			case PROP_COLONNE: setColonne(v.getInt()); break;
			case PROP_LARGEUR: setLargeur(v.getInt()); break;
			case PROP_HAUTEUR: setHauteur(v.getInt()); break;
			case PROP_ETAT: setEtat(v.getInt()); break;
			case PROP_LIBELLE: setLibelle(v.getString()); break;
			case PROP_IMAGE: image = v.getString(); majVue(); break;
			case PROP_VALEUR: setValeur(v); break;
			default: super.setProp(propriete, v);
		}
	}

	/** Shown: visible itself, in every container, and on the window's current plan (plan 0: every plan). */
	public boolean isAffiche()
	{
		if (!visible || (parent != null && !parent.isAffiche()))
			return false;
		return plan == 0 || fenetre == null || fenetre == this || plan == fenetre.getPlanCourant();
	}

	@Override
	public void prendreFocus()
	{
		if (vue != null)
			vue.requestFocus();
	}

	// ---------------------------------------------------------------- the Android view

	/** The view of the control, made on first use in the given context. */
	public View getVue(Context contexte)
	{
		if (vue == null || vue.getContext() != contexte)
		{
			vue = creerVue(contexte);
			if (cadre != null || couleurFond != -1)
				vue.setBackground(fond());
			majVue();
		}
		return vue;
	}

	public View getVue()
	{
		return vue;
	}

	/** Makes the view; a plain area by default (containers and frames). */
	protected View creerVue(Context contexte)
	{
		return new View(contexte);
	}

	private GradientDrawable fond()
	{
		GradientDrawable d = new GradientDrawable();
		d.setColor(cadre != null ? cadre.getCouleurFond() : Frame.versAndroid(couleurFond));
		if (cadre != null)
		{
			d.setCornerRadius(cadre.getRayon());
			if (cadre.getBorderWidth() > 0)
				d.setStroke(cadre.getBorderWidth(), cadre.getCouleurBordure());
		}
		return d;
	}

	/** Brings the view in line with the control: place, size, visibility, state, then its content. */
	public void majVue()
	{
		if (vue == null)
			return;
		if (vue.getLayoutParams() instanceof AbsoluteLayout.LayoutParams)
			vue.setLayoutParams(new AbsoluteLayout.LayoutParams(largeur, hauteur, x, y));
		vue.setVisibility(isAffiche() ? View.VISIBLE : View.GONE);
		// 0 active, 1 display only, 4 greyed
		vue.setEnabled(etat != 4);
		vue.setAlpha(etat == 4 ? 0.5f : 1f);
		majContenu();
	}

	/** Shows the caption and value in the view (per control). */
	protected void majContenu()
	{
	}

	/** Runs the control's event given by its number (ExecuteTraitement): its click or selection. */
	public void executerTraitement(int traitement)
	{
	}

	/** Runs the control's "initialisation" event. */
	public void executerInit()
	{
		executerEvenement("Init", this::init);
	}

	/** Runs an event of the control with "MySelf" set to it. */
	protected void executerEvenement(String nomEvenement, Runnable traitement)
	{
		WDContexte.debut(nom + "." + nomEvenement, this, fenetre);
		try
		{
			traitement.run();
		}
		finally
		{
			WDContexte.fin();
		}
	}
}
