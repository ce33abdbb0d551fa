/*
 * Animates a gauge value from a start value toward the gauge's current target and redraws the view
 * at each step. While it runs, the view reads getCurrentValue.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import fr.pcsoft.wdjava.thread.ThreadUtils;
import fr.pcsoft.wdjava.ui.animation.Animator;

final class JaugeAnimator extends Animator {
	final WDJauge													jauge;
	private int														startValue		= 0;
	private int														currentValue	= 0;

	JaugeAnimator(final WDJauge jauge) {
		super();
		this.jauge = jauge;
	}

	private final void refresh() {
		// Calls invalidate directly on the main thread and postInvalidate from any other thread.
		if (ThreadUtils.isMainThread()) {
			jauge.view.invalidate();
		} else {
			jauge.view.postInvalidate();
		}
	}

	@Override
	protected boolean applyProgress(final float progress) {
		// A linear blend, with the target read fresh each step. For example, start 20, target 80
		// and progress 0.25 give 15 + 20 = 35.
		currentValue = Math.round(startValue * (1 - progress) + jauge.getProgressValue() * (progress));
		refresh();
		return true;
	}

	@Override
	protected void onFinish() {
		super.onFinish();
		// One more redraw after the animation ends.
		refresh();
	}

	public final void setStartValue(final int startValue) {
		this.startValue = startValue;
	}

	public final int getCurrentValue() {
		return currentValue;
	}

}
