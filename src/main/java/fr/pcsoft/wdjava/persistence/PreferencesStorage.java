/*
 * Stores component values in the Android SharedPreferences opened under the APK name. Each node
 * and item is flattened into one preference key made of the node name, getKeySeparator and the
 * item name. writeValue stores the value together with the component's QUID as a long and its
 * checksum, and readString returns the value only when both match. The methods for placements,
 * layout and integers do nothing or return null. Node names and split keys are lowercased, so
 * stored keys are all lowercase.
 */
package fr.pcsoft.wdjava.persistence;

import android.content.SharedPreferences;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.PersistableComponent;
import fr.pcsoft.wdjava.ui.UIElement;

import java.util.StringTokenizer;

/**
 * Support de persistance qui stocke les éléments dans les préférences partagées.
 */
public class PreferencesStorage extends PersistenceBase {

   /**
    * Index 0 is the default-value item, 1 the checksum item, 2 the QUID item, and 3 a pattern that
    * splitKey strips; reordering would orphan stored preferences.
    */
   private final static String[] KEYS = new String[]{
         decode( toChars( "" ) ),      // 0 - Clé
         decode( toChars( "" ) ),      // 1 - Clé
         decode( toChars( "" ) ),      // 2 - Clé
         decode( toChars( "" ) ),      // 3 - regex
   };

   public PreferencesStorage( String baseNode ) {
   }

   /**
    * Retourne les préférences partagées de l'application.
    */
   private final SharedPreferences getPreferences() {
      // The preferences are fetched again on every call, and each caller checks for null before
      // using them.
      return WDAppManager.getSharedPreferences( WDProjet.getInstance().getNomAPK() );
   }

   /**
    * Same scheme as FileStorage's decoder, but with its own five XOR keys; the passed array is
    * overwritten.
    */
   private static String decode( char[] c ) {
      int p;
      for (int i = 0, len = c.length; len > i; i++) {
         p = c[i];
         switch (i % 5) {
            case 0:
               p = p ^ 14;
               break;
            case 1:
               p = p ^ 114;
               break;
            case 2:
               p = p ^ 72;
               break;
            case 3:
               p = p ^ 19;
               break;
            default:
               p = p ^ 21;
               break;
         }
         c[i] = (char) p;
      }
      return new String( c ).intern();
   }

   /**
    * Only a one-character input is XORed here, before decode processes it.
    */
   private static char[] toChars( String s ) {

      char[] c = s.toCharArray();

      if (c.length == 1) {
         c[0] = (char) (c[0] ^ 21);
      }
      return c;
   }

   /**
    * This storage keeps no integers, so callers always get null.
    */
   @Override
   public WDEntier readInteger( PersistableComponent compGeneric ) {
      return null;
   }

   /**
    * A missing QUID reads as 0 and a missing checksum as empty, so absent metadata only matches a
    * component with QUID 0 and an empty checksum. The value key is the node name, the separator
    * and sKey. No line-break markers are decoded here.
    */
   @Override
   public String readString( PersistableComponent compGeneric, String sKey ) {

      String sNomNoeudPersistance = computeNodeName( (UIElement) compGeneric );

      String sValeur = null;

      SharedPreferences prefs = getPreferences();
      if (prefs != null) {

         long lQUID = prefs.getLong( sNomNoeudPersistance + getKeySeparator() + KEYS[2], 0 );
         String sChecksum = prefs.getString( sNomNoeudPersistance + getKeySeparator() + KEYS[1], "" );
         if (lQUID == compGeneric.getQUID() && sChecksum.equals( compGeneric.getChecksum() )) {
            sValeur = prefs.getString( sNomNoeudPersistance + getKeySeparator() + sKey, null );
         }
      }
      return sValeur;
   }

   /**
    * A null value is stored as an empty string. The value, the QUID (as a long) and the checksum
    * are committed in one batch, so readString finds them together.
    */
   @Override
   public void writeValue( PersistableComponent compGeneric, String nomItem, String valeur ) {

      String sNomNoeudPersistance = compGeneric.getNomNoeudPersistance();

      if (sNomNoeudPersistance.equals( "" ) || compGeneric
            .getTypeSupportPersistance() != getStorageType()
            ) {
         sNomNoeudPersistance = computeNodeName( (UIElement) compGeneric );
         compGeneric.setNomNoeudPersistance( sNomNoeudPersistance, getStorageType() );
      }

      String sTmp = "";

      if (valeur != null) {
         sTmp = valeur;
      }

      SharedPreferences prefs = getPreferences();

      // requires sharedpreference object
      if (prefs != null) {
         SharedPreferences.Editor editor = prefs.edit();

         editor
               .putString( sNomNoeudPersistance + getKeySeparator() + nomItem, sTmp );

         editor.putLong( sNomNoeudPersistance + getKeySeparator() + KEYS[2], compGeneric
               .getQUID() );
         editor
               .putString( sNomNoeudPersistance + getKeySeparator() + KEYS[1], compGeneric.getChecksum() );

         editor.commit();
      }
   }

   /**
    * The raw value goes under the lowercased, flattened key from splitKey, with no QUID or
    * checksum; readEntry is the counterpart.
    */
   @Override
   public void writeEntry( String sKey, String chaine ) {

      String[] aVal = splitKey( sKey );

      SharedPreferences prefs = getPreferences();

      // requires sharedpreference object
      if (prefs != null) {
         SharedPreferences.Editor editor = prefs.edit();

         editor
               .putString( aVal[0] + getKeySeparator() + aVal[1], chaine );

         editor.commit();
      }
   }

   @Override
   public void writeLayoutInfo( String sCheminNoeud, String Placement, String PlacUndo, String PlacPileEnCours, String AvecPlacementsPile ) {
   }

   @Override
   public void writeFieldLayout( String sCheminNoeud, String Contenu, String LargeurHorizontal, String TailleHeight, String LargeurComposant, String TailleMiniHeight, String TailleLaPlusAdaptee, String AvecAutosize, boolean bFichier ) {
   }

   @Override
   public void writeWindowState( String sPlacement, String sPlacementUndo, boolean bVideDonnees, boolean bCadrage, boolean bTypeFenetre, boolean flagEcriturePlacements ) {
   }

   /**
    * If the exact flattened key exists, only that key is removed. Otherwise every key under the
    * node is removed. The commit only happens when something was removed.
    */
   @Override
   public boolean removeEntry( String sKey ) {

      boolean bRet = false;

      String[] aVal = splitKey( sKey );

      SharedPreferences prefs = getPreferences();

      // requires sharedpreference object
      if (prefs != null) {
         SharedPreferences.Editor editor = prefs.edit();

         final String sFullKey = aVal[0] + getKeySeparator() + aVal[1];
         if (prefs.contains( sFullKey )) {
            editor.remove( sFullKey );
            bRet = true;
         } else {
            bRet = false;
            final String sSearch = aVal[0];
            for (String s : prefs.getAll().keySet()) {
               // For node "win", the key "win<sep>field" starts with it and its last separator is
               // at index 3, so it is removed; "window<sep>x" starts with "win" but has its
               // separator at index 6, so it is kept.
               if( s.startsWith( sSearch ) && s.lastIndexOf( getKeySeparator() ) == sSearch.length()) {
                  editor.remove( s );
                  bRet = true;
               }
            }
         }

         if( bRet ) {
            editor.commit();
         }
      }

      return bRet;
   }

   @Override
   public WDEntier[] readPlacements() {
      return null;
   }

   /**
    * writeValue and computeNodeName pass this value to setNomNoeudPersistance, and writeValue
    * compares it with the component's cached type to decide whether the cached node name can be
    * reused.
    */
   @Override
   public int getStorageType() {
      return 0;
   }

   /**
    * Returns the default value that setDefaultValue stored under KEYS[0], with the QUID and
    * checksum checks of readString.
    */
   @Override
   public String getNodePath( PersistableComponent compGeneric ) {
      return readString( compGeneric, KEYS[0] );
   }

   /**
    * Same shape as FileStorage's version, except that columns use computeColumnPath and fields use
    * buildParentPath. The normalized name is lowercased to match splitKey's output and cached on
    * the element.
    */
   @Override
   public String computeNodeName( UIElement compGeneric ) {
      StringBuffer result = new StringBuffer( "" );
      if (compGeneric.isFenetre()) {
         result.append( compGeneric.getName() );
      } else if (compGeneric.isColonne()) {
         result.append( computeColumnPath( compGeneric ) );
      } else if (compGeneric.isChamp()) {
         result.append( compGeneric.getFenetreMere().getNomFenetre() );
         result.append( buildParentPath( "", (PersistableComponent) compGeneric, "" ) );
         result.append( "" + compGeneric.getName() );
      }
      final String sName = StringUtils.normalize( result.toString() ).toLowerCase();
      compGeneric.setNomNoeudPersistance( sName, getStorageType() );
      return sName;
   }

   /**
    * Goes through writeValue, so the default gets the same QUID and checksum metadata.
    */
   @Override
   public void setDefaultValue( PersistableComponent compGeneric, String chaine ) {
      writeValue( compGeneric, KEYS[0], chaine );
   }

   @Override
   public WDEntier[] readWindowPlacement( WDFenetre wdFenetre ) {
      return null;
   }

   /**
    * Découpe une clé en nom de noeud et nom d'élément, en minuscules.
    */
   @Override
   public String[] splitKey( String s ) {

      // Null is handled like an ordinary string instead of throwing.
      if (s == null) {
         s = "";
      }
      // Text matching the KEYS[3] pattern is removed before tokenizing.
      s = s.replaceAll( KEYS[3], "" );
      final StringTokenizer mainTokenizer = new StringTokenizer( s, "" );
      StringBuffer temp = new StringBuffer( "" );
      String sTag = "";
      String sToken;
      while (mainTokenizer.hasMoreElements()) {
         sToken = mainTokenizer.nextToken();
         // A count of zero after nextToken means this was the final token, which becomes the tag;
         // all earlier tokens are joined to form the node.
         if (mainTokenizer.countTokens() == 0) {
            sTag = sToken;
         } else {
            if (temp.length() > 0) {
               temp.append( "" );
            }
            temp.append( sToken );
         }
      }
      // Both parts are normalized and lowercased so they line up with computeNodeName's keys; with
      // no tokens, both start out empty.
      final String[] aVal = new String[]{StringUtils.normalize( temp
            .toString() ).toLowerCase(), StringUtils
            .normalize( sTag.toString() ).toLowerCase()};

      return aVal;
   }

   @Override
   public String getKeySeparator() {
      return "";
   }

   /**
    * No line-break decoding and no QUID or checksum check; returns null when the preferences or
    * the key are missing.
    */
   @Override
   public String readEntry( String sKey ) {

      String[] aVal = splitKey( sKey );

      String sValeur = null;

      SharedPreferences prefs = getPreferences();
      if (prefs != null) {
         sValeur = prefs.getString( aVal[0] + getKeySeparator() + aVal[1], null );
      }
      return sValeur;
   }

   @Override
   public WDEntier[] readFieldPlacement( UIElement wdComposant ) {
      return null;
   }

   /**
    * Efface toutes les données du support de persistance.
    */
   @Override
   public boolean clearAll() {

      // Clears every key in the APK's preferences, not only those written through this class;
      // returns true whenever the preferences were available.
      boolean bRet = false;

      SharedPreferences prefs = getPreferences();
      if (prefs != null) {
         SharedPreferences.Editor editor = prefs.edit();
         editor.clear();
         editor.commit();
         bRet = true;
      }
      return bRet;
   }
}
