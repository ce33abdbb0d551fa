/*
 * Draws a gauge as a filled area sized by where the progress lies between min and max, over an
 * optional frame. draw uses the animator's current value while it runs and the stored progress
 * otherwise. Horizontal gauges fill from the left and vertical ones from the bottom. A progress
 * drawable takes precedence over the fill paint.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.color.ColorUtils;

class JaugeView extends View {
	final WDJauge	jauge;
	private Drawable	progressDrawable	= null;
	private Paint	fillPaint			= null;
	private Frame	frame				= null;

	public JaugeView( final WDJauge jauge, final Context context ) {
		super( context );
		this.jauge = jauge;
	}

	/**
	 * Disposes the frame and drops the drawable and paint.
	 */
	public void release() {
		progressDrawable = null;
		fillPaint = null;

		if( frame != null ) {
			frame.dispose();
			frame = null;
		}
	}

	public final void setFillColor( final int color ) {
		// Color 0 removes the fill paint, so with no drawable nothing is filled.
		if( color == 0 )
			fillPaint = null;
		else
			if( fillPaint == null ) {
				fillPaint = new Paint();
				fillPaint.setStyle( Paint.Style.FILL );
				fillPaint.setColor( color );
			} else {
				fillPaint.setColor( color );
			}

		invalidate();
	}

	public final void setProgressDrawable( final Drawable drawable ) {
		this.progressDrawable = drawable;
		invalidate();
	}

	public final void setFrame( final Frame frame ) {
		this.frame = frame;
	}

	@Override
	public void draw( final Canvas canvas ) {
		// super.draw runs first so the fill is painted over the background and the onDraw content.
		super.draw( canvas );

		int progress = this.jauge.progress;
		if( jauge.animator != null && jauge.animator.isRunning() )
			progress = jauge.animator.getCurrentValue();

		int left;
		int right;
		int top;
		int bottom;

		if( jauge.isVertical() ) {
			left = 0;
			right = getWidth();
		} else {
			left = 0;
			// The range is raised to at least 1, so equal min and max do not divide by zero. For
			// example, width 200, min 0, max 100 and progress 25 give right = 50.
			right = (int)( ( (double)getWidth() * (double)( progress - jauge.minProgress ) / (double)Math.max( 1, jauge.maxProgress - jauge.minProgress ) ) );
		}

		if( jauge.isVertical() ) {
			// The same ratio is applied to the height and measured up from the bottom.
			top = getHeight() - (int)( ( (double)getHeight() * (double)( progress - jauge.minProgress ) / (double)Math.max( 1, jauge.maxProgress - jauge.minProgress ) ) );
			bottom = getHeight();
		} else {
			top = 0;
			bottom = getHeight();
		}

		if( progressDrawable != null ) {
			progressDrawable.setBounds( left, top, right, bottom );
			progressDrawable.draw( canvas );
		} else if( fillPaint != null )
			canvas.drawRect( left, top, right, bottom, fillPaint );
	}

	@Override
	protected void onDraw( final Canvas canvas ) {
		// The frame is painted before the default content.
		if( frame != null )
			frame.draw( canvas, this, null );
		super.onDraw( canvas );
	}

	// fixe une couleur d'arrière plan
	@Override
	public void setBackgroundColor( final int color ) {
		// With a frame, the color goes to the frame. Otherwise it is applied only when there is no
		// background or a plain color one, and other drawables are kept. A fully transparent color
		// removes the background.
		if( frame != null ) {
			frame.setColor( color );
			invalidate();
		} else {
			final Drawable drawable = getBackground();
			if( drawable == null || drawable instanceof ColorDrawable ) {
				if( ColorUtils.getAlpha( color ) == 0 )
					setBackgroundDrawable( null );
				else
					super.setBackgroundColor( color );
			}
		}
	}
}
