/*
 * Fills instances of the application's classes from JSON text passed as a UTF-8 buffer, then reads
 * their members back to check how keys are matched to member names, how dates, numbers, nested
 * objects and arrays of objects are converted, and which members are left untouched. Each test
 * wraps a fresh object in an instance and hands it to deserialise with the buffer and the same
 * numeric option.
 */
package com.calvivik.inventario_2.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Objects of the application's classes filled from JSON by their members' names. */
@RunWith(RobolectricTestRunner.class)
public class DeserialiseTest
{
	@Test
	public void licenceServiceReplyFillsTheReplyObject()
	{
		WDObjet rs = new WDInstance(new GWDCWSRespostaServidor());
		// The key "errormessage" differs in case from the member ErrorMessage and still fills it;
		// "Other" has no matching member and is ignored, and Estat, absent from the JSON, stays
		// empty.
		String json = "{\"Resultat\":true,\"ErrorCode\":\"\",\"errormessage\":\"Llicència vàlida\",\"DiesRestants\":12,"
				+ "\"DataFiLlicencia\":\"2025-12-31T00:00:00\",\"IDTipoSuscripcion\":\"SUS-2\",\"Other\":1}";

		// The text is converted to a UTF-8 buffer before reading, and the accented characters of
		// the message read back intact.
		WDAPISerialise.deserialise(rs, WDAPIChaine.chaineVersUTF8(new WDChaineU(json)), 1024);

		GWDCWSRespostaServidor r = rs.checkType(GWDCWSRespostaServidor.class);
		assertTrue(r.mWD_Resultat.getBoolean());
		assertEquals("Llicència vàlida", r.mWD_ErrorMessage.getString());
		assertEquals(12, r.mWD_DiesRestants.getInt());
		// The date-time text fills a date member, which reads back as year, month and day digits
		// with no separators and no time part.
		assertEquals("20251231", r.mWD_DataFiLlicencia.getString());
		assertEquals("SUS-2", r.mWD_IDTipoSuscripcion.getString());
		assertEquals("", r.mWD_Estat.getString());
	}

	@Test
	public void reportTemplateFillsNestedObjectsAndArraysOfObjects()
	{
		WDObjet p = new WDInstance(new GWDCPlantilla());
		// NombrePlantilla and ValorMultiidoma are JSON objects that fill nested instances of the
		// multi-language class; Secciones and Objetos are JSON arrays whose elements each become a
		// new instance of the array's class.
		String json = "{\"App\":\"Inventario2\",\"NombrePlantilla\":{\"ES\":\"Inventario\",\"CA\":\"Inventari\"},\"Width\":210.5,"
				+ "\"SQLs\":[\"SELECT 1\",\"SELECT 2\"],"
				+ "\"Secciones\":[{\"CodigoSeccion\":1,\"TipoSeccion\":\"D\",\"Objetos\":["
				+ "{\"CodigoSeccion\":9,\"Orden\":9,\"CodigoObjeto\":3,\"Valor\":\"=Fecha\",\"ValorMultiidoma\":{\"EN\":\"Date\"},\"FontBold\":true}]},"
				+ "{\"CodigoSeccion\":2,\"Objetos\":[]}]}";

		WDAPISerialise.deserialise(p, WDAPIChaine.chaineVersUTF8(new WDChaineU(json)), 1024);

		GWDCPlantilla plantilla = p.checkType(GWDCPlantilla.class);
		assertEquals("Inventario2", plantilla.mWD_App.getString());
		assertEquals("Inventari", plantilla.mWD_NombrePlantilla.checkType(GWDCStringMultiIdioma.class).mWD_CA.getString());
		assertEquals(210.5, plantilla.mWD_Width.getDouble(), 0);
		// Index 2 is the second SQL text, since arrays are one-based.
		assertEquals("SELECT 2", plantilla.mWD_SQLs.get(2).getString());
		assertEquals(2, plantilla.mWD_Secciones.getOccurrence());

		GWDCSeccion seccion = plantilla.mWD_Secciones.get(1).checkType(GWDCSeccion.class);
		assertEquals("D", seccion.mWD_TipoSeccion.getString());
		GWDCObjeto objeto = seccion.mWD_Objetos.get(1).checkType(GWDCObjeto.class);
		assertEquals(3, objeto.mWD_CodigoObjeto.getInt());
		assertEquals("=Fecha", objeto.mWD_Valor.getString());
		assertEquals("Date", objeto.mWD_ValorMultiidoma.checkType(GWDCStringMultiIdioma.class).mWD_EN.getString());
		assertTrue(objeto.mWD_FontBold.getBoolean());
		// members that are not serialisable keep their value
		assertEquals(0, objeto.mWD_CodigoSeccion.getInt());
		// The JSON gave 9 for Orden as it did for CodigoSeccion, yet it still reads 0.
		assertEquals(0, objeto.mWD_Orden.getInt());
		// An empty JSON array leaves the second section's array of objects with no elements.
		assertEquals(0, plantilla.mWD_Secciones.get(2).checkType(GWDCSeccion.class).mWD_Objetos.getOccurrence());
	}

	@Test(expected = WDException.class)
	public void textThatIsNotJsonIsAnError()
	{
		// Text that does not parse as JSON throws WDException; here the string object is passed
		// directly, without UTF-8 conversion.
		WDAPISerialise.deserialise(new WDInstance(new GWDCWSRespostaServidor()), new WDChaineU("<html>"), 1024);
	}
}
