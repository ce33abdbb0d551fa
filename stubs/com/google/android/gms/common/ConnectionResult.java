/*
 * Stand-in for Google Play services' ConnectionResult codes (the library is not served by the registries
 * here); only the codes the stand-in GoogleApiAvailability answers.
 */
package com.google.android.gms.common;

public class ConnectionResult
{
	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;
}
