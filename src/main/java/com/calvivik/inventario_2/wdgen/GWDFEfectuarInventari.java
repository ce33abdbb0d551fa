package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * "Make the inventory" (shortcut row 1): the barcode entry screen itself, under the name the shortcut opens;
 * the project holds one object for both names, so the camera window finds its log open.
 */
public class GWDFEfectuarInventari extends GWDFEntradaCodiBarres_PC
{
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPInventario_2.ms_Project.mWD_EfectuarInventari;
		}
	}
}
