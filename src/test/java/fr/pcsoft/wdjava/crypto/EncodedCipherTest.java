package fr.pcsoft.wdjava.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** L4: of the first commit's ciphers, the encoding one works with its blank strings (the others need names that are blank). */
public class EncodedCipherTest
{
	@Test
	public void encodedCipherGivesTextThatDecodesBack() throws Exception
	{
		byte[] donnees = "Llicència\r\n\u0000\u00ff".getBytes(StandardCharsets.UTF_8);
		CipherStrategy c = new EncodedCipher();

		byte[] texte = c.encrypt(donnees);

		assertTrue(new String(texte, StandardCharsets.ISO_8859_1).matches("[A-Za-z0-9+/=]+"));
		assertArrayEquals(donnees, c.decrypt(texte));
	}
}
