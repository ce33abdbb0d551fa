/*
 * Collection proxy that lists a contact's web-address rows as WDContactAdresseWeb elements.
 * queryCursor hands the parent and all five entries of the static strings table to
 * WDContact.queryData. Each cursor row becomes an element through createElementFromCursor,
 * createEmptyElement returns a blank element for additions, and getElementTypeCode reports 2017.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.proxy.ProxyCollection;

/**
 * Proxy pour les espaces adresses web associés à un contact.
 * Cet objet permet d'ajouter, de supprimer ou de modifier les adresses web associées à un contact
 * ainsi que d'accéder aux informations liées à cet adresse
 */
public class ContactWebAdapter
    extends ProxyCollection<WDContact, WDContactAdresseWeb>
{
  /**
   * Decoded once at class load, so queryCursor never triggers any decoding itself.
   */
  private final static String[] strings = init();

  // Décode une chaîne chiffrée par XOR
  private static String decrypt(char[] buffer) {
    int length = buffer.length;
    for (int i = 0; length > i; i++) {
      char c = buffer[i];
      int key;
      int position = i % 5;
      // Five keys are used in rotation; index 3 takes key 124, and index 8 takes it again since 8
      // % 5 = 3.
      switch (position) {
        case 0: {
          key = 69;
          break;
        }
        case 1: {
          key = 2;
          break;
        }
        case 2: {
          key = 119;
          break;
        }
        case 3: {
          key = 124;
          break;
        }
        default: {
          key = 121;
        }
      }
      buffer[i] = (char) (key ^ c);
    }
    String string = new String(buffer).intern();
    return string;
  }

  private static char[] prepare(String string) {
    char[] buffer = string.toCharArray();
    // Single-character input is first XORed with 0x79, equal to the position-4 key, and decrypt
    // then applies key 69 to it.
    if (1 == buffer.length) {
      buffer[0] = (char) (buffer[0] ^ 0x79);
    }
    return buffer;
  }

  private static String[] init() {
    String[] array = new String[]{decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
                                  decrypt(prepare("")), decrypt(prepare(""))};
    return array;
  }

  public ContactWebAdapter(WDContact nParent) {
    super(nParent);
  }

  @Override
  protected Cursor queryCursor(WDContact nParent) {
    // The entries are read in the order 0, 1, 3, 2, 4, so entries 2 and 3 reach queryData in
    // swapped positions.
    return WDContact.queryData(nParent, strings[0], strings[1], strings[3], strings[2], strings[4]);
  }

  @Override
  public WDObjet createEmptyElement() {
    return new WDContactAdresseWeb();
  }

  @Override
  public int getElementTypeCode() {
    return 2017;
  }

  @Override
  protected WDContactAdresseWeb createElementFromCursor(Cursor cursor) {
    return new WDContactAdresseWeb(cursor);
  }

  @Override
  public Class<WDContactAdresseWeb> getElementClass() {
    return WDContactAdresseWeb.class;
  }

}
