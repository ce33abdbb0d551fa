package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFInventario2 extends WDFenetre
{
	public fr.pcsoft.wdjava.ui.champs.image.WDChampImage mWD_IMG_PerMuntarMiniatures = new fr.pcsoft.wdjava.ui.champs.image.WDChampImage();
	public void fWD_actualitzarResum(fr.pcsoft.wdjava.core.WDObjet b) { }

	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPInventario_2.ms_Project.mWD_Inventario2;
		}
	}
}
