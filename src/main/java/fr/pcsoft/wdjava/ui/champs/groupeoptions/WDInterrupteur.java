package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.util.ArrayList;
import java.util.List;

/** A switch: its value is true when it is on; its caption is its option's. */
public class WDInterrupteur extends WDChamp
{
	private final List<WDCaseACocher> options = new ArrayList<>();

	public WDInterrupteur()
	{
		valeur = new WDBooleen(false);
	}

	public void ajouterOption(WDCaseACocher option)
	{
		option.initialiserObjet();
		options.add(option);
		option.groupe = this;
	}

	/** Its option n (from 1), whose caption is the switch's. */
	@Override
	public WDObjet get(int n)
	{
		return options.get(n - 1);
	}

	// Accepted as the generated code sets them.
	public void positionnerOptions() { }
	public void setParamOptions(boolean a, int b, boolean c, boolean d, boolean e) { }
	public void setParamAnimationChamp(int a, int b, int c) { }
	public void setImageCoche(String image, int mode) { }

	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		this.valeur = new WDBooleen(v.isBooleen() || v.isNumerique() ? v.getBoolean() : v.getString().equals("1"));
		majVue();
	}

	@Override
	protected View creerVue(Context contexte)
	{
		Switch s = new Switch(contexte);
		s.setOnCheckedChangeListener((b, coche) -> valeur = new WDBooleen(coche));
		return s;
	}

	@Override
	protected void majContenu()
	{
		Switch s = (Switch) vue;
		s.setText(options.isEmpty() ? libelle : options.get(0).getLibelle().getString());
		if (s.isChecked() != valeur.getBoolean())
			s.setChecked(valeur.getBoolean());
	}
}
