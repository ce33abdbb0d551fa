package fr.pcsoft.wdjava.ui.theme;

import android.content.res.Resources;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/**
 * Holds the platform Material theme ids that ThemeApplier chooses from. When the class is first
 * loaded, the light and dark ids may be replaced by themes that the application package defines.
 * Loading needs WDAppManager's resources and context to be ready.
 */
public class ThemeIds {

   public static final int MATERIAL_LIGHT_DIALOG;
   public static final int MATERIAL_LIGHT_NO_ACTION_BAR;
   public static final int MATERIAL_DIALOG;
   public static final int MATERIAL_NO_ACTION_BAR;
   /**
    * Not final, because the static block may swap in an application theme.
    */
   public static int MATERIAL_LIGHT;
   public static int MATERIAL;

   static {
      MATERIAL_LIGHT_DIALOG = android.R.style.Theme_Material_Light_Dialog;
      MATERIAL_LIGHT = android.R.style.Theme_Material_Light;
      MATERIAL_LIGHT_NO_ACTION_BAR = android.R.style.Theme_Material_Light_NoActionBar;
      MATERIAL_DIALOG = android.R.style.Theme_Material_Dialog;
      MATERIAL = android.R.style.Theme_Material;
      MATERIAL_NO_ACTION_BAR = android.R.style.Theme_Material_NoActionBar;
      // The light and dark themes are replaced by themes of the application package when they exist
      Resources resources = WDAppManager.getResources();
      String packageName = WDAppManager.getContext().getPackageName();
      String lightDefType = decode(toCharArray(""));
      int lightThemeId = resources.getIdentifier(decode(toCharArray("")),
            lightDefType, packageName);
      // getIdentifier gives 0 when the resource is missing, so the platform theme is kept.
      if (lightThemeId > 0) {
         MATERIAL_LIGHT = lightThemeId;
      }
      String darkDefType = decode(toCharArray(""));
      int darkThemeId = resources.getIdentifier(decode(toCharArray("")),
            darkDefType, packageName);
      // Same fallback as the light theme, applied to the dark theme.
      if (darkThemeId > 0) {
         MATERIAL = darkThemeId;
      }
   }

   // Decodes an obfuscated string constant
   private static String decode(char[] chars) {
      char c;
      int length = chars.length;
      for (int i = 0; length > i; i++) {
         // Each char is XORed with a key that repeats every five positions by index; the result is
         // interned.
         switch (i % 5) {
         case 0:
            c = 'S';
            break;
         case 1:
            c = 4;
            break;
         case 2:
            c = 'k';
            break;
         case 3:
            c = ']';
            break;
         default:
            c = '\b';
            break;
         }
         chars[i] = (char) (c ^ chars[i]);
      }
      return new String(chars).intern();
   }

   private static char[] toCharArray(String value) {
      char[] chars = value.toCharArray();
      // A one-char input gets an extra XOR with 8 before decode applies its key.
      if (chars.length == 1) {
         chars[0] = (char) (chars[0] ^ 8);
      }
      return chars;
   }
}
