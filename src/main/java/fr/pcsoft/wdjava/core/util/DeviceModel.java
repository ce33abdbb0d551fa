package fr.pcsoft.wdjava.core.util;

/** Devices that need their own handling. */
public enum DeviceModel
{
	KINDLE_FIRE, KINDLE_FIRE_HD, XOOM, NEXUS, NEXUS_10, NEXUS_7
}
