package fr.pcsoft.wdjava.ui.champs;

/** What every control controller is. */
public interface ControlBase
{
}
