package fr.pcsoft.wdjava.ui.champs.chart;

public class WDChampGraphe extends fr.pcsoft.wdjava.ui.champs.WDChamp
{
}
