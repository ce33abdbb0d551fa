package fr.pcsoft.wdjava.ui.champs.jauge;

import fr.pcsoft.wdjava.ui.ProgressBase;

/** interface d'une jauge */
public interface ProgressModel extends ProgressBase {
	/**
	 * obtenir la valeur maximale de la jauge
	 */
	public int getMaxProgress();

	/**
	 * obtenir la valeur minimale de la jauge
	 */
	public int getMinProgress();

	/**
	 * obtenir la valeur courante de la jauge
	 */
	public int getProgressValue();

	/**
	 * fixer la valeur maximale de la jauge
	 */
	public void setMaxProgress( int value );

	/**
	 * fixer la valeur minimale de la jauge
	 */
	public void setMinProgress( int value );

	/**
	 * fixer la valeur courante de la jauge
	 */
	public void setProgressValue( int value );

	/**
	 * fixer la valeur courante de la jauge et ses bornes
	 */
	public void setProgressValue( int value, int maxVal, int minVal );
}
