package fr.pcsoft.wdjava.ui.scroll;

/** Told when a scroll container moves: by how much, and whether the move came from the code. */
public interface ScrollListener
{
	void onScrollChanged(Scrollable source, int dx, int dy, boolean programmatic);
}
