package fr.pcsoft.wdjava.ui.utils;

/** A rectangle being laid out: its edges in pixels. */
public class LayoutRect
{
	private int left, top, right, bottom;

	public int getLeft()
	{
		return left;
	}

	public void setLeft(int left)
	{
		this.left = left;
	}

	public int getTop()
	{
		return top;
	}

	public void setTop(int top)
	{
		this.top = top;
	}

	public void setRight(int right)
	{
		this.right = right;
	}

	public void setBottom(int bottom)
	{
		this.bottom = bottom;
	}
}
