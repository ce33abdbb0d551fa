package fr.pcsoft.wdjava.ui.style;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/** A text style: the typeface and its size in pixels. */
public class TextStyle
{
	private final Typeface police;
	private final float taille;

	public TextStyle(Typeface police, float taille)
	{
		this.police = police;
		this.taille = taille;
	}

	public void apply(TextView view)
	{
		view.setTypeface(police);
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille);
	}
}
