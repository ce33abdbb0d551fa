package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.champs.ControlBase;

/** interface gérer ou contrôler une zone combo box (zone de saisie/liste dérulante) */
public interface ComboController extends ControlBase
{
	/** ouvrir la fenêtre contenante la liste de la zone combo box */
	public void deroule();

	/** fermer la fenêtre contenante la liste de la zone combo box */
	public void enroule();

	/** créer un item dans la liste de la zone combo box */
	public Object creerItem( String label, String value );
}
