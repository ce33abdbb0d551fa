package fr.pcsoft.wdjava.ui.champs;

import android.widget.TextView;

import fr.pcsoft.wdjava.ui.style.TextStyle;

/** One row of a list control: its text, colours, style and height. */
public interface ItemView
{
	TextView getView();

	void setAlignment(int alignment);

	void setText(String text, int textColor, int backColor, TextStyle style, int itemHeight);
}
