/*
 * Pairs a StyledText with a print order and a paint colour that starts as Color.getDefault().
 * clear drops both the text and the colour, so getItem and getPaintStyle return null afterwards.
 */
package fr.pcsoft.wdjava.print.layout;

import fr.pcsoft.wdjava.ui.color.Color;

public class PageContext implements fr.pcsoft.wdjava.print.PrintItem
{
	private int order;
	private Color paintStyle = Color.getDefault();
	private StyledText item;

	/**
	 * Only code in this package can create one.
	 */
	PageContext(StyledText item)
	{
		this.item = item;
	}// PageContext

	@Override
	public Color getPaintStyle()
	{
		return this.paintStyle;
	}// getPaintStyle

	@Override
	public void setOrder(int order)
	{
		this.order = order;
	}// setOrder

	@Override
	public void setPaintStyle(Color paintStyle)
	{
		this.paintStyle = paintStyle;
	}// setPaintStyle

	@Override
	public void clear()
	{
		this.item = null;
		this.paintStyle = null;
	}// clear

	@Override
	public int getOrder()
	{
		return this.order;
	}// getOrder

	public StyledText getItem()
	{
		return this.item;
	}// getItem
}// Class
