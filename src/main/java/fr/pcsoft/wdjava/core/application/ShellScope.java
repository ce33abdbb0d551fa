package fr.pcsoft.wdjava.core.application;

/** Who runs a shell command. */
public enum ShellScope
{
	SYSTEM
}
