/*
 * Collection proxy that exposes a contact's email rows as WDContactAdresseEmail elements.
 * queryCursor hands the parent and all five entries of the static strings table to
 * WDContact.queryData. Each cursor row becomes one element through createElementFromCursor, while
 * createEmptyElement supplies a blank element and getElementTypeCode reports 2015.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.proxy.ProxyCollection;

public class ContactEmailAdapter
    extends ProxyCollection<WDContact, WDContactAdresseEmail>
{
  private final static String[] strings = init();

  // Décode une chaîne chiffrée par XOR
  private static String decrypt(char[] buffer) {
    int length = buffer.length;
    for (int i = 0; length > i; i++) {
      char c = buffer[i];
      int key;
      // The key cycles every five characters; index 6 gives 6 % 5 = 1 and key 48.
      int position = i % 5;
      switch (position) {
        case 0: {
          key = 114;
          break;
        }
        case 1: {
          key = 48;
          break;
        }
        case 2: {
          key = 56;
          break;
        }
        case 3: {
          key = 41;
          break;
        }
        default: {
          key = 85;
        }
      }
      buffer[i] = (char) (key ^ c);
    }
    String string = new String(buffer).intern();
    return string;
  }

  private static char[] prepare(String string) {
    char[] buffer = string.toCharArray();
    // Only a one-character input is pre-XORed with 0x55, which is also the position-4 key. decrypt
    // then XORs index 0 with 114, so such a character ends up as c ^ 0x55 ^ 0x72.
    if (1 == buffer.length) {
      buffer[0] = (char) (buffer[0] ^ 0x55);
    }
    return buffer;
  }

  private static String[] init() {
    String[] array = new String[]{decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
                                  decrypt(prepare("")), decrypt(prepare(""))};
    return array;
  }

  public ContactEmailAdapter(WDContact nParent) {
    super(nParent);
  }

  @Override
  protected Cursor queryCursor(WDContact nParent) {
    // Arguments go in the order 4, 3, 0, 1, 2, so reordering the table means changing these
    // indexes as well.
    return WDContact.queryData(nParent, strings[4], strings[3], strings[0], strings[1], strings[2]);
  }

  @Override
  public WDObjet createEmptyElement() {
    return new WDContactAdresseEmail();
  }

  @Override
  public int getElementTypeCode() {
    return 2015;
  }

  @Override
  protected WDContactAdresseEmail createElementFromCursor(Cursor cursor) {
    return new WDContactAdresseEmail(cursor);
  }

  @Override
  public Class<WDContactAdresseEmail> getElementClass() {
    return WDContactAdresseEmail.class;
  }
}
