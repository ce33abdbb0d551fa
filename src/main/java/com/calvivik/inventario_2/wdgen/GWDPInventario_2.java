package com.calvivik.inventario_2.wdgen;

public class GWDPInventario_2 extends fr.pcsoft.wdjava.core.application.WDProjet
{
}
