/*
 * Supplies the fixed values read for the start-up splash screen: background and label colours, no
 * gradient, a loading animation, and Android resource ids for the application name, the version
 * text and the logo.
 */
package com.calvivik.inventario_2.wdgen;

import com.calvivik.inventario_2.R;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public class WDSplashScreenGen implements IWDSplashScreen
{
@Override
public int getCouleurFond()
{
	return 0xF4F4F4;
}
@Override
public IWDDegrade getFondDegrade()
{
	return null;
}
@Override
public int getCouleurLibelle()
{
	return 0x808080;
}
@Override
public int getIdMessageChargement()
{
	// Returns 0 instead of an R.string id, unlike the name and version getters.
	return 0;
}
@Override
public boolean isAvecAnimationChargement()
{
	return true;
}
@Override
public int getIdImageFond()
{
	return 0;
}
@Override
public int getModeAffichageImageFond()
{
	return 0;
}
@Override
public int getIdNomApplication()
{
	return R.string.splashscreen_title;
}
@Override
public int getIdInfoVersion()
{
	return R.string.splashscreen_version;
}
@Override
public int getIdLogo()
{
	return R.drawable.inventario_2;
}
}
