package fr.pcsoft.wdjava.ui.champs.combo;

import android.graphics.Paint;
import android.widget.AdapterView;

import fr.pcsoft.wdjava.ui.cadre.Frame;

/** A combo: its frame, the cell and colour of its drop-down arrow, and its selection listener. */
public class WDCombo
{
	/** Width of the arrow cell at the right edge, and size of the chevron drawn in it. */
	public static int arrowWidth = 30;
	public static int arrowSize = 10;

	public Frame frame;
	public Frame arrow;
	public Paint arrowPaint;
	public int arrowColor = 0xFF000000;
	public AdapterView.OnItemSelectedListener listener;
}
