package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.proxy.ProxyCollection;
import fr.pcsoft.wdjava.core.version.AndroidVersion;

/**
 * Proxy pour les espaces adresses SIP associés à un contact.
 * Cet objet permet d'ajouter, de supprimer ou de modifier les adresses SIP associées à un contact
 * ainsi que d'accéder aux informations liées à cet adresse
 */
public class ContactSipAdapter
    extends ProxyCollection<WDContact, WDContactAdresseSIP>
{
  private final static String[] strings = init();

  // Décode une chaîne chiffrée par XOR
  private static String decrypt(char[] buffer) {
    int length = buffer.length;
    for (int i = 0; length > i; i++) {
      char c = buffer[i];
      int key;
      int position = i % 5;
      switch (position) {
        case 0: {
          key = 112;
          break;
        }
        case 1: {
          key = 67;
          break;
        }
        case 2: {
          key = 59;
          break;
        }
        case 3: {
          key = 74;
          break;
        }
        default: {
          key = 112;
        }
      }
      buffer[i] = (char) (key ^ c);
    }
    String string = new String(buffer).intern();
    return string;
  }

  private static char[] prepare(String string) {
    char[] buffer = string.toCharArray();
    if (1 == buffer.length) {
      buffer[0] = (char) (buffer[0] ^ 0x70);
    }
    return buffer;
  }

  private static String[] init() {
    String[] array = new String[]{decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
                                  decrypt(prepare("")), decrypt(prepare(""))};
    return array;
  }

  public ContactSipAdapter(WDContact nParent) {
    super(nParent);
  }

  // Les adresses SIP ne sont lues que si la version d'Android le permet
  @Override
  protected Cursor queryCursor(WDContact nParent) {
    return WDProjet.getInstance().isVersionCompatible(AndroidVersion.GINGERBREAD.getNumero())
        ? WDContact.queryData(nParent, strings[4], strings[1], strings[3], strings[2], strings[0])
        : null;
  }

  @Override
  public WDObjet createEmptyElement() {
    return new WDContactAdresseSIP();
  }

  @Override
  public int getElementTypeCode() {
    return 2016;
  }

  @Override
  protected WDContactAdresseSIP createElementFromCursor(Cursor cursor) {
    return new WDContactAdresseSIP(cursor);
  }

  @Override
  public Class<WDContactAdresseSIP> getElementClass() {
    return WDContactAdresseSIP.class;
  }

}
