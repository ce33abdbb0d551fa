package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.database.hf.dialect.HyperFileDialect;

/** The expression parser of the HyperFile dialect (created by HyperFileDialect.createParser, which nothing calls). */
public class HyperFileParser implements ExpressionParser
{
	private final HyperFileDialect dialect;

	public HyperFileParser(HyperFileDialect dialect)
	{
		this.dialect = dialect;
	}
}
