package com.calvivik.inventario_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvivik.inventario_2.wdgen.GWDPInventario_2;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

import org.junit.Test;
import standins.StandIns;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.PipedOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a user would: {@code mvn -q test -Dtest=Start -Dsteps=FILE}. It stands in for Android's
 * activity manager (starts each Activity the app starts, finishes each it closes) and for the user, with one
 * step a line: {@code param NAME VALUE} (before the start: a saved parameter), {@code tap NAME} (a control, a
 * menu option or a dialog button by its text), {@code type NAME TEXT}, {@code row NAME N}, {@code back},
 * {@code wait}, {@code shot FILE.png}. After each step it prints what the screen shows, and the bytes the app wrote to
 * the Bluetooth printer (as text).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
	private final List<ActivityController<? extends Activity>> pile = new ArrayList<>();
	private final StringBuilder sortie = new StringBuilder();
	private final List<Runnable> reportes = new ArrayList<>();
	private boolean enGestion;
	/** What the app wrote to the Bluetooth printer's socket since the last step. */
	private final ByteArrayOutputStream imprime = new ByteArrayOutputStream();

	@Test
	public void run() throws Exception
	{
		jouer(Files.readAllLines(Paths.get(System.getProperty("steps"))));
	}

	/** Plays the steps from the launcher and gives what the screen showed after each one. */
	public String jouer(List<String> etapes) throws Exception
	{
		StandIns.start();
		List<String> suite = new ArrayList<>();
		for (String e : etapes)
		{
			String[] m = e.trim().split(" ", 3);
			if (m[0].equals("param"))
				WDAPIPersist.sauveParametre(m[1], m.length > 2 ? m[2] : "");
			else if (!m[0].isEmpty() && !m[0].startsWith("#"))
				suite.add(e.trim());
		}
		imprimante();
		pile.add(Robolectric.buildActivity(GWDPInventario_2.WDLanceur.class).setup());
		return continuer("start", suite);
	}

	/** Plays more steps on the screen as it stands (a test may first open a window as its caller opens it). */
	public String continuer(String titre, List<String> etapes)
	{
		gerer();
		ecran(titre);
		poster(etapes, 0);
		shadowOf(Looper.getMainLooper()).idle();
		return sortie.toString();
	}

	/** Runs on the main looper, but not while an Activity is being shown (showing it runs the queue). */
	private void plusTard(Runnable r)
	{
		new Handler(Looper.getMainLooper()).post(() -> {
			if (enGestion)
				reportes.add(r);
			else
				r.run();
		});
	}

	/**
	 * The phone's Bluetooth, on: the printer that the ImpresoraBluetooth setting names ("Name (MAC)") is a bonded
	 * device, and the socket the app opens to it keeps what the app writes.
	 */
	private void imprimante() throws java.io.IOException
	{
		String reglage = WDAPIPersist.chargeParametre("ImpresoraBluetooth", "").getString();
		String mac = reglage.substring(reglage.lastIndexOf('(') + 1).replace(")", "");
		BluetoothAdapter adaptateur = BluetoothAdapter.getDefaultAdapter();
		if (adaptateur == null)
			return;
		shadowOf(adaptateur).setState(BluetoothAdapter.STATE_ON);
		if (!BluetoothAdapter.checkBluetoothAddress(mac))
			return;
		BluetoothDevice imprimante = adaptateur.getRemoteDevice(mac);
		shadowOf(imprimante).setName(reglage.substring(0, reglage.lastIndexOf('(')).trim());
		shadowOf(imprimante).setBondState(BluetoothDevice.BOND_BONDED);
		shadowOf(adaptateur).setBondedDevices(Set.of(imprimante));
		// the shadow gives one socket to every connection: it keeps the bytes written to it here
		shadowOf(imprimante.createRfcommSocketToServiceRecord(UUID.randomUUID())).setOutputStream(new PipedOutputStream()
		{
			@Override
			public void write(int b)
			{
				imprime.write(b);
			}

			@Override
			public void write(byte[] b, int debut, int longueur)
			{
				imprime.write(b, debut, longueur);
			}
		});
	}

	/** Posts step i; before acting it posts what follows, so that a modal dialog's nested loop runs it. */
	private void poster(List<String> etapes, int i)
	{
		plusTard(() -> {
			if (occupe())
			{
				poster(etapes, i);
				return;
			}
			if (i >= etapes.size())
			{
				// at the end, each dialog left open is cancelled, so that its nested loop ends
				for (Dialog d : ShadowDialog.getShownDialogs())
					if (d.isShowing())
					{
						d.cancel();
						poster(etapes, i);
						return;
					}
				return;
			}
			String etape = etapes.get(i);
			plusTard(() -> apres(etapes, i));
			try
			{
				agir(etape);
			}
			catch (RuntimeException ex)
			{
				sortie.append("! ").append(etape).append(": ").append(ex).append('\n');
				System.out.println("! " + etape + ": " + ex);
			}
			gerer();
		});
	}

	/** Once the app waits for the user again (and a dialog closed by the step is gone): the screen, then the next step. */
	private void apres(List<String> etapes, int i)
	{
		plusTard(() -> {
			if (occupe())
			{
				// the app may be waiting for what it started (the browser's sign-in)
				gerer();
				apres(etapes, i);
				return;
			}
			gerer();
			ecran(etapes.get(i));
			poster(etapes, i + 1);
		});
	}

	/** The app is working (waiting for a request, a task) rather than for the user: not now. */
	private static boolean occupe()
	{
		StackTraceElement[] pile = Thread.currentThread().getStackTrace();
		for (int k = 0; k < pile.length; k++)
			if (pile[k].getClassName().endsWith("EventWaiter"))
			{
				while (k < pile.length && pile[k].getClassName().endsWith("EventWaiter"))
					k++;
				return k < pile.length && !pile[k].getClassName().endsWith("WDAPIDialogue");
			}
		return false;
	}

	private void agir(String etape) throws RuntimeException
	{
		String[] m = etape.split(" ", 3);
		switch (m[0])
		{
			case "tap": taper(etape.substring(4)); break;
			case "type":
				String texte = m.length > 2 ? m[2] : "";
				EditText question = champDialogue();
				if (question != null)
					question.setText(texte);
				else
					champ(m[1]).setValeur(new fr.pcsoft.wdjava.core.types.WDChaineU(texte));
				break;
			case "row":
				WDChamp zr = champ(m[1]);
				((WDZoneRepetee) zr).clicLigne(Integer.parseInt(m[2]));
				break;
			case "back": haut().onBackPressed(); break;
			case "wait": ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); break;
			case "shot": photo(m[1]); break;
			default: throw new IllegalArgumentException("unknown step");
		}
	}

	/** The edit field of the dialog in front (a question asking for text), or null. */
	private static EditText champDialogue()
	{
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? premier(d.getWindow().getDecorView()) : null;
	}

	private static EditText premier(View v)
	{
		if (v instanceof EditText)
			return (EditText) v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
			{
				EditText e = premier(((android.view.ViewGroup) v).getChildAt(i));
				if (e != null)
					return e;
			}
		return null;
	}

	private void taper(String nom)
	{
		Dialog d = ShadowDialog.getLatestDialog();
		if (d instanceof AlertDialog && d.isShowing())
			for (int b : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL})
			{
				Button bouton = ((AlertDialog) d).getButton(b);
				if (bouton != null && bouton.getText().toString().equals(nom))
				{
					bouton.performClick();
					return;
				}
			}
		WDChamp c = champ(nom);
		if (c instanceof WDOptionMenu)
			((WDOptionMenu) c).executerSelection();
		else if (c instanceof WDBouton)
			((WDBouton) c).executerClic();
		else
			invoquer(c, "executerClic");
	}

	private static void invoquer(Object o, String methode, Object... args)
	{
		try
		{
			for (Method m : o.getClass().getMethods())
				if (m.getName().equals(methode) && m.getParameterCount() == args.length)
				{
					m.invoke(o, args);
					return;
				}
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e.getCause());
		}
		throw new IllegalArgumentException(methode + " not available on " + o.getClass().getSimpleName());
	}

	/** The control with that name in the window in front (or in its internal windows). */
	private WDChamp champ(String nom)
	{
		WDChamp c = chercher(fenetre(haut()), nom);
		if (c == null)
			throw new IllegalArgumentException("no control " + nom);
		return c;
	}

	private static WDChamp chercher(WDFenetre f, String nom)
	{
		if (f == null)
			return null;
		WDChamp c = f.getChamp(nom);
		if (c != null)
			return c;
		for (WDFenetre e : internes(f))
			if ((c = chercher(e, nom)) != null)
				return c;
		return null;
	}

	/** The internal windows a window shows (its controls, or the window objects it holds). */
	private static List<WDFenetre> internes(WDFenetre f)
	{
		List<WDFenetre> l = new ArrayList<>();
		for (java.lang.reflect.Field c : f.getClass().getFields())
			try
			{
				Object o = c.get(f);
				if (o instanceof fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne && o != f && !l.contains(o))
					l.add((WDFenetre) o);
			}
			catch (IllegalAccessException e)
			{
				throw new IllegalStateException(e);
			}
		return l;
	}

	/** The activity manager: starts what the app started, finishes what it closed. */
	/** Shows the Activity; its showing runs the queue, where the runner's own work waits for it. */
	private void montrer(ActivityController<? extends Activity> a)
	{
		enGestion = true;
		try
		{
			a.visible();
		}
		finally
		{
			enGestion = false;
			for (Runnable r : new ArrayList<>(reportes))
				plusTard(r);
			reportes.clear();
		}
	}

	private void gerer()
	{
		boolean change = true;
		while (change)
		{
			change = false;
			Intent i;
			while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
			{
				change = true;
				if (i.getComponent() == null)
				{
					// the browser: it follows the address (the sign-in page sends it back to the app)
					String adresse = i.getDataString();
					sortie.append("  (browser) ").append(adresse).append('\n');
					System.out.println("  (browser) " + adresse);
					if (adresse != null && adresse.startsWith("http"))
						new Thread(() -> {
							try
							{
								StandIns.browse(adresse);
							}
							catch (java.io.IOException e)
							{
								e.printStackTrace();
							}
						}).start();
					continue;
				}
				try
				{
					@SuppressWarnings("unchecked")
					Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
					if (!pile.isEmpty())
						pile.get(pile.size() - 1).pause();
					ActivityController<? extends Activity> a = Robolectric.buildActivity(c, i).create().start().postCreate(null).resume();
					pile.add(a);
					montrer(a);
				}
				catch (ClassNotFoundException | RuntimeException e)
				{
					sortie.append("! ").append(i.getComponent().getShortClassName()).append(": ").append(e).append('\n');
					e.printStackTrace();
				}
			}
			for (int k = pile.size() - 1; k >= 0; k--)
				if (pile.get(k).get().isFinishing())
				{
					change = true;
					ActivityController<? extends Activity> a = pile.remove(k);
					a.pause().stop().destroy();
					if (k == pile.size() && k > 0)
						pile.get(k - 1).resume();
				}
		}
	}

	private Activity haut()
	{
		return pile.isEmpty() ? null : pile.get(pile.size() - 1).get();
	}

	private static WDFenetre fenetre(Activity a)
	{
		if (a == null)
			return null;
		try
		{
			Method m = a.getClass().getDeclaredMethod("getFenetre");
			m.setAccessible(true);
			return (WDFenetre) m.invoke(a);
		}
		catch (ReflectiveOperationException e)
		{
			return null;
		}
	}

	/** What the screen shows: window and title, a dialog's text and buttons, each visible control's text. */
	private void ecran(String etape)
	{
		int debut = sortie.length();
		ecrire(etape);
		System.out.print(sortie.substring(debut));
		System.out.flush();
	}

	private void ecrire(String etape)
	{
		sortie.append("> ").append(etape).append('\n');
		Activity a = haut();
		WDFenetre f = fenetre(a);
		if (a == null)
			sortie.append("  (no window: the program has ended)\n");
		else
			sortie.append("  window ").append(f != null ? f.getName() : a.getClass().getSimpleName()).append(" \"").append(a.getTitle()).append("\"\n");
		if (f != null)
			lister(f, "  ");
		if (f != null && f.getMenuPrincipal() != null)
			for (WDOptionMenu o : f.getMenuPrincipal().getOptions())
				if (o.isAffiche())
					sortie.append("  menu ").append(o.getName()).append(": ").append(o.getLibelle().getString()).append('\n');
		Dialog d = ShadowDialog.getLatestDialog();
		if (d instanceof AlertDialog && d.isShowing())
		{
			TextView t = d.findViewById(android.R.id.message);
			sortie.append("  dialog \"").append(t != null ? t.getText() : "").append("\"");
			for (int b : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL})
			{
				Button bouton = ((AlertDialog) d).getButton(b);
				if (bouton != null && bouton.getVisibility() == View.VISIBLE)
					sortie.append(" [").append(bouton.getText()).append("]");
			}
			sortie.append('\n');
		}
		if (imprime.size() > 0)
			sortie.append("  (printer) ").append(imprime.toString(StandardCharsets.ISO_8859_1).replace("\r\n", "\n  (printer) ")).append('\n');
		imprime.reset();
	}

	private void lister(WDFenetre f, String marge)
	{
		for (WDChamp c : f.getChamps())
		{
			if (c instanceof WDMenuPrincipal || c instanceof WDOptionMenu || !c.isAffiche() || c.getVue() == null)
				continue;
			View v = c.getVue();
			String texte = v instanceof TextView ? ((TextView) v).getText().toString() : c instanceof WDChampSaisieSimple ? "" : c.getValeur().getString();
			if (v instanceof EditText && texte.isEmpty())
				texte = "(" + ((EditText) v).getHint() + ")";
			if (c instanceof WDZoneRepetee)
				texte = ((WDZoneRepetee) c).getNombreLignes() + " rows";
			else if (texte.isEmpty())
				continue;
			sortie.append(marge).append(c.getName()).append(": ").append(texte.replace("\n", " | ")).append('\n');
			if (c instanceof WDZoneRepetee)
				for (int n = 1; n <= ((WDZoneRepetee) c).getNombreLignes(); n++)
				{
					StringBuilder ligne = new StringBuilder();
					textes(((WDZoneRepetee) c).getVueLigne(n), ligne);
					sortie.append(marge).append("  ").append(n).append(":").append(ligne).append('\n');
				}
		}
		for (WDFenetre i : internes(f))
		{
			sortie.append(marge).append("[").append(i.getName()).append("]\n");
			lister(i, marge + "  ");
		}
	}

	private static void textes(View v, StringBuilder sb)
	{
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0)
			sb.append(' ').append(((TextView) v).getText().toString().replace("\n", " "));
		else if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
				textes(((android.view.ViewGroup) v).getChildAt(i), sb);
	}

	private void photo(String fichier)
	{
		View v = haut().getWindow().getDecorView();
		v.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 360, 640);
		Bitmap b = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
		v.draw(new android.graphics.Canvas(b));
		try (FileOutputStream out = new FileOutputStream(fichier))
		{
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		catch (java.io.IOException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
