package fr.pcsoft.wdjava.ui.svg;

/**
 * Classe 'interne' servant de curseur de texte : chaque chaine reçue est 
 * dessinée à la position courante, puis le curseur avance horizontalement.
 */
class TextCursor implements TextSink {

	/**
	 * La référence sur le rendu associé à la classe.
	 */
	final SvgRenderer renderer;

	
	/**
	 * La coordonnée du curseur dans l'espace horizontal.
	 */
	private float currentX;

	/**
	 * La coordonnée du curseur dans l'espace vertical.
	 */
	private float currentY;

	/**
	 * Construction de l'élément.
	 */
	public TextCursor(final SvgRenderer renderer,final float x,final float y) {
		this.renderer = renderer;

		currentX = x;
		currentY = y;
	}

	/**
	 * Obtention de la coordonnée ordonnée du positionnement.
	 */
	public final float getCurrentY() {
		return currentY;
	}

	/**
	 * Mise à jour du positionnement du curseur.
	 */
	public final void setPosition(final float x,final float y) {
		currentX = x;
		currentY = y;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.svg.TextSink#accumulateText(java.lang.String)
	 */
	@Override
	public void accumulateText(final String text){
		if(renderer.paintState.style.antiAlias){
			if(renderer.paintState.hasPathEffect){
				renderer.canvas.drawText(text,currentX,currentY,renderer.paintState.fillPaint);
			}
			if(renderer.paintState.hasStrokeColor){
				renderer.canvas.drawText(text,currentX,currentY,renderer.paintState.strokePaint);
			}
		}
		// On déplace le curseur de façon à ce qu'il soit positionné 
		// sur la suite du texte à ajouter.
		currentX += renderer.paintState.fillPaint.measureText(text);
	}

	/**
	 * Obtention de la coordonnée abscisse du positionnement.
	 */
	public final float getCurrentX() {
		return currentX;
	}
	
}
