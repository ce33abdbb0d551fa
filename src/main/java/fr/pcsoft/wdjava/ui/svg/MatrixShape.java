package fr.pcsoft.wdjava.ui.svg;

/**
 * Élément transformable par une matrice.
 */
final class MatrixShape extends MatrixElement implements SvgElementContract {}
