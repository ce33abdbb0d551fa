package fr.pcsoft.wdjava.core.util;

/** Something that can refresh itself. */
public interface Refresher
{
	void refresh();
}
