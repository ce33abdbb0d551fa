package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.content.Context;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;

/** Base of the generated collections of global procedures. */
public abstract class WDCollProcAndroid
{
	/** A global procedure starts (its name in the language). */
	protected static void initExecProcGlobale(String nom)
	{
		WDContexte.debut(nom);
	}

	/** The global procedure that started last ends. */
	protected static void finExecProcGlobale()
	{
		WDContexte.fin();
	}

	/** Declares a global variable of a collection under its name in the language. */
	protected static void declarerVariableGlobale(String collection, String nom, WDObjet variable)
	{
		WDIndirection.declarerVariable(nom, variable);
		WDIndirection.declarerVariable(collection + "." + nom, variable);
	}

	protected static Context getContexteApplication()
	{
		return WDAppManager.getContext();
	}

	protected static Activity getActiviteEnCours()
	{
		return WDAppManager.getActiviteEnCours();
	}

	/** The Android view of the control with that name in the current window, or null. */
	protected static android.view.View getView(String nom)
	{
		WDObjet f = WDContexte.getMaFenetre();
		fr.pcsoft.wdjava.ui.champs.WDChamp c = f instanceof fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre ? ((fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre) f).getChamp(nom) : null;
		return c != null ? c.getVue() : null;
	}

	/** Calls a procedure of the language by its name, the arguments boxed to values. */
	protected static WDObjet appelProcedureWL(String nom, Object... arguments)
	{
		return WDProjet.getInstance().appelProcedure(nom, arguments);
	}

	/** Calls a procedure of the language by its name with one text argument. */
	protected static WDObjet callWLProcedure(String nom, String argument)
	{
		return appelProcedureWL(nom, argument);
	}
}
