/*
 * Tests runtime functions using procedures registered under a collection name, Robolectric's main
 * looper and a started activity. setUp registers ProvesVM before each test and resets its call
 * counter. This is needed because executeTraitement and timerSys find procedures by name through
 * that registration, and the static counter would otherwise carry over between tests. Timers and
 * multitache are driven by advancing the main looper's clock instead of waiting in real time.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The program's functions: where it runs, errors, procedures by name, timers, waiting, the end. */
@RunWith(RobolectricTestRunner.class)
public class WDAPIVMTest
{
	/** A collection of procedures as the generated code writes them. */
	static class ProvesVM
	{
		/**
		 * Counts calls of fWD_comptar; it is static, so setUp must reset it before each test.
		 */
		static int crides;

		public static WDObjet fWD_sumar(WDObjet a, WDObjet b)
		{
			// Returns the sum through opPlus, so for 2 and 3 executeTraitement gives back a value
			// whose getInt is 5.
			return a.opPlus(b);
		}

		public static void fWD_comptar()
		{
			crides++;
		}
	}

	@Before
	public void setUp()
	{
		WDProjet.getInstance().ajouterCollectionProcedures("ProvesVM", ProvesVM.class);
		ProvesVM.crides = 0;
	}

	@Test
	public void theProgramRunsOnAndroidOutsideTheSimulator()
	{
		assertTrue(WDAPIVM.enModeAndroid().getBoolean());
		assertFalse(WDAPIVM.enModeSimulateur().getBoolean());
		assertFalse(WDAPIVM.enModeSimulateurAndroid().getBoolean());
		assertFalse(WDAPIVM.enModeTest().getBoolean());
		assertFalse(WDAPIVM.enModeiOS().getBoolean());
	}

	@Test
	public void executeTraitementCallsAProcedureByItsName()
	{
		// The name may be qualified with the collection or not: "ProvesVM.Sumar" and the plain
		// "Comptar" both resolve, to fWD_sumar and fWD_comptar, despite the different case.
		assertEquals(5, WDAPIVM.executeTraitement(new WDChaineU("ProvesVM.Sumar"), 10, new WDObjet[] {new WDEntier(2), new WDEntier(3)}).getInt());
		WDAPIVM.executeTraitement(new WDChaineU("Comptar"), 10);
		assertEquals(1, ProvesVM.crides);
	}

	@Test
	public void errorAndExceptionInfoTellTheLastOnes()
	{
		WDErreurManager.signalError("Fitxer no trobat");
		// erreurInfo, with or without an argument, returns the message of the last signalled
		// error, and exceptionInfo(1) returns the message of the last fatal error.
		assertEquals("Fitxer no trobat", WDAPIVM.erreurInfo().getString());
		assertEquals("Fitxer no trobat", WDAPIVM.erreurInfo(1).getString());

		WDErreurManager.erreurFatale("Divisió per zero");
		assertEquals("Divisió per zero", WDAPIVM.exceptionInfo(1).getString());
	}

	@Test
	public void timerSysCallsTheProcedureUntilItsTimerEnds()
	{
		// An interval of 50 gives 2 calls in 1100 ms of looper time. This is consistent with
		// hundredths of a second, that is, calls at 500 ms and 1000 ms.
		int timer = WDAPITimer.timerSys(new WDChaineU("ProvesVM.Comptar"), 50).getInt();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals(2, ProvesVM.crides);

		// finTimerSys returns true once and stops further calls: the count stays at 2 after
		// another 2000 ms, and a second finTimerSys on the same timer returns false.
		assertTrue(WDAPITimer.finTimerSys(timer).getBoolean());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(2, ProvesVM.crides);
		assertFalse(WDAPITimer.finTimerSys(timer).getBoolean());
	}

	@Test
	public void multitacheHandlesTheWaitingEventsAfterTheDelay()
	{
		boolean[] fet = {false, false};
		Handler h = new Handler(Looper.getMainLooper());
		h.post(() -> fet[0] = true);
		h.postDelayed(() -> fet[1] = true, 150);

		// multitache(-1) runs the task already posted but not the one delayed by 150 ms.
		WDAPIVM.multitache(-1);
		assertTrue(fet[0]);
		assertFalse(fet[1]);

		long avant = SystemClock.uptimeMillis();
		// multitache(20) waits at least 200 ms of uptime, which is long enough for the task
		// delayed by 150 ms to run.
		WDAPIVM.multitache(20);
		assertTrue(SystemClock.uptimeMillis() - avant >= 200);
		assertTrue(fet[1]);
	}

	@Test
	public void variableRazEmptiesTheElementsOfAnArray()
	{
		WDTableauSimple sumes = new WDTableauSimple(1, new int[] {2}, 0, 12);
		sumes.get(1).setValeur(4.5);

		// variableRAZ keeps the array's 2 elements but sets element 1 from 4.5 back to 0, rather
		// than emptying the array.
		WDAPIVM.variableRAZ(sumes);

		assertEquals(2, sumes.getOccurrence());
		assertEquals(0, sumes.get(1).getDouble(), 0);
	}

	@Test
	public void finProgrammeEndsTheProjectAndClosesTheActivity()
	{
		boolean[] fi = {false};
		// finProgramme calls the registered project listener and finishes the current activity.
		// The current activity is reset to null afterwards so that later tests do not see it.
		WDProjet.getInstance().ajouterEcouteurProjet(() -> fi[0] = true);
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		WDAppManager.setActiviteEnCours(a);

		WDAPIVM.finProgramme();

		assertTrue(fi[0]);
		assertTrue(a.isFinishing());
		WDAppManager.setActiviteEnCours(null);
	}

	@Test
	public void nationGivesTheOneBefore()
	{
		// nation returns the previous setting, so passing that value back restores the setting and
		// returns the 7 set just before.
		int avant = WDAPIVM.nation(7).getInt();
		assertEquals(7, WDAPIVM.nation(avant).getInt());
	}
}
