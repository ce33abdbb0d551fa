/*
 * Platform Holo theme ids that ThemeApplier uses when Material themes are not selected.
 */
package fr.pcsoft.wdjava.ui.theme;

public class HoloThemeIds {
   public static final int HOLO = android.R.style.Theme_Holo;
   public static final int HOLO_LIGHT_DIALOG = android.R.style.Theme_Holo_Light_Dialog;
   public static final int HOLO_DIALOG = android.R.style.Theme_Holo_Dialog;
   public static final int HOLO_LIGHT = android.R.style.Theme_Holo_Light;
}
