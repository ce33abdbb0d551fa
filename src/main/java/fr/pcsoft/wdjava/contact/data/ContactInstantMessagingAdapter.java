/*
 * Collection proxy that lists a contact's instant-messaging rows as WDContactMessagerieInstantanee
 * elements. queryCursor forwards the parent and all six entries of the static strings table to
 * WDContact.queryData. createElementFromCursor builds one element per cursor row,
 * createEmptyElement returns a blank element, and getElementTypeCode reports 2018.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.proxy.ProxyCollection;

/**
 * Proxy pour les espaces messageries instantanées associés à un contact.
 * Cet objet permet d'ajouter, de supprimer ou de modifier les messageries instantanées associées à un contact
 * ainsi que d'accéder aux informations liées à cette messagerie
 */
public class ContactInstantMessagingAdapter
    extends ProxyCollection<WDContact, WDContactMessagerieInstantanee>
{
  /**
   * Six entries, all decoded once when the class is initialized and all consumed by queryCursor.
   */
  private final static String[] strings = init();

  // Décode une chaîne chiffrée par XOR
  private static String decrypt(char[] buffer) {
    int length = buffer.length;
    for (int i = 0; length > i; i++) {
      char c = buffer[i];
      int key;
      int position = i % 5;
      // Keys rotate with period five; index 9 gives 9 % 5 = 4 and falls to the default key 76.
      switch (position) {
        case 0: {
          key = 74;
          break;
        }
        case 1: {
          key = 65;
          break;
        }
        case 2: {
          key = 19;
          break;
        }
        case 3: {
          key = 34;
          break;
        }
        default: {
          key = 76;
        }
      }
      buffer[i] = (char) (key ^ c);
    }
    String string = new String(buffer).intern();
    return string;
  }

  private static char[] prepare(String string) {
    char[] buffer = string.toCharArray();
    // Single-character input gets an extra XOR with 0x4c, equal to the position-4 key, before
    // decrypt XORs it again with 74.
    if (1 == buffer.length) {
      buffer[0] = (char) (buffer[0] ^ 0x4c);
    }
    return buffer;
  }

  private static String[] init() {
    String[] array = new String[]{decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
                                  decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare(""))};
    return array;
  }

  public ContactInstantMessagingAdapter(WDContact nParent) {
    super(nParent);
  }

  @Override
  protected Cursor queryCursor(WDContact nParent) {
    // Entries are passed in the order 4, 2, 3, 0, 1, 5; moving an entry in the table requires
    // updating this index list.
    return WDContact.queryData(nParent, strings[4], strings[2], strings[3], strings[0], strings[1], strings[5]);
  }

  @Override
  public WDObjet createEmptyElement() {
    return new WDContactMessagerieInstantanee();
  }

  @Override
  public int getElementTypeCode() {
    return 2018;
  }

  @Override
  protected WDContactMessagerieInstantanee createElementFromCursor(Cursor cursor) {
    return new WDContactMessagerieInstantanee(cursor);
  }

  @Override
  public Class<WDContactMessagerieInstantanee> getElementClass() {
    return WDContactMessagerieInstantanee.class;
  }

}
