package fr.pcsoft.wdjava.ui.svg;

/**
 * A node inside a text element, that knows the text element it belongs to.
 */
interface MatrixNodeHolder {
	void setMatrixNode(MatrixElement2 matrixNode);

	MatrixElement2 getMatrixNode();
}
