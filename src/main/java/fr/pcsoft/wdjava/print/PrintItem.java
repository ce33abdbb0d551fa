package fr.pcsoft.wdjava.print;

import fr.pcsoft.wdjava.ui.color.Color;

/** Something printed in a given order and colour. */
public interface PrintItem
{
	Color getPaintStyle();

	void setPaintStyle(Color paintStyle);

	int getOrder();

	void setOrder(int order);

	void clear();
}
