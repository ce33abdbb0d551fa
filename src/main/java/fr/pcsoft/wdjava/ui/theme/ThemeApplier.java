package fr.pcsoft.wdjava.ui.theme;

import android.app.Activity;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.util.DeviceUtils;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowTemplateSource;

public class ThemeApplier {
   public static final String VERSIONED_PREFIX_SECONDARY = decode(toCharArray(""));
   public static final String VERSIONED_PREFIX_PRIMARY = decode(toCharArray(""));
   public static final String PREFIX_SKIP = decode(toCharArray(""));
   private static final String[] RESOURCE_NAMES = {
         decode(toCharArray("")),
         decode(toCharArray("")),
         decode(toCharArray("")),
         decode(toCharArray("")) };

   // Picks the activity theme from the window's template, darkness and maximised state
   public static final void applyTheme(Activity activity, WDFenetre fenetre) {
      String lowerCase;
      int themeId;
      boolean isVersionAtLeastLP;
      if (DeviceUtils.isApiLevelAtLeast(AndroidVersion.HONEYCOMB)) {
         lowerCase = fenetre.getNomGabarit().toLowerCase();
         if (StringUtils.isEmpty(lowerCase) || lowerCase.startsWith(PREFIX_SKIP)) {
            return;
         } else if (DeviceUtils.isApiLevelAtLeast(AndroidVersion.LOLLIPOP)
            && WDProjet.getInstance().isActiveThemeMaterialDesign()) {
            isVersionAtLeastLP = true;
         } else {
            isVersionAtLeastLP = false;
         }
      } else {
         return;
      }
      if (fenetre.isThemeDark()) {
         if (fenetre.isMaximisee()) {
            int identifier = 0;
            if (!fenetre.isAvecActionBarExt()) {
               identifier = isVersionAtLeastLP
                  ? ThemeIds.MATERIAL_NO_ACTION_BAR
                  : activity.getResources().getIdentifier(
                  RESOURCE_NAMES[1],
                  RESOURCE_NAMES[0],
                  activity.getPackageName());
            }
            themeId = (identifier == 0)
               ? isVersionAtLeastLP ? ThemeIds.MATERIAL : HoloThemeIds.HOLO
               : identifier;
         } else {
            themeId = isVersionAtLeastLP
               ? ThemeIds.MATERIAL_DIALOG
               : HoloThemeIds.HOLO_DIALOG;
         }
      } else if (fenetre.isMaximisee()) {
         int identifier = 0;
         if (!fenetre.isAvecActionBarExt()) {
            identifier = isVersionAtLeastLP
               ? ThemeIds.MATERIAL_LIGHT_NO_ACTION_BAR
               : activity.getResources().getIdentifier(
               RESOURCE_NAMES[2],
               RESOURCE_NAMES[0],
               activity.getPackageName());
         }
         themeId = (identifier == 0)
            ? isVersionAtLeastLP ? ThemeIds.MATERIAL_LIGHT : HoloThemeIds.HOLO_LIGHT
            : identifier;
      } else {
         themeId = isVersionAtLeastLP
            ? ThemeIds.MATERIAL_LIGHT_DIALOG
            : HoloThemeIds.HOLO_LIGHT_DIALOG;
      }

      if (themeId > 0) {
         activity.setTheme(themeId);
         fenetre.setIdThemeActivity(themeId);
      }
   }

   public static final boolean isThemeId(int themeId) {
      return DeviceUtils.isApiLevelAtLeast(AndroidVersion.LOLLIPOP) &&
         (themeId == ThemeIds.MATERIAL_LIGHT
            || themeId == ThemeIds.MATERIAL_LIGHT_DIALOG
            || themeId == ThemeIds.MATERIAL_LIGHT_NO_ACTION_BAR
            || themeId == ThemeIds.MATERIAL
            || themeId == ThemeIds.MATERIAL_DIALOG
            || themeId == ThemeIds.MATERIAL_NO_ACTION_BAR);
   }

   private static final boolean hasVersionedPrefix(WindowTemplateSource windowTemplateSource) {
      String lowerCase = windowTemplateSource.getNomGabarit().toLowerCase();
      return lowerCase.startsWith(VERSIONED_PREFIX_PRIMARY) || lowerCase.startsWith(VERSIONED_PREFIX_SECONDARY);
   }

   public static final boolean isThemeSupported(String resourceName, WindowTemplateSource windowTemplateSource) {
      if (!resourceName.startsWith(RESOURCE_NAMES[3])) return false;

      if (!hasVersionedPrefix(windowTemplateSource))
         return true;

      return WDProjet.getInstance().isVersionCompatible(AndroidVersion.HONEYCOMB.getNumero());
   }

   // Decodes an obfuscated string constant
   private static String decode(char[] chars) {
      char c;
      int length = chars.length;
      for (int i = 0; length > i; i++) {
         switch (i % 5) {
         case 0:
            c = '\u007f';
            break;
         case 1:
            c = ']';
            break;
         case 2:
            c = ',';
            break;
         case 3:
            c = '\u0002';
            break;
         default:
            c = '8';
            break;
         }
         chars[i] = (char) (c ^ chars[i]);
      }
      return new String(chars).intern();
   }

   private static char[] toCharArray(String value) {
      char[] chars = value.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char) (chars[0] ^ '8');
      }
      return chars;
   }
}
