/*
 * Contract for mask filters: each one gets the inserted text, the cursor and the control, and
 * returns replacement text.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

interface TextFilter
{
  public abstract String filter(String text, int cursorPosition, TextControl textControl);
}
