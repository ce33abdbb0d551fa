/*
 * Translates among java.util.Locale values, integer locale IDs with an optional suffix (variant),
 * numeric charset codes and charset names, and builds text lists from two fixed five-column locale
 * tables. Every string the code compares or returns comes from the texts array, which is filled
 * once when the class loads by passing each literal through toChars and then decode. localeCode
 * turns a Locale into an ID. That ID and a suffix then feed getLocaleIndex, getLabel and
 * getLocale, which branch on the same suffix values, and localeToCharsetCode. charsetCode and
 * getCharset are inverse lookups over the same fifteen name/code pairs. getCharsetOrdinal and
 * toFlag turn an index from getLocaleIndex back into its ID and suffix.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Has only static members and no instance state. getLabel reads ErrorMessages, getCharset and
 * buildLocaleList read WDProjet, getCharsetName and getLocale can write to DebugLog, and
 * getCharsetName and getCharset query java.nio.charset.Charset. Every other method works from its
 * arguments and the texts array alone.
 */
public class LocaleUtil
        implements fr.pcsoft.wdjava.core.CoreConstants {

   /**
    * Holds every string the lookups use, built at class initialization by toChars and then decode,
    * so each element is an interned String. Callers reach entries only through hard-coded indexes:
    * 0–48 are the ErrorMessages keys for getLabel, 49–63 the charset names shared by charsetCode
    * and getCharset, 64–104 the entries localeCode compares with getLanguage or getCountry, and
    * higher indexes the table cells, getLocale countries, the buildLocaleList separator and
    * getCharsetName's names and log text. Inserting or reordering an element shifts every later
    * index and silently changes all of these lookups.
    */
   private static final String[] texts = {decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars(""))};

   /**
    * Recovers the suffix that produced a given index in getLocaleIndex(int, int). Used together
    * with getCharsetOrdinal, which gives back the locale ID, getLocaleIndex(getCharsetOrdinal(i),
    * toFlag(i)) returns i again for every index that getLocaleIndex can return. For example, index
    * 30 comes only from getLocaleIndex(9, 6): toFlag(30) is 6 and getCharsetOrdinal(30) is 9.
    * Indexes that belong to IDs without suffix branches get 0 or 1, which those IDs ignore.
    */
   public static final int toFlag(int i)
   {
      // The results 1, 2, 3 and 6 are the only suffix values tested by the suffix branches of
      // getLocaleIndex, getLabel and getLocale. A result of 0 always sends those switches to their
      // default branch.
      switch (i)
      {
         // Indexes 2, 15 and 22 are what getLocaleIndex returns for IDs 9, 22 and 4 with suffix 1,
         // so they need 1 here to be rebuilt. Indexes 42–50 belong to IDs 54, 69, 35, 3, 33, 47,
         // 70, 89 and 57, none of which has a suffix branch, so the 1 they get has no effect on
         // the round trip.
         case 2:
         case 15:
         case 22:
         case 42:
         case 43:
         case 44:
         case 45:
         case 46:
         case 47:
         case 48:
         case 49:
         case 50:
            return 1;
         // getLocaleIndex(9, 3) is 4, so index 4 must give back suffix 3. With suffix 1 or 0, the
         // same ID would yield index 2 or 3 instead.
         case 4:
            return 3;
         // Index 9 comes from getLocaleIndex(12, 3). Any other suffix sends ID 12 to index 5,
         // which falls to the default here and gets 0.
         case 9:
            return 3;
         // Index 30 is getLocaleIndex(9, 6). This is the only case that produces a 6, and it
         // matches the third suffix branch of ID 9.
         case 30:
            return 6;
         // Index 36 is what ID 26 yields for suffix 2 or 3. Returning 2 is enough, because both
         // suffixes share one branch in getLocaleIndex, getLabel and getLocale.
         case 36:
            return 2;
         // Covers the default-suffix indexes 3, 5, 14, 23 and 25, the index of every ID without
         // suffix branches outside 42–50, and anything out of range. Returning 0 sends the suffix
         // switches to their default case.
         default:
            return 0;
      }
   }

   /**
    * Maps a charset name to its numeric code by comparing it, ignoring case, with fifteen entries
    * of texts in turn. getCharset maps the same entry/code pairs in reverse, e.g. texts[60] gives
    * 161 here and getCharset(161) returns texts[60]. A null name throws NullPointerException at
    * the first comparison, because equalsIgnoreCase is called on the argument.
    */
   public static final int charsetCode(String name)
   {
      // The tests run in this order and the first match wins, so if two of these entries were
      // equal ignoring case, the later one could never be returned. texts[56] maps to 0, the same
      // code that localeToCharsetCode returns for every ID it does not list.
      if(name.equalsIgnoreCase(texts[56]))
         return 0;
      // texts[51] pairs with 178, which localeToCharsetCode returns for ID 1. Through getCharset,
      // that ID therefore leads back to this name.
      if(name.equalsIgnoreCase(texts[51]))
         return 178;
      if(name.equalsIgnoreCase(texts[52]))
         return 186;
      if(name.equalsIgnoreCase(texts[53]))
         return 134;
      if(name.equalsIgnoreCase(texts[50]))
         return 136;
      if(name.equalsIgnoreCase(texts[49]))
         return 129;
      if(name.equalsIgnoreCase(texts[59]))
         return 238;
      if(name.equalsIgnoreCase(texts[60]))
         return 161;
      if(name.equalsIgnoreCase(texts[57]))
         return 177;
      if(name.equalsIgnoreCase(texts[55]))
         return 128;
      // Together with 136 above, 65001 is one of the two codes here that localeToCharsetCode never
      // returns. getCharset still maps it back to texts[61].
      if(name.equalsIgnoreCase(texts[61]))
         return 65001;
      if(name.equalsIgnoreCase(texts[58]))
         return 204;
      if(name.equalsIgnoreCase(texts[62]))
         return 222;
      if(name.equalsIgnoreCase(texts[54]))
         return 162;
      if(name.equalsIgnoreCase(texts[63]))
         return 163;

      // Unmatched names give 127, which has no case in getCharset. Passing 127 there yields the
      // JVM default charset's name instead, so a name-to-code-to-name round trip only holds for
      // the fifteen listed entries.
      return 127;
   }

   /**
    * Turns a Locale into an integer locale ID by walking a fixed chain of tests from top to bottom
    * and stopping at the first match; unmatched locales get -1. The early tests compare whole
    * Locale constants with equals, the later ones mostly compare only the language, so the order
    * decides the ID of a locale that several tests would accept. The result uses the same
    * numbering that getLabel, getLocale, getLocaleIndex and localeToCharsetCode take. A null
    * locale throws NullPointerException at the first equals call.
    */
   public static int localeCode(Locale locale)
   {
      // Assigned on every path of the chain below. There is no early return, so the single return
      // at the end always has a value.
      int locid;

      // Locale.equals requires language, country and variant to match, so only these three exact
      // constants reach 12 here. A locale with the same language but another country skips this
      // branch and continues through the tests below.
      if(
         locale.equals(Locale.FRENCH)
         || locale.equals(Locale.FRANCE)
         || locale.equals(Locale.CANADA_FRENCH)
      )
      {
         locid = 12;
      }
      else
      {
         // Besides three exact constants, any locale whose country equals texts[91] maps to 9,
         // whatever its language. texts[91] is also the country getLocale uses for ID 9 with
         // variant 3 or 6, so those built locales come back to 9 here, unless they equal one of
         // the French constants tested first.
         if(
            locale.equals(Locale.US)
            || locale.equals(Locale.UK)
            || locale.equals(Locale.ENGLISH)
            || locale.getCountry().equals(texts[91])
         )
         {
            locid = 9;
         }
         else
         {
            // From here on, most tests compare only getLanguage, so every country and variant of
            // that language maps to the same ID. The texts entry must be in the form getLanguage
            // returns, since equals is case-sensitive.
            if(locale.getLanguage().equals(texts[73]))
            {
               locid = 10;
            }
            else
            {
               // German, Italian, Japanese, Chinese and Korean are tested with exact constants. A
               // locale with one of these languages and any other country does not match here and
               // can only be caught by a later language-only test.
               if(
                  locale.equals(Locale.GERMAN)
                  || locale.equals(Locale.GERMANY)
               )
               {
                  locid = 7;
               }
               else
               {
                  if(
                     locale.equals(Locale.ITALIAN)
                     || locale.equals(Locale.ITALY)
                  )
                  {
                     locid = 16;
                  }
                  else
                  {
                     if(
                        locale.equals(Locale.JAPANESE)
                        || locale.equals(Locale.JAPAN)
                     )
                     {
                        locid = 17;
                     }
                     else
                     {
                        // texts[69] is also the language getLocale uses for both variants of ID
                        // 22, so every locale it builds for 22 is recognised by language here.
                        if(locale.getLanguage().equals(texts[69]))
                        {
                           locid = 22;
                        }
                        else
                        {
                           // Four exact Chinese constants map to 4. getLocale builds only
                           // TRADITIONAL_CHINESE or SIMPLIFIED_CHINESE for ID 4, and both are in
                           // this list.
                           if(
                              locale.equals(Locale.TRADITIONAL_CHINESE)
                              || locale.equals(Locale.SIMPLIFIED_CHINESE)
                              || locale.equals(Locale.CHINESE)
                              || locale.equals(Locale.CHINA)
                           )
                           {
                              locid = 4;
                           }
                           else
                           {
                              // texts[77] maps to 1. getLocale uses the same entry as the language
                              // for ID 1, with country texts[847].
                              if(locale.getLanguage().equals(texts[77]))
                              {
                                 locid = 1;
                              }
                              else
                              {
                                 // texts[98] maps to 2, the language getLocale also pairs with
                                 // country texts[1134]. localeToCharsetCode(2) is 204.
                                 if(locale.getLanguage().equals(texts[98]))
                                 {
                                    locid = 2;
                                 }
                                 else
                                 {
                                    if(
                                       locale.equals(Locale.KOREAN)
                                       || locale.equals(Locale.KOREA)
                                    )
                                    {
                                       locid = 18;
                                    }
                                    else
                                    {
                                       // Either of two languages maps to 26. getLocale uses
                                       // texts[99] for variant 2 or 3 and texts[88] otherwise, so
                                       // this single test covers both forms it builds.
                                       if(
                                          locale.getLanguage().equals(texts[99])
                                          || locale.getLanguage().equals(texts[88])
                                       )
                                       {
                                          locid = 26;
                                       }
                                       else
                                       {
                                          if(locale.getLanguage().equals(texts[81]))
                                          {
                                             locid = 6;
                                          }
                                          else
                                          {
                                             if(locale.getLanguage().equals(texts[78]))
                                             {
                                                locid = 37;
                                             }
                                             else
                                             {
                                                if(locale.getLanguage().equals(texts[66]))
                                                {
                                                   locid = 11;
                                                }
                                                else
                                                {
                                                   if(locale.getLanguage().equals(texts[84]))
                                                   {
                                                      locid = 8;
                                                   }
                                                   else
                                                   {
                                                      if(locale.getLanguage().equals(texts[68]))
                                                      {
                                                         locid = 13;
                                                      }
                                                      else
                                                      {
                                                         if(locale.getLanguage().equals(texts[64]))
                                                         {
                                                            locid = 14;
                                                         }
                                                         else
                                                         {
                                                            if(locale.getLanguage().equals(texts[95]))
                                                            {
                                                               locid = 15;
                                                            }
                                                            else
                                                            {
                                                               if(locale.getLanguage().equals(texts[75]))
                                                               {
                                                                  locid = 38;
                                                               }
                                                               else
                                                               {
                                                                  if(locale.getLanguage().equals(texts[76]))
                                                                  {
                                                                     locid = 39;
                                                                  }
                                                                  else
                                                                  {
                                                                     if(locale.getLanguage().equals(texts[97]))
                                                                     {
                                                                        locid = 19;
                                                                     }
                                                                     else
                                                                     {
                                                                        if(locale.getLanguage().equals(texts[82]))
                                                                        {
                                                                           locid = 20;
                                                                        }
                                                                        else
                                                                        {
                                                                           if(locale.getLanguage().equals(texts[102]))
                                                                           {
                                                                              locid = 21;
                                                                           }
                                                                           else
                                                                           {
                                                                              if(locale.getLanguage().equals(texts[96]))
                                                                              {
                                                                                 locid = 24;
                                                                              }
                                                                              else
                                                                              {
                                                                                 if(locale.getLanguage().equals(texts[104]))
                                                                                 {
                                                                                    locid = 25;
                                                                                 }
                                                                                 else
                                                                                 {
                                                                                    if(locale.getLanguage().equals(texts[100]))
                                                                                    {
                                                                                       locid = 27;
                                                                                    }
                                                                                    else
                                                                                    {
                                                                                       if(locale.getLanguage().equals(texts[67]))
                                                                                       {
                                                                                          locid = 36;
                                                                                       }
                                                                                       else
                                                                                       {
                                                                                          if(locale.getLanguage().equals(texts[65]))
                                                                                          {
                                                                                             locid = 29;
                                                                                          }
                                                                                          else
                                                                                          {
                                                                                             if(locale.getLanguage().equals(texts[80]))
                                                                                             {
                                                                                                locid = 5;
                                                                                             }
                                                                                             else
                                                                                             {
                                                                                                if(locale.getLanguage().equals(texts[94]))
                                                                                                {
                                                                                                   locid = 30;
                                                                                                }
                                                                                                else
                                                                                                {
                                                                                                   if(locale.getLanguage().equals(texts[92]))
                                                                                                   {
                                                                                                      locid = 31;
                                                                                                   }
                                                                                                   else
                                                                                                   {
                                                                                                      if(locale.getLanguage().equals(texts[90]))
                                                                                                      {
                                                                                                         locid = 42;
                                                                                                      }
                                                                                                      else
                                                                                                      {
                                                                                                         if(locale.getLanguage().equals(texts[70]))
                                                                                                         {
                                                                                                            locid = 35;
                                                                                                         }
                                                                                                         else
                                                                                                         {
                                                                                                            if(locale.getLanguage().equals(texts[71]))
                                                                                                            {
                                                                                                               locid = 47;
                                                                                                            }
                                                                                                            else
                                                                                                            {
                                                                                                               if(locale.getLanguage().equals(texts[87]))
                                                                                                               {
                                                                                                                  locid = 54;
                                                                                                               }
                                                                                                               else
                                                                                                               {
                                                                                                                  if(locale.getLanguage().equals(texts[79]))
                                                                                                                  {
                                                                                                                     locid = 69;
                                                                                                                  }
                                                                                                                  else
                                                                                                                  {
                                                                                                                     if(locale.getLanguage().equals(texts[103]))
                                                                                                                     {
                                                                                                                        locid = 3;
                                                                                                                     }
                                                                                                                     else
                                                                                                                     {
                                                                                                                        if(locale.getLanguage().equals(texts[85]))
                                                                                                                        {
                                                                                                                           locid = 33;
                                                                                                                        }
                                                                                                                        else
                                                                                                                        {
                                                                                                                           if(locale.getLanguage().equals(texts[72]))
                                                                                                                           {
                                                                                                                              locid = 70;
                                                                                                                           }
                                                                                                                           else
                                                                                                                           {
                                                                                                                              if(locale.getLanguage().equals(texts[77]))
                                                                                                                              {
                                                                                                                                 locid = 89;
                                                                                                                              }
                                                                                                                              else
                                                                                                                              {
                                                                                                                                 if(locale.getLanguage().equals(texts[74]))
                                                                                                                                 {
                                                                                                                                    locid = 57;
                                                                                                                                 }
                                                                                                                                 else
                                                                                                                                 {
                                                                                                                                    if(locale.getLanguage().equals(texts[86]))
                                                                                                                                    {
                                                                                                                                       locid = 28;
                                                                                                                                    }
                                                                                                                                    else
                                                                                                                                    {
                                                                                                                                       if(locale.getLanguage().equals(texts[83]))
                                                                                                                                       {
                                                                                                                                          locid = 34;
                                                                                                                                       }
                                                                                                                                       else
                                                                                                                                       {
                                                                                                                                          if(locale.getLanguage().equals(texts[89]))
                                                                                                                                          {
                                                                                                                                             locid = 43;
                                                                                                                                          }
                                                                                                                                          else
                                                                                                                                          {
                                                                                                                                             if(locale.getLanguage().equals(texts[101]))
                                                                                                                                             {
                                                                                                                                                locid = 55;
                                                                                                                                             }
                                                                                                                                             else
                                                                                                                                             {
                                                                                                                                                if(locale.getLanguage().equals(texts[93]))
                                                                                                                                                {
                                                                                                                                                   locid = 67;
                                                                                                                                                }
                                                                                                                                                else
                                                                                                                                                {
                                                                                                                                                   // No test matched. -1 has no case anywhere:
                                                                                                                                                   // getLocaleIndex gives 0, getLabel an empty string
                                                                                                                                                   // and localeToCharsetCode 0, and getLocale logs it
                                                                                                                                                   // and falls back to Locale.UK.
                                                                                                                                                   locid = -1;
                                                                                                                                                }
                                                                                                                                             }
                                                                                                                                          }
                                                                                                                                       }
                                                                                                                                    }
                                                                                                                                 }
                                                                                                                              }
                                                                                                                           }
                                                                                                                        }
                                                                                                                     }
                                                                                                                  }
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // IDs 28, 34, 43, 55 and 67 can come out of this chain, and getLocale accepts them. getLabel
      // and getLocaleIndex have no case for them and return an empty string and 0.
      return locid;
   }
   
   /**
    * Returns the display text for a locale ID and suffix, fetched from ErrorMessages under a key
    * taken from texts[0..48]. Each of those 49 entries is used by exactly one branch. It accepts
    * the same IDs and the same suffix branches as getLocaleIndex(int, int), so a pair valid for
    * one is valid for the other. Unlisted IDs, including -1 from localeCode, yield an empty string
    * without calling ErrorMessages.
    */
   public static final String getLabel(int localID, int suffix)
   {
      String result;
      
      // ID gaps such as 23, 28, 32, 34, 40, 41 and 43 fall to the default branch.
      switch (localID)
      {
         case 1:
            result = ErrorMessages.getMessage(texts[25]);
            break;
         case 2:
            result = ErrorMessages.getMessage(texts[39]);
            break;
         case 3:
            result = ErrorMessages.getMessage(texts[28]);
            break;
         case 4:
            // ID 4 has two texts: suffix 1 picks texts[27], and anything else picks texts[33].
            // getLocale makes the same split between TRADITIONAL_CHINESE and SIMPLIFIED_CHINESE.
            switch(suffix)
            {
               case 1:
                  result = ErrorMessages.getMessage(texts[27]);
                  break;
               default:
                  result = ErrorMessages.getMessage(texts[33]);
            }
            break;
         case 5:
            result = ErrorMessages.getMessage(texts[10]);
            break;
         case 6:
            result = ErrorMessages.getMessage(texts[23]);
            break;
         case 7:
            result = ErrorMessages.getMessage(texts[38]);
            break;
         case 8:
            result = ErrorMessages.getMessage(texts[47]);
            break;
         case 9:
            // ID 9 is the only ID with three suffix branches (1, 3 and 6) plus a default. Suffix
            // 0, or any value other than those three, lands on texts[48].
            switch(suffix)
            {
               case 1:
                  result = ErrorMessages.getMessage(texts[5]);
                  break;
               case 3:
                  result = ErrorMessages.getMessage(texts[29]);
                  break;
               case 6:
                  result = ErrorMessages.getMessage(texts[7]);
                  break;
               default:
                  result = ErrorMessages.getMessage(texts[48]);
            }
            break;
         case 10:
            result = ErrorMessages.getMessage(texts[45]);
            break;
         case 11:
            result = ErrorMessages.getMessage(texts[8]);
            break;
         case 12:
            // ID 12 distinguishes only suffix 3 (texts[9]). getLocale makes the same split between
            // CANADA_FRENCH and FRENCH.
            switch(suffix)
            {
               case 3:
                  result = ErrorMessages.getMessage(texts[9]);
                  break;
               default:
                  result = ErrorMessages.getMessage(texts[14]);
            }
            break;
         case 13:
            result = ErrorMessages.getMessage(texts[4]);
            break;
         case 14:
            result = ErrorMessages.getMessage(texts[16]);
            break;
         case 15:
            result = ErrorMessages.getMessage(texts[24]);
            break;
         case 16:
            result = ErrorMessages.getMessage(texts[19]);
            break;
         case 17:
            result = ErrorMessages.getMessage(texts[43]);
            break;
         case 18:
            result = ErrorMessages.getMessage(texts[31]);
            break;
         case 19:
            result = ErrorMessages.getMessage(texts[6]);
            break;
         case 20:
            result = ErrorMessages.getMessage(texts[46]);
            break;
         case 21:
            result = ErrorMessages.getMessage(texts[30]);
            break;
         case 22:
            // ID 22: suffix 1 gives texts[26], and any other suffix gives texts[13]. This matches
            // the two countries getLocale uses for this language.
            switch(suffix)
            {
               case 1:
                  result = ErrorMessages.getMessage(texts[26]);
                  break;
               default:
                  result = ErrorMessages.getMessage(texts[13]);
            }
            break;
         case 24:
            result = ErrorMessages.getMessage(texts[40]);
            break;
         case 25:
            result = ErrorMessages.getMessage(texts[37]);
            break;
         case 26:
            // Suffixes 2 and 3 share texts[21]. toFlag only ever returns 2 for this pair, which is
            // enough to land here.
            switch(suffix)
            {
               case 2:
               case 3:
                  result = ErrorMessages.getMessage(texts[21]);
                  break;
               default:
                  result = ErrorMessages.getMessage(texts[44]);
            }
            break;
         case 27:
            result = ErrorMessages.getMessage(texts[42]);
            break;
         case 29:
            result = ErrorMessages.getMessage(texts[41]);
            break;
         case 30:
            result = ErrorMessages.getMessage(texts[22]);
            break;
         case 31:
            result = ErrorMessages.getMessage(texts[17]);
            break;
         case 33:
            result = ErrorMessages.getMessage(texts[11]);
            break;
         case 35:
            result = ErrorMessages.getMessage(texts[1]);
            break;
         case 36:
            result = ErrorMessages.getMessage(texts[36]);
            break;
         case 37:
            result = ErrorMessages.getMessage(texts[15]);
            break;
         case 38:
            result = ErrorMessages.getMessage(texts[3]);
            break;
         case 39:
            result = ErrorMessages.getMessage(texts[18]);
            break;
         case 42:
            result = ErrorMessages.getMessage(texts[12]);
            break;
         case 47:
            result = ErrorMessages.getMessage(texts[32]);
            break;
         case 54:
            result = ErrorMessages.getMessage(texts[0]);
            break;
         case 57:
            result = ErrorMessages.getMessage(texts[2]);
            break;
         case 69:
            result = ErrorMessages.getMessage(texts[35]);
            break;
         case 70:
            result = ErrorMessages.getMessage(texts[20]);
            break;
         case 89:
            result = ErrorMessages.getMessage(texts[34]);
            break;
         // Unknown IDs yield the empty string rather than null, so callers can append or compare
         // the result without a null check.
         default:
            result = "";
            break;
      }
      
      return result;
   }
   
   /**
    * Picks a charset name from texts[1318..1328] for codes 2, 3 and 6 to 14. It falls back to
    * defaultCharset when the code is 1, when the code is unlisted, or when the JVM does not
    * support the chosen name. Unlisted codes, including 4 and 5, are also logged with texts[1317].
    * For example, 4 returns the fallback after one log line, and 7 returns texts[1319] if
    * Charset.isSupported accepts it. The fallback itself is returned unchecked.
    */
   public static final String getCharsetName(int totalWindowsCodePage,
                                             String defaultCharset)
   {
      // Starts empty so that case 1 and the default branch both leave it empty, which the test
      // after the switch turns into the fallback.
      String charset = "";
      
      switch(totalWindowsCodePage)
      {
         // Code 1 maps to no name, but unlike unlisted codes it writes no log line before reaching
         // the fallback.
         case 1:
            charset = "";
            break;
         // Each named case stores a texts entry without checking it. Whether that entry is kept is
         // decided only after the switch.
         case 2:
            charset = texts[1324];
            break;
         case 3:
            charset = texts[1320];
            break;
         case 6:
            charset = texts[1323];
            break;
         case 7:
            charset = texts[1319];
            break;
         case 8:
            charset = texts[1318];
            break;
         case 9:
            charset = texts[1321];
            break;
         case 10:
            charset = texts[1327];
            break;
         case 11:
            charset = texts[1325];
            break;
         case 12:
            charset = texts[1328];
            break;
         case 13:
            charset = texts[1326];
            break;
         case 14:
            charset = texts[1322];
            break;
         // Unlisted codes are logged once per call and then handled exactly like code 1. The
         // logged text does not include the code.
         default:
            DebugLog.log(texts[1317]);
      }
      
      // The empty check comes first, so Charset.isSupported never sees an empty name, which it
      // would reject with IllegalCharsetNameException. A non-empty name that the running JVM lacks
      // also falls back.
      if(charset.equals("") || !Charset.isSupported(charset))
         charset = defaultCharset;

      return charset;
   }
   
   /**
    * Returns the table buildLocaleList uses when the project reports isFrameworkUS: one row per
    * locale, each with five String cells, the fifth often the empty string. Many rows also appear
    * in getDefaultLocaleTable with the same cells 1–4 but a different column-0 entry and position,
    * e.g. the row starting with texts[1218] here and texts[211] there. Column 4 reuses a small set
    * of entries, such as texts[877] and texts[346], across many rows.
    */
   public static final String[][] getLocaleTable()
   {
      // A new outer array and new row arrays are built on every call, so a caller may change the
      // result without affecting later calls. The String cells themselves are shared interned
      // instances. Some cell pairs repeat across rows, e.g. texts[414] and texts[853] appear
      // together in two rows.
      return new String[][]
      {
         {texts[533], texts[153], texts[545], texts[767], ""},
         {texts[1301], texts[156], texts[868], texts[962], ""},
         {texts[1271], texts[614], texts[886], texts[676], ""},
         {texts[1175], texts[1108], texts[904], texts[714], texts[877]},
         {texts[1157], texts[1003], texts[248], texts[450], ""},
         {texts[1230], texts[1061], texts[170], texts[734], texts[570]},
         {texts[1136], texts[426], texts[971], texts[906], texts[203]},
         {texts[1032], texts[672], texts[455], texts[885], ""},
         {texts[1229], texts[571], texts[724], texts[1048], ""},
         {texts[1171], texts[1060], texts[1121], texts[177], ""},
         {texts[1195], texts[1077], texts[963], texts[608], ""},
         {texts[1252], texts[375], texts[478], texts[729], ""},
         {texts[761], texts[909], texts[893], texts[173], texts[346]},
         {texts[1281], texts[91], texts[684], texts[409], ""},
         {texts[1297], texts[772], texts[748], texts[1023], ""},
         {texts[1276], texts[649], texts[144], texts[130], ""},
         {texts[902], texts[585], texts[692], texts[605], ""},
         {texts[1197], texts[196], texts[742], texts[342], texts[877]},
         {texts[825], texts[732], texts[867], texts[520], texts[774]},
         {texts[1257], texts[1080], texts[942], texts[1015], ""},
         {texts[1221], texts[165], texts[416], texts[527], texts[845]},
         {texts[1152], texts[379], texts[926], texts[785], ""},
         {texts[461], texts[634], texts[513], texts[872], ""},
         {texts[1256], texts[862], texts[443], texts[782], ""},
         {texts[1287], texts[975], texts[412], texts[265], ""},
         {texts[1262], texts[108], texts[671], texts[981], ""},
         {texts[1201], texts[628], texts[743], texts[1082], ""},
         {texts[1187], texts[139], texts[152], texts[980], texts[346]},
         {texts[1246], texts[1109], texts[583], texts[363], texts[497]},
         {texts[1004], texts[317], texts[604], texts[398], ""},
         {texts[1312], texts[429], texts[635], texts[347], texts[603]},
         {texts[1205], texts[591], texts[910], texts[148], texts[425]},
         {texts[1191], texts[186], texts[796], texts[241], ""},
         {texts[1163], texts[120], texts[490], texts[371], ""},
         {texts[1211], texts[1134], texts[974], texts[324], texts[326]},
         {texts[1251], texts[534], texts[932], texts[625], ""},
         {texts[394], texts[828], texts[643], texts[959], ""},
         {texts[733], texts[779], texts[991], texts[915], texts[203]},
         {texts[1234], texts[1049], texts[447], texts[794], ""},
         {texts[1200], texts[632], texts[999], texts[1025], ""},
         {texts[1041], texts[330], texts[179], texts[131], ""},
         {texts[1173], texts[800], texts[704], texts[117], ""},
         {texts[1188], texts[484], texts[955], texts[629], ""},
         {texts[1264], texts[1071], texts[875], texts[1036], ""},
         {texts[1198], texts[938], texts[736], texts[281], ""},
         {texts[1216], texts[1020], texts[1120], texts[1006], texts[183]},
         {texts[1224], texts[911], texts[658], texts[284], ""},
         {texts[1277], texts[726], texts[650], texts[670], ""},
         {texts[1155], texts[448], texts[565], texts[530], ""},
         {texts[1309], texts[193], texts[716], texts[652], ""},
         {texts[189], texts[403], texts[783], texts[1101], ""},
         {texts[1283], texts[168], texts[1119], texts[852], ""},
         {texts[1263], texts[1129], texts[423], texts[386], ""},
         {texts[846], texts[575], texts[723], texts[503], ""},
         {texts[1151], texts[864], texts[1104], texts[777], texts[497]},
         {texts[210], texts[133], texts[453], texts[310], ""},
         {texts[236], texts[370], texts[994], texts[273], texts[346]},
         {texts[1296], texts[648], texts[948], texts[316], texts[1057]},
         {texts[1305], texts[1090], texts[901], texts[434], texts[1055]},
         {texts[621], texts[947], texts[1062], texts[537], ""},
         {texts[1206], texts[198], texts[358], texts[286], ""},
         {texts[1131], texts[128], texts[271], texts[309], ""},
         {texts[1220], texts[1105], texts[657], texts[587], ""},
         {texts[1194], texts[760], texts[307], texts[768], ""},
         {texts[1291], texts[747], texts[349], texts[965], ""},
         {texts[1225], texts[792], texts[578], texts[524], texts[877]},
         {texts[576], texts[1034], texts[438], texts[278], ""},
         {texts[1290], texts[612], texts[476], texts[622], ""},
         {texts[1159], texts[683], texts[840], texts[958], texts[877]},
         {texts[1219], texts[727], texts[1076], texts[577], texts[506]},
         {texts[1212], texts[1005], texts[483], texts[789], ""},
         {texts[1311], texts[188], texts[209], texts[675], ""},
         {texts[1259], texts[365], texts[313], texts[803], ""},
         {texts[1177], texts[137], texts[172], texts[740], ""},
         {texts[1232], texts[1079], texts[594], texts[797], ""},
         {texts[936], texts[627], texts[550], texts[574], ""},
         {texts[1166], texts[949], texts[780], texts[666], ""},
         {texts[1170], texts[715], texts[487], texts[887], ""},
         {texts[1241], texts[237], texts[353], texts[285], ""},
         {texts[819], texts[770], texts[498], texts[1098], ""},
         {texts[1302], texts[511], texts[730], texts[863], ""},
         {texts[1183], texts[138], texts[161], texts[242], ""},
         {texts[1253], texts[239], texts[226], texts[752], ""},
         {texts[502], texts[512], texts[510], texts[440], ""},
         {texts[889], texts[907], texts[919], texts[1089], ""},
         {texts[1233], texts[881], texts[245], texts[380], texts[1057]},
         {texts[1289], texts[301], texts[482], texts[238], ""},
         {texts[1214], texts[880], texts[916], texts[848], ""},
         {texts[250], texts[1103], texts[134], texts[459], ""},
         {texts[432], texts[923], texts[878], texts[407], ""},
         {texts[343], texts[613], texts[795], texts[124], ""},
         {texts[1149], texts[931], texts[1128], texts[419], ""},
         {texts[1145], texts[389], texts[123], texts[507], ""},
         {texts[1295], texts[338], texts[722], texts[399], ""},
         {texts[528], texts[573], texts[1081], texts[579], ""},
         {texts[1254], texts[169], texts[471], texts[304], ""},
         {texts[1235], texts[793], texts[1017], texts[678], ""},
         {texts[1181], texts[532], texts[631], texts[233], texts[917]},
         {texts[319], texts[960], texts[195], texts[1072], ""},
         {texts[844], texts[581], texts[706], texts[758], texts[183]},
         {texts[1184], texts[834], texts[258], texts[468], texts[267]},
         {texts[1144], texts[741], texts[219], texts[320], texts[240]},
         {texts[1167], texts[1115], texts[1114], texts[979], texts[762]},
         {texts[1193], texts[132], texts[993], texts[1053], ""},
         {texts[1160], texts[719], texts[773], texts[480], texts[526]},
         {texts[1154], texts[523], texts[300], texts[515], ""},
         {texts[763], texts[837], texts[696], texts[833], texts[877]},
         {texts[1217], texts[164], texts[521], texts[918], texts[731]},
         {texts[1260], texts[720], texts[600], texts[1067], ""},
         {texts[1249], texts[567], texts[982], texts[114], texts[599]},
         {texts[1285], texts[1059], texts[1070], texts[493], texts[917]},
         {texts[1240], texts[851], texts[638], texts[870], ""},
         {texts[1306], texts[1007], texts[737], texts[700], texts[1039]},
         {texts[977], texts[215], texts[118], texts[883], ""},
         {texts[1165], texts[1110], texts[1019], texts[158], texts[877]},
         {texts[255], texts[279], texts[113], texts[769], texts[171]},
         {texts[234], texts[422], texts[357], texts[707], ""},
         {texts[922], texts[504], texts[892], texts[126], ""},
         {texts[1286], texts[609], texts[921], texts[865], texts[953]},
         {texts[1315], texts[1043], texts[1002], texts[197], texts[953]},
         {texts[1168], texts[744], texts[306], texts[987], texts[877]},
         {texts[1236], texts[633], texts[376], texts[142], texts[171]},
         {texts[1238], texts[1035], texts[224], texts[500], ""},
         {texts[1239], texts[299], texts[465], texts[1117], texts[1075]},
         {texts[1304], texts[314], texts[997], texts[874], texts[877]},
         {texts[669], texts[551], texts[854], texts[620], ""},
         {texts[1213], texts[568], texts[713], texts[858], ""},
         {texts[1196], texts[230], texts[711], texts[813], texts[877]},
         {texts[1047], texts[192], texts[698], texts[850], ""},
         {texts[1247], texts[739], texts[539], texts[119], texts[810]},
         {texts[143], texts[167], texts[127], texts[992], ""},
         {texts[1174], texts[1091], texts[185], texts[296], texts[183]},
         {texts[1172], texts[163], texts[339], texts[385], texts[967]},
         {texts[291], texts[272], texts[562], texts[757], ""},
         {texts[686], texts[360], texts[1052], texts[184], ""},
         {texts[1169], texts[433], texts[1022], texts[976], ""},
         {texts[843], texts[125], texts[222], texts[323], ""},
         {texts[111], texts[382], texts[623], texts[410], ""},
         {texts[1164], texts[685], texts[395], texts[333], ""},
         {texts[1186], texts[424], texts[771], texts[451], ""},
         {texts[202], texts[601], texts[321], texts[436], ""},
         {texts[1273], texts[1130], texts[804], texts[329], texts[877]},
         {texts[1303], texts[377], texts[618], texts[728], ""},
         {texts[463], texts[303], texts[216], texts[199], ""},
         {texts[1162], texts[261], texts[914], texts[541], ""},
         {texts[1268], texts[253], texts[597], texts[566], ""},
         {texts[1243], texts[946], texts[1024], texts[807], texts[781]},
         {texts[697], texts[252], texts[639], texts[1124], ""},
         {texts[1142], texts[808], texts[227], texts[373], ""},
         {texts[1215], texts[957], texts[606], texts[359], texts[817]},
         {texts[372], texts[190], texts[636], texts[257], ""},
         {texts[1275], texts[651], texts[951], texts[522], texts[877]},
         {texts[644], texts[1126], texts[420], texts[1102], texts[203]},
         {texts[749], texts[1037], texts[802], texts[499], ""},
         {texts[1143], texts[247], texts[968], texts[187], ""},
         {texts[1021], texts[646], texts[311], texts[428], ""},
         {texts[1161], texts[701], texts[1008], texts[950], ""},
         {texts[1265], texts[610], texts[811], texts[866], texts[346]},
         {texts[1298], texts[586], texts[1122], texts[495], ""},
         {texts[1300], texts[861], texts[404], texts[435], ""},
         {texts[928], texts[295], texts[821], texts[972], ""},
         {texts[755], texts[898], texts[269], texts[1045], ""},
         {texts[1223], texts[384], texts[1113], texts[642], ""},
         {texts[564], texts[400], texts[516], texts[611], ""},
         {texts[1226], texts[388], texts[312], texts[256], ""},
         {texts[1280], texts[943], texts[871], texts[580], ""},
         {texts[1314], texts[214], texts[391], texts[820], texts[603]},
         {texts[109], texts[318], texts[1016], texts[569], texts[877]},
         {texts[1099], texts[208], texts[680], texts[856], texts[809]},
         {texts[1147], texts[815], texts[913], texts[941], ""},
         {texts[1261], texts[799], texts[985], texts[788], texts[877]},
         {texts[1054], texts[1127], texts[708], texts[129], ""},
         {texts[1267], texts[888], texts[751], texts[442], ""},
         {texts[798], texts[411], texts[154], texts[334], ""},
         {texts[1313], texts[1096], texts[393], texts[590], ""},
         {texts[457], texts[558], texts[268], texts[348], ""},
         {texts[472], texts[553], texts[406], texts[689], ""},
         {texts[1202], texts[232], texts[593], texts[841], texts[655]},
         {texts[695], texts[458], texts[305], texts[956], texts[203]},
         {texts[1299], texts[383], texts[699], texts[756], ""},
         {texts[1092], texts[778], texts[641], texts[912], texts[877]},
         {texts[1308], texts[356], texts[667], texts[750], ""},
         {texts[1158], texts[477], texts[617], texts[654], texts[781]},
         {texts[1192], texts[441], texts[367], texts[344], texts[171]},
         {texts[664], texts[489], texts[427], texts[223], ""},
         {texts[1242], texts[150], texts[149], texts[624], ""},
         {texts[1288], texts[754], texts[116], texts[107], ""},
         {texts[1245], texts[557], texts[925], texts[266], ""},
         {texts[1310], texts[933], texts[721], texts[205], ""},
         {texts[1207], texts[1094], texts[414], texts[853], ""},
         {texts[1258], texts[456], texts[475], texts[293], ""},
         {texts[1116], texts[535], texts[529], texts[1087], ""},
         {texts[1210], texts[787], texts[630], texts[596], texts[917]},
         {texts[1284], texts[206], texts[417], texts[474], texts[203]},
         {texts[1266], texts[847], texts[753], texts[978], texts[877]},
         {texts[1208], texts[827], texts[462], texts[679], ""},
         {texts[1278], texts[1012], texts[879], texts[1083], texts[817]},
         {texts[288], texts[1095], texts[294], texts[1056], ""},
         {texts[661], texts[335], texts[966], texts[660], ""},
         {texts[1274], texts[548], texts[1093], texts[759], texts[183]},
         {texts[1153], texts[775], texts[414], texts[853], texts[346]},
         {texts[1178], texts[1027], texts[332], texts[764], texts[345]},
         {texts[1293], texts[637], texts[702], texts[589], texts[890]},
         {texts[1189], texts[229], texts[876], texts[1112], ""},
         {texts[1269], texts[421], texts[491], texts[929], texts[877]},
         {texts[1218], texts[467], texts[387], texts[930], texts[998]},
         {texts[1255], texts[115], texts[546], texts[536], ""},
         {texts[1185], texts[401], texts[166], texts[584], texts[877]},
         {texts[1222], texts[362], texts[180], texts[897], ""},
         {texts[276], texts[939], texts[746], texts[220], ""},
         {texts[1248], texts[1073], texts[501], texts[829], ""},
         {texts[1244], texts[988], texts[182], texts[986], texts[877]},
         {texts[855], texts[514], texts[595], texts[647], texts[346]},
         {texts[1228], texts[549], texts[392], texts[659], texts[603]},
         {texts[954], texts[542], texts[582], texts[735], ""},
         {texts[1209], texts[308], texts[1038], texts[328], texts[355]},
         {texts[1204], texts[895], texts[836], texts[765], ""},
         {texts[1179], texts[849], texts[141], texts[105], texts[877]},
         {texts[1148], texts[485], texts[1106], texts[560], texts[687]},
         {texts[1292], texts[492], texts[984], texts[298], ""},
         {texts[1150], texts[592], texts[159], texts[147], ""},
         {texts[1146], texts[473], texts[995], texts[964], texts[390]},
         {texts[990], texts[899], texts[602], texts[970], texts[203]},
         {texts[745], texts[691], texts[805], texts[1064], ""},
         {texts[136], texts[446], texts[155], texts[973], ""},
         {texts[508], texts[340], texts[469], texts[718], ""},
         {texts[1294], texts[1068], texts[217], texts[540], ""},
         {texts[1156], texts[860], texts[710], texts[140], texts[877]},
         {texts[1190], texts[814], texts[791], texts[989], texts[1063]},
         {texts[1182], texts[336], texts[832], texts[859], ""},
         {texts[1237], texts[738], texts[544], texts[801], ""},
         {texts[1085], texts[246], texts[588], texts[531], ""},
         {texts[1180], texts[835], texts[525], texts[1107], ""},
         {texts[935], texts[176], texts[884], texts[1030], ""},
         {texts[1203], texts[212], texts[552], texts[494], texts[877]},
         {texts[1272], texts[368], texts[439], texts[673], ""},
         {texts[1270], texts[481], texts[934], texts[431], ""},
         {texts[1176], texts[1010], texts[331], texts[452], ""},
         {texts[1279], texts[619], texts[191], texts[1111], ""},
         {texts[454], texts[665], texts[509], texts[110], ""},
         {texts[1250], texts[1029], texts[430], texts[221], ""},
         {texts[464], texts[838], texts[225], texts[297], ""},
         {texts[1227], texts[1001], texts[488], texts[496], ""},
         {texts[1231], texts[274], texts[228], texts[160], texts[1078]},
         {texts[1307], texts[302], texts[705], texts[1011], ""},
         {texts[1282], texts[1135], texts[1042], texts[944], texts[877]},
         {texts[1199], texts[354], texts[518], texts[364], texts[877]},
         {texts[1141], texts[1066], texts[682], texts[563], ""},
         {texts[996], texts[396], texts[264], texts[251], ""}
      };
   }
   
   /**
    * Maps a locale ID to one of the codes that charsetCode produces, so the result can go straight
    * to getCharset for a name; every value returned here has a case there. IDs not listed,
    * including -1, get 0. For example, ID 8 returns 161, and getCharset(161) returns texts[60].
    */
   public static int localeToCharsetCode(int localeID)
   {
      // A switch with direct returns. No ID reaches 136 or 65001, the two codes of charsetCode
      // missing here.
      switch (localeID)
      {
         case 1:
            return 178;

         // Several IDs share one code: 2, 25, 34 and 35 all get 204. A code therefore cannot be
         // turned back into a single ID.
         case 2:
         case 25:
         case 34:
         case 35:
            return 204;

         case 4:
            return 134;

         // The largest group: twelve IDs (5, 14, 21, 24, 26, 27, 28, 36, 43, 47, 55 and 67) share
         // 238.
         case 5:
         case 14:
         case 21:
         case 24:
         case 26:
         case 27:
         case 28:
         case 36:
         case 43:
         case 47:
         case 55:
         case 67:
            return 238;

         case 8:
            return 161;

         case 13:
            return 177;

         case 17:
            return 128;

         case 18:
            return 129;

         case 30:
            return 222;

         case 31:
            return 162;

         // IDs 37, 38 and 39 share 186, which charsetCode pairs with texts[52].
         case 37:
         case 38:
         case 39:
            return 186;

         case 42:
            return 163;

         // Includes every ID with no listed code, e.g. 7, 9, 12 and -1. They all get the same code
         // that charsetCode gives texts[56].
         default:
            return 0;
      }
   }
   
   /**
    * Maps a locale ID and suffix to an index from 0 to 50. Every index from 1 to 50 except 20
    * belongs to a single ID. getCharsetOrdinal and toFlag undo this mapping: for any index i
    * produced here, getLocaleIndex(getCharsetOrdinal(i), toFlag(i)) returns i. The IDs and suffix
    * branches match getLabel case for case. Unknown IDs give 0, which getCharsetOrdinal maps back
    * to 0.
    */
   public static int getLocaleIndex(int localeID, int suffix)
   {
      int result;
      
      // The cases follow ID order, but the results do not, e.g. ID 1 gives 19 and ID 7 gives 1.
      // Adding an ID needs matching cases in getCharsetOrdinal and toFlag to keep the round trip.
      switch (localeID)
      {
         case 1:
            result = 19;
            break;
         case 2:
            result = 21;
            break;
         case 3:
            result = 45;
            break;
         case 4:
            // ID 4 splits as getLabel does: suffix 1 gives 22, otherwise 23.
            switch(suffix)
            {
               case 1:
                  result = 22;
                  break;
               default:
                  result = 23;
            }
            break;
         case 5:
            result = 18;
            break;
         case 6:
            result = 6;
            break;
         case 7:
            result = 1;
            break;
         case 8:
            result = 27;
            break;
         case 9:
            // Suffixes 1, 3 and 6 give 2, 4 and 30. Any other suffix, including the 0 passed by
            // getLocaleIndex(Locale), gives 3.
            switch(suffix)
            {
               case 1:
                  result = 2;
                  break;
               case 3:
                  result = 4;
                  break;
               case 6:
                  result = 30;
                  break;
               default:
                  result = 3;
            }
            break;
         case 10:
            result = 7;
            break;
         case 11:
            result = 8;
            break;
         case 12:
            // Suffix 3 gives 9, otherwise 5. A locale resolved through getLocaleIndex(Locale) to
            // ID 12 therefore always gets 5.
            switch(suffix)
            {
               case 3:
                  result = 9;
                  break;
               default:
                  result = 5;
            }
            break;
         case 13:
            result = 28;
            break;
         case 14:
            result = 29;
            break;
         case 15:
            result = 10;
            break;
         case 16:
            result = 11;
            break;
         case 17:
            result = 31;
            break;
         case 18:
            result = 24;
            break;
         case 19:
            result = 12;
            break;
         case 20:
            result = 13;
            break;
         case 21:
            result = 34;
            break;
         case 22:
            // Suffix 1 gives 15, anything else 14; getCharsetOrdinal maps both back to 22.
            switch(suffix)
            {
               case 1:
                  result = 15;
                  break;
               default:
                  result = 14;
            }
            break;
         case 24:
            result = 35;
            break;
         case 25:
            result = 16;
            break;
         case 26:
            // Suffixes 2 and 3 give 36, anything else 25; getCharsetOrdinal maps both back to 26.
            switch(suffix)
            {
               case 2:
               case 3:
                  result = 36;
                  break;
               default:
                  result = 25;
            }
            break;
         case 27:
            result = 37;
            break;
         case 29:
            result = 17;
            break;
         case 30:
            result = 39;
            break;
         case 31:
            result = 40;
            break;
         case 33:
            result = 46;
            break;
         case 35:
            result = 44;
            break;
         case 36:
            result = 38;
            break;
         case 37:
            result = 26;
            break;
         case 38:
            result = 32;
            break;
         case 39:
            result = 33;
            break;
         case 42:
            result = 41;
            break;
         case 47:
            result = 47;
            break;
         case 54:
            result = 42;
            break;
         case 57:
            result = 50;
            break;
         case 69:
            result = 43;
            break;
         case 70:
            result = 48;
            break;
         case 89:
            result = 49;
            break;
         // Unknown IDs, including -1 from localeCode, give 0.
         default:
            result = 0;
            break;
      }

      return result;
   }

   /**
    * Acts as the inverse of getLocaleIndex(int, int): given an index that method returns, it gives
    * back the locale ID. For example, getLocaleIndex(18, 0) is 24 and getCharsetOrdinal(24) is 18.
    * getLocaleIndex(9, 6) is 30, and 30 falls in the group that keeps the starting value 9. Inputs
    * outside 1–50 give 0.
    */
   public static final int getCharsetOrdinal(int totalWindowsCodePage)
   {
      // Starts at 9 so that the cases which only break keep it. Leaving through the default branch
      // overwrites it with 0.
      int ordinal = 9;

      switch(totalWindowsCodePage)
      {
         case 1:
            ordinal = 7;
            break;
         // 2, 3, 4 and 30 are the four indexes getLocaleIndex returns for ID 9: suffix 1, default,
         // suffix 3 and suffix 6.
         case 2:
         case 3:
         case 4:
         case 30:
            break;
         // 5 here and 9 below both map to 12. They are the default and suffix-3 indexes of ID 12.
         case 5:
            ordinal = 12;
            break;
         case 6:
            ordinal = 6;
            break;
         case 7:
            ordinal = 10;
            break;
         case 8:
            ordinal = 11;
            break;
         case 9:
            ordinal = 12;
            break;
         case 10:
            ordinal = 15;
            break;
         case 11:
            ordinal = 16;
            break;
         case 12:
            ordinal = 19;
            break;
         case 13:
            ordinal = 20;
            break;
         // 14 and 15 both map to 22. They are the default and suffix-1 indexes of ID 22.
         case 14:
            ordinal = 22;
            break;
         case 15:
            ordinal = 22;
            break;
         case 16:
            ordinal = 25;
            break;
         case 17:
            ordinal = 29;
            break;
         case 18:
            ordinal = 5;
            break;
         case 19:
            ordinal = 1;
            break;
         case 20:
            ordinal = 26;
            break;
         case 21:
            ordinal = 2;
            break;
         // 22 and 23 both map to 4. They are the suffix-1 and default indexes of ID 4.
         case 22:
            ordinal = 4;
            break;
         case 23:
            ordinal = 4;
            break;
         case 24:
            ordinal = 18;
            break;
         // 25 here and 36 below both map to 26. They are the default and suffix 2/3 indexes of ID
         // 26.
         case 25:
            ordinal = 26;
            break;
         case 26:
            ordinal = 37;
            break;
         case 27:
            ordinal = 8;
            break;
         case 28:
            ordinal = 13;
            break;
         case 29:
            ordinal = 14;
            break;
         case 31:
            ordinal = 17;
            break;
         case 32:
            ordinal = 38;
            break;
         case 33:
            ordinal = 39;
            break;
         case 34:
            ordinal = 21;
            break;
         case 35:
            ordinal = 24;
            break;
         case 36:
            ordinal = 26;
            break;
         case 37:
            ordinal = 27;
            break;
         case 38:
            ordinal = 36;
            break;
         case 39:
            ordinal = 30;
            break;
         case 40:
            ordinal = 31;
            break;
         case 41:
            ordinal = 42;
            break;
         case 42:
            ordinal = 54;
            break;
         case 43:
            ordinal = 69;
            break;
         case 44:
            ordinal = 35;
            break;
         case 45:
            ordinal = 3;
            break;
         case 46:
            ordinal = 33;
            break;
         case 47:
            ordinal = 47;
            break;
         case 48:
            ordinal = 70;
            break;
         case 49:
            ordinal = 89;
            break;
         case 50:
            ordinal = 57;
            break;
         // 0, negative values and values above 50 give 0, the same value getLocaleIndex returns
         // for unknown IDs.
         default:
            ordinal = 0;
      }

      return ordinal;
   }

   /**
    * Returns the table buildLocaleList uses when isFrameworkUS is false. It has the same
    * five-column shape as getLocaleTable and draws its cells from the same texts entries. The
    * first row is identical in both tables; elsewhere rows are reordered and column 0 often
    * differs. Each call builds fresh outer and row arrays, as getLocaleTable does.
    */
   public static final String[][] getDefaultLocaleTable()
   {
      // Each row must keep five cells, because buildLocaleList reads indexes 0 to 4 of a row
      // whenever the mask selects them. A shorter row would throw ArrayIndexOutOfBoundsException.
      return new String[][] {
         {texts[533], texts[153], texts[545], texts[767], ""},
         {texts[211], texts[467], texts[387], texts[930], texts[998]},
         {texts[615], texts[156], texts[868], texts[962], ""},
         {texts[598], texts[614], texts[886], texts[676], ""},
         {texts[572], texts[1108], texts[904], texts[714], texts[877]},
         {texts[1074], texts[239], texts[226], texts[752], ""},
         {texts[470], texts[1061], texts[170], texts[734], texts[570]},
         {texts[1136], texts[426], texts[971], texts[906], texts[203]},
         {texts[1032], texts[672], texts[455], texts[885], ""},
         {texts[656], texts[571], texts[724], texts[1048], ""},
         {texts[1044], texts[1060], texts[1121], texts[177], ""},
         {texts[322], texts[847], texts[753], texts[978], texts[877]},
         {texts[607], texts[1077], texts[963], texts[608], ""},
         {texts[790], texts[375], texts[478], texts[729], ""},
         {texts[761], texts[909], texts[893], texts[173], texts[346]},
         {texts[952], texts[91], texts[684], texts[409], ""},
         {texts[688], texts[772], texts[748], texts[1023], ""},
         {texts[1069], texts[649], texts[144], texts[130], ""},
         {texts[902], texts[585], texts[692], texts[605], ""},
         {texts[201], texts[196], texts[742], texts[342], texts[877]},
         {texts[825], texts[732], texts[867], texts[520], texts[774]},
         {texts[315], texts[1080], texts[942], texts[1015], ""},
         {texts[121], texts[379], texts[926], texts[785], ""},
         {texts[461], texts[634], texts[513], texts[872], ""},
         {texts[1050], texts[975], texts[412], texts[265], ""},
         {texts[275], texts[108], texts[671], texts[981], ""},
         {texts[937], texts[628], texts[743], texts[1082], ""},
         {texts[112], texts[139], texts[152], texts[980], texts[346]},
         {texts[378], texts[1109], texts[583], texts[363], texts[497]},
         {texts[1004], texts[317], texts[604], texts[398], ""},
         {texts[709], texts[429], texts[635], texts[347], texts[603]},
         {texts[1097], texts[120], texts[490], texts[371], ""},
         {texts[776], texts[591], texts[910], texts[148], texts[425]},
         {texts[517], texts[1134], texts[974], texts[324], texts[326]},
         {texts[106], texts[534], texts[932], texts[625], ""},
         {texts[394], texts[828], texts[643], texts[959], ""},
         {texts[1086], texts[165], texts[416], texts[527], texts[845]},
         {texts[1026], texts[862], texts[443], texts[782], ""},
         {texts[733], texts[779], texts[991], texts[915], texts[203]},
         {texts[961], texts[1049], texts[447], texts[794], ""},
         {texts[1123], texts[632], texts[999], texts[1025], ""},
         {texts[1041], texts[330], texts[179], texts[131], ""},
         {texts[677], texts[800], texts[704], texts[117], ""},
         {texts[1040], texts[938], texts[736], texts[281], ""},
         {texts[1065], texts[1020], texts[1120], texts[1006], texts[183]},
         {texts[486], texts[911], texts[658], texts[284], ""},
         {texts[1018], texts[648], texts[948], texts[316], texts[1057]},
         {texts[327], texts[726], texts[650], texts[670], ""},
         {texts[857], texts[448], texts[565], texts[530], ""},
         {texts[397], texts[193], texts[716], texts[652], ""},
         {texts[189], texts[403], texts[783], texts[1101], ""},
         {texts[891], texts[168], texts[1119], texts[852], ""},
         {texts[1014], texts[1129], texts[423], texts[386], ""},
         {texts[178], texts[1043], texts[1002], texts[197], texts[953]},
         {texts[703], texts[609], texts[921], texts[865], texts[953]},
         {texts[846], texts[575], texts[723], texts[503], ""},
         {texts[694], texts[864], texts[1104], texts[777], texts[497]},
         {texts[210], texts[133], texts[453], texts[310], ""},
         {texts[236], texts[370], texts[994], texts[273], texts[346]},
         {texts[621], texts[947], texts[1062], texts[537], ""},
         {texts[1118], texts[198], texts[358], texts[286], ""},
         {texts[1131], texts[128], texts[271], texts[309], ""},
         {texts[466], texts[760], texts[307], texts[768], ""},
         {texts[235], texts[1105], texts[657], texts[587], ""},
         {texts[645], texts[792], texts[578], texts[524], texts[877]},
         {texts[576], texts[1034], texts[438], texts[278], ""},
         {texts[1013], texts[212], texts[552], texts[494], texts[877]},
         {texts[1132], texts[747], texts[349], texts[965], ""},
         {texts[556], texts[683], texts[840], texts[958], texts[877]},
         {texts[924], texts[362], texts[180], texts[897], ""},
         {texts[218], texts[727], texts[1076], texts[577], texts[506]},
         {texts[674], texts[619], texts[191], texts[1111], ""},
         {texts[543], texts[1005], texts[483], texts[789], ""},
         {texts[712], texts[188], texts[209], texts[675], ""},
         {texts[445], texts[137], texts[172], texts[740], ""},
         {texts[662], texts[1079], texts[594], texts[797], ""},
         {texts[936], texts[627], texts[550], texts[574], ""},
         {texts[831], texts[365], texts[313], texts[803], ""},
         {texts[819], texts[770], texts[498], texts[1098], ""},
         {texts[1046], texts[511], texts[730], texts[863], ""},
         {texts[502], texts[512], texts[510], texts[440], ""},
         {texts[889], texts[907], texts[919], texts[1089], ""},
         {texts[1009], texts[880], texts[916], texts[848], ""},
         {texts[287], texts[301], texts[482], texts[238], ""},
         {texts[374], texts[881], texts[245], texts[380], texts[1057]},
         {texts[250], texts[1103], texts[134], texts[459], ""},
         {texts[432], texts[923], texts[878], texts[407], ""},
         {texts[343], texts[613], texts[795], texts[124], ""},
         {texts[413], texts[931], texts[1128], texts[419], ""},
         {texts[249], texts[389], texts[123], texts[507], ""},
         {texts[1125], texts[612], texts[476], texts[622], ""},
         {texts[663], texts[338], texts[722], texts[399], ""},
         {texts[528], texts[573], texts[1081], texts[579], ""},
         {texts[415], texts[949], texts[780], texts[666], ""},
         {texts[259], texts[138], texts[161], texts[242], ""},
         {texts[690], texts[115], texts[546], texts[536], ""},
         {texts[839], texts[169], texts[471], texts[304], ""},
         {texts[519], texts[793], texts[1017], texts[678], ""},
         {texts[319], texts[960], texts[195], texts[1072], ""},
         {texts[844], texts[581], texts[706], texts[758], texts[183]},
         {texts[260], texts[834], texts[258], texts[468], texts[267]},
         {texts[146], texts[720], texts[600], texts[1067], ""},
         {texts[243], texts[481], texts[934], texts[431], ""},
         {texts[900], texts[1115], texts[1114], texts[979], texts[762]},
         {texts[204], texts[132], texts[993], texts[1053], ""},
         {texts[175], texts[719], texts[773], texts[480], texts[526]},
         {texts[826], texts[523], texts[300], texts[515], ""},
         {texts[763], texts[837], texts[696], texts[833], texts[877]},
         {texts[766], texts[164], texts[521], texts[918], texts[731]},
         {texts[693], texts[741], texts[219], texts[320], texts[240]},
         {texts[200], texts[567], texts[982], texts[114], texts[599]},
         {texts[905], texts[1059], texts[1070], texts[493], texts[917]},
         {texts[969], texts[851], texts[638], texts[870], ""},
         {texts[194], texts[1007], texts[737], texts[700], texts[1039]},
         {texts[977], texts[215], texts[118], texts[883], ""},
         {texts[231], texts[1110], texts[1019], texts[158], texts[877]},
         {texts[255], texts[279], texts[113], texts[769], texts[171]},
         {texts[234], texts[422], texts[357], texts[707], ""},
         {texts[806], texts[633], texts[376], texts[142], texts[171]},
         {texts[922], texts[504], texts[892], texts[126], ""},
         {texts[830], texts[744], texts[306], texts[987], texts[877]},
         {texts[289], texts[1035], texts[224], texts[500], ""},
         {texts[669], texts[551], texts[854], texts[620], ""},
         {texts[162], texts[299], texts[465], texts[1117], texts[1075]},
         {texts[816], texts[314], texts[997], texts[874], texts[877]},
         {texts[812], texts[230], texts[711], texts[813], texts[877]},
         {texts[1031], texts[568], texts[713], texts[858], ""},
         {texts[1047], texts[192], texts[698], texts[850], ""},
         {texts[263], texts[739], texts[539], texts[119], texts[810]},
         {texts[143], texts[167], texts[127], texts[992], ""},
         {texts[725], texts[1091], texts[185], texts[296], texts[183]},
         {texts[1133], texts[163], texts[339], texts[385], texts[967]},
         {texts[291], texts[272], texts[562], texts[757], ""},
         {texts[1084], texts[433], texts[1022], texts[976], ""},
         {texts[686], texts[360], texts[1052], texts[184], ""},
         {texts[843], texts[125], texts[222], texts[323], ""},
         {texts[111], texts[382], texts[623], texts[410], ""},
         {texts[1100], texts[685], texts[395], texts[333], ""},
         {texts[681], texts[943], texts[871], texts[580], ""},
         {texts[945], texts[651], texts[951], texts[522], texts[877]},
         {texts[283], texts[424], texts[771], texts[451], ""},
         {texts[202], texts[601], texts[321], texts[436], ""},
         {texts[460], texts[377], texts[618], texts[728], ""},
         {texts[361], texts[1130], texts[804], texts[329], texts[877]},
         {texts[463], texts[303], texts[216], texts[199], ""},
         {texts[444], texts[261], texts[914], texts[541], ""},
         {texts[616], texts[253], texts[597], texts[566], ""},
         {texts[561], texts[946], texts[1024], texts[807], texts[781]},
         {texts[697], texts[252], texts[639], texts[1124], ""},
         {texts[626], texts[808], texts[227], texts[373], ""},
         {texts[372], texts[190], texts[636], texts[257], ""},
         {texts[927], texts[957], texts[606], texts[359], texts[817]},
         {texts[644], texts[1126], texts[420], texts[1102], texts[203]},
         {texts[749], texts[1037], texts[802], texts[499], ""},
         {texts[505], texts[247], texts[968], texts[187], ""},
         {texts[1021], texts[646], texts[311], texts[428], ""},
         {texts[928], texts[295], texts[821], texts[972], ""},
         {texts[755], texts[898], texts[269], texts[1045], ""},
         {texts[908], texts[384], texts[1113], texts[642], ""},
         {texts[564], texts[400], texts[516], texts[611], ""},
         {texts[538], texts[388], texts[312], texts[256], ""},
         {texts[823], texts[214], texts[391], texts[820], texts[603]},
         {texts[896], texts[586], texts[1122], texts[495], ""},
         {texts[1058], texts[861], texts[404], texts[435], ""},
         {texts[717], texts[701], texts[1008], texts[950], ""},
         {texts[109], texts[318], texts[1016], texts[569], texts[877]},
         {texts[920], texts[835], texts[525], texts[1107], ""},
         {texts[418], texts[1029], texts[430], texts[221], ""},
         {texts[1099], texts[208], texts[680], texts[856], texts[809]},
         {texts[207], texts[815], texts[913], texts[941], ""},
         {texts[325], texts[799], texts[985], texts[788], texts[877]},
         {texts[1054], texts[1127], texts[708], texts[129], ""},
         {texts[824], texts[888], texts[751], texts[442], ""},
         {texts[798], texts[411], texts[154], texts[334], ""},
         {texts[869], texts[610], texts[811], texts[866], texts[346]},
         {texts[457], texts[558], texts[268], texts[348], ""},
         {texts[472], texts[553], texts[406], texts[689], ""},
         {texts[174], texts[232], texts[593], texts[841], texts[655]},
         {texts[842], texts[715], texts[487], texts[887], ""},
         {texts[282], texts[383], texts[699], texts[756], ""},
         {texts[695], texts[458], texts[305], texts[956], texts[203]},
         {texts[181], texts[1096], texts[393], texts[590], ""},
         {texts[1092], texts[778], texts[641], texts[912], texts[877]},
         {texts[559], texts[477], texts[617], texts[654], texts[781]},
         {texts[668], texts[368], texts[439], texts[673], ""},
         {texts[1088], texts[441], texts[367], texts[344], texts[171]},
         {texts[664], texts[489], texts[427], texts[223], ""},
         {texts[822], texts[849], texts[141], texts[105], texts[877]},
         {texts[270], texts[484], texts[955], texts[629], ""},
         {texts[405], texts[356], texts[667], texts[750], ""},
         {texts[352], texts[1135], texts[1042], texts[944], texts[877]},
         {texts[277], texts[150], texts[149], texts[624], ""},
         {texts[547], texts[557], texts[925], texts[266], ""},
         {texts[244], texts[787], texts[630], texts[596], texts[917]},
         {texts[341], texts[1094], texts[414], texts[853], ""},
         {texts[350], texts[775], texts[414], texts[853], texts[346]},
         {texts[213], texts[456], texts[475], texts[293], ""},
         {texts[640], texts[532], texts[631], texts[233], texts[917]},
         {texts[1028], texts[1073], texts[501], texts[829], ""},
         {texts[983], texts[754], texts[116], texts[107], ""},
         {texts[479], texts[933], texts[721], texts[205], ""},
         {texts[555], texts[229], texts[876], texts[1112], ""},
         {texts[1116], texts[535], texts[529], texts[1087], ""},
         {texts[280], texts[1003], texts[248], texts[450], ""},
         {texts[940], texts[206], texts[417], texts[474], texts[203]},
         {texts[873], texts[1012], texts[879], texts[1083], texts[817]},
         {texts[288], texts[1095], texts[294], texts[1056], ""},
         {texts[661], texts[335], texts[966], texts[660], ""},
         {texts[381], texts[548], texts[1093], texts[759], texts[183]},
         {texts[402], texts[1027], texts[332], texts[764], texts[345]},
         {texts[437], texts[637], texts[702], texts[589], texts[890]},
         {texts[157], texts[421], texts[491], texts[929], texts[877]},
         {texts[786], texts[988], texts[182], texts[986], texts[877]},
         {texts[1000], texts[401], texts[166], texts[584], texts[877]},
         {texts[276], texts[939], texts[746], texts[220], ""},
         {texts[292], texts[895], texts[836], texts[765], ""},
         {texts[855], texts[514], texts[595], texts[647], texts[346]},
         {texts[554], texts[308], texts[1038], texts[328], texts[355]},
         {texts[366], texts[549], texts[392], texts[659], texts[603]},
         {texts[954], texts[542], texts[582], texts[735], ""},
         {texts[653], texts[827], texts[462], texts[679], ""},
         {texts[262], texts[492], texts[984], texts[298], ""},
         {texts[337], texts[592], texts[159], texts[147], ""},
         {texts[151], texts[485], texts[1106], texts[560], texts[687]},
         {texts[122], texts[1071], texts[875], texts[1036], ""},
         {texts[145], texts[1090], texts[901], texts[434], texts[1055]},
         {texts[882], texts[237], texts[353], texts[285], ""},
         {texts[1033], texts[473], texts[995], texts[964], texts[390]},
         {texts[990], texts[899], texts[602], texts[970], texts[203]},
         {texts[745], texts[691], texts[805], texts[1064], ""},
         {texts[136], texts[446], texts[155], texts[973], ""},
         {texts[508], texts[340], texts[469], texts[718], ""},
         {texts[903], texts[1068], texts[217], texts[540], ""},
         {texts[818], texts[860], texts[710], texts[140], texts[877]},
         {texts[351], texts[336], texts[832], texts[859], ""},
         {texts[1051], texts[738], texts[544], texts[801], ""},
         {texts[135], texts[814], texts[791], texts[989], texts[1063]},
         {texts[1085], texts[246], texts[588], texts[531], ""},
         {texts[935], texts[176], texts[884], texts[1030], ""},
         {texts[454], texts[665], texts[509], texts[110], ""},
         {texts[464], texts[838], texts[225], texts[297], ""},
         {texts[408], texts[1001], texts[488], texts[496], ""},
         {texts[290], texts[186], texts[796], texts[241], ""},
         {texts[784], texts[1010], texts[331], texts[452], ""},
         {texts[254], texts[274], texts[228], texts[160], texts[1078]},
         {texts[449], texts[302], texts[705], texts[1011], ""},
         {texts[369], texts[354], texts[518], texts[364], texts[877]},
         {texts[894], texts[1066], texts[682], texts[563], ""},
         {texts[996], texts[396], texts[264], texts[251], ""},
      };
   }

   /**
    * Reverses charsetCode: each code charsetCode can return maps back to the texts entry it was
    * matched against, e.g. 178 gives texts[51]. Two paths go beyond that mapping. Code 255 asks
    * the project for its charset through WDProjet. Any other unlisted value, including the 127
    * that charsetCode uses for unknown names, returns the JVM default charset's name. Unlike
    * getCharsetName, it never logs.
    */
   public static final String getCharset(int totalWindowsCodePage)
   {
      String charset;

      // The cases are in ascending code order. The set equals charsetCode's outputs plus 255.
      switch(totalWindowsCodePage)
      {
         case 0:
            charset = texts[56];
            break;
         case 128:
            charset = texts[55];
            break;
         case 129:
            charset = texts[49];
            break;
         case 134:
            charset = texts[53];
            break;
         case 136:
            charset = texts[50];
            break;
         case 161:
            charset = texts[60];
            break;
         case 162:
            charset = texts[54];
            break;
         case 163:
            charset = texts[63];
            break;
         case 177:
            charset = texts[57];
            break;
         case 178:
            charset = texts[51];
            break;
         case 186:
            charset = texts[52];
            break;
         case 204:
            charset = texts[58];
            break;
         case 222:
            charset = texts[62];
            break;
         case 238:
            charset = texts[59];
            break;
         // 255 is the only code resolved at call time from WDProjet instead of from texts.
         // charsetCode never produces it.
         case 255:
            charset = WDProjet.getInstance().getCharset();
            break;
         case 65001:
            charset = texts[61];
            break;
         // Returns the name of Charset.defaultCharset(), so the unknown code itself is not
         // reflected in the result.
         default:
           charset = Charset.defaultCharset().name();
      }

      return charset;
   }

   /**
    * Builds a Locale for a locale ID and variant, the reverse direction of localeCode. The variant
    * branches are the same as the suffix branches of getLabel and getLocaleIndex. For most IDs it
    * calls new Locale(language, country) with the language entry localeCode tests for that ID; a
    * few IDs return Locale constants instead. Unknown IDs are logged with texts[1139] followed by
    * the code and fall back to Locale.UK, as does ID 9 with an unlisted variant.
    */
   public static Locale getLocale(int localeCode,
                                   int localeCodeVariant)
   {
      Locale locale;

      switch (localeCode)
      {
         case 1:
            // Uses texts[77], the same language entry localeCode tests for ID 1, with country
            // texts[847].
            locale = new Locale(texts[77], texts[847]);
            break;
         case 2:
            locale = new Locale(texts[98], texts[1134]);
            break;
         case 3:
            // IDs 3 and 10 share the country entry texts[362] and differ only in language.
            locale = new Locale(texts[103], texts[362]);
            break;
         // Variant 1 gives TRADITIONAL_CHINESE, and anything else gives SIMPLIFIED_CHINESE.
         // localeCode maps both back to 4.
         case 4:
            switch (localeCodeVariant)
            {
               case 1:
                  locale = Locale.TRADITIONAL_CHINESE;
                  break;
               default:
                  locale = Locale.SIMPLIFIED_CHINESE;
            }
            break;
         case 5:
            locale = new Locale(texts[80], texts[1090]);
            break;
         case 6:
            locale = new Locale(texts[81], texts[198]);
            break;
         case 7:
            locale = Locale.GERMAN;
            break;
         case 8:
            locale = new Locale(texts[84], texts[881]);
            break;
         // Variants 3 and 6 build the same locale, so after this call they can no longer be told
         // apart. Variant 1 gives Locale.US, and any other gives Locale.UK; localeCode maps each
         // of these to 9.
         case 9:
            switch (localeCodeVariant)
            {
               case 1:
                  locale = Locale.US;
                  break;
               case 3:
                  locale = new Locale(texts[1140], texts[91]);
                  break;
               case 6:
                  locale = new Locale(texts[1140], texts[91]);
                  break;
               default:
                  locale = Locale.UK;
            }
            break;
         case 10:
            locale = new Locale(texts[73], texts[362]);
            break;
         case 11:
            locale = new Locale(texts[66], texts[1079]);
            break;
         // Variant 3 gives CANADA_FRENCH, and anything else gives FRENCH. Both match the first
         // test of localeCode, which returns 12.
         case 12:
            switch (localeCodeVariant)
            {
               case 3:
                  locale = Locale.CANADA_FRENCH;
                  break;
               default:
                  locale = Locale.FRENCH;
            }
            break;
         case 13:
            locale = new Locale(texts[68], texts[567]);
            break;
         case 14:
            locale = new Locale(texts[64], texts[834]);
            break;
         case 15:
            locale = new Locale(texts[95], texts[741]);
            break;
         case 16:
            locale = Locale.ITALIAN;
            break;
         case 17:
            locale = Locale.JAPANESE;
            break;
         case 18:
            locale = Locale.KOREAN;
            break;
         case 19:
            locale = new Locale(texts[97], texts[610]);
            break;
         case 20:
            locale = new Locale(texts[82], texts[214]);
            break;
         case 21:
            locale = new Locale(texts[102], texts[232]);
            break;
         // Both variants share the language texts[69] and differ only in the country entry:
         // texts[591] for variant 1, texts[458] otherwise.
         case 22:
            switch (localeCodeVariant)
            {
               case 1:
                  locale = new Locale(texts[69], texts[591]);
                  break;
               default:
                  locale = new Locale(texts[69], texts[458]);
            }
            break;
         case 24:
            locale = new Locale(texts[96], texts[477]);
            break;
         case 25:
            locale = new Locale(texts[104], texts[441]);
            break;
         // The two variant groups differ even in language, texts[99] versus texts[88]. localeCode
         // accepts either as 26.
         case 26:
            switch (localeCodeVariant)
            {
               case 2:
               case 3:
                  locale = new Locale(texts[99], texts[864]);
                  break;
               default:
                  locale = new Locale(texts[88], texts[1137]);
            }
            break;
         case 27:
            locale = new Locale(texts[100], texts[1027]);
            break;
         case 28:
            locale = new Locale(texts[86], texts[614]);
            break;
         case 29:
            locale = new Locale(texts[65], texts[308]);
            break;
         case 30:
            locale = new Locale(texts[94], texts[473]);
            break;
         case 31:
            locale = new Locale(texts[92], texts[814]);
            break;
         case 33:
            locale = new Locale(texts[85], texts[719]);
            break;
         case 34:
            locale = new Locale(texts[1138], texts[176]);
            break;
         case 35:
            locale = new Locale(texts[70], texts[165]);
            break;
         case 36:
            locale = new Locale(texts[67], texts[335]);
            break;
         case 37:
            locale = new Locale(texts[78], texts[727]);
            break;
         case 38:
            locale = new Locale(texts[75], texts[299]);
            break;
         case 39:
            locale = new Locale(texts[76], texts[739]);
            break;
         case 42:
            locale = new Locale(texts[90], texts[274]);
            break;
         case 43:
            locale = new Locale(texts[89], texts[375]);
            break;
         case 47:
            locale = new Locale(texts[71], texts[163]);
            break;
         case 54:
            locale = new Locale(texts[87], texts[467]);
            break;
         case 55:
            locale = new Locale(texts[101], texts[138]);
            break;
         case 57:
            locale = new Locale(texts[74], texts[1115]);
            break;
         case 67:
            locale = new Locale(texts[93], texts[1029]);
            break;
         case 69:
            locale = new Locale(texts[79], texts[732]);
            break;
         case 70:
            locale = new Locale(texts[72], texts[208]);
            break;
         case 89:
            locale = new Locale(texts[77], texts[988]);
            break;
         // The log text is texts[1139] with the code appended by string concatenation. localeCode
         // maps the UK fallback to 9, so an unknown ID does not survive a round trip.
         default:
            DebugLog.log(texts[1139] + localeCode);
            locale = Locale.UK;
            break;
      }

      return locale;
   }

   /**
    * Serializes a locale table into one string. Rows are joined by the texts[1316] separator, and
    * within each row the columns picked by columnMask are joined by tabs. The table is
    * getLocaleTable when WDProjet reports isFrameworkUS, otherwise getDefaultLocaleTable, and a
    * fresh one is built per call. Bits 1, 2, 4, 8 and 0x10 select columns 0 to 4; higher bits are
    * ignored. With mask 5, a row {a, b, c, d, e} becomes a, tab, c. With mask 0, every row is
    * empty and only the separators remain.
    */
   public static final String buildLocaleList(int columnMask)
   {
      StringBuilder builder = new StringBuilder();
      String[][] table;

      // WDProjet.getInstance() is consulted on each call, so the choice of table follows the
      // project setting at the time of the call.
      if(WDProjet.getInstance().isFrameworkUS())
         table = getLocaleTable();
      else
         table = getDefaultLocaleTable();

      // Rows are walked by position. Each row array is read but never modified.
      int row = 0;
      // Records that a row has already been written, so the separator goes between rows and never
      // before the first or after the last.
      boolean notFirstRow = false;
      while(row < table.length)
      {
         // Appended before the row, not after it, which is what keeps a trailing separator off the
         // end of the result.
         if(notFirstRow)
            builder.append(texts[1316]);

         // each bit of the mask selects one column of the row, columns are tab-separated
         boolean columnWritten;
         // Column 0 never needs a leading tab, so this branch only sets columnWritten. Each test
         // isolates one positive bit, so a mask of -1 selects all five columns.
         if((columnMask & 1) > 0)
         {
            builder.append(table[row][0]);
            columnWritten = true;
         }
         else
         {
            columnWritten = false;
         }
         // A tab is written only if an earlier column of this row was. A mask of 6 therefore gives
         // b, tab, c with no leading tab.
         if((columnMask & 2) > 0)
         {
            if(columnWritten)
               builder.append("\t");
            builder.append(table[row][1]);
            columnWritten = true;
         }
         if((columnMask & 4) > 0)
         {
            if(columnWritten)
               builder.append("\t");
            builder.append(table[row][2]);
            columnWritten = true;
         }
         if((columnMask & 8) > 0)
         {
            if(columnWritten)
               builder.append("\t");
            builder.append(table[row][3]);
            columnWritten = true;
         }
         // Column 4 is the last, so it does not update columnWritten. An empty fifth cell still
         // gets its preceding tab, leaving that row ending in a tab.
         if((columnMask & 0x10) > 0)
         {
            if(columnWritten)
               builder.append("\t");
            builder.append(table[row][4]);
         }
         row++;
         notFirstRow = true;
      }

      return builder.toString();
   }

   /**
    * Maps a code to another integer through fixed ranges. 10–18 map to themselves, 19–30 to
    * 201–212 (code plus 182), 31–61 to 19–49 (code minus 12), 65 to 50, and 2–9 to a rearrangement
    * of 1–9 that leaves out 5. Everything else, including 0, 1 and 62–64, gives 5. For example,
    * getIndex(40) is 28 and getIndex(25) is 207.
    */
   public static int getIndex(int charsetCode)
   {
      int index;

      switch (charsetCode)
      {
         // Codes 2 to 9 are rearranged rather than kept, e.g. 3 gives 1 and 6 gives 9.
         case 2:
            index = 3;
            break;
         case 3:
            index = 1;
            break;
         case 4:
            index = 2;
            break;
         case 5:
            index = 4;
            break;
         case 6:
            index = 9;
            break;
         case 7:
            index = 6;
            break;
         case 8:
            index = 7;
            break;
         case 9:
            index = 8;
            break;
         case 10:
            index = 10;
            break;
         case 11:
            index = 11;
            break;
         case 12:
            index = 12;
            break;
         case 13:
            index = 13;
            break;
         case 14:
            index = 14;
            break;
         case 15:
            index = 15;
            break;
         case 16:
            index = 16;
            break;
         case 17:
            index = 17;
            break;
         case 18:
            index = 18;
            break;
         // 19–30 are the only codes whose results exceed 50.
         case 19:
            index = 201;
            break;
         case 20:
            index = 202;
            break;
         case 21:
            index = 203;
            break;
         case 22:
            index = 204;
            break;
         case 23:
            index = 205;
            break;
         case 24:
            index = 206;
            break;
         case 25:
            index = 207;
            break;
         case 26:
            index = 208;
            break;
         case 27:
            index = 209;
            break;
         case 28:
            index = 210;
            break;
         case 29:
            index = 211;
            break;
         case 30:
            index = 212;
            break;
         // From 31 on, each code maps to code minus 12, reaching 49 at 61. 62, 63 and 64 have no
         // case.
         case 31:
            index = 19;
            break;
         case 32:
            index = 20;
            break;
         case 33:
            index = 21;
            break;
         case 34:
            index = 22;
            break;
         case 35:
            index = 23;
            break;
         case 36:
            index = 24;
            break;
         case 37:
            index = 25;
            break;
         case 38:
            index = 26;
            break;
         case 39:
            index = 27;
            break;
         case 40:
            index = 28;
            break;
         case 41:
            index = 29;
            break;
         case 42:
            index = 30;
            break;
         case 43:
            index = 31;
            break;
         case 44:
            index = 32;
            break;
         case 45:
            index = 33;
            break;
         case 46:
            index = 34;
            break;
         case 47:
            index = 35;
            break;
         case 48:
            index = 36;
            break;
         case 49:
            index = 37;
            break;
         case 50:
            index = 38;
            break;
         case 51:
            index = 39;
            break;
         case 52:
            index = 40;
            break;
         case 53:
            index = 41;
            break;
         case 54:
            index = 42;
            break;
         case 55:
            index = 43;
            break;
         case 56:
            index = 44;
            break;
         case 57:
            index = 45;
            break;
         case 58:
            index = 46;
            break;
         case 59:
            index = 47;
            break;
         case 60:
            index = 48;
            break;
         case 61:
            index = 49;
            break;
         // 65 continues that sequence with 50.
         case 65:
            index = 50;
            break;
      // No listed case returns 5, so a result of 5 always means the code was unlisted.
      default:
         index = 5;
      }

      return index;
   }

   /**
    * Goes from a Locale straight to its index: localeCode first, then getLocaleIndex with suffix
    * 0, so IDs with suffix branches always get their default index. For example, Locale.US gives
    * ID 9 and index 3, not the 2 that suffix 1 would give. CANADA_FRENCH gives 12 and index 5, the
    * same as FRENCH. Unmatched locales give -1 and then 0.
    */
   public static int getLocaleIndex(Locale locale)
   {
      return getLocaleIndex(localeCode(locale),0);
   }

   /**
    * XORs each character in place with one of five constants chosen by its position modulo 5:
    * 0x2B, 0x3C, 0x21, 0x16 and 0x30 for positions 0 to 4. It then returns the interned String.
    * The character at index 7, for instance, uses 7 % 5 = 2 and so 0x21. Because XOR undoes
    * itself, running it twice on the same array restores the input. It reads no static field,
    * which lets the texts initializer call it before texts exists.
    */
   private static String decode(char[] word)
   {
      int l=word.length;

      char c;

      for(int i=0;l > i;i++)
      {
         c = word[i];
         // The mask cycles every five characters, so positions 0, 5 and 10 all use 0x2B.
         switch (i%5)
         {
            case 0 :
               c = (char)(c ^ 0X2B);
               break;
            case 1 :
               c = (char)(c ^ 0X3C);
               break;
            case 2 :
               c = (char)(c ^ 0X21);
               break;
            case 3 :
               c = (char)(c ^ 0X16);
               break;
            default :
               c = (char)(c ^ 0X30);
               break;
         }
         // Each position is written exactly once, so the result has the same length as the input
         // array.
         word[i] = c;
      }
      // intern() returns the canonical instance for this content, so texts entries with equal
      // contents share one String object.
      return (new String(word)).intern();
   }

   /**
    * Turns a literal into a char array for decode. For a one-character literal, that character is
    * XORed with 0x30 before decode applies 0x2B at position 0, giving a net mask of 0x2B ^ 0x30 =
    * 0x1B. Literals of two or more characters pass through unchanged.
    */
   private static char[] toChars(String word)
   {
      // toCharArray returns a new array, so decode can overwrite it without touching the literal.
      char letters[] = word.toCharArray();
      // strings shorter than two characters get an extra mask on their first character
      if (letters.length == 1)
         letters[0] = (char) (letters[0] ^ 0x30); 

      return letters;
   }

}
