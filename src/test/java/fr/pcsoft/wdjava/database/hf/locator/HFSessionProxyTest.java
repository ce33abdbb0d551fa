/*
 * Tests record references and the session proxy over a SQLite file in the Robolectric files
 * directory. References resolve a handle through a WDHF engine, cache it and survive Java
 * serialization. HFSessionProxy opens its WDHF_Connexion on construction, and its native calls
 * fail with an UnsatisfiedLinkError as the cause, which the manager turns into a detected error.
 * Reflection then swaps the proxy's private hf engine for a stub.
 */
package fr.pcsoft.wdjava.database.hf.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.WDHF;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.jni.WDJNIException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** L11: the session proxy in front of the native engine, and the record references it caches. */
@RunWith(RobolectricTestRunner.class)
public class HFSessionProxyTest
{
	@Test
	public void L11_recordRef_resolvesOnceAndCaches() throws Exception
	{
		int[] appels = {0};
		WDHF hf = new WDHF()
		{
			@Override
			public long resolveRecord(long table, String cle)
			{
				appels[0]++;
				// The stub counts its calls and returns 40 plus the table, so table 7 gives 47 and
				// table 8 gives 48.
				return 40 + table;
			}
		};
		RecordRef ref = new LabeledRecordRef(-1);
		ref.setKey("CodigoBarras");
		assertEquals(47, ref.getOrResolve(hf, 7));
		// The second getOrResolve returns the cached 47 without a call, so the count stays 1;
		// resolve asks again for table 8 and stores 48.
		assertEquals(47, ref.getOrResolve(hf, 7));
		assertEquals(1, appels[0]);
		assertEquals(48, ref.resolve(hf, 8));
		assertEquals(48, ref.getHandle());

		// both kinds of reference come back from an object stream
		RecordRef simple = new RecordRef(5);
		simple.setKey("Fecha");
		ByteArrayOutputStream octets = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(octets))
		{
			out.writeObject(ref);
			out.writeObject(simple);
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(octets.toByteArray())))
		{
			RecordRef lu = (RecordRef) in.readObject();
			assertTrue(lu instanceof LabeledRecordRef);
			assertEquals("CodigoBarras", lu.getKey());
			// The handle cached before writing, 48, comes back along with the key and the
			// subclass.
			assertEquals(48, lu.getHandle());
			assertEquals(5, ((RecordRef) in.readObject()).getHandle());
		}
	}

	@Test
	public void L11_sessionProxy_opensItsConnection_nativeCallsEndInWDJNIException() throws Exception
	{
		File db = new File(RuntimeEnvironment.getApplication().getFilesDir(), "session.db");
		WDHF_Connexion c = new WDHF_Connexion("S");
		c.setProvider("WinDevSQLite");
		c.setServeur(db.getPath());
		try
		{
			// Construction opens the connection, so a missing database file throws HFException; an
			// empty SQLite file created first lets it succeed.
			new HFSessionProxy(new SessionConfig(c));
			fail();
		}
		catch (HFException e)
		{
			// no database to open
		}
		SQLiteDatabase.openOrCreateDatabase(db, null).close();
		HFSessionProxy session = new HFSessionProxy(new SessionConfig(c));
		assertTrue(c.isOuverte());
		try
		{
			session.reconnect();
			fail();
		}
		catch (WDJNIException e)
		{
			assertTrue(e.getCause() instanceof UnsatisfiedLinkError);
			// The error state is cleared first, so the flag checked next can only come from
			// handleJNIError.
			WDErreurManager.effacer();
			WDHF_Manager.handleJNIError(e, session);
			assertTrue(WDObjet.ErreurDetectee.getBoolean());
		}

		// a decimal field (mode 17) holding no number fails once; it is not taken for a stale handle
		Field moteur = HFSessionProxy.class.getDeclaredField("hf");
		moteur.setAccessible(true);
		// The stub reports a found record within bounds, a successful reset and table id 9.
		moteur.set(session, new WDHF()
		{
			@Override
			public String readString(long champ)
			{
				return "";
			}

			@Override
			public long getHandle()
			{
				return 1;
			}

			@Override
			public long newTableId(String nom)
			{
				return 9;
			}

			@Override
			public boolean jniHRaz(long session, long table, long champ)
			{
				return true;
			}

			@Override
			public boolean jniGetHTrouve(long session, long table)
			{
				return true;
			}

			@Override
			public boolean jniGetHEnDehors(long session, long table)
			{
				return false;
			}
		});
		RecordRef decimal = new RecordRef(3);
		decimal.setMode(17);
		try
		{
			session.readField(1, decimal);
			fail();
		}
		catch (NumberFormatException expected)
		{
		}
		// resetting the second item of a table reads it into its place in the record
		RecordRef[] champs = {new RecordRef(1), new RecordRef(2)};
		champs[1].setStatus(1);
		long table = session.openTable("T", champs);
		assertEquals("", session.resetRecord(table, 1).getValues()[1]);
		c.fermer();
	}
}
