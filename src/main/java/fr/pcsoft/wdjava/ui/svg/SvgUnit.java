package fr.pcsoft.wdjava.ui.svg;

/**
 * The units of a length.
 */
public enum SvgUnit {
	px, in, cm, mm, pt, pc, em, ex, percent
}
