package fr.pcsoft.wdjava.ui.champs;

/** A control placed in a window or in a container control. */
public interface FieldComponent
{
}
