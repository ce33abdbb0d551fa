package fr.pcsoft.wdjava.core;

/** What a callback runs: code of the application that takes values and may return one. */
public interface CallbackTarget
{
	int getParameterCount();

	WDObjet execute(WDObjet[] arguments);
}
