package fr.pcsoft.wdjava.ui.champs.zr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A looper: rows of attribute values, each row drawn with the looper's controls (its templates) at their
 * place in the row. Its value is the selected row (1-based, 0: none). A tap on a row selects it and runs
 * the "row selection" event.
 */
@SuppressWarnings("deprecation")
public class WDZoneRepetee extends WDChamp
{
	private final List<WDAttributZR> attributs = new ArrayList<>();
	private final Map<String, WDChamp> modeles = new LinkedHashMap<>();
	private final List<Ligne> lignes = new ArrayList<>();
	private int selection;
	private boolean ecouteSelection;
	private int nbColonnes = 1;
	private int largeurLigne;
	private int hauteurLigne;
	private int couleurSelection = -1;
	private LinearLayout liste;

	/** Rows side by side (as many as the columns set by setParamAffichage) rather than one a line. */
	protected boolean isModeMultiColonne()
	{
		return false;
	}

	public void activerEcouteurSelection()
	{
		ecouteSelection = true;
	}

	/** The "row selection" event (overridden by the generated code). */
	public void selectionLigne()
	{
	}

	public void ajouterAttributZR(WDAttributZR attribut)
	{
		attribut.zone = this;
		attributs.add(attribut);
	}

	/** A control of the row: a template that each row draws with its own values. */
	public void ajouterChamp(String nom, WDChamp champ)
	{
		modeles.put(nom.toLowerCase(), champ);
	}

	/** An attribute for each control of the row that no attribute shows, holding its value per row. */
	public void creerAttributAuto()
	{
		for (Map.Entry<String, WDChamp> e : modeles.entrySet())
		{
			if (attributDe(e.getValue()) != null)
				continue;
			WDAttributZR a = new WDAttributZR();
			a.setNom(e.getKey());
			a.setChampAssocie(e.getValue());
			ajouterAttributZR(a);
		}
	}

	/** Display: mode, columns, width and height of a row. */
	public void setParamAffichage(int mode, int colonnes, int largeur, int hauteur)
	{
		nbColonnes = Math.max(1, colonnes);
		largeurLigne = largeur;
		hauteurLigne = hauteur;
	}

	/** Cell colours: text, background, selected text, selected background. */
	public void setCouleurCellule(int texte, int fond, int texteSelection, int fondSelection)
	{
		couleurSelection = fondSelection;
	}

	// Accepted as the generated code sets them.
	public void setModeAscenseur(int horizontal, int vertical) { }
	public void setModeSelection(int mode) { }
	public void setSaisieEnCascade(boolean cascade) { }
	public void setEnregistrementSortieLigne(boolean enregistrement) { }
	public void setBtnEnrouleDeroule(boolean bouton) { }
	public void setScrollRapide(boolean rapide, Object image) { }
	public void setDeplacementParDnd(int mode) { }
	public void setSwipe(int mode, String gauche, boolean a, boolean b, String droite, boolean c, boolean d) { }
	public void setRecyclageChamp(boolean recyclage) { }
	public void setStyleSeparateurVerticaux(boolean separateur, int couleur) { }
	public void setStyleSeparateurHorizontaux(int epaisseur, int couleur) { }
	public void setDessinerLigneVide(boolean dessiner) { }
	public void setImagePlusMoins(String image) { }
	public void setCadreCelluleSelection(Frame cadre) { }
	public void setCadreFondLigne(Frame cadre) { }

	public WDObjet getHauteurLigne()
	{
		return new WDEntier(hauteurLigne);
	}

	// ---------------------------------------------------------------- rows

	public int getNombreLignes()
	{
		return lignes.size();
	}

	/** Inserts a row at 1-based position (past the end: added at the end); its index. */
	public int insererLigne(int position, WDObjet[] valeurs)
	{
		int i = Math.max(0, Math.min(position - 1, lignes.size()));
		Ligne l = new Ligne();
		remplir(l, valeurs);
		lignes.add(i, l);
		if (selection > i)
			selection++;
		majVue();
		return i + 1;
	}

	public void modifierLigne(int position, WDObjet[] valeurs)
	{
		remplir(ligne(position), valeurs);
		majVue();
	}

	public void supprimerLigne(int position)
	{
		lignes.remove(ligne(position));
		if (selection > position)
			selection--;
		selection = Math.min(selection, lignes.size());
		majVue();
	}

	public void supprimerTout()
	{
		lignes.clear();
		selection = 0;
		majVue();
	}

	/** Sorts the rows on attributes named in the criteria ("+ATT_a" ascending, "-ATT_b" descending, tab-separated). */
	public void trier(String criteres)
	{
		Comparator<Ligne> ordre = null;
		for (String c : criteres.split("\t"))
		{
			boolean descendant = c.startsWith("-");
			int i = attributs.indexOf(attribut(c.replaceFirst("^[+-]", "")));
			Comparator<Ligne> o = (a, b) -> WDObjet.compare(a.valeurs[i], b.valeurs[i]);
			o = descendant ? o.reversed() : o;
			ordre = ordre == null ? o : ordre.thenComparing(o);
		}
		Ligne choisie = selection > 0 ? lignes.get(selection - 1) : null;
		lignes.sort(ordre);
		selection = choisie == null ? 0 : lignes.indexOf(choisie) + 1;
		majVue();
	}

	/** True when one of the attributes has that name. */
	public boolean aAttribut(String nom)
	{
		for (WDAttributZR a : attributs)
			if (a.getName().equalsIgnoreCase(nom))
				return true;
		return false;
	}

	private void remplir(Ligne l, WDObjet[] valeurs)
	{
		for (int i = 0; i < attributs.size(); i++)
			l.valeurs[i] = i < valeurs.length ? copie(valeurs[i]) : valeurInitiale(attributs.get(i));
	}

	/** A row's own copy of a value (the caller's variable changes afterwards). */
	private static WDObjet copie(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		if (v.isBooleen())
			return new WDBooleen(v.getBoolean());
		if (v.isEntier())
			return new WDEntier8(v.getLong());
		if (v.isNumerique())
			return new WDReel(v.getDouble());
		return new WDChaineU(v.getString());
	}

	/** An attribute's value in a row that was not given it: what its control shows. */
	private static WDObjet valeurInitiale(WDAttributZR a)
	{
		WDChamp c = a.getChampAssocie();
		return c == null ? new WDChaineU("") : copie(c.getProp(a.getProprieteAssociee()));
	}

	private Ligne ligne(int position)
	{
		if (position < 1 || position > lignes.size())
			throw WDErreurManager.erreurFatale("Row " + position + " does not exist in " + nom);
		return lignes.get(position - 1);
	}

	private WDAttributZR attribut(String nom)
	{
		for (WDAttributZR a : attributs)
			if (a.getName().equalsIgnoreCase(nom))
				return a;
		throw WDErreurManager.erreurFatale("Unknown attribute " + nom + " in " + this.nom);
	}

	private WDAttributZR attributDe(WDChamp champ)
	{
		for (WDAttributZR a : attributs)
			if (a.getChampAssocie() == champ)
				return a;
		return null;
	}

	/** The row whose values the attributes and controls give when read outside a row. */
	WDObjet getValeurCourante(WDAttributZR a)
	{
		return selection == 0 ? new WDChaineU("") : lignes.get(selection - 1).valeurs[attributs.indexOf(a)];
	}

	void setValeurCourante(WDAttributZR a, WDObjet valeur)
	{
		ligne(selection).valeurs[attributs.indexOf(a)] = copie(valeur);
		majVue();
	}

	/** Selects a row (0: none) and loads its values in the row's controls. */
	public void selectionner(int position)
	{
		selection = position < 1 || position > lignes.size() ? 0 : position;
		if (selection > 0)
		{
			Ligne l = lignes.get(selection - 1);
			for (int i = 0; i < attributs.size(); i++)
			{
				WDAttributZR a = attributs.get(i);
				EWDPropriete p = a.getProprieteAssociee();
				if (a.getChampAssocie() != null && (p == EWDPropriete.PROP_VALEUR || p == EWDPropriete.PROP_LIBELLE))
					a.getChampAssocie().setProp(p, l.valeurs[i]);
			}
		}
		majVue();
	}

	/** The user taps a row: it is selected and the "row selection" event runs. */
	public void clicLigne(int position)
	{
		Ligne l = ligne(position);
		if (l.etat == 4 || etat == 4)
			return;
		selectionner(position);
		if (ecouteSelection)
			executerEvenement("SelectionLigne", this::selectionLigne);
	}

	// ---------------------------------------------------------------- value and properties

	@Override
	public WDObjet getValeur()
	{
		return new WDEntier(selection);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		selectionner(valeur.getInt());
	}

	@Override
	public WDObjet get(int indice)
	{
		return ligne(indice);
	}

	@Override
	public WDObjet get(WDObjet indice)
	{
		return ligne(indice.getInt());
	}

	@Override
	public int getOccurrence()
	{
		return lignes.size();
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_OCCURRENCE: return new WDEntier(lignes.size());
			case PROP_HAUTEURLIGNE: return getHauteurLigne();
			default: return super.getProp(propriete);
		}
	}

	// ---------------------------------------------------------------- the view

	@Override
	protected View creerVue(Context contexte)
	{
		ScrollView defilement = new ScrollView(contexte);
		liste = new LinearLayout(contexte);
		liste.setOrientation(LinearLayout.VERTICAL);
		defilement.addView(liste);
		return defilement;
	}

	/** The view of a row as shown (1-based), or null when the row is not shown. */
	public View getVueLigne(int position)
	{
		if (liste == null || position < 1 || position > lignes.size())
			return null;
		int colonnes = colonnes();
		View v = liste.getChildAt((position - 1) / colonnes);
		return colonnes == 1 ? v : ((LinearLayout) v).getChildAt((position - 1) % colonnes);
	}

	private int colonnes()
	{
		return isModeMultiColonne() ? nbColonnes : 1;
	}

	@Override
	protected void majContenu()
	{
		Context contexte = vue.getContext();
		liste.removeAllViews();
		int colonnes = colonnes();
		LinearLayout rang = null;
		for (int i = 0; i < lignes.size(); i++)
		{
			View v = vueLigne(contexte, i);
			if (colonnes == 1)
			{
				liste.addView(v);
				continue;
			}
			if (i % colonnes == 0)
			{
				rang = new LinearLayout(contexte);
				liste.addView(rang);
			}
			rang.addView(v);
		}
	}

	/** A row: each control of the row at its place, showing the row's values. */
	private View vueLigne(Context contexte, int i)
	{
		Ligne l = lignes.get(i);
		AbsoluteLayout rangee = new AbsoluteLayout(contexte);
		int largeur = largeurLigne > 0 && colonnes() > 1 ? largeurLigne : LinearLayout.LayoutParams.MATCH_PARENT;
		int hauteur = l.hauteur > 0 ? l.hauteur : hauteurLigne > 0 ? hauteurLigne : LinearLayout.LayoutParams.WRAP_CONTENT;
		rangee.setLayoutParams(new LinearLayout.LayoutParams(largeur, hauteur));
		int fond = i + 1 == selection && couleurSelection != -1 ? couleurSelection : l.couleurFond;
		if (fond != -1)
			rangee.setBackgroundColor(Frame.versAndroid(fond));
		if (l.etat == 4)
			rangee.setAlpha(0.5f);
		for (WDChamp modele : modeles.values())
		{
			View v = vueChamp(contexte, modele, l);
			if (v != null)
				rangee.addView(v, new AbsoluteLayout.LayoutParams(modele.getLargeur().getInt(), modele.getHauteur().getInt(), modele.getColonne().getInt(), modele.getLigne().getInt()));
		}
		final int position = i + 1;
		rangee.setOnClickListener(x -> clicLigne(position));
		return rangee;
	}

	/** A control of the row drawn from the row's values: its text or picture, with the template's look. */
	private View vueChamp(Context contexte, WDChamp modele, Ligne l)
	{
		if (!modele.getVisible().getBoolean())
			return null;
		View apparence = modele.getVue(contexte);
		String texte = modele.getLibelle().getString();
		Bitmap image = modele instanceof WDChampImage ? ((WDChampImage) modele).getImage() : null;
		boolean imageNommee = false;
		Float taille = null;
		Integer couleur = null;
		for (int i = 0; i < attributs.size(); i++)
		{
			WDAttributZR a = attributs.get(i);
			if (a.getChampAssocie() != modele)
				continue;
			WDObjet v = l.valeurs[i];
			switch (a.getProprieteAssociee())
			{
				case PROP_IMAGE:
					image = WDChampImage.chargerImage(v.getString());
					imageNommee = true;
					break;
				case PROP_VALEUR:
					if (modele instanceof WDChampImage)
					{
						image = WDChampImage.chargerImage(v.getString());
						imageNommee = !v.getString().isEmpty();
					}
					else
						texte = v.getString();
					break;
				case PROP_LIBELLE: texte = v.getString(); break;
				case PROP_POLICETAILLE: taille = (float) v.getDouble(); break;
				case PROP_COULEUR: couleur = Frame.versAndroid(v.getInt()); break;
				default: break;
			}
		}
		if (modele instanceof WDChampImage)
		{
			ImageView iv = new ImageView(contexte);
			iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
			WDChampImage.afficher(iv, image, imageNommee);
			return iv;
		}
		TextView t = new TextView(contexte);
		if (apparence instanceof TextView)
		{
			TextView m = (TextView) apparence;
			t.setTextColor(m.getCurrentTextColor());
			t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, m.getTextSize());
			t.setGravity(m.getGravity());
			t.setEllipsize(m.getEllipsize());
		}
		t.setText(texte);
		if (taille != null)
			t.setTextSize(taille);
		if (couleur != null)
			t.setTextColor(couleur);
		if (image != null)
			t.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(contexte.getResources(), image), null, null);
		return t;
	}

	/** A row of the looper: its values (one an attribute), state, background colour and height. */
	public final class Ligne extends WDObjet
	{
		final WDObjet[] valeurs = new WDObjet[attributs.size()];
		int etat;
		int couleurFond = -1;
		int hauteur = -1;

		/** The value of an attribute, or of the attribute that a control of the row shows, in this row. */
		@Override
		public WDObjet get(String nomMembre)
		{
			WDChamp modele = modeles.get(nomMembre.toLowerCase());
			int i = attributs.indexOf(modele != null && attributDe(modele) != null ? attributDe(modele) : attribut(nomMembre));
			return new Cellule(this, i);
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

		@Override
		public void setProp(EWDPropriete propriete, WDObjet valeur)
		{
			switch (propriete)
			{
				case PROP_COULEURFOND: couleurFond = valeur.getInt(); break;
				case PROP_HAUTEUR: hauteur = valeur.getInt(); break;
				case PROP_ETAT: etat = valeur.getInt(); break;
				default: super.setProp(propriete, valeur);
			}
			majVue();
		}
	}

	/** One value of a row: reading it gives the value, assigning it changes the row. */
	private final class Cellule extends WDObjet
	{
		private final Ligne ligne;
		private final int indice;

		Cellule(Ligne ligne, int indice)
		{
			this.ligne = ligne;
			this.indice = indice;
		}

		@Override
		public WDObjet getValeur()
		{
			return ligne.valeurs[indice];
		}

		@Override
		public void setValeur(WDObjet valeur)
		{
			ligne.valeurs[indice] = copie(valeur);
			majVue();
		}
	}
}
