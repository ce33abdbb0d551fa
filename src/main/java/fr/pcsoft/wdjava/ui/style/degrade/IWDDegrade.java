package fr.pcsoft.wdjava.ui.style.degrade;

/** A background gradient; the splash description gives none (null). */
public interface IWDDegrade
{
}
