package fr.pcsoft.wdjava.ui.text;

import android.widget.TextView;

/** Text helpers for views. */
public final class TextUtils2
{
	private TextUtils2()
	{
	}

	/** Shows the text in the view; null shows nothing. */
	public static void setText(TextView view, String text)
	{
		view.setText(text == null ? "" : text);
	}
}
