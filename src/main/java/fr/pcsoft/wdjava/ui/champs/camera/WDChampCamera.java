package fr.pcsoft.wdjava.ui.champs.camera;

public class WDChampCamera extends fr.pcsoft.wdjava.ui.champs.WDChamp
{
}
