package fr.pcsoft.wdjava.core.types;

/** Marks the number types. */
public interface NumericValue
{
}
