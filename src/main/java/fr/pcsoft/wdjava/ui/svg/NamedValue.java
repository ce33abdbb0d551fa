package fr.pcsoft.wdjava.ui.svg;

/**
 * Classe implémentant l'interface 'Paint2' qui associe un nom à une valeur.
 */
final class NamedValue implements Paint2 {

	/**
	 * Le nom associé à la valeur.
	 */
	private String name;

	/**
	 * La valeur associée au nom.
	 */
	private Paint2 value;

	/**
	 * Constructeur de la classe.
	 * @param name Le nom associé à la valeur
	 * @param value La valeur
	 */
	public NamedValue(final String name,final Paint2 value){
		this.name = name;
		this.value = value;
	}

	/*
	 * (non-Javadoc) @see fr.pcsoft.wdjava.ui.svg.Paint2#release()
	 */
	@Override
	public void release(){
		name = null;
		if(value != null){
			value.release();
			value = null;
		}
	}

	/**
	 * Renvoie la valeur.
	 * @return La valeur.
	 */
	public final Paint2 getValue(){
		return value;
	}

	/**
	 * Renvoi le nom stocké dans la classe.
	 * @return Le nom.
	 */
	public final String getName(){
		return name;
	}
}
