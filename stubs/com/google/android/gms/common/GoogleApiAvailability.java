/*
 * Stand-in for Google Play services' GoogleApiAvailability (the library is not served by the registries
 * here). This machine has no Google Play services: every check answers SERVICE_MISSING.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability
{
	private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

	public static GoogleApiAvailability getInstance()
	{
		return INSTANCE;
	}

	public int isGooglePlayServicesAvailable(Context context)
	{
		return ConnectionResult.SERVICE_MISSING;
	}

	public String getErrorString(int code)
	{
		return code == ConnectionResult.SUCCESS ? "SUCCESS" : code == ConnectionResult.SERVICE_MISSING ? "SERVICE_MISSING" : "UNKNOWN_ERROR_CODE(" + code + ")";
	}

	public boolean isUserResolvableError(int code)
	{
		return false;
	}
}
