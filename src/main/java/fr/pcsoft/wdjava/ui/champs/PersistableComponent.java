package fr.pcsoft.wdjava.ui.champs;

/** A control whose value is kept between runs. */
public interface PersistableComponent
{
	long getQUID();

	String getChecksum();

	/** Name of the node that holds its values ("" until computed). */
	String getNomNoeudPersistance();

	/** Kind of storage the node name was computed for. */
	int getTypeSupportPersistance();

	void setNomNoeudPersistance(String nom, int typeSupport);
}
