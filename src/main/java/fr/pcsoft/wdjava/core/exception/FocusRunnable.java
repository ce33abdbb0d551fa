/*
 * Runnable that FocusError.requestFocus posts to the UI thread; when run, it makes the stored
 * control take focus.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.ui.UiObject;

class FocusRunnable implements Runnable
{
   final FocusError focusError;
   final UiObject   uiObject;

   FocusRunnable(FocusError focusError, UiObject uiObject)
   {
      this.focusError = focusError;
      this.uiObject = uiObject;
   }

   @Override
   public void run()
   {
      uiObject.prendreFocus();
   }
}
