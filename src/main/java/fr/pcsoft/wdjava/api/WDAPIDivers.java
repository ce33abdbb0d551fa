package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;

import java.util.List;

/** Controls and menus of a window: enumeration, existence, focus, text size, keyboard, hourglass. */
public final class WDAPIDivers
{
	private WDAPIDivers()
	{
	}

	/** The name of the n-th option (from 1) of the window's main menu, "" past the last. */
	public static WDObjet enumereMenu(WDObjet fenetre, int n)
	{
		WDMenuPrincipal menu = fenetre instanceof WDFenetre ? ((WDFenetre) fenetre).getMenuPrincipal() : null;
		if (menu == null || n < 1 || n > menu.getOptions().size())
			return new WDChaineU("");
		return new WDChaineU(menu.getOptions().get(n - 1).getName());
	}

	/** The name of the n-th control (from 1) of the window, or inside the named control; "" past the last. */
	public static WDObjet enumereChamp(WDObjet fenetre, int n)
	{
		WDObjet f = WDContexte.getMaFenetre();
		WDChamp hote = fenetre instanceof WDChamp ? (WDChamp) fenetre : f instanceof WDFenetre ? ((WDFenetre) f).getChamp(fenetre.getString()) : null;
		List<WDChamp> champs = hote != null ? hote.getEnfants() : null;
		if (champs == null || n < 1 || n > champs.size())
			return new WDChaineU("");
		return new WDChaineU(champs.get(n - 1).getName());
	}

	/** Whether the current window has a control with that name. */
	public static WDObjet champExiste(String nom)
	{
		WDObjet f = WDContexte.getMaFenetre();
		return new WDBooleen(f instanceof WDFenetre && ((WDFenetre) f).getChamp(nom.substring(nom.lastIndexOf('.') + 1)) != null);
	}

	public static void donneFocus(WDChamp champ)
	{
		champ.prendreFocus();
	}

	/** Editor coordinates are the screen's here: the window is laid out in the editor's units. */
	public static WDObjet coordonneeEditeurVersEcran(int valeur)
	{
		return new WDEntier(valeur);
	}

	/** Width of the text in the control's font. */
	public static WDObjet texteLargeur(WDChamp champ, String texte, int unite)
	{
		return new WDEntier(Math.round(peinture(champ).measureText(texte)));
	}

	/** Height of the text in the control's font. */
	public static WDObjet texteHauteur(WDObjet champ, String texte, int unite)
	{
		Paint.FontMetrics m = peinture(champ instanceof WDChamp ? (WDChamp) champ : null).getFontMetrics();
		int lignes = texte.split("\r\n|\n", -1).length;
		return new WDEntier(Math.round((m.descent - m.ascent) * lignes));
	}

	private static Paint peinture(WDChamp champ)
	{
		View v = champ != null ? champ.getVue() : null;
		Paint p = new Paint();
		p.setTextSize(v instanceof android.widget.TextView ? ((android.widget.TextView) v).getTextSize() : 12);
		return p;
	}

	public static void clavierVisible(boolean visible)
	{
		Activity a = WDAppManager.getActiviteEnCours();
		if (a == null || a.getCurrentFocus() == null)
			return;
		InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (visible)
			imm.showSoftInput(a.getCurrentFocus(), 0);
		else
			imm.hideSoftInputFromWindow(a.getCurrentFocus().getWindowToken(), 0);
	}

	/** The hourglass: nothing to show on a touch screen while the one thread works. */
	public static void sablier(boolean actif)
	{
	}
}
