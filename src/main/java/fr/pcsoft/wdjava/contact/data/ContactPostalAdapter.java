/*
 * Collection proxy for a contact's postal addresses, stored as WDContactAdressePostale elements.
 * Reading uses queryCursor, which passes nine entries of the static strings table to
 * WDContact.queryData and wraps each row through createElementFromCursor. Entries 0 and 1 serve
 * get instead. insertElement accepts a GeoAddress and converts it into a postal-address element
 * first. get does the reverse: it hands back a fresh object of a class loaded by name, carrying
 * the same seven properties. Both directions copy type, label, city, country, region, postal code
 * and street, so a property added to one mapping must be added to the other.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.poo.proxy.ProxyCollection;
import fr.pcsoft.wdjava.geo.GeoAddress;

/**
 * Proxy pour les espaces adresses postales associés à un contact.
 * Cet objet permet d'ajouter, de supprimer ou de modifier les adresses postales associées à un contact
 * ainsi que d'accéder aux informations liées à cet adresse
 */
public class ContactPostalAdapter
    extends ProxyCollection<WDContact, WDContactAdressePostale>
{
  /**
   * Eleven entries: indexes 2 to 10 feed queryCursor, entry 0 names the class that get
   * instantiates, and entry 1 is the first argument to DebugLog.logException.
   */
  private final static String[] strings = init();

  // Décode une chaîne chiffrée par XOR
  private static String decrypt(char[] buffer) {
    int length = buffer.length;
    for (int i = 0; length > i; i++) {
      int key;
      char c = buffer[i];
      int position = i % 5;
      // The key depends on i % 5; for index 12, 12 % 5 = 2 and the key is 9.
      switch (position) {
        case 0: {
          key = 18;
          break;
        }
        case 1: {
          key = 105;
          break;
        }
        case 2: {
          key = 9;
          break;
        }
        case 3: {
          key = 26;
          break;
        }
        default: {
          key = 50;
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
      // A lone character is pre-XORed with 0x32, the position-4 key value, and decrypt then XORs
      // it with 18.
      buffer[0] = (char) (buffer[0] ^ 0x32);
    }
    return buffer;
  }

  private static String[] init() {
    String[] array = new String[]{decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
                                  decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
                                  decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
                                  decrypt(prepare("")), decrypt(prepare(""))};
    return array;
  }

  public ContactPostalAdapter(WDContact nParent) {
    super(nParent);
  }

  @Override
  protected Cursor queryCursor(WDContact nParent) {
    return WDContact.queryData(nParent, strings[5], strings[8], strings[4], strings[6], strings[3], strings[9],
        strings[10], strings[7], strings[2]);
  }

  @Override
  public WDObjet createEmptyElement() {
    return new WDContactAdressePostale();
  }

  @Override
  public void insertElement(WDObjet value, WDObjet pos) {
    WDContactAdressePostale adr = null;
    // When checkType yields a non-null GeoAddress, a new postal element is filled from its
    // properties; any other value skips this block and adr stays null.
    GeoAddress adrgeo = (GeoAddress) value.checkType(GeoAddress.class);
    if (adrgeo != null) {
      WDObjet geo = (WDObjet) adrgeo;
      adr = new WDContactAdressePostale();
      adr.setProp(EWDPropriete.PROP_TYPE, geo.getProp(EWDPropriete.PROP_TYPE));
      adr.setProp(EWDPropriete.PROP_ETIQUETTE, geo.getProp(EWDPropriete.PROP_ETIQUETTE));
      adr.setProp(EWDPropriete.PROP_VILLE, geo.getProp(EWDPropriete.PROP_VILLE));
      adr.setProp(EWDPropriete.PROP_PAYS, geo.getProp(EWDPropriete.PROP_PAYS));
      adr.setProp(EWDPropriete.PROP_REGION, geo.getProp(EWDPropriete.PROP_REGION));
      adr.setProp(EWDPropriete.PROP_CODEPOSTAL, geo.getProp(EWDPropriete.PROP_CODEPOSTAL));
      adr.setProp(EWDPropriete.PROP_RUE, geo.getProp(EWDPropriete.PROP_RUE));
    }
    // The converted element is inserted when one was built; otherwise the caller's value goes to
    // the base collection untouched.
    super.insertElement(adr != null ? (WDObjet) adr : value, pos);
  }

  @Override
  public int getElementTypeCode() {
    return 2010;
  }

  @Override
  protected WDContactAdressePostale createElementFromCursor(Cursor cursor) {
    return new WDContactAdressePostale(cursor);
  }

  @Override
  public Class<WDContactAdressePostale> getElementClass() {
    return WDContactAdressePostale.class;
  }

  @Override
  public WDObjet get(int i) {
    WDObjet value = super.get(i);
    // Only elements that pass checkType as WDContactAdressePostale are converted; anything else is
    // returned as stored.
    WDContactAdressePostale adr = (WDContactAdressePostale) value
        .checkType(WDContactAdressePostale.class);
    if (adr != null) {
      try {
        // The target class is resolved by name and built through its no-argument constructor on
        // every call, so each get returns a new object rather than the stored element.
        WDObjet result = (WDObjet) Class.forName(strings[0]).newInstance();
        result.setProp(EWDPropriete.PROP_TYPE, adr.getProp(EWDPropriete.PROP_TYPE));
        result.setProp(EWDPropriete.PROP_ETIQUETTE, adr.getProp(EWDPropriete.PROP_ETIQUETTE));
        result.setProp(EWDPropriete.PROP_VILLE, adr.getProp(EWDPropriete.PROP_VILLE));
        result.setProp(EWDPropriete.PROP_PAYS, adr.getProp(EWDPropriete.PROP_PAYS));
        result.setProp(EWDPropriete.PROP_REGION, adr.getProp(EWDPropriete.PROP_REGION));
        result.setProp(EWDPropriete.PROP_CODEPOSTAL, adr.getProp(EWDPropriete.PROP_CODEPOSTAL));
        result.setProp(EWDPropriete.PROP_RUE, adr.getProp(EWDPropriete.PROP_RUE));
        return result;
      }
      catch (Exception e) {
        // Any failure, such as a missing class or a failed instantiation, is only logged.
        // Execution then falls through, and the stored element is returned instead of the
        // converted one.
        DebugLog.logException(strings[1], e);
      }
    }
    return value;
  }

}
