package fr.pcsoft.wdjava.core;

/** Constants of the runtime core. */
public interface CoreConstants
{
}
