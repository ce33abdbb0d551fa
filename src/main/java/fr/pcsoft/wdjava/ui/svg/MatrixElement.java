package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;

/**
 * Classe 'interne' encapsulant un composant 'matriciel'.
 */
class MatrixElement extends SvgGroupElement implements SvgTransformable {

	/**
	 * La [matrice] ou transformation associée à l'élément.
	 */
	private Matrix matrix;

	/*
	 * (non-Javadoc) @see fr.pcsoft.wdjava.ui.svg.SvgTransformable#setTransform(android.graphics.Matrix)
	 */
	@Override
	public void setTransform(final Matrix matrix){
		this.matrix = matrix;
	}
	
	/*
	 * (non-Javadoc) @see fr.pcsoft.wdjava.ui.svg.SvgGroupElement#reset()
	 */
	@Override
	public void reset() {
		super.reset();
		matrix = null;
	}

	/*
	 * (non-Javadoc) @see fr.pcsoft.wdjava.ui.svg.SvgTransformable#getTransform()
	 */
	@Override
	public Matrix getTransform() {
		return matrix;
	}

}
