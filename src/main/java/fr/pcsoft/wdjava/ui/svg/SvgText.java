/*
 * Holds one run of characters and the text element it belongs to, which stays null until
 * setMatrixNode is called; appendText joins more characters to the end.
 */
package fr.pcsoft.wdjava.ui.svg;

/**
 * A run of characters inside a text element.
 */
final class SvgText extends SvgNodeBase implements MatrixNodeHolder {
	private String text;
	private MatrixElement2 matrixNode = null;

	SvgText(String text) {
		this.text = text;
	}

	void appendText(String more) {
		text = text + more;
	}

	String getText() {
		return text;
	}

	void setText(String text) {
		this.text = text;
	}

	@Override
	public void setMatrixNode(MatrixElement2 matrixNode) {
		this.matrixNode = matrixNode;
	}

	@Override
	public MatrixElement2 getMatrixNode() {
		return matrixNode;
	}
}
