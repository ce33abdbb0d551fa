package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.champs.FieldComponent;
import fr.pcsoft.wdjava.ui.champs.PersistableComponent;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * A place where values are kept between runs: saved parameters (an entry "node/name"), the values of
 * persistent controls, the placement of windows and controls.
 */
public abstract class PersistenceBase
{
	public abstract WDEntier readInteger(PersistableComponent composant);

	public abstract String readString(PersistableComponent composant, String cle);

	public abstract void writeValue(PersistableComponent composant, String cle, String valeur);

	public abstract String readEntry(String cle);

	public abstract void writeEntry(String cle, String valeur);

	public abstract boolean removeEntry(String cle);

	public abstract boolean clearAll();

	public abstract void writeLayoutInfo(String chemin, String placement, String placementUndo, String config, String checksum);

	public abstract void writeFieldLayout(String chemin, String contenu, String largeur, String hauteur, String largeurComposant, String hauteurMini, String tailleAdaptee, String checksum, boolean dimension);

	public abstract void writeWindowState(String placement, String placementUndo, boolean viderDonnees, boolean cadrage, boolean typeFenetre, boolean ecriturePlacements);

	public abstract WDEntier[] readPlacements();

	public abstract WDEntier[] readWindowPlacement(WDFenetre fenetre);

	public abstract WDEntier[] readFieldPlacement(UIElement composant);

	/** Kind of storage: 0 preferences, 3 file. */
	public abstract int getStorageType();

	public abstract String getNodePath(PersistableComponent composant);

	public abstract String computeNodeName(UIElement composant);

	public abstract void setDefaultValue(PersistableComponent composant, String valeur);

	/** A key as its node and its name. */
	public abstract String[] splitKey(String cle);

	public abstract String getKeySeparator();

	/** Node of a table column: the node of its table, then its name. */
	protected String computeColumnPath(UIElement colonne)
	{
		return computeNodeName(colonne.getPere()) + getKeySeparator() + colonne.getName();
	}

	/** The containers between the window and the control, outermost first, between a start and an end. */
	protected String buildParentPath(String debut, PersistableComponent composant, String fin)
	{
		return cheminConteneurs(debut, (UIElement) composant, fin);
	}

	protected String buildContainerPath(String debut, FieldComponent composant, String fin)
	{
		return cheminConteneurs(debut, (UIElement) composant, fin);
	}

	private String cheminConteneurs(String debut, UIElement composant, String fin)
	{
		StringBuilder chemin = new StringBuilder();
		for (UIElement p = composant.getPere(); p != null && !p.isFenetre(); p = p.getPere())
			chemin.insert(0, p.getName() + getKeySeparator());
		return debut + chemin + fin;
	}
}
