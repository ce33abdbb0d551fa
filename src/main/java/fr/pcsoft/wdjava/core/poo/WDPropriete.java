package fr.pcsoft.wdjava.core.poo;

/** A property of a class written in the application's code. */
public class WDPropriete
{
}
