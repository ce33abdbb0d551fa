package fr.pcsoft.wdjava.ui.svg;

/**
 * A fill or stroke paint of the model.
 */
interface Paint2 {
	/** The current color ('currentColor'): the color property of the style. */
	Paint2 DEFAULT = () -> {
	};

	void release();
}
