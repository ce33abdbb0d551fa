/*
 * Declares a formatter for a TextControl that formats text over a start-to-end range, with
 * optional insert-mode and strict flags and another formatter. Its state can be set, reset,
 * validated and queried.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

public abstract interface TextFormatter
{
  public abstract int getMaxLength();
  
  public abstract String format(TextControl control, String text, int start, int end, TextFormatter formatter);
  
  public abstract String formatWithOptions(TextControl control, String text, int start, int end, boolean insertMode, boolean strict, TextFormatter formatter);
  
  public abstract void setText(String text);
  
  public abstract boolean isValid();

  public abstract void reset();

  public abstract int getCursorPosition();
}
