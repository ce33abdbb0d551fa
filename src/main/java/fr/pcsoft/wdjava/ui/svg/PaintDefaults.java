package fr.pcsoft.wdjava.ui.svg;

/**
 * A plain color paint (RGB, without alpha).
 */
final class PaintDefaults implements Paint2 {
	/** Black, the default paint. */
	static final PaintDefaults DEFAULT_PAINT = new PaintDefaults(0);

	private final int color;

	private PaintDefaults(int color) {
		this.color = color;
	}

	static PaintDefaults fromColor(int color) {
		return new PaintDefaults(color);
	}

	int getColor() {
		return color;
	}

	@Override
	public void release() {
	}
}
