package fr.pcsoft.wdjava.api;

import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.util.HashMap;
import java.util.Map;

/** Procedures called again and again, on the UI thread, until their timer is ended. */
public final class WDAPITimer
{
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static final Map<Integer, Runnable> timers = new HashMap<>();
	private static int prochain = 1;

	private WDAPITimer()
	{
	}

	/** Calls the procedure (by its name) every interval (hundredths of a second); returns the timer's number. */
	public static WDObjet timerSys(WDObjet procedure, int centiemes)
	{
		String nom = procedure.getValeur().getString();
		long delai = Math.max(1, centiemes) * 10L;
		int numero = prochain++;
		Runnable appel = new Runnable()
		{
			@Override
			public void run()
			{
				if (timers.get(numero) != this)
					return;
				handler.postDelayed(this, delai);
				WDProjet.getInstance().appelProcedure(nom);
			}
		};
		timers.put(numero, appel);
		handler.postDelayed(appel, delai);
		return new WDEntier(numero);
	}

	public static WDObjet finTimerSys(int numero)
	{
		Runnable appel = timers.remove(numero);
		if (appel != null)
			handler.removeCallbacks(appel);
		return new WDBooleen(appel != null);
	}
}
