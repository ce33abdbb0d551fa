package fr.pcsoft.wdjava.database.hf.xml;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

import java.lang.reflect.Field;

import org.junit.Test;
import org.xml.sax.helpers.AttributesImpl;

/** The connection description reader, fed as a SAX parser feeds it. */
public class ConnexionSaxHandlerTest
{
	@Test
	public void textGivenInPiecesIsKeptWhole() throws Exception
	{
		ConnexionSaxHandler h = new ConnexionSaxHandler(new WDHF_Contexte());
		AttributesImpl port = new AttributesImpl();
		port.addAttribute("", "", "", "CDATA", "4900");
		// the root, a connection (its port from the attribute), then its value
		for (int i = 0; i < 3; i++)
			h.startElement("", "", "", port);
		char[] texte = "Inventario_2".toCharArray();
		h.characters(texte, 0, 6);
		h.characters(texte, 6, 6);

		Field connexion = ConnexionSaxHandler.class.getDeclaredField("currentConnexion");
		connexion.setAccessible(true);
		Field base = WDHF_Connexion.class.getDeclaredField("baseDeDonnees");
		base.setAccessible(true);
		assertEquals("Inventario_2", base.get(connexion.get(h)));
	}
}
