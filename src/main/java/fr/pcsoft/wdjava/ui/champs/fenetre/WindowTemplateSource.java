package fr.pcsoft.wdjava.ui.champs.fenetre;

/** What carries the name of the template (gabarit) a window was made from. */
public interface WindowTemplateSource
{
	String getNomGabarit();
}
