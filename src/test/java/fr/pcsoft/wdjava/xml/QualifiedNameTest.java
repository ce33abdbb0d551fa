package fr.pcsoft.wdjava.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** L9: XML names compare by namespace and local name, case and prefix aside. */
public class QualifiedNameTest
{
	@Test
	public void namesEqualWithoutCaseOrPrefix()
	{
		QualifiedName a = new QualifiedName("NS", "Item");
		QualifiedName b = new QualifiedName("ns", "item", "p");

		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
		assertNotEquals(a, new QualifiedName("ns", "other"));
		assertEquals("", new QualifiedName(null, null).getNamespace());
	}
}
