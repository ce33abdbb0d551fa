package fr.pcsoft.wdjava.database.hf.requete.parsing;

/** Parser of the query expressions of a dialect. */
public interface ExpressionParser
{
}
