package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A value that an operator produces (the static type of operator results in the generated code). */
public abstract class h extends WDObjet
{
}
