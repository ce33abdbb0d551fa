/*
 * Tests the error manager. A non-fatal error is normally recorded in ErreurDetectee with its
 * message, and is thrown as WDErreurNonFatale only inside a procedure context that enables
 * automatic handling. A fatal error is thrown, and its message is kept until WDException.reset.
 * WDContexte.debut and fin must be paired, as the finally block does, so that handling enabled
 * inside the procedure ends with it.
 */
package fr.pcsoft.wdjava.core.erreur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorHandlingTest
{
	@Test
	public void nonFatalErrorIsRecordedAndThrownOnlyWhereTheProcedureAsks()
	{
		// effacer clears the earlier error state, so the checks see only this error.
		WDErreurManager.effacer();
		WDErreurManager.signalError("no printer");
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		assertEquals("no printer", WDErreurManager.getMessageErreur());

		WDContexte.debut("Imprimir");
		try
		{
			// Enabling automatic handling for the current context makes the next signalError throw
			// instead of returning.
			WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
			WDErreurManager.signalError("socket closed");
			fail();
		}
		catch (WDErreurNonFatale expected)
		{
			assertEquals("socket closed", expected.getMessage());
		}
		finally
		{
			WDContexte.fin();
		}
		// Outside the procedure the context no longer has automatic handling, so signalError
		// returns normally.
		WDErreurManager.signalError("after the procedure");
		assertFalse(WDAppelContexte.getContexte().isGestionAutoErreurNonFatale());
	}

	@Test
	public void fatalErrorIsThrownAndKeptForExceptionInfo()
	{
		try
		{
			WDErreurManager.raiseError("Unknown connection");
			fail();
		}
		catch (WDException e)
		{
			assertEquals("Unknown connection", WDErreurManager.getMessageException(null));
			// The message stays available after the exception is caught, until reset empties it.
			WDException.reset();
			assertEquals("", WDErreurManager.getMessageException(null));
		}
	}
}
