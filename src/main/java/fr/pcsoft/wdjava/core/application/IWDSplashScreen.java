package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/** What the generated splash description tells the runtime: colours as 0xRRGGBB, resource ids (0 = none). */
public interface IWDSplashScreen
{
	int getCouleurFond();
	IWDDegrade getFondDegrade();
	int getCouleurLibelle();
	int getIdMessageChargement();
	boolean isAvecAnimationChargement();
	int getIdImageFond();
	int getModeAffichageImageFond();
	int getIdNomApplication();
	int getIdInfoVersion();
	int getIdLogo();
}
