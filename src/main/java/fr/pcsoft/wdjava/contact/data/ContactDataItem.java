/*
 * Base for one data row of a contact that turns its state into ContentProviderOperation builders
 * against ContactsContract.Data. Update and delete select the row by the inherited dataId and
 * yield null while that id is negative. Insert ties the new row to a given id and stores whatever
 * a subclass returns from getDataValue. Selection and column text come from a static table that is
 * filled once, when the class loads.
 */
package fr.pcsoft.wdjava.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.poo.proxy.ProxyItem;

public abstract class ContactDataItem
    extends ProxyItem<WDContact>
{
  /**
   * Built during class initialization, before any builder method can run. Entry 0 is the selection
   * for update and delete, and entries 1 and 2 are the column keys for insert.
   */
  private final static String[] strings = initializeStrings();

  // Décode une chaîne chiffrée par XOR
  private static String decrypt(char[] buffer) {
    for (int i = 0,
         n = buffer.length; n > i; i++) {
      int key = 0;
      // The key repeats every five characters, so index 7 gives 7 % 5 = 2 and key 55.
      switch (i % 5) {
        case 0:
          key = 56;
          break;
        case 1:
          key = 64;
          break;
        case 2:
          key = 55;
          break;
        case 3:
          key = 26;
          break;
        case 4:
          key = 26;
          break;
      }
      buffer[i] = (char) (buffer[i] ^ key);
    }
    return new String(buffer).intern();
  }

  private static char[] prepare(String data) {
    char[] buffer = data.toCharArray();
    // Only a one-character input is pre-XORed with 0x1a, the same value as the position-4 key;
    // decrypt then XORs index 0 with 56.
    if (buffer.length == 1) {
      buffer[0] ^= 0x1a;
    }
    return buffer;
  }

  private static String[] initializeStrings() {
    return new String[] {
        decrypt(prepare("")), // 0
        decrypt(prepare("")), // 1
        decrypt(prepare("")), // 2
    };
  }

  public ContactDataItem() {
    super();
  }

  public ContactDataItem(Cursor cursor) {
    super(cursor);
  }

  @Override
  public ContentProviderOperation.Builder prepareUpdate() {
    // A negative dataId means the row has no provider record yet, so there is nothing to select
    // and null is returned.
    return dataId < 0 ? null
        : ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection(strings[0],
            new String[] {
                String.valueOf(dataId)
            });
  }

  @Override
  public ContentProviderOperation.Builder prepareInsert(long id) {
    return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)//
        .withValue(strings[1], Long.valueOf(id))//
        .withValue(strings[2], getDataValue());
  }

  @Override
  public ContentProviderOperation.Builder prepareDelete() {
    return dataId < 0 ? null : ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
        .withSelection(strings[0], new String[] {
            String.valueOf(dataId)
        });
  }

  /**
   * Supplies the value that prepareInsert writes under the column key in strings[2].
   */
  protected abstract String getDataValue();

}
