package fr.pcsoft.wdjava.ui.champs;

import android.widget.SpinnerAdapter;

import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;

/** The adapter that fills a combo's list; attached to its combo before the list opens. */
public interface ComboAdapter extends SpinnerAdapter
{
	void attach(WDCombo combo);
}
