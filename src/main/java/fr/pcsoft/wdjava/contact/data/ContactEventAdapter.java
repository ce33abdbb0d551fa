/*
 * Collection proxy that lists a contact's event rows as WDContactEvenement elements. queryCursor
 * passes the parent and all five entries of the static strings table to WDContact.queryData.
 * createElementFromCursor wraps each row in an element, createEmptyElement gives a blank one for
 * new entries, and getElementTypeCode reports 2019.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.proxy.ProxyCollection;

/**
 * Proxy pour les espaces evènements associés à un contact.
 * Cet objet permet d'ajouter, de supprimer ou de modifier les evènements associées à un contact
 * ainsi que d'accéder aux informations liées à cet evènement
 */
public class ContactEventAdapter
    extends ProxyCollection<WDContact, WDContactEvenement>
{
  /**
   * Filled at class load, so every entry exists before queryCursor first reads it.
   */
  private final static String[] strings = init();

  // Décode une chaîne chiffrée par XOR
  private static String decrypt(char[] buffer) {
    int length = buffer.length;
    for (int i = 0; length > i; i++) {
      char c = buffer[i];
      int key;
      int position = i % 5;
      // The position within a five-character cycle picks the key; for index 8, 8 % 5 = 3 and the
      // key is 48.
      switch (position) {
        case 0: {
          key = 10;
          break;
        }
        case 1: {
          key = 95;
          break;
        }
        case 2: {
          key = 126;
          break;
        }
        case 3: {
          key = 48;
          break;
        }
        default: {
          key = 98;
        }
      }
      buffer[i] = (char) (key ^ c);
    }
    String string = new String(buffer).intern();
    return string;
  }

  private static char[] prepare(String string) {
    char[] buffer = string.toCharArray();
    // A lone character is first XORed with 0x62, the same value as the position-4 key, and decrypt
    // then applies key 10 to it. Strings of any other length pass through unchanged.
    if (1 == buffer.length) {
      buffer[0] = (char) (buffer[0] ^ 0x62);
    }
    return buffer;
  }

  private static String[] init() {
    String[] array = new String[]{decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
                                  decrypt(prepare("")), decrypt(prepare(""))};
    return array;
  }

  public ContactEventAdapter(WDContact nParent) {
    super(nParent);
  }

  @Override
  protected Cursor queryCursor(WDContact nParent) {
    // The table is read in the order 2, 1, 3, 4, 0, and queryData receives them in exactly that
    // sequence.
    return WDContact.queryData(nParent, strings[2], strings[1], strings[3], strings[4], strings[0]);
  }

  @Override
  public WDObjet createEmptyElement() {
    return new WDContactEvenement();
  }

  @Override
  public int getElementTypeCode() {
    return 2019;
  }

  @Override
  protected WDContactEvenement createElementFromCursor(Cursor cursor) {
    return new WDContactEvenement(cursor);
  }

  @Override
  public Class<WDContactEvenement> getElementClass() {
    return WDContactEvenement.class;
  }

}
