/*
 * Stores component values, window placements and field layouts in one INI file whose path is set
 * in the constructor, and every read and write goes through IniFile against that path.
 * computeNodeName gives each component a section name built from its window, containers and own
 * name. writeValue stores the component's QUID and checksum next to each value, and readString and
 * readInteger return nothing when those no longer match the component. Line feeds and carriage
 * returns are swapped for marker strings before writing and restored after reading, so a value
 * spanning several lines fits on one INI line. Window-wide placements and flags go under a fixed
 * root section, while per-window placements go under the window's own section.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ini.IniFile;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.PersistableComponent;
import fr.pcsoft.wdjava.ui.champs.FieldComponent;
import fr.pcsoft.wdjava.ui.UIElement;

import java.io.File;

/**
 * Support de persistance qui stocke les éléments dans un fichier.
 */
public class FileStorage extends PersistenceBase {

   /**
    * DEFAULT_NODE is the section splitKey uses when a key yields no node part; ROOT_NODE is the
    * section that writeWindowState fills and readPlacements reads back.
    */
   private static final String DEFAULT_NODE = decode( toChars( "" ) );
   private static final String ROOT_NODE = decode( toChars( "" ) );

   /**
    * Readers and writers find the same entry by index (checksum at 4, content at 8, QUID at 15,
    * for example), so reordering this array would make existing files unreadable.
    */
   private static final String[] KEYS = new String[]{
         decode( toChars( "" ) ),      // 0 - Marqueur de retour chariot pour le stockage
         decode( toChars( "" ) ),      // 1 - Marqueur de saut de ligne pour le stockage
         decode( toChars( "" ) ),      // 2 - Clé
         decode( toChars( "" ) ),      // 3 - Clé
         decode( toChars( "" ) ),      // 4 - Clé
         decode( toChars( "" ) ),      // 5 - Clé
         decode( toChars( "" ) ),      // 6 - Clé
         decode( toChars( "" ) ),      // 7 - Clé
         decode( toChars( "" ) ),      // 8 - Clé
         decode( toChars( "" ) ),      // 9 - Clé
         decode( toChars( "" ) ),      // 10 - Clé
         decode( toChars( "" ) ),      // 11 - Clé
         decode( toChars( "" ) ),      // 12 - Clé
         decode( toChars( "" ) ),      // 13 - Clé
         decode( toChars( "" ) ),      // 14 - Clé
         decode( toChars( "" ) ),      // 15 - Clé
         decode( toChars( "" ) ),      // 16 - Clé
         decode( toChars( "" ) ),      // 17 - Clé
         decode( toChars( "" ) ),      // 18 - Clé
         decode( toChars( "" ) )       // 19 - regex
   };
   /**
    * Every IniFile call and clearAll use this path, so all methods address the same file.
    */
   private String filePath = "";

   /**
    * Constructeur pour le support de persistance qui stocke les éléments dans un fichier local.
    *
    * @param sNomFic Le chemin du fichier.
    */
   protected FileStorage( String sNomFic ) {
      // The name is converted once through FileHelper.getFullPath, and every later method reuses
      // the stored result instead of the raw name.
      filePath = fr.pcsoft.wdjava.file.FileHelper.getFullPath( sNomFic );
   }

   /**
    * XORs each char with one of five keys chosen by its index modulo 5, overwriting the given
    * array in place, then returns the interned string.
    */
   private static String decode( char[] c ) {
      int p;
      for (int i = 0, len = c.length; len > i; i++) {
         p = c[i];
         switch (i % 5) {
            case 0:
               p = p ^ 9;
               break;
            case 1:
               p = p ^ 61;
               break;
            case 2:
               p = p ^ 96;
               break;
            case 3:
               p = p ^ 15;
               break;
            default:
               p = p ^ 36;
               break;
         }
         c[i] = (char) p;
      }
      return new String( c ).intern();
   }

   /**
    * Copies the string into a fresh array; only a one-character input gets an extra XOR before
    * decode runs over it.
    */
   private static char[] toChars( String s ) {

      char[] c = s.toCharArray();

      if (c.length == 1) {
         c[0] = (char) (c[0] ^ 36);
      }
      return c;
   }

   /**
    * Returns null when the stored checksum differs from the component's or when no content entry
    * exists; otherwise it parses the content as a WDEntier. Unlike readString, it does not compare
    * the QUID.
    */
   @Override
   public WDEntier readInteger( PersistableComponent compGeneric ) {

      WDEntier simple = null;
      String sNodePath = computeNodeName( (UIElement) compGeneric );
      String sCheckSum = IniFile.read( sNodePath, KEYS[4], "", filePath );
      if (sCheckSum.equals( compGeneric.getChecksum() )) {
         String sValeur = IniFile.read( sNodePath, KEYS[8], null, filePath );

         // The WDChaine is built before the null check, but only the non-null branch uses it.
         WDChaine valeurChaine = new WDChaine( sValeur );
         if (sValeur != null) {
            String iTmp = valeurChaine.getString();
            simple = new WDEntier( iTmp );
         }
      }
      return simple;
   }

   /**
    * The QUID and the checksum written by writeValue must both match the component, otherwise the
    * result is null. The empty default makes a missing entry fail the comparison unless the
    * component's checksum is also empty. Markers are turned back into \n first and then \r, the
    * reverse of the order writeValue used.
    */
   @Override
   public String readString( PersistableComponent compGeneric, String sKey ) {

      String sValeur = null;
      String sNodePath = computeNodeName( (UIElement) compGeneric );
      String sQUID = IniFile.read( sNodePath, KEYS[15], "", filePath );
      String sChecksum = IniFile.read( sNodePath, KEYS[4], "", filePath );
      // The QUID is compared as text because writeValue stored it through string concatenation.
      if (sQUID.equals( "" + compGeneric.getQUID() ) && sChecksum.equals( compGeneric.getChecksum() )) {
         sValeur = IniFile.read( sNodePath, sKey, null, filePath );
         if (sValeur != null) {
            // replaceAll treats both markers as regular expressions, so they must stay valid
            // patterns.
            sValeur = sValeur.replaceAll( KEYS[1], "\n" ).replaceAll( KEYS[0], "\r" );
         }
      }
      return sValeur;
   }

   /**
    * Reuses the node name cached on the component only if it was computed for this storage type;
    * otherwise it recomputes the name, which also re-caches it. The value, QUID and checksum are
    * written together because readString checks all three.
    */
   @Override
   public void writeValue( PersistableComponent compGeneric, String sKey, String sValue ) {

      String sNodePath = compGeneric.getNomNoeudPersistance();
      if (sNodePath.equals( "" ) || compGeneric.getTypeSupportPersistance() != getStorageType()) {
         sNodePath = computeNodeName( (UIElement) compGeneric );
         compGeneric.setNomNoeudPersistance( sNodePath, getStorageType() );
      }

      // Replacing the line breaks keeps the value on a single INI line; sValue must not be null
      // here.
      String sTmp = sValue
            .replaceAll( "\n", KEYS[1] ) // Saut de ligne (line feed).
            .replaceAll( "\r", KEYS[0] ); // Return (carriage return).

      IniFile.write( sNodePath, new WDChaine( sKey ), new WDChaine( sTmp ), filePath );
      IniFile.write( sNodePath, new WDChaine( KEYS[15] ), new WDChaine( compGeneric.getQUID() + "" ), filePath );
      IniFile.write( sNodePath, new WDChaine( KEYS[4] ), new WDChaine( compGeneric.getChecksum() ), filePath );
   }

   /**
    * Writes a raw key without a QUID or checksum, so only readEntry (not readString) reads it
    * back, after splitKey has split the key into section and key.
    */
   @Override
   public void writeEntry( String sKey, String sValue ) {

      String[] aVal = splitKey( sKey );
      String sTmp = sValue.replaceAll( "\n", KEYS[1] ) // Saut de ligne (line feed).
            .replaceAll( "\r", KEYS[0] ); // Return (carriage return).

      IniFile.write( aVal[0], new WDChaine( aVal[1] ), new WDChaine( sTmp ), filePath );
   }

   /**
    * All entries go under the section given by chemin, which the caller supplies rather than
    * computeNodeName.
    */
   @Override
   public void writeLayoutInfo( String chemin, String placUndo, String Placement, String aConfig, String Checksum ) {

      IniFile.write( chemin, new WDChaine( KEYS[6] ), new WDChaine( placUndo ), filePath );
      IniFile.write( chemin, new WDChaine( KEYS[6] ), new WDChaine( placUndo ), filePath );
      IniFile.write( chemin, new WDChaine( KEYS[5] ), new WDChaine( Placement ), filePath );
      IniFile.write( chemin, new WDChaine( KEYS[3] ), new WDChaine( aConfig ), filePath );
      IniFile.write( chemin, new WDChaine( KEYS[4] ), new WDChaine( Checksum ), filePath );
   }

   /**
    * flagDimension chooses what is written: either the content and checksum, or the five size
    * entries that readFieldPlacement reads back from keys 7, 12, 11, 10 and 9 into slots 0 to 4.
    */
   @Override
   public void writeFieldLayout( String chemin, String Contenu, String TailleWidth, String TailleHeight, String LargeurComposant, String TailleMiniHeight, String TailleLaPlusAdaptee, String Checksum, boolean flagDimension ) {

      if (!flagDimension) {
         IniFile.write( chemin, new WDChaine( KEYS[8] ), new WDChaine( Contenu ), filePath );
         IniFile.write( chemin, new WDChaine( KEYS[4] ), new WDChaine( Checksum ), filePath );
      } else {
         IniFile.write( chemin, new WDChaine( KEYS[7] ), new WDChaine( TailleWidth ), filePath );
         IniFile.write( chemin, new WDChaine( KEYS[12] ), new WDChaine( TailleHeight ), filePath );
         IniFile.write( chemin, new WDChaine( KEYS[11] ), new WDChaine( LargeurComposant ), filePath );
         IniFile.write( chemin, new WDChaine( KEYS[10] ), new WDChaine( TailleMiniHeight ), filePath );
         IniFile.write( chemin, new WDChaine( KEYS[9] ), new WDChaine( TailleLaPlusAdaptee ), filePath );
      }
   }

   /**
    * Placements and the empty-data flag are written to the root section only when
    * flagEcriturePlacements is true. The framing flag, the window-type flag and that flag itself
    * are always written, so readPlacements can tell whether placements were saved.
    */
   @Override
   public void writeWindowState( String Placement, String PlacUndo, boolean ViderDonnees, boolean Cadrage, boolean TypeFenetre, boolean flagEcriturePlacements ) {

      if (flagEcriturePlacements) {
         IniFile.write( ROOT_NODE, new WDChaine( KEYS[6] ),
               new WDChaine( Placement ),
               filePath );
         IniFile.write( ROOT_NODE, new WDChaine( KEYS[5] ),
               new WDChaine( PlacUndo ),
               filePath );

         IniFile.write( ROOT_NODE, new WDChaine( KEYS[3] ),
               new WDChaine( ViderDonnees ),
               filePath );
      }

         IniFile.write( ROOT_NODE, new WDChaine( KEYS[16] ),
               new WDChaine( Cadrage ),
               filePath );


      IniFile.write( ROOT_NODE, new WDChaine( KEYS[18] ),
            new WDChaine( TypeFenetre ),
            filePath );

      IniFile.write( ROOT_NODE, new WDChaine( KEYS[17] ),
            new WDChaine( flagEcriturePlacements ),
            filePath );
   }

   /**
    * The first call passes NULL for both key and value, on a section named by node plus tag. If
    * IniFile returns false, a second call writes NULL for the tag key inside the node section. The
    * result of whichever call ran last is returned.
    */
   @Override
   public boolean removeEntry( String sKey ) {

      boolean bRet = false;

      String[] aVal = splitKey( sKey );
      bRet = IniFile.write( aVal[0] + "" + aVal[1], WDObjet.NULL, WDObjet.NULL, filePath );
      if (!bRet) {
         bRet = IniFile.write( aVal[0], new WDChaine( aVal[1] ), WDObjet.NULL, filePath );
      }
      return bRet;
   }

   /**
    * Builds an eight-slot array from the root section, in the order writeWindowState writes: slots
    * 0-1 and 2-3 come from the two paired entries, and slots 4-7 come from single flag entries. A
    * slot stays null when its entry is missing or when a pair splits into fewer than two parts.
    */
   @Override
   public WDEntier[] readPlacements() {

      WDEntier[] aPlac = new WDEntier[8];
      String sTmp = IniFile.read( ROOT_NODE, KEYS[6], null, filePath );
      if (sTmp != null) {
         String[] aTmp = sTmp.split( "" );
         if (aTmp.length >= 2) {
            aPlac[0] = new WDEntier( aTmp[0] );
            aPlac[1] = new WDEntier( aTmp[1] );
         }
      }
      sTmp = IniFile.read( ROOT_NODE, KEYS[5], null, filePath );
      if (sTmp != null) {
         String[] aTmp = sTmp.split( "" );
         if (aTmp.length >= 2) {
            aPlac[2] = new WDEntier( aTmp[0] );
            aPlac[3] = new WDEntier( aTmp[1] );
         }
      }
      sTmp = IniFile.read( ROOT_NODE, KEYS[3], null, filePath );
      if (sTmp != null) {
         aPlac[4] = new WDEntier( sTmp );
      }
      sTmp = IniFile.read( ROOT_NODE, KEYS[16], null, filePath );
      if (sTmp != null) {
         aPlac[5] = new WDEntier( sTmp );
      }
      sTmp = IniFile.read( ROOT_NODE, KEYS[18], null, filePath );
      if (sTmp != null) {
         aPlac[6] = new WDEntier( sTmp );
      }
      // Flag sauvegarder placement fenêtre.
      sTmp = IniFile.read( ROOT_NODE, KEYS[17], null, filePath );
      if (sTmp != null) {
         aPlac[7] = new WDEntier( sTmp );
      }
      return aPlac;
   }

   /**
    * writeValue and computeNodeName pass this value to setNomNoeudPersistance, and writeValue
    * compares it with the component's cached type to decide whether the cached node name can be
    * reused.
    */
   @Override
   public int getStorageType() {
      return 3;
   }

   /**
    * Returns the default value that setDefaultValue stored under KEYS[2], subject to the same QUID
    * and checksum checks as readString.
    */
   @Override
   public String getNodePath( PersistableComponent compGeneric ) {
      return readString( compGeneric, KEYS[2] );
   }

   /**
    * A window uses its own name. A column appends its name to its parent's node name, computed
    * recursively. A field uses its parent window's name, then the buildContainerPath result, then
    * its own name. The result is normalized and cached on the element, so every caller, readers
    * included, refreshes the cache.
    */
   @Override
   public String computeNodeName( UIElement compGeneric ) {
      StringBuffer result = new StringBuffer( "" );
      if (compGeneric.isFenetre()) {
         result.append( compGeneric.getName() );
      } else if (compGeneric.isColonne()) {
         result.append( computeNodeName( (UIElement) compGeneric.getPere() ) );
         result.append( "" + compGeneric.getName() );
      } else if (compGeneric.isChamp()) {
         result.append( compGeneric.getFenetreMere().getNomFenetre() );
         result.append( buildContainerPath( "", (FieldComponent) compGeneric, "" ) );
         result.append( "" + compGeneric.getName() );
      }
      String sName = StringUtils.normalize( result.toString() );
      compGeneric.setNomNoeudPersistance( sName, getStorageType() );
      return sName;
   }

   /**
    * Goes through writeValue, so the default is stored with the QUID and checksum and resolves the
    * node name the same way.
    */
   @Override
   public void setDefaultValue( PersistableComponent compGeneric, String chaine ) {
      writeValue( compGeneric, KEYS[2], chaine );
   }

   /**
    * Lit les placements de la fenêtre si le checksum stocké correspond, sinon retourne null.
    */
   @Override
   public WDEntier[] readWindowPlacement( WDFenetre compGeneric ) {

      // The array is only returned once the checksum matches. Slots 0-1 and 2-3 each need at least
      // two parts from their split, slot 4 needs its entry to be present, and any missing piece
      // leaves its slot null.
      WDEntier[] aPlac = null;
      String sNodePath = computeNodeName( (UIElement) compGeneric );
      WDEntier[] aTmp = new WDEntier[5];

      String sCheckSum = IniFile.read( sNodePath, KEYS[4], "", filePath );
      if (sCheckSum.equals( compGeneric.getChecksum() )) {
         aPlac = aTmp;
         String sValue = IniFile.read( sNodePath, KEYS[6], null, filePath );
         String[] aTmpStr = null;
         if (sValue != null) {
            aTmpStr = sValue.split( "" );
            if (aTmpStr.length >= 2) {
               aTmp[0] = new WDEntier( aTmpStr[0] );
               aTmp[1] = new WDEntier( aTmpStr[1] );
            }
         }

         sValue = IniFile.read( sNodePath, KEYS[5], null, filePath );
         if (sValue != null) {
            aTmpStr = sValue.split( "" );
            if (aTmpStr.length >= 2) {
               aTmp[2] = new WDEntier( aTmpStr[0] );
               aTmp[3] = new WDEntier( aTmpStr[1] );
            }
         }
         sValue = IniFile.read( sNodePath, KEYS[3], null, filePath );
         if (sValue != null) {
            aTmp[4] = new WDEntier( sValue );
         }
      }

      return aPlac;
   }

   /**
    * Découpe une clé en nom de noeud et nom d'élément.
    */
   @Override
   public String[] splitKey( String s ) {


      // A null key is handled like an ordinary string instead of throwing.
      if (s == null) {
         s = "";
      }
      // Text matching the KEYS[19] pattern is removed before the key is split.
      s = s.replaceAll( KEYS[19], "" );
      String sNode = DEFAULT_NODE;
      String sTag = "";
      int iIdx = s.lastIndexOf( "" );
      if (iIdx > -1) {
         sNode = s.substring( 0, iIdx );
         sTag = s.substring( iIdx + 1, s.length() );
      } else {
         sTag = s;
      }
      // Index 0 holds the section and index 1 the key, which is the layout writeEntry, readEntry
      // and removeEntry rely on.
      String[] aVal = new String[]{sNode, sTag};

      return aVal;
   }

   @Override
   public String getKeySeparator() {
      return "";
   }

   /**
    * Counterpart of writeEntry: it looks up the split key and restores line breaks, and returns
    * null when the entry is absent, with no QUID or checksum check.
    */
   @Override
   public String readEntry( String sKey ) {

      String[] aVal = splitKey( sKey );

      String sValeur = IniFile.read( aVal[0], aVal[1], null, filePath );
      if (sValeur != null) {
         sValeur = sValeur.replaceAll( KEYS[1], "\n" ).replaceAll( KEYS[0], "\r" );
      }

      return sValeur;
   }

   /**
    * Reads back the five size entries from writeFieldLayout's dimension branch. There is no
    * checksum gate, so the array is returned even when every slot is null.
    */
   @Override
   public WDEntier[] readFieldPlacement( UIElement compGeneric ) {

      WDEntier[] aPlac = new WDEntier[5];

      String sNode = computeNodeName( compGeneric );

      String sTmp = IniFile.read( sNode, KEYS[7], null, filePath );
      if (sTmp != null) {
         aPlac[0] = new WDEntier( sTmp );
      }

      sTmp = IniFile.read( sNode, KEYS[12], null, filePath );
      if (sTmp != null) {
         aPlac[1] = new WDEntier( sTmp );
      }

      sTmp = IniFile.read( sNode, KEYS[11], null, filePath );
      if (sTmp != null) {
         aPlac[2] = new WDEntier( sTmp );
      }

      sTmp = IniFile.read( sNode, KEYS[10], null, filePath );
      if (sTmp != null) {
         aPlac[3] = new WDEntier( sTmp );
      }

      sTmp = IniFile.read( sNode, KEYS[9], null, filePath );
      if (sTmp != null) {
         aPlac[4] = new WDEntier( sTmp );
      }

      return aPlac;
   }

   /**
    * Supprime le fichier de persistance s'il existe.
    */
   @Override
   public boolean clearAll() {
      File oFile = new File( filePath );

      // Returns false when the file does not exist or when File.delete fails.
      return (oFile.exists()) ? oFile.delete() : false;
   }
}
