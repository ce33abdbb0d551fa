package fr.pcsoft.wdjava.ui.mask;

/** The mask a filter works for ({@link InputMask}). */
interface MaskController
{
	/** Selection [start, end] a filter sets after its edit, -1 when unchanged (InputMask.positions). */
	int[] selection = { -1, -1 };
}
