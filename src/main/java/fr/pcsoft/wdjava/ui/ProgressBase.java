package fr.pcsoft.wdjava.ui;

/** A control that shows a progress (a gauge). */
public interface ProgressBase
{
}
