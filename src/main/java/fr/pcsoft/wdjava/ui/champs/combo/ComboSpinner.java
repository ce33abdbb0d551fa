/*
 * Spinner for a combo. When it has no background it paints the combo's frame, then its own
 * content, then an arrow box on the right with a centered chevron. performClick hands the combo to
 * a ComboAdapter before the list opens.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import fr.pcsoft.wdjava.ui.cadre.SkinFrame;
import fr.pcsoft.wdjava.ui.utils.DrawUtils;
import fr.pcsoft.wdjava.ui.champs.ComboAdapter;

class ComboSpinner extends Spinner
{
	final WDCombo combo;

	ComboSpinner( WDCombo c, Context context, int mode )
	{
		super( context, mode );
		combo = c;
	}

	@Override
	protected void dispatchDraw( Canvas canvas )
	{
		boolean drawArrow = combo.arrow != null;

		if( getBackground() == null && combo.frame != null )
		{
			// The frame is drawn before the children so they paint over it.
			combo.frame.draw( canvas, this, null );

			// ce type de cadre ne reçoit pas la flèche dessinée ci-dessous
			if( combo.frame instanceof SkinFrame )
				drawArrow = false;
		}

		super.dispatchDraw( canvas );

		if( drawArrow )
		{
			final int decW = WDCombo.arrowWidth;
			int decH = getHeight();
			int decL = getWidth() - decW;
			int decT = 0;

			// The arrow box is inset by the frame's border width at top, bottom and right so it
			// stays inside the border.
			if( combo.frame != null )
			{
				final int frameW = combo.frame.getBorderWidth();
				decT = decT + frameW;
				decH -= frameW * 2;
				decL -= frameW;
			}
			
			combo.arrow.draw( canvas, decL, decT, decW, decH, null );

			// Centers the chevron in the box, rounding up. For example, a box width of 30 and an
			// arrow size of 11 give ceil(9.5) = 10.
			final int left = (int)( decL + Math.ceil( ( decW - WDCombo.arrowSize ) / 2.0 ) );
			final int top = (int)( decT + Math.ceil( ( decH - WDCombo.arrowSize ) / 2.0 ) );

			// The Paint is created once and kept on the combo for later draws.
			if( combo.arrowPaint == null )
				combo.arrowPaint = new Paint();
			DrawUtils.drawChevron( canvas, left, top, WDCombo.arrowSize, 2, combo.arrowColor, combo.arrowPaint );
		}
	}

	@Override
	public void onClick( DialogInterface dialog, int which )
	{
		super.onClick( dialog, which );
	}

	@Override
	public boolean performClick()
	{
		final SpinnerAdapter adapter = getAdapter();

		// The adapter is attached only when the combo has a listener, and before
		// super.performClick opens the list.
		if( combo.listener != null )
		{
			if( adapter instanceof ComboAdapter )
			{
				ComboAdapter achmCombo = (ComboAdapter)adapter;
				achmCombo.attach( combo );
			}
		}

		return super.performClick();
	}
}
