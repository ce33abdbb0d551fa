/*
 * An edit field whose text moves both ways between the EditText and valeur. When the user types,
 * the TextWatcher filters the text through the numeric input mask, if one is set, and stores it
 * via modifValeurInterne, which writes the filtered text back to the view. When code refreshes,
 * majContenu pushes valeur into the view. The miseAJour flag is raised around each programmatic
 * setText so the watcher does not handle those edits again.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.champs.EditField;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.font.WDFont;
import fr.pcsoft.wdjava.ui.mask.InputMask;

/** An edit field: its value is the typed text, filtered by its input mask. */
public class WDChampSaisieSimple extends WDChamp implements EditField
{
	/**
	 * Null when no numeric mask was given; typed text is then stored as is.
	 */
	private InputMask masque;
	private boolean motDePasse;
	private String indication = "";
	private int couleurTexte = 0;
	private float taillePolice = 12;
	private boolean miseAJour;

	public void setMotDePasse(boolean motDePasse)
	{
		this.motDePasse = motDePasse;
	}

	/** A mask given by its number goes through InputMask. */
	public void setMasqueSaisie(WDChaineU masque)
	{
		// A numeric value or an all-digit string such as "12" builds InputMask(12); anything else,
		// such as "A9", clears the mask to null.
		this.masque = masque.isNumerique() || masque.getString().matches("\\d+") ? new InputMask(masque.getInt()) : null;
	}

	@Override
	public String getTexteAffiche()
	{
		// Before the view exists, the stored value stands in, and both selection getters return 0.
		return vue != null ? ((EditText) vue).getText().toString() : valeur.getString();
	}

	@Override
	public int getDebutSelection()
	{
		return vue != null ? ((EditText) vue).getSelectionStart() : 0;
	}

	@Override
	public int getFinSelection()
	{
		return vue != null ? ((EditText) vue).getSelectionEnd() : 0;
	}

	@Override
	public void modifValeurInterne(String texte)
	{
		valeur = new WDChaineU(texte);
		// The view is rewritten only when the filtered text differs, which leaves the caret alone
		// when the mask changed nothing.
		if (vue != null && !getTexteAffiche().equals(texte))
		{
			// Keeps the caret at the same distance from the end. For example, "abcd" with the
			// caret after "b" gives fin 2; a masked "ab-cd" (length 5) then puts it at 3. Math.max
			// stops a negative position when the text shrinks.
			int fin = getTexteAffiche().length() - getFinSelection();
			miseAJour = true;
			((EditText) vue).setText(texte);
			((EditText) vue).setSelection(Math.max(0, texte.length() - fin));
			miseAJour = false;
		}
	}

	public void setIndication(String indication)
	{
		this.indication = indication;
	}

	public void setStyleSaisie(int couleur, WDFont police)
	{
		couleurTexte = couleur;
		// police must not be null here.
		taillePolice = police.getTaille();
	}

	// Accepted as the generated code sets them.
	public void setMasqueAffichage(WDChaineU masque) { }
	public void setTypeSaisie(int type) { }
	public void setTaille(int taille) { }
	public void setCadrageHorizontal(int cadrage) { }
	public void setEllipse(int ellipse) { }
	public void setModeAscenseur(int horizontal, int vertical) { }
	public void setEffacementAutomatique(boolean effacement) { }
	public void setFinSaisieAutomatique(boolean fin) { }
	public void setSelectionEnAffichage(boolean selection) { }
	public void setClavierEnSaisie(boolean clavier) { }
	public void setParamBtnActionClavier(int action, String libelle) { }
	public void setRetraitGauche(int retrait) { }
	public void setMiseABlancSiZero(boolean blanc) { }
	public void setVerifieOrthographe(boolean verifie) { }
	public void setBoutonSuppression(int bouton) { }
	public void setStyleTexteIndication(int couleur, WDFont police, int style) { }

	@Override
	protected View creerVue(Context contexte)
	{
		EditText e = new EditText(contexte);
		e.setSingleLine(true);
		e.setPadding(4, 0, 4, 0);
		e.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int debut, int n, int apres)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int debut, int avant, int n)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				// Edits made by code itself are skipped, so only user typing goes through the
				// mask.
				if (!miseAJour)
					modifValeurInterne(masque != null ? masque.format(WDChampSaisieSimple.this, s.toString(), 0, 0, null) : s.toString());
			}
		});
		return e;
	}

	@Override
	protected void majContenu()
	{
		EditText e = (EditText) vue;
		// The input type is set on every refresh, so a later setMotDePasse takes effect at the
		// next update.
		e.setInputType(InputType.TYPE_CLASS_TEXT | (motDePasse ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0));
		e.setHint(indication);
		e.setTextColor(Frame.versAndroidTexte(couleurTexte));
		e.setTextSize(taillePolice);
		// The text is compared first so that an equal value neither resets the caret nor reaches
		// the watcher.
		if (!e.getText().toString().equals(valeur.getString()))
		{
			miseAJour = true;
			e.setText(valeur.getString());
			miseAJour = false;
		}
	}
}
