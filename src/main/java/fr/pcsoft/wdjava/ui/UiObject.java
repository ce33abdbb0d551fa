package fr.pcsoft.wdjava.ui;

/** A control of a window, as the error pieces see it. */
public interface UiObject
{
	void prendreFocus();

	String getName();
}
