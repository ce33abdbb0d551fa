package fr.pcsoft.wdjava.ui.champs;

/** An edit field. */
public interface EditField extends TextControl
{
	/** The field's current value. */
	String getString();
}
