package fr.pcsoft.wdjava.ui.champs.fenetre;

/** A window that tells its listeners when it opens, closes or changes. */
public interface FenetreHote
{
	void ajouterEcouteurFenetre(EcouteurFenetre ecouteur);

	void supprimerEcouteurFenetre(EcouteurFenetre ecouteur);
}
