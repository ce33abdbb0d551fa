package fr.pcsoft.wdjava.ui.champs.fenetre;

/** Told when a window opens, closes or changes. */
public interface EcouteurFenetre
{
	void onWindowOpened(FenetreHote fenetre);

	void onWindowClosed(FenetreHote fenetre);

	void onWindowChanged(FenetreHote fenetre);
}
