package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.core.types.WDDate;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Encapsulation compacte d'une date dans un long. L'octet 0 contient le jour, l'octet 1 le mois,
 * les octets 2 et 3 l'année, l'octet 4 le jour de la semaine, l'octet 5 la semaine du mois et
 * l'octet 6 l'indicateur de jour férié (calculé à la demande).
 * <p>
 */
@SuppressWarnings({"rawtypes"})
public class PackedDate implements Comparable {


  /**
   * Cache pour la date du jour.
   */
  private static PackedDate cachedToday = null;

  /**
   * Horodatage du cache de la date du jour.
   */
  private static long cachedAt = 0;

  /**
   * Représentation compacte de la date.
   */
  private long data = 0;

  /**
   * Constructeur de <code>PackedDate</code>.
   * <p>
   *
   * @param day
   *                 le jour de la date.
   * @param month
   *                 le mois.
   * @param year
   *                 l'année.
   */
  private PackedDate(byte day, byte month, short year) {
    data = (0xFF & month) << 8 | day | (0xFFFF & year) << 16;
  }

  /**
   * Constructeur de <code>PackedDate</code>.
   * <p>
   *
   * @param date
   */
  public PackedDate(final WDDate date) {
    this((byte) date.getDay(), (byte) date.getMonth(), (short) date.getYear());
    final byte week = (byte) Math.ceil(date.getDay() / 7d);
    final long jourSemaine = date.getDayOfWeek() & 0xFF;
    data |= (0xFFL & jourSemaine) << 32 | (0xFFL & week) << 40;
  }

  /**
   * Constructeur de <code>PackedDate</code>.
   * <p>
   *
   * @param calendar
   */
  public PackedDate(final Calendar calendar) {
    final int jourMois = calendar.get(Calendar.DAY_OF_MONTH);
    data = jourMois //
    | (DateTimeUtil.suivant(calendar.get(Calendar.MONTH)) & 0xFF) << 8 //
    | (0xFFFF & calendar.get(Calendar.YEAR)) << 16 //
    | (0xFFL & DateTimeUtil.versJourIso(calendar.get(Calendar.DAY_OF_WEEK))) << 32//
    | (0xFFL & (byte) Math.ceil(jourMois / 7d)) << 40;
  }

  /**
   * Retourne une instance de <code>PackedDate</code> correspondant à la date du jour.
   * <p>
   *
   * @return
   */
  public static final PackedDate today() {
    final long now = System.currentTimeMillis();
    if (cachedToday == null || now - cachedAt > 60000) {
      final GregorianCalendar c = PathUtils.getCalendar();
      c.setTimeInMillis(now);
      cachedToday = new PackedDate(c);
      cachedAt = now;
    }
    return cachedToday;
  }

  /**
   * Comparaison de cette date à une autre date.
   * <p>
   *
   * @param date
   *                 la date à comparer à cette date.
   * @return 0 si les dates sont identiques, 1 si cette date est postérieure à celle passée en
   * paramètre et -1 sinon.
   */
  public int compareDates(final PackedDate date) {
    return isAfter(date) ? 1 : isSameDay(date) ? 0 : -1;
  }

  /**
   * Retourne l'année (sur 2 octets).
   * <p>
   *
   * @return l'année.
   */
  public final short getYear() {
    return (short) (0xFFFFL & data >> 16);
  }

  /**
   * Applique cette date à une instance de calendrier.
   * <p>
   *
   * @param calendar
   *                 le calendrier.
   */
  public final void applyTo(final Calendar calendar) {
    calendar.set(getYear(), DateTimeUtil.precedent(getMonth()), getDay());
  }

  /**
   * Permet de vérifier si la date est hors intervalle, à savoir qu'elle est soit avant la date de
   * début de l'intervalle, soit après la date de fin d'intervalle.
   * <p>
   *
   * @param dateDebut
   *                 la date de début de l'intervalle. Si <code>null</code>, alors aucune borne
   *                 inférieure n'est appliquée.
   * @param dateFin
   *                 la date de fin de l'intervalle. Si <code>null</code>, alors aucune borne
   *                 supérieure n'est appliquée.
   * @return <code>true</code> si la date est hors intervalle.
   */
  public final boolean isOutOfRange(PackedDate dateDebut, PackedDate dateFin) {
    // Contrôle de la date de début si présente et si elle est postérieure à cette date
    if (dateDebut != null && dateDebut.isAfter(this)) {
      return true;
    }
    // Contrôle de la date de fin si présente et si elle est antérieure à cette date
    return dateFin != null && isAfter(dateFin);
  }

  public boolean isAfter(PackedDate date) {
    final short year = getYear();
    final byte month = getMonth();
    return year > date.getYear() || year == date.getYear() && //
    (month > date.getMonth() || month == date.getMonth() && getDay() > date.getDay());
  }

  public boolean isSaturday() {
    return getDayOfWeek() == DateTimeUtil.versJourIso(Calendar.SATURDAY);
  }

  public boolean isSameDay(PackedDate date) {
    return date != null && getDay() == date.getDay() && getMonth() == date.getMonth()//
           && getYear() == date.getYear();
  }

  @Override
  public int compareTo(Object o) {
    return compareDates((PackedDate) o);
  }

  public final byte getDayOfWeek() {
    return (byte) (0xFFL & data >> 32);
  }

  public final byte getDay() {
    return (byte) (0xFFL & data);
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof PackedDate ? isSameDay((PackedDate) obj) : super.equals(obj);
  }

  public String formatCompact() {
    return new StringBuffer(8).append(PathUtils.formatNumber(getYear(), 4)).append(PathUtils.formatNumber(getMonth(), 2))
        .append(PathUtils.formatNumber(getDay(), 2)).toString();
  }

  /**
   * Détermine si la date correspond à un jour férié. Le résultat est mis en cache dans l'octet 6.
   * <p>
   *
   * @return <code>true</code> si la date est un jour férié.
   */
  public final boolean isHoliday() {
    byte ferie = (byte) (0xFFL & data >> 48);
    if (ferie == 0) {
      ferie = (byte) (HolidayChecker.isHoliday(this) ? 2 : 1);
      data |= (0xFFL & ferie) << 48;
    }
    return ferie == 2;
  }

  /**
   * Retourne le mois de cette date.
   * <p>
   *
   * @return le mois de cette date.
   */
  public final byte getMonth() {
    return (byte) (0xFFL & data >> 8);
  }

  @Override
  public int hashCode() {
    return (0xFFFF & getYear()) << 16 | (0xFF & getMonth()) << 8 | 0xFF & getDay();
  }

  public final byte getWeek() {
    return (byte) (0xFFL & data >> 40);
  }

  public boolean isFriday() {
    return getDayOfWeek() == DateTimeUtil.versJourIso(Calendar.FRIDAY);
  }

  @Override
  public String toString() {
    return new StringBuilder().append((int) getDay()).append("/").append((int) getMonth())
        .append("/").append((int) getYear()).toString();
  }
}
