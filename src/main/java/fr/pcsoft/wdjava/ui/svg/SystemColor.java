package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Color;

/**
 * A color known to the system by its name.
 */
final class SystemColor {
	private final int color;

	private SystemColor(int color) {
		this.color = color;
	}

	/**
	 * Returns the color of the given name, or <code>null</code> if the system does not know it.
	 */
	static SystemColor getSystemColorByName(String name) {
		try {
			return new SystemColor(Color.parseColor(name));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	int getColor() {
		return color;
	}
}
