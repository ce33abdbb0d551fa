package fr.pcsoft.wdjava.ui.animation;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/** An animation on the UI thread: each step applies the progress (0 to 1) until the duration has run. */
public abstract class Animator
{
	private ValueAnimator animation;

	/** Applies one step; false stops the animation. */
	protected abstract boolean applyProgress(float progress);

	/** The animation has ended. */
	protected void onFinish()
	{
		animation = null;
	}

	public boolean isRunning()
	{
		return animation != null;
	}

	/** Starts (or restarts) the animation over the given duration in milliseconds. */
	public void start(int duree)
	{
		if (animation != null)
			animation.cancel();
		final ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
		a.setDuration(duree);
		a.addUpdateListener(x -> {
			if (!applyProgress(x.getAnimatedFraction()))
				x.cancel();
		});
		a.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationEnd(android.animation.Animator x)
			{
				if (animation == a)
					onFinish();
			}
		});
		animation = a;
		a.start();
	}
}
