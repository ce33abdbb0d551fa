package fr.pcsoft.wdjava.core.types;

/** Marks the integer types (found with checkType(IntegerType.class)). */
public interface IntegerType
{
}
