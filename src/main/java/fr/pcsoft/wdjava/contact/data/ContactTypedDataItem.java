package fr.pcsoft.wdjava.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.database.util.CursorHelper;

public abstract class ContactTypedDataItem
    extends ContactDataItem
{
  private final static String[] strings = initializeStrings();

  // Décode une chaîne chiffrée par XOR
  private static String decrypt(char[] buffer) {
    for (int i = 0,
         n = buffer.length; n > i; i++) {
      int key = 0;
      switch (i % 5) {
        case 0:
          key = 72;
          break;
        case 1:
          key = 1;
          break;
        case 2:
          key = 29;
          break;
        case 3:
          key = 94;
          break;
        case 4:
          key = 98;
          break;
      }
      buffer[i] = (char) (buffer[i] ^ key);
    }
    return new String(buffer).intern();
  }

  private static char[] prepare(String data) {
    char[] buffer = data.toCharArray();
    if (buffer.length == 1) {
      buffer[0] ^= 0x62;
    }
    return buffer;
  }

  private static String[] initializeStrings() {
    return new String[] {
        decrypt(prepare("")), // 0
        decrypt(prepare("")), // 1
    };
  }

  protected int type;
  protected String label;

  public ContactTypedDataItem() {
    super();
    type = 0;
    label = "";
  }

  public ContactTypedDataItem(Cursor cursor) {
    super(cursor);
    type = normalizeType(CursorHelper.getInt(cursor, strings[1]));
    label = CursorHelper.getString(cursor, strings[0]);
  }

  /**
   * @param normalizedType
   */
  protected abstract int normalizeType(int normalizedType);

  private final void setLabel(String etiquette) {
    if (!label.equals(etiquette)) {
      label = etiquette;
      // L'espace avec identifiant inférieur à 0 n'est pas encore créé donc son
      // ajout sera pris en charge par prepareInsert(long) ainsi il est
      // inutile de considérer l'espace comme modifié
      modified = dataId >= 0;
    }
  }

  /**
   * Retourne le label de l'espace
   *
   * @return Le label
   */
  private final String getLabel() {
    return label;
  }

  @Override
  public ContentProviderOperation.Builder prepareUpdate() {
    ContentProviderOperation.Builder modification = super.prepareUpdate();
    return modification.withValue(strings[1], Integer.valueOf(type)).withValue(strings[0], label);
  }

  @Override
  public ContentProviderOperation.Builder prepareInsert(long id) {
    ContentProviderOperation.Builder ajout = super.prepareInsert(id);
    return ajout.withValue(strings[1], Integer.valueOf(type)).withValue(strings[0], label);
  }

  protected void copyTypedDataFrom(ContactTypedDataItem source) {
    super.copyFrom(source);
    type = normalizeType(source.type);
    label = source.label;
  }

  /**
   * Retourne la valeur d'une propriété associée à l'objet.
   *
   * @param nIdProp
   *          Constante représentant la propriété à récupérer.
   * @return La valeur de cette propriété.
   */
  @Override
  public WDObjet getProp(EWDPropriete nIdProp) {
    switch (nIdProp) {
      case PROP_ETIQUETTE:
        return new WDChaine(getLabel());
      case PROP_TYPE:
        return new WDChaine(getType());
      default:
        return super.getProp(nIdProp);
    }
  }

  @Override
  public WDObjet getType() {
    return new WDEntier(type);
  }

  @Override
  public void razVariable() {
    super.razVariable();
    type = 0;
    label = "";
  }

  @Override
  public void release() {
    label = null;
  }

  /**
   * Définit la valeur d'une propriété spécifiée associée à l'objet.
   *
   * @param nIdProp
   *          Constante représentant la propriété.
   * @param nValue
   *          La valeur de cette propriété (une expression entière).
   */
  @Override
  public void setProp(EWDPropriete nIdProp, int nValue) {
    switch (nIdProp) {
      case PROP_TYPE:
        setType(nValue);
        break;
      default:
        super.setProp(nIdProp, nValue);
        break;
    }
  }

  /**
   * Définit la valeur d'une propriété spécifiée associée à l'objet.
   *
   * @param nIdProp
   *          Constante représentant la propriété.
   * @param value
   *          La valeur de cette propriété.
   */
  @Override
  public void setProp(EWDPropriete nIdProp, WDObjet value) {
    switch (nIdProp) {
      case PROP_ETIQUETTE:
        setLabel(value.getString());
        break;
      case PROP_TYPE:
        setType(value.getInt());
        break;
      default:
        super.setProp(nIdProp, value);
    }
  }

  /**
   * Définit la valeur d'une propriété spécifiée associée à l'objet.
   *
   * @param nIdProp
   *          Constante représentant la propriété.
   * @param value
   *          La valeur de cette propriété (une expression alphanumérique).
   */
  @Override
  public void setProp(EWDPropriete nIdProp, String value) {
    switch (nIdProp) {
      case PROP_ETIQUETTE:
        setLabel(value);
        break;
      default:
        super.setProp(nIdProp, value);
    }
  }

  @Override
  public void setType(int type) {
    if (this.type != type) {
      this.type = type;
      // L'espace avec un identifiant inférieur à 0 n'est pas encore créé donc son
      // ajout sera pris en charge par prepareInsert(long) ainsi il est
      // inutile de considérer l'espace comme modifié
      modified = dataId >= 0;
    }
  }
}
