/*
 * Exercises the runtime's object model as the generated classes use it: members found by their
 * language name, associative arrays, arrays of instances, for-each walks over arrays and over
 * separated text, procedures called by name through the project, and how parameters are passed.
 * Arrays are read with one-based indexes throughout. The procedure test registers a collection on
 * the shared project instance, while the other tests build and use only their own objects.
 */
package com.calvivik.inventario_2.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassesAndCollectionsTest
{
	@Test
	public void classMembersByLanguageNameAndByIndex()
	{
		// The by-name lookup returns the very object the field holds, so a write through either
		// reaches the same value; the class declares exactly one member, ArrayValors.
		GWDCRegistre registre = new GWDCRegistre();
		assertSame(registre.mWD_ArrayValors, registre.get("ArrayValors"));
		List<WDClasse.Membre> membres = registre.getMembres();
		assertEquals(1, membres.size());
		assertEquals("ArrayValors", membres.get(0).m_strNomMembreWL);
		// Wrapping the object in an instance and checking its type back gives the wrapped object
		// itself, not a copy.
		assertSame(registre, new WDInstance(registre).checkType(GWDCRegistre.class));
	}

	@Test
	public void associativeArrayReadsEmptyForAMissingKeyAndAddsOnWrite()
	{
		WDObjet valors = new GWDCRegistre().mWD_ArrayValors;
		// Reading an absent key yields an empty string and, as the count of 0 shows, creates no
		// entry; only the write below adds one, taking the count from 0 to 1.
		assertEquals("", valors.get("Titulo").getString());
		assertEquals(0, valors.getOccurrence());
		valors.get("Titulo").setValeur("Tornillo");
		// A key given as a string object finds the same entry as the plain Java string key used
		// for the write.
		assertEquals("Tornillo", valors.get(new WDChaineU("Titulo")).getString());
		assertEquals(1, valors.getOccurrence());
	}

	@Test
	public void arrayOfInstancesGrowsAndIsWalkedByReference()
	{
		GWDCPlantilla plantilla = new GWDCPlantilla();
		WDTableauSimple secciones = (WDTableauSimple) plantilla.mWD_Secciones;
		GWDCSeccion cabecera = new GWDCSeccion();
		cabecera.mWD_TipoSeccion.setValeur("CABECERA");
		secciones.ajouter(new WDInstance(cabecera));
		secciones.ajouter(new WDInstance(new GWDCSeccion()));
		assertEquals(2, secciones.getOccurrence());
		// Index 1 is the first element added, and it is returned by reference, so it is the same
		// object as cabecera.
		assertSame(cabecera, secciones.get(1).checkType(GWDCSeccion.class));

		WDObjet variable = WDParcoursFactory.creerVariableParcours(secciones);
		// Each call to testParcours moves to the next element, loads it into the loop variable and
		// returns false past the last one, so two calls succeed here and the first view is
		// cabecera itself.
		IWDParcours parcours = WDParcoursFactory.pourTout(secciones, variable, null, null, null, 0, 2);
		List<GWDCSeccion> vues = new ArrayList<>();
		while (parcours.testParcours())
			vues.add(variable.checkType(GWDCSeccion.class));
		assertSame(cabecera, vues.get(0));
		assertEquals(2, vues.size());
		try
		{
			// Index 3 is past the two elements; reading it throws WDException instead of growing
			// the array.
			secciones.get(3);
			fail();
		}
		catch (WDException expected)
		{
		}

		WDObjet textes = plantilla.mWD_SQLs;
		// Assigning a series fills the array from its values in order; the integer 2 reads back as
		// the text "2" at index 2.
		textes.setValeur(new WDSerie(new WDObjet[] {new WDChaineU("SELECT 1"), new WDEntier(2)}));
		assertEquals("2", textes.get(2).getString());
	}

	@Test
	public void forEachStringWalksEveryPiece()
	{
		List<String> lignes = new ArrayList<>();
		// The separator is the two characters CR LF; the empty piece between two adjacent
		// separators is kept, so the walk gives three pieces: "A=1", "", "B=2".
		IWDParcours p = WDParcoursSousChaine.pourTout(new WDChaineU(), null, null, new WDChaineU("A=1\r\n\r\nB=2"), "\r\n", 2);
		while (p.testParcours())
			lignes.add(p.getVariableParcours().getString());
		assertEquals(List.of("A=1", "", "B=2"), lignes);
		// An empty text yields no piece at all, so the very first test of the walk is already
		// false.
		assertTrue(!WDParcoursSousChaine.pourTout(new WDChaineU(), null, null, new WDChaineU(""), "\r\n", 2).testParcours());
	}

	@Test
	public void proceduresAreCalledByTheirLanguageName()
	{
		WDProjet projet = WDProjet.getInstance();
		// After registering the collection under "zReports", the procedure is found both by its
		// bare name and by the collection-qualified name, and the two calls spell the name with
		// different case.
		projet.ajouterCollectionProcedures("zReports", GWDCPzReports.class);
		// For these inputs the procedure returns the JSON text unchanged; a plain Java string and
		// a string object are both accepted as its argument.
		assertEquals("{\"a\":1}", projet.appelProcedure("DesencriptarInformeszReports", "{\"a\":1}").getString());
		assertEquals("{}", projet.appelProcedure("zReports.desencriptarInformeszReports", new WDChaineU("{}")).getString());
		try
		{
			// An unknown procedure name throws WDException rather than returning an empty value.
			projet.appelProcedure("NoSuchProcedure");
			fail();
		}
		catch (WDException expected)
		{
		}
	}

	@Test
	public void localParameterIsACopyAndAReferenceParameterIsTheCallersVariable()
	{
		WDObjet variable = new WDChaineU("5");
		// With true as the third argument the parameter is a separate copy: writing 6 into it
		// leaves the caller's "5".
		WDObjet local = WDParametre.traiterParametre(variable, 1, true, 8);
		local.setValeur(6);
		assertEquals("5", variable.getString());
		// With false the caller's own variable object comes back, so writes inside the procedure
		// would reach the caller; true with 0 as the last argument still gives a distinct object.
		assertSame(variable, WDParametre.traiterParametre(variable, 1, false, 16));
		assertNotSame(variable, WDParametre.traiterParametre(variable, 1, true, 0));
	}
}
