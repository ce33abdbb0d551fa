package fr.pcsoft.wdjava.ui.dessin;

public class WDCouleurWL extends fr.pcsoft.wdjava.core.WDObjet
{
}
