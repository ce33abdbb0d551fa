package fr.pcsoft.wdjava.ui.dessin.model;

/** An item of a drawing that can be selected. */
public interface SelectableItem
{
	int getOpacity();

	void setOpacity(int opacity);

	void onStart();

	boolean isSelected();

	void select();

	int getPageIndex();
}
