/*
 * Selectable item bound to one page index of a GraphicsState. select marks that page selected in
 * the GraphicsState. Opacity is always 255, isSelected always returns false, and setOpacity and
 * onStart do nothing.
 */
package fr.pcsoft.wdjava.print.layout;

import fr.pcsoft.wdjava.ui.dessin.model.SelectableItem;

class PageSelectionListener implements SelectableItem
{
	final GraphicsState graphicsState;
	int pageIndex=0;
	
	public PageSelectionListener(final GraphicsState findLeadSelectionIndex, final int pageIndex)
	{
		this.graphicsState=findLeadSelectionIndex;
		this.pageIndex=pageIndex;
	}

	@Override
	public int getOpacity()
	{
		return 255;
	}

	@Override
	public void setOpacity(int opacity)
	{
	}

	@Override
	public void onStart()
	{
	}

	@Override
	public boolean isSelected()
	{
		return false;
	}

	@Override
	public void select()
	{
		this.graphicsState.setSelected(pageIndex, true);
	}

	@Override
	public int getPageIndex()
	{
		return pageIndex;
	}

}
