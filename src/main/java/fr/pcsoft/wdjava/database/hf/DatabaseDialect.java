package fr.pcsoft.wdjava.database.hf;

/**
 * Marks the classes that speak a database's SQL (the dialects, the script builder, the connection description
 * reader); names are written for the dialect given to {@link Table#getSqlName}.
 */
public interface DatabaseDialect
{
}
