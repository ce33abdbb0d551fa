package fr.pcsoft.wdjava.ui.champs.html;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.io.File;

/** An HTML control: a WebView showing the given HTML text, or the file or address it names. */
public class WDChampHTML extends WDChamp
{
	private String affiche = "";

	// Accepted as the generated code sets them.
	public void setSecuriteHTML(boolean securite) { }
	public void setParamZoom(boolean zoom) { }

	@Override
	protected View creerVue(Context contexte)
	{
		return new WebView(contexte);
	}

	@Override
	protected void majContenu()
	{
		WebView w = (WebView) vue;
		String v = valeur.getString();
		if (v.isEmpty() || v.equals(affiche))
			return;
		affiche = v;
		if (v.contains("://"))
			w.loadUrl(v);
		else if (!v.contains("<") && new File(v).isFile())
			w.loadUrl(new File(v).toURI().toString());
		else
			w.loadDataWithBaseURL(null, v, "text/html", "UTF-8", null);
	}
}
