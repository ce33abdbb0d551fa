package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFEntradaCodiBarres_PC extends WDFenetre
{
	public fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee mWD_ZR_LogLecturesX = new fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee();

	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPInventario_2.ms_Project.mWD_EntradaCodiBarres_PC;
		}
	}
}
