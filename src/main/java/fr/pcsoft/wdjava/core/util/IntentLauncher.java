/*
 * Builds Android intents and starts them to open an app's details page, share text or files
 * through a chooser, launch an installed app by package name, or open a local file or a URI.
 * Action names, extra keys, message keys and schemes are taken by index from the strings table,
 * which is decoded once when the class loads. Shared and opened files are exposed through
 * FileShareProvider URIs with read permission granted to the receiver. share, launchApp and
 * openFile throw FileException or CodedException on failure, while openAppDetails only logs.
 */
package fr.pcsoft.wdjava.core.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.CodedException;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.types.IntegerType;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileHelper;
import fr.pcsoft.wdjava.file.FileShareProvider;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lancement d'intents Android : partage, ouverture de fichiers, d'URI et d'applications. <br>
 */
public class IntentLauncher {
  /**
   * Values a leading integer argument of share can select; any value other than these two goes to
   * the error branch.
   */
  private static final int MODE_NONE       = 0x00;
  private static final int MODE_SHARE_FILE = 0x01;
  private static final int MODE_SEND       = 0x02;

  private static final int MODE_FILE  = 0x01;
  private static final int MODE_TEXT  = 0x02;
  private static final int MODE_OPEN  = 0x03;
  
  /**
   * Default scheme for openFile when the indication has no colon; it is compared
   * case-insensitively with the scheme extracted there.
   */
  private static final String FILE_SCHEME = dec(toKeyChars(""));
  
  /**
   * Each entry is decoded at class initialisation through toKeyChars then dec, and the methods
   * below refer to them only by position, so reordering entries changes every lookup.
   */
  private static final String[] strings = new String[]{dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars("")),dec(toKeyChars(""))};
  
  /**
   * ouvre la page de details de l'application correspondant a la clef unique de l'appli fourni
   * 
   * @param clef
   */
  public static final void openAppDetails(String clef) {
    Intent intent = new Intent(strings[10]);

    // An empty key falls back to this application's own package name.
    String packageName = clef;
    if (StringUtils.isEmpty(packageName)) {
      packageName = WDAppManager.getAppInfo().packageName;
    }

    intent.setData(Uri.parse(strings[27] + packageName));
    // Required because the activity is started from the application context rather than from an
    // activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    try {
      WDAppManager.getContext().startActivity(intent);
    }
    catch (ActivityNotFoundException e) {
      // A missing handler is only logged, so callers get no error.
      DebugLog.logError(strings[26], e);
    }
  }

  public static final void share(WDObjet... arg) throws FileException {
    int mode = MODE_NONE;
    int length = arg.length;

    int offset = 0;

    // The first argument counts as a mode only when there are at least two arguments. For example,
    // share(2, "a", "b") gives mode 2, offset 1 and length 2, while a single argument is always a
    // file to share.
    if (arg.length > 1 && arg[0].checkType(IntegerType.class) != null) {
      mode = arg[0].getInt();
      offset = 1;
      length--;
    }
    else {
      mode = MODE_SHARE_FILE;
    }

    // Création de l'intent
    Intent intent = new Intent();

    if (mode == MODE_SEND) {
      // Intent d'envoi de texte
      // Configuration de l'intent
      intent.setAction(strings[15]);
      intent.setType(strings[20]);

      String texte = "";
      if (length > 1) {
        // on concatène tous les textes a envoyer
        StringBuilder v = new StringBuilder();
        // Joins every argument from offset onwards, putting the separator between items but not
        // before the first one.
        for (int id = offset, nb = arg.length; id < nb; id++) {
          if (id > offset) {
            v.append(strings[16]);
          }
          v.append(arg[id].getString());
        }
        texte = v.toString();
      }
      else if (length > 0) {
        texte = arg[offset].getString();
      }
      intent.putExtra(strings[24], texte);
    }
    else if (mode == MODE_SHARE_FILE) {
      // Intent d'envoi de fichier(s)
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      // Any count other than one, including zero, takes the multiple-file branch.
      if (length != 1) {
        // ENVOI DE PLUSIEURS FICHIERS
        // Configuration de l'intent
        intent.setAction(strings[22]);

        // Récupération de la liste des fichiers a envoyer
        ArrayList<Uri> fichiers = new ArrayList<Uri>();
        String[] mimes = new String[length];

        // Each file is checked before any intent is started: a missing or private file aborts the
        // whole share with a FileException.
        for (int id = offset, nb = arg.length; id < nb; id++) {
          File fichier = FileHelper.getFile(arg[id].getString());
          if (fichier.exists() == false) {
            throw new FileException(ErrorMessages.formatMessage(strings[18], fichier.getPath()));
          }

          if (WDAppManager.isPrivateFile(fichier)) {
            throw new FileException(ErrorMessages.formatMessage(strings[25], fichier
                .getPath()));
          }

          Uri uri = FileShareProvider.getUri(fichier);
          fichiers.add(uri);
          // mimes stays index-aligned with fichiers because each file adds exactly one URI before
          // its type is stored.
          mimes[fichiers.size() - 1] = FileHelper.getMimeType(fichier);
        }

        // on va déterminer le type générique des fichiers
        String type = mimes[0];
        int p = type.indexOf('/');
        String startMime = null;

        if (p > 0) {
          startMime = type.substring(0, p + 1);
        }

        for (int id = 1; id < length; id++) {
          if (type.equals(mimes[id]) == false) {
            if (startMime == null) {
              type = strings[23];
              break;
            }
            else if (mimes[id].startsWith(startMime) == false) {
              type = strings[23];
              break;
            }
            type = startMime + "";
          }
        }

        intent.setType(type);

        intent.putParcelableArrayListExtra(strings[19], fichiers);
      }
      else {
        // ENVOI D'UN FICHIER
        // Configuration de l'intent
        intent.setAction(strings[15]);

        // Récupération des infos sur le fichier a envoyer
        File fichier = FileHelper.getFile(arg[offset].getString());
        if (fichier.exists() == false) {
          throw new FileException(ErrorMessages.formatMessage(strings[18], fichier.getPath()));
        }

        if (WDAppManager.isPrivateFile(fichier)) {
          throw new FileException(ErrorMessages.formatMessage(strings[25], fichier.getPath()));
        }

        intent.setType(FileHelper.getMimeType(fichier));
        intent.putExtra(strings[19], FileShareProvider.getUri(fichier));
      }
    }
    else {
      // Modes other than send and share-file are reported through the error manager.
      WDErreurManager.signalError(ErrorMessages.getMessage(strings[17]));
    }

    Activity avt = ActivityHelper.getCurrentActivity();

    // Checks that some activity can handle the intent before showing the chooser, so an unhandled
    // intent becomes a FileException instead of an empty chooser.
    List<ResolveInfo> v = avt.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    if (v == null || v.isEmpty()) {
      throw new FileException(ErrorMessages.getMessage(strings[21]));
    }

    String titre = WDProjet.getInstance().getTitreSuivant();
    // A null title is replaced by an empty one.
    avt.startActivity(Intent.createChooser(intent, titre == null ? "" : titre));

  }

  public static final void launchApp(String strPkg) throws CodedException {
    PackageManager pm = WDAppManager.getPackageManager();

    // A null result means the package is missing or has no launch activity; the error carries a
    // detail message built from the same package name.
    Intent intent = pm.getLaunchIntentForPackage(strPkg);
    if (intent == null) {
      throw new CodedException(ErrorMessages.formatMessageWithDetail(strings[1], strPkg, ErrorMessages.formatMessage(strings[0], strPkg)));
    }
    try {
      WDAppManager.getContext().startActivity(intent);
    }
    catch (ActivityNotFoundException e) {
      throw new CodedException(ErrorMessages.formatMessage(strings[1], strPkg) + "\n" + e.getMessage());
    }
  }

  public static final void openFile(String indicationFic) throws CodedException {
    // Initialisation de l'intent
    Intent intent = new Intent();
    intent.setAction(strings[10]);

    // The scheme keeps its trailing colon so that it can be compared directly with FILE_SCHEME.
    int p = indicationFic.indexOf(':');

    String scheme = FILE_SCHEME;
    if (p >= 0) {
      scheme = indicationFic.substring(0, p + 1);
    }

    if (scheme.equalsIgnoreCase(FILE_SCHEME)) {
      // Removes the scheme prefix plus one more character, but only when something remains after
      // it.
      if (indicationFic.startsWith(FILE_SCHEME) && indicationFic.length() > FILE_SCHEME.length() + 1) {
        indicationFic = indicationFic.substring(FILE_SCHEME.length() + 1);
      }
      File fichier = FileHelper.getFile(indicationFic);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

      if (fichier.exists() == false) {
        throw new CodedException(ErrorMessages.getMessage(strings[3]));
      }

      // On cherche à identifier le type du fichier
      String type = FileHelper.getMimeType(fichier);
      // An empty MIME type means the extension gave no answer, so the user picks a type from a
      // dialog.
      if (type.equals("") == false) {
        intent.setDataAndType(FileShareProvider.getUri(fichier), type);
      }
      else {
        // on ne peut deviner le type a partir de l'extension
        // On demande le type de fichier a l'utilisateur
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityHelper.getCurrentActivity());
        builder.setCancelable(true);
        builder.setTitle(ErrorMessages.getLabel(strings[6]));

        // Token shared with the dismiss listener through a one-element array; waitFor below blocks
        // on that token after the dialog is shown.
        int[] selectedChoice = { EventWaiter.createToken()};

        builder.setItems(new String[] { ErrorMessages.getLabel(strings[8]), ErrorMessages.getLabel(strings[9]),
            ErrorMessages.getLabel(strings[5]), ErrorMessages.getLabel(strings[11]) },
            new ChooserClickListener(intent, fichier));

        AlertDialog dialogue = builder.create();

        dialogue.setOnDismissListener(new DialogDismissListener(selectedChoice));
        dialogue.show();
        EventWaiter.waitFor(0L, selectedChoice[0], 3, null);
      }
    }
    else {
      // Non-file URIs keep the action set above unless their scheme matches one of the three
      // compared below.
      Uri uri = Uri.parse(indicationFic);

      String protocol = uri.getScheme();

      if (protocol.equals(strings[4])) {
        intent.setAction(strings[14]);
      }
      else if (protocol.equals(strings[13]) || protocol.equals(strings[2])) {
        intent.setAction(strings[7]);
      }
      intent.setData(uri);
    }

    try {
      ActivityHelper.getCurrentActivity().startActivity(intent);
    }
    catch (ActivityNotFoundException e) {
      // Raised when no installed activity accepts the intent.
      throw new CodedException(ErrorMessages.getMessage(strings[12]));
    }
  }
  
  /**
   * Méthode de décodage des chaines de caractères spécifiques de la classe. <br>
   * 
   * @param ref
   *          le tableau de caractères a décoder
   * @return la chaine de caractères associée
   */
  private static String dec(char[] ref) {
    // XORs each character in place with a five-character key chosen by position modulo 5, so it
    // changes the array it is given. toKeyChars always supplies a fresh array. The result is
    // interned.
    char[] buffer = ref;
    int l = buffer.length;
    for (int i = 0; l > i; ++i) {
      switch (i % 5) {
        case 0:
          buffer[i] ^= 'a';
          break;
        case 1:
          buffer[i] ^= 'S';
          break;
        case 2:
          buffer[i] ^= '/';
          break;
        case 3:
          buffer[i] ^= ')';
          break;
        default:
          buffer[i] ^= '5';
          break;
      }
    }
    return new String(buffer).intern();
  }

  /**
   * Méthode utilitaire de préparation du décodage des chaines de caractères spécifiques. <br>
   * 
   * @param ref
   *          la chaine encodée
   * @return le tableau de caractères a passer au décodage
   */
  private static char[] toKeyChars(String ref) {
    char[] buffer = ref.toCharArray();
    // Only single-character inputs get this extra XOR, which is applied before dec XORs position 0
    // again.
    if (buffer.length == 1) {
      buffer[0] ^= '5';
    }
    return buffer;
  }
}
