/*
 * Implements an HFSession that carries out its operations through one WDHF native wrapper, hf, and
 * most methods pass it the session handle read from hf.getHandle(). The forwarding methods hand
 * their arguments unchanged to one native call and turn an UnsatisfiedLinkError into a
 * WDJNIException whose message comes by fixed index from the strings table. Record-level methods
 * go through fieldCache instead: openTable or loadDescriptors must first register the RecordRef
 * array of a table id. After that, the navigation calls move the cursor natively and readRecord
 * copies the found flag, the outside flag and the field values into a RecordBuffer, while the add
 * and modify calls first push buffer values with writeFields. Field handles are resolved on demand
 * and resolved again when a native accessor rejects them with IllegalArgumentException. closeTable
 * and closeSession release field handles before table handles, and closeSession leaves hf and
 * config null, so the instance cannot be used afterwards.
 */
package fr.pcsoft.wdjava.database.hf.locator;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.database.hf.WDHF;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJaugeJNI;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class HFSessionProxy
  implements Externalizable, HFSession
{
  private static final long serialVersionUID=1L;
  // field references per table id
  private transient HashMap fieldCache=new HashMap();
  /**
   * Opened by the constructor and closed, then disposed, by closeSession, which then sets the
   * field to null. A duplicate made through clone holds the same reference, because Object.clone
   * copies fields shallowly. Closing either instance therefore closes and disposes the config they
   * share.
   */
  private SessionConfig config;
  /**
   * Native wrapper that owns the session. Its getHandle() value is the first argument of every
   * native call made through the forwarding methods. duplicate replaces it on the copy with
   * hf.duplicate(), so two sessions never share this object.
   */
  private transient WDHF hf;
  
  /**
   * config.open() runs before the WDHF is created, so if opening throws, no native wrapper is made
   * and the exception reaches the caller. fieldCache starts empty, so openTable or loadDescriptors
   * must run before any record call on a table.
   */
  public HFSessionProxy(SessionConfig config) throws HFException, WDJNIException {
    this.config=config;
    config.open();
    hf=new WDHF();
  }
  
  /**
   * Builds the RecordBuffer that every navigation method returns. found and outside are queried
   * from the native side after the move, and values are read only when lit is true. executed is
   * the navigation call's own boolean result, stored with setModified. Each value goes into the
   * slot given by the field's getStatus(), not slot i, so the order of the fields array may differ
   * from the order of values. With lit false, values is set to null and fields is not read at all.
   */
  private RecordBuffer readRecord(long table_id,RecordRef[] fields,boolean lit,boolean executed) throws HFException, WDJNIException {
    RecordBuffer ret=new RecordBuffer();
    ret.setFound(hf.jniGetHTrouve(getHandle(),table_id));
    ret.setOutside(hf.jniGetHEnDehors(getHandle(),table_id));
    if (lit)  {
      // One slot per field. Every getStatus() value must lie between 0 and fields.length-1, or the
      // store below throws ArrayIndexOutOfBoundsException. Two fields with the same status would
      // overwrite each other, and the later one in the array wins.
      Object[] values=new Object[fields.length];
      for (int i=0; i < values.length; i++) {
        RecordRef ff=fields[i];
        // The handle comes from getOrResolve before the read. If the accessor below rejects it,
        // the catch calls resolve, which replaces the handle stored on this RecordRef, and the
        // loop reads the field again with the new handle.
        long field_id=ff.getOrResolve(hf,table_id);
        try {
          // the field type code selects the accessor
          switch (ff.getMode())
	        {
	    	    // The mapping of modes to accessors and wrapper types must match the one in
	    	    // writeFields and readField. writeFields casts each slot back to the wrapper
	    	    // created here: for example, mode 5 is read as Integer and later cast with
	    	    // (Integer). Changing the mapping on only one side would break write-back with a
	    	    // ClassCastException.
	    	    case 3:
	    	    case 9:
	            values[ff.getStatus()]=new Short(hf.readShort(field_id));
	    	      break;
	    	    case 4:
	    	    case 36:
	            values[ff.getStatus()]=new Byte(hf.readByte(field_id));
	    	      break;
	    	    case 5:
	    	    case 26:
	    	    case 38:
	            values[ff.getStatus()]=new Integer(hf.readInt(field_id));
	            break;
	    	    case 6:
	            values[ff.getStatus()]=new Float(hf.readFloat(field_id));
	            break;
	    	    case 7:
	    	    case 41:
	            values[ff.getStatus()]=new Double(hf.readDouble(field_id));
	            break;
	    	    case 17:
	            // Mode 17 reads text and parses it as BigDecimal. For example, the text 12.50
	            // gives a BigDecimal with scale 2. Text that is not a number throws
	            // NumberFormatException, which the catch below passes on instead of retrying.
	            values[ff.getStatus()]=new BigDecimal(hf.readString(field_id));
	            break;
	    	    case 24:
	    	    case 25:
	    	    case 27:
	            values[ff.getStatus()]=new Long(hf.readLong(field_id));
	            break;
	    	    case 28:
	    	    case 29:
	    	    case 30:
	    	    case 40:
	            // Modes 28, 29, 30 and 40 wrap the binary content in a WDChaine. writeFields takes
	            // the raw bytes back with getDonneeBinaire, so such a value can be written back
	            // unchanged.
	            values[ff.getStatus()]=new WDChaine(hf.readBinary(field_id));
	            break;
	    	    case 37:
	            values[ff.getStatus()]=new Boolean(hf.readBoolean(field_id));
	            break;
	    	    // Modes 99 and 100 read nothing, so their slot stays null in the returned values.
	    	    // writeFields also skips these modes, so a null there never reaches a cast.
	    	    case 99:
	    	    case 100:
	    	      break;
	    	    default: 
	            // Any mode not listed above, for example 1 or 42, is read as a plain String.
	            // writeFields casts such a slot back with (String).
	            values[ff.getStatus()]=hf.readString(field_id);
	            break;
	        }
        } catch(IllegalArgumentException inval) {
          // a value that is no number is not a stale handle: it is not read again
          if (inval instanceof NumberFormatException) throw inval;
          // stale field handle: resolve it again and retry the same field
          ff.resolve(hf,table_id);
          // Decrementing i makes the loop's i++ land on the same field again. For example, a stale
          // handle on field 2 is resolved and i=2 runs once more. The loop moves on only when that
          // read stops throwing IllegalArgumentException. An HFException or WDJNIException from
          // resolve leaves the method at once.
          --i;
        }
      }
      ret.setValues(values);
    } else
      ret.setValues(null);
    // The modified flag carries the navigation call's result, not the found flag. Callers that
    // need to know whether a record was found must read found separately.
    ret.setModified(executed);
    return ret;
  }
  
  /**
   * Pushes buffer values into the current native record before an add or a modify. For field i, it
   * takes the value from slot fields[i].getStatus() and calls the write accessor chosen by mode,
   * casting to the wrapper type readRecord creates for that mode. A null buffer or null values
   * writes nothing. The loop runs over values.length, so fields needs at least that many entries.
   * A wrong wrapper in a slot, such as a Long for mode 5, throws ClassCastException, which is not
   * caught here.
   */
  private void writeFields(long table_id,RecordBuffer buffer,RecordRef[] fields) throws HFException, WDJNIException {
    if (buffer!=null) {
      Object[] values;
      try {
        values = buffer.getValues();
      } catch (IllegalArgumentException exc) {
        throw exc;
      }
      if (values != null) {
        values=buffer.getValues();
        for (int i=0; i<values.length; i++) {
          RecordRef ff=fields[i];
          // As in readRecord, the handle comes from getOrResolve. The modify and insert methods
          // rely on this step: afterwards every written field has a handle, which readField then
          // uses directly.
          long field_id=ff.getOrResolve(hf,table_id);
          try {
            switch (ff.getMode())
            {
              case 3:
              case 9:
                hf.writeShort(field_id,((Short)values[ff.getStatus()]).shortValue());
              break;
              case 4:
              case 36:
                hf.writeByte(field_id,((Byte)values[ff.getStatus()]).byteValue());
              break;
              case 5:
              case 26:
              case 38:
                hf.writeInt(field_id,((Integer)values[ff.getStatus()]).intValue());
              break;
              case 6:
                hf.writeFloat(field_id,((Float)values[ff.getStatus()]).floatValue());
              break;
              case 7:
              case 41:
                hf.writeDouble(field_id,((Double)values[ff.getStatus()]).doubleValue());
              break;
              case 17:
                // Mode 17 writes toString() of the slot. For the BigDecimal that readRecord made,
                // this is its text form, which the native side receives as a string.
                hf.writeString(field_id,values[ff.getStatus()].toString());
              break;
              case 24:
              case 25:
              case 27:
                hf.writeLong(field_id,((Long)values[ff.getStatus()]).longValue());
              break;
              case 28:
              case 29:
              case 30:
              case 40:
                // Takes the raw bytes from any WDObjet, so the WDChaine built by readRecord for
                // these modes is written back byte for byte.
                hf.writeBinary(field_id,((WDObjet)values[ff.getStatus()]).getDonneeBinaire());
              break;
              case 37:
                hf.writeBoolean(field_id,((Boolean)values[ff.getStatus()]).booleanValue());
              break;
              case 99:
              case 100:
              break;
              default: 
            	// Default modes expect a String in the slot, as readRecord produces for them. A
            	// null slot is passed on as null by the cast.
            	hf.writeString(field_id,(String)values[ff.getStatus()]);
              break;
            }
          } catch(IllegalArgumentException inval) {
            // Unlike readRecord, this catch treats every IllegalArgumentException, including
            // NumberFormatException, as a rejected handle. It resolves the handle and uses --i to
            // write the same field again.
            ff.resolve(hf,table_id);
            --i;
          }
        }
      }
    }
  }
  
  @Override
  public long getFieldId(long table_id,int which,boolean force) throws HFException, WDJNIException {
    RecordRef[] field_ref_array=(RecordRef[])fieldCache.get(Long.valueOf(table_id));
    long ret;
    if (field_ref_array!=null) {
      RecordRef f=field_ref_array[which];
      if (force) {
        f.resolve(hf,table_id);
        ret=f.getHandle(); 
      } else 
        ret=f.getHandle();	
      // -1 means the handle was never resolved
      if (ret==-1) {
        f.resolve(hf,table_id);
        ret=f.getHandle();
      }
    } else
      ret=-1;
    return ret;
  }
  
  /**
   * Copies the text into a new char array for decryptChars, so the in-place change there never
   * touches a shared array. A one-character input is first XORed with 0x63, so its single
   * character ends up XORed with both 0x63 here and 0x7B in decryptChars. Longer inputs are copied
   * unchanged.
   */
  private static char[] toCharArray(String txt) { 
    char[] ret=txt.toCharArray();
    if (ret.length == 1)
      ret[0] ^= 0x63;
    return ret; 
  }
  
  // XOR-decodes the message table with a five-byte key
  private static String decryptChars(char[] cryptchars)
  { int i=0; 
    // Changes the array in place. Position i is XORed with the constant picked by i%5: positions 0
    // to 3 each have their own constant, and position 4 uses 0x63. For example, position 7 gives
    // 7%5=2 and uses 0x7. The five-step cycle repeats for inputs of any length, and an empty array
    // leaves the loop at once.
    for (int N=cryptchars.length; N>i; i++)
    { char c=cryptchars[i];
      switch (i%5) {
        case 0: 
          cryptchars[i]=(char)(c ^ 0x7B);
        break; 
        case 1: 
          cryptchars[i]=(char)(c ^ 0x60);
          break; 
        case 2: 
          cryptchars[i]=(char)(c ^ 0x7); 
          break; 
        case 3: 
          cryptchars[i]=(char)(c ^ 0x27); 
          break; 
        default:
          cryptchars[i]=(char)(c ^ 0x63); 
      }
    }
    String result=new String(cryptchars); 
    // The result is interned, so equal messages share one String instance in the JVM pool.
    return result.intern();
  }

  /**
   * Message table filled once when the class is initialized, with each entry passed through
   * toCharArray and then decryptChars. Each forwarding method picks an entry by fixed index, and
   * several methods share an index. A WDJNIException message alone therefore does not always show
   * which method failed; the cause it carries gives the missing native binding.
   */
  private static final String strings[] = {	
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray("")),
	decryptChars(toCharArray(""))
  };
  /**
   * Pattern shared by the forwarding methods below: the session handle goes first, the other
   * arguments follow unchanged, and the native result is returned as is. Only UnsatisfiedLinkError
   * is caught, and it is rethrown as WDJNIException with the original error kept as its cause. An
   * HFException or WDJNIException raised by the native call propagates untouched.
   */
  @Override
  public boolean reconnect() throws HFException, WDJNIException
  {
    try
    { return hf.jniHReconnecte(getHandle()); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[158],e);
    }
  }
  /**
   * Shares message 82 with simulateNetworkMode, which passes a server id and an option to another
   * jniHSimuleReseau overload. Here only mode follows the handle.
   */
  @Override
  public boolean simulateNetwork(long mode) throws HFException, WDJNIException
  {
    try
    { return hf.jniHSimuleReseau(getHandle(),mode); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[82],e);
    }
  }
  @Override
  public boolean addUser(long user_position) throws HFException, WDJNIException
  {
    try
    { return hf.jniHAjouteUtilisateur(getHandle(),user_position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[103],e);
    }
  }
  @Override
  public boolean addGroup(long group_position) throws HFException, WDJNIException
  {
    try
    { return hf.jniHAjouteGroupe(getHandle(),group_position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[29],e);
    }
  }
  @Override
  public void releaseConnection(long connection_position) throws HFException, WDJNIException
  {
    try
    {    hf.jniLibererIdConnexion(getHandle(),connection_position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[190],e);
    }
  }
  @Override
  public String transactionList(long table_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHTransactionListe(getHandle(),table_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[126],e);
    }
  }
  @Override
  public long nbRecordsWhileFilling(long table_id) throws HFException, WDJNIException
  {
    try
    { return hf.getNbEnrWhileFilling(getHandle(),table_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[11],e);
    }
  }
  @Override
  public boolean cancelDeclaration(long table_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHAnnuleDeclaration(getHandle(),table_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[204],e);
    }
  }
  /**
   * Shares the native name jniHPriorite and message 83 with setPriority, which adds a table
   * position argument. Only the priority value follows the handle here, and the int result is
   * returned unchanged.
   */
  @Override
  public int getPriority(long priority) throws HFException, WDJNIException
  {
    try
    { return hf.jniHPriorite(getHandle(),priority); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[83],e);
    }
  }
  @Override
  public boolean canGiveNbRecordsWhileFilling(long table_id) throws HFException, WDJNIException
  {
    try
    { return hf.isCanGiveNbEnrWhileFilling(getHandle(),table_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[54],e);
    }
  }
  @Override
  public int modeAll(int is_on_database,int mode) throws HFException, WDJNIException
  {
    try
    { return hf.jniHModeTous(getHandle(),is_on_database,mode); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[182],e); 
    }
  }
  /**
   * table_id is an int here, unlike the long table ids used elsewhere in this class. A table id
   * above Integer.MAX_VALUE cannot be passed through this method without a narrowing cast by the
   * caller.
   */
  @Override
  public int manageCache(int table_id,long file_position,long option,int mode) throws HFException, WDJNIException
  {
    try
    { return hf.jniHGereCache(getHandle(),table_id,file_position,option,mode); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[77],e); 
    }
  }
  /**
   * Calls the native index check jniHVerifieIndex and returns its int result. The progress_bar
   * gauge is handed to the native side as given, and null stays null.
   */
  @Override
  public int isCanVerify(long table_id,long mode,WDJaugeJNI progress_bar) throws HFException, WDJNIException
  {
    try
    { return hf.jniHVerifieIndex(getHandle(),table_id,mode,progress_bar); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[141],e); 
    }
  }
  @Override
  public int reindexingInProgress(long table_id,WDJaugeJNI progress_bar) throws HFException, WDJNIException
  {
    try
    { return hf.jniHReindexationEnCours(getHandle(),table_id,progress_bar); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[210],e); 
    }
  }
  @Override
  public int backup(long session_HyperFileSQL,String file_name,String destination_file_or_backup_set_name,boolean various_parameters,String password,WDJaugeJNI progress_bar) throws HFException, WDJNIException
  {
    try
    { return hf.jniHSauvegarde(getHandle(),session_HyperFileSQL,file_name,destination_file_or_backup_set_name,various_parameters,password,progress_bar); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[230],e); 
    }
  }
  @Override
  public int sqlAdvance(String record_number) throws HFException, WDJNIException
  {
    try
    { return hf.jniSQLAvance(getHandle(),record_number); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[143],e); 
    }
  }
  @Override
  public int sqlConnect(String prog_id,String server_name,String user_code,String app_code,String databases_description,String odbc_connection_keywords,String optional_parameters) throws HFException, WDJNIException
  {
    try
    { return hf.jniSQLConnecte(getHandle(),prog_id,server_name,user_code,app_code,databases_description,odbc_connection_keywords,optional_parameters); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[16],e); 
    }
  }
  /**
   * Returns true without touching hf, so it answers even after closeSession has set hf to null.
   */
  @Override
  public boolean isSupported() throws HFException {
    return true;
  }
  /**
   * Read from hf at each call and not cached, so a duplicate, which holds its own hf, reports that
   * hf's handle. After closeSession hf is null, and this throws NullPointerException, as does
   * every forwarding method that calls it.
   */
  @Override
  public long getHandle() {
    return hf.getHandle();
  }
  @Override
  public long virtualMove(long which,long table_id,long relative_offset,int idle) throws HFException, WDJNIException
  {
    try
    { return hf.tableVirtualMove(getHandle(),which,table_id,relative_offset,idle); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[130],e); 
    }
  }
  /**
   * Same native name and message 123 as statNbRecordsIntervalArray. This overload passes single
   * WDObjet bounds, the other passes arrays of them, and both return the native long unchanged.
   */
  @Override
  public long statNbRecordsInterval(long is_on_database,long table_id,WDObjet file_id,WDObjet upper_value) throws HFException, WDJNIException
  {
    try
    { return hf.jniHStatNbEnrIntervalle(getHandle(),is_on_database,table_id,file_id,upper_value); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[123],e); 
    }
  }
  @Override
  public long statNbRecordsIntervalArray(long is_on_database,long table_id,WDObjet[] file_id,WDObjet[] upper_value) throws HFException, WDJNIException
  {
    try
    { return hf.jniHStatNbEnrIntervalle(getHandle(),is_on_database,table_id,file_id,upper_value); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[123],e); 
    }
  }
  /**
   * Registers a table for the record methods. The id from hf.newTableId becomes the key for the
   * caller's fields array, which the map stores by reference. Later resolve calls therefore update
   * the very RecordRef objects the caller passed in. If the same id is registered again, the
   * earlier array is replaced. The newTableId method further down returns an id without this
   * registration.
   */
  @Override
  public long openTable(String name,RecordRef[] fields) throws HFException, WDJNIException
  {
    long ret=hf.newTableId(name);
    fieldCache.put(Long.valueOf(ret),fields);
    return ret;
  }
  /**
   * Shares message 52 with retrieveFieldByName. That method passes a field name in place of idle,
   * and both return the native WDObjet unchanged.
   */
  @Override
  public WDObjet getFieldValue(long table_id,int field_position,int idle) throws HFException, WDJNIException
  {
    try
    { return hf.jniHRecupereRubrique(getHandle(),table_id,field_position,idle); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[52],e); 
    }
  }
  @Override
  public WDObjet executeProcedure(long table_id,String table_name,WDObjet[] contents) throws HFException, WDJNIException
  {
    try
    { return hf.jniHExecuteProcedure(getHandle(),table_id,table_name,contents); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[153],e); 
    }
  }
  /**
   * The native result is wrapped in a new WDChaine inside the try, so a missing binding during the
   * call still maps to message 179.
   */
  @Override
  public WDChaine buildKeyValue(long table_id,long values,String[] fields_positions) throws HFException, WDJNIException
  {
    try
    { return new WDChaine(hf.jniHConstruitValCle(getHandle(),table_id,values,fields_positions)); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[179],e); 
    }
  }
  
  /**
   * Writes the buffer into the current record, asks the native side to modify it, then reads back
   * only field which_field. It returns the same buffer with modified set to the native result and
   * values replaced by a one-element array. For example, with which_field 2 the returned values is
   * {value of fields[2]}, not the whole record. Returns null when buffer, its values or
   * fields[which_field] is null; in the last case the write and the modify have already run.
   */
  @Override
  public RecordBuffer modifyRecord(RecordBuffer buffer,int which_field,long table_id,int validate) throws HFException, WDJNIException {
    if (buffer!=null) {
      Object[] values;
      try {
        values = buffer.getValues();
      } catch (java.lang.UnsatisfiedLinkError exc) {
        throw exc;
      }
      if (values != null) {
        RecordRef[] fields=(RecordRef[])fieldCache.get(Long.valueOf(table_id));
        writeFields(table_id,buffer,fields);
        try {
          boolean b=hf.jniHModifie(getHandle(),table_id,validate);
          RecordRef f=fields[which_field];
          if (f!=null) {
            // readField uses the handle already on the RecordRef. writeFields has just set it
            // through getOrResolve for every index below values.length, so the read relies on
            // which_field falling in that range or on an earlier resolve.
            Object o=readField(table_id,f);
            buffer.setModified(b);
            buffer.setValues(new Object[]{o});
            return buffer;
          }
        } catch(java.lang.UnsatisfiedLinkError e)
        { throw new WDJNIException(strings[58],e); 
        }
      }
    }
    return null;
  }
  
  @Override
  public RecordBuffer modifyRecordAt(RecordBuffer buffer,int which_field,long table_id,long position,int validate) throws HFException, WDJNIException {
    if (buffer!=null) {
      Object[] values;
      try {
        values = buffer.getValues();
      } catch (java.lang.UnsatisfiedLinkError exc) {
        throw exc;
      }
      if (values != null) {
        RecordRef[] fields=(RecordRef[])fieldCache.get(Long.valueOf(table_id));
        writeFields(table_id,buffer,fields);
        try {
          boolean b=hf.jniHModifie(getHandle(),table_id,position,validate);
          RecordRef f=fields[which_field];
          if (f!=null) {
            Object o=readField(table_id,f);
            buffer.setModified(b);
            buffer.setValues(new Object[]{o});
            return buffer;
          }
        } catch(java.lang.UnsatisfiedLinkError e)
        { throw new WDJNIException(strings[58],e); 
        }
      }
    }
    return null;
  }
  
  @Override
  public RecordBuffer readFirstOrLast(boolean first,long table_id,int which_field,int idle) throws HFException, WDJNIException {
    RecordRef[] fields=(RecordRef[])fieldCache.get(Long.valueOf(table_id));
    RecordRef f=fields[which_field];
    long field_id=f.getOrResolve(hf,table_id);
    boolean b=first?hf.jniHPremier(getHandle(),table_id,field_id,idle):hf.jniHDernier(getHandle(),table_id,field_id,idle);
    return readRecord(table_id,fields,false,b);
  }
  @Override
  public RecordBuffer readSkip(boolean forward,long table_id,int which_field,long offset,int idle) throws HFException, WDJNIException {
    RecordRef[] fields=(RecordRef[])fieldCache.get(Long.valueOf(table_id));
    RecordRef f=fields[which_field];
    long field_id=f.getOrResolve(hf,table_id);
    boolean b=forward?hf.jniHAvance(getHandle(),table_id,field_id,offset,idle):hf.jniHRecule(getHandle(),table_id,field_id,offset,idle);
    return readRecord(table_id,fields,true,b);
  }
  
  @Override
  public RecordBuffer readSearch(boolean first,long table_id,int which_field,String strKM,int idle) throws HFException, WDJNIException {
    RecordRef[] fields=(RecordRef[])fieldCache.get(Long.valueOf(table_id));
    RecordRef f=fields[which_field];
    long field_id=f.getOrResolve(hf,table_id);
    boolean b=first?hf.jniHLitRecherchePremier(getHandle(),table_id,field_id,strKM,idle):hf.jniHLitRechercheDernier(getHandle(),table_id,field_id,strKM,idle);
    return readRecord(table_id,fields,true,b);
  }
  @Override
  public RecordBuffer readSearchBinary(boolean first,long table_id,int which_field,byte[] value,int idle) throws HFException, WDJNIException {
    RecordRef[] fields=(RecordRef[])fieldCache.get(Long.valueOf(table_id));
    RecordRef f=fields[which_field];
    long field_id=f.getOrResolve(hf,table_id);
    boolean b=first?hf.jniHLitRecherchePremierBin(getHandle(),table_id,field_id,value,idle):hf.jniHLitRechercheDernierBin(getHandle(),table_id,field_id,value,idle);
    return readRecord(table_id,fields,true,b);
  }
  
  /**
   * Reads one field of the current record with the same mode mapping as readRecord, but uses
   * ref.getHandle() directly instead of getOrResolve, so the handle should already be resolved. A
   * rejected handle is resolved and the read repeated. Modes 99 and 100 give null. Being public,
   * it can serve callers that need one field without building a RecordBuffer.
   */
  public Object readField(long table_id,RecordRef ref) throws HFException, WDJNIException {
    Object ret;
    try
    {
      switch (ref.getMode())
      {
        case 3:
        case 9:
          ret=new Short(hf.readShort(ref.getHandle()));
          break;
        case 4:
        case 36:
          ret=new Byte(hf.readByte(ref.getHandle()));
          break;
        case 5:
        case 26:
        case 38:
          ret=new Integer(hf.readInt(ref.getHandle()));
          break;
        case 6:
          ret=new Float(hf.readFloat(ref.getHandle()));
          break;
        case 7:
        case 41:
          ret=new Double(hf.readDouble(ref.getHandle()));
          break;
        case 17:
          ret=new BigDecimal(hf.readString(ref.getHandle()));
          break;
        case 24:
        case 25:
        case 27:
          ret=new Long(hf.readLong(ref.getHandle()));
          break;
        case 28:
        case 29:
        case 30:
        case 40:
          ret=new WDChaine(hf.readBinary(ref.getHandle()));
          break;
        case 37:
          ret=new Boolean(hf.readBoolean(ref.getHandle()));
          break;
        case 99:
        case 100:
          ret=null;
          break; 
        default: 
          ret=hf.readString(ref.getHandle());
      }
    } catch(IllegalArgumentException inval) {
      // a value that is no number is not a stale handle: it is not read again
      if (inval instanceof NumberFormatException) throw inval;
      // stale field handle: resolve it again and read once more
      ref.resolve(hf,table_id);
      // The retry is a recursive call, so each further rejection adds a stack frame. The recursion
      // ends with the first read that does not throw IllegalArgumentException, and a
      // NumberFormatException ends it at once.
      ret=readField(table_id,ref);
    }            
    return ret;
  }
  @Override
  public String getErrorInfo(int code_err) throws HFException, WDJNIException
  {
    try
    { return hf.jniHErreurInfo(getHandle(),code_err); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[18],e); 
    }
  }
  @Override
  public String sqlColumnTitle(int position,String strKM,boolean kA) throws HFException, WDJNIException
  {
    try
    { return hf.jniSQLColonneTable(getHandle(),position,strKM,kA); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[165],e); 
    }
  }
  @Override
  public String filterStringString(long table_id,long field_id,String idle_bb_data_1,String idle_bb_data_2,String diacritic_mask) throws HFException, WDJNIException
  {
    try
    { return hf.jniHFiltreStringString(getHandle(),table_id,field_id,idle_bb_data_1,idle_bb_data_2,diacritic_mask); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[35],e); 
    }
  }
  @Override
  public String filterStringBinary(long table_id,long file_position,String text_filter,byte[] binary_filter,String bytes) throws HFException, WDJNIException
  {
    try
    { return hf.jniHFiltreStringBin(getHandle(),table_id,file_position,text_filter,binary_filter,bytes); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[234],e); 
    }
  }
  @Override
  public String filterIdenticalBinary(long table_id,long file_position,byte[] key) throws HFException, WDJNIException
  {
    try
    { return hf.jniHFiltreIdentiqueBin(getHandle(),table_id,file_position,key); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[7],e); 
    }
  }
  @Override
  public String filterBinaryString(long table_id,long file_position,byte[] text_id,String binary_filter,String bytes) throws HFException, WDJNIException
  {
    try
    { return hf.jniHFiltreBinString(getHandle(),table_id,file_position,text_id,binary_filter,bytes); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[156],e); 
    }
  }
  @Override
  public String filterBinaryBinary(long table_id,long file_position,byte[] text_id,byte[] binary_filter,String bytes) throws HFException, WDJNIException
  {
    try
    { return hf.jniHFiltreBinBin(getHandle(),table_id,file_position,text_id,binary_filter,bytes); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[108],e); 
    }
  }
  @Override
  public String filterBetween(long table_id,long field_id,WDObjet[] file_position) throws HFException, WDJNIException
  {
    try
    { return hf.jniHFiltreComprisEntre(getHandle(),table_id,field_id,file_position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[192],e); 
    }
  }
  @Override
  public String getBlockingInfo(long connection_id,String blocking_info,long server_name) throws HFException, WDJNIException
  {
    try
    { return hf.jniHInfoBlocageConnexion(getHandle(),connection_id,blocking_info,server_name); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[172],e); 
    }
  }
  @Override
  public String indexFullTextList(long table_id,String strKM,String text,int mode) throws HFException, WDJNIException
  {
    try
    { return hf.jniHListeIndexFullText(getHandle(),table_id,strKM,text,mode); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[212],e); 
    }
  }
  @Override
  public String describeRight(long table_id,String strKM,String strKN,String strKO,String strKP,int position) throws HFException, WDJNIException
  {
    try
    { return hf.jniHInfoDroitVue(getHandle(),table_id,strKM,strKN,strKO,strKP,position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[235],e); 
    }
  }
  @Override
  public String fileList(String strKM,String strKN,int position) throws HFException, WDJNIException
  {
    try
    { return hf.jniHListeFichier(getHandle(),strKM,strKN,position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[86],e); 
    }
  }
  @Override
  public String sqlColumn(String strKM,boolean idle_option) throws HFException, WDJNIException
  {
    try
    { return hf.jniSQLColonne(getHandle(),strKM,idle_option); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[61],e); 
    }
  }
  @Override
  public String sqlTableList(boolean idle0,boolean idle1) throws HFException, WDJNIException
  {
    try
    { return hf.jniSQLListeTables(getHandle(),idle0,idle1); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[191],e); 
    }
  }
  @Override
  public void setVariable(int position,WDObjet value) throws HFException, WDJNIException
  {
    try
    { hf.jniSetVariableHF(getHandle(),position,value); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[48],e); 
    }
  }
  @Override
  public void sqlPosition(String strKM,int position) throws HFException, WDJNIException
  {
    try
    { hf.jniSQLPositionne(getHandle(),strKM,position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[237],e); 
    }
  }
  @Override
  public void sqlModify(String strKM,int position,String text) throws HFException, WDJNIException
  {
    try
    { hf.jniSQLModifie(getHandle(),strKM,position,text); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[216],e); 
    }
  }
  @Override
  public boolean transactionOnConnection(int connection_id,String table_name) throws HFException, WDJNIException
  {
    try
    { return hf.jniSQLTransactionSurConnexion(getHandle(),connection_id,table_name); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[201],e); 
    }
  }
  @Override
  public boolean modifyAllStructures(int option,String text,String language_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHModifieStructureTous(getHandle(),option,text,language_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[233],e); 
    }
  }
  @Override
  public boolean destroyAll(long table_position) throws HFException, WDJNIException
  {
    try
    { return hf.jniHSupprimeTout(getHandle(),table_position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[67],e); 
    }
  }
  @Override
  public boolean setClientPriority(long server_position,int priority) throws HFException, WDJNIException
  {
    try
    { return hf.jniHPrioriteClient(getHandle(),server_position,priority); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[36],e); 
    }
  }
  /**
   * Three methods reach jniHVersRubrique overloads and share message 64. This one passes option,
   * position and the buffer value; setField passes a file position and a value; setFieldByName
   * passes a position, a name and a value.
   */
  @Override
  public boolean setVersionField(long table_id,int option,int position,WDObjet buffer_value) throws HFException, WDJNIException
  {
    try
    { return hf.jniHVersRubrique(getHandle(),table_id,option,position,buffer_value); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[64],e); 
    }
  }
  @Override
  public boolean setField(long table_id,int file_position,WDObjet text) throws HFException, WDJNIException
  {
    try
    { return hf.jniHVersRubrique(getHandle(),table_id,file_position,text); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[64],e); 
    }
  }
  /**
   * Five restore methods share jniHRestaureSauvegarde and message 23. This one passes an int file
   * id, restoreNamedBackup adds two strings to it, restoreBackupFor passes two strings,
   * restoreBackupWithOptions three, and restoreBackupSimple one.
   */
  @Override
  public boolean restoreBackupWithSuffix(long table_id,int file_id,WDJaugeJNI progress_bar) throws HFException, WDJNIException
  {
    try
    { return hf.jniHRestaureSauvegarde(getHandle(),table_id,file_id,progress_bar); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[23],e); 
    }
  }
  @Override
  public boolean reindex(long table_id,int option,WDJaugeJNI progress_bar,int position) throws HFException, WDJNIException
  {
    try
    { return hf.jniHReindexe(getHandle(),table_id,option,progress_bar,position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[9],e); 
    }
  }
  /**
   * Passes 0 as the file position, so executeSqlRequest(t, o, s) makes the same native call as
   * executeSqlRequestFor(t, 0, o, s), and both report a missing binding with message 73.
   */
  @Override
  public boolean executeSqlRequest(long table_id,int option,String text) throws HFException, WDJNIException
  {
    try
    { return hf.jniHExecuteRequeteSQL(getHandle(),table_id,0,option,text); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[73],e); 
    }
  }
  @Override
  public boolean setFieldByName(long group_and_user_options,int position,String strKM,WDObjet n_element) throws HFException, WDJNIException
  {
    try
    { return hf.jniHVersRubrique(getHandle(),group_and_user_options,position,strKM,n_element); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[64],e); 
    }
  }
  @Override
  public boolean recoverBackup(long table_id,int file_id,String strKM,WDJaugeJNI progress_bar) throws HFException, WDJNIException
  {
    try
    { return hf.jniHRecupereSauvegarde(getHandle(),table_id,file_id,strKM,progress_bar); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[80],e); 
    }
  }
  @Override
  public boolean modifyStructure(long connection_id,int position,String text,String table_name) throws HFException, WDJNIException
  {
    try
    { return hf.jniHModifieStructure(getHandle(),connection_id,position,text,table_name); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[114],e); 
    }
  }
  @Override
  public boolean restoreNamedBackup(long table_id,int file_id,String strKM,String strKN,WDJaugeJNI progress_bar) throws HFException, WDJNIException
  {
    try
    { return hf.jniHRestaureSauvegarde(getHandle(),table_id,file_id,strKM,strKN,progress_bar); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[23],e); 
    }
  }
  /**
   * Passes 0 in the third native slot and file_position in the fourth. executeRequest(t, 5, s)
   * therefore equals executeRequestFor(t, 0, 5, s): the parameter named file_position lands where
   * executeRequestFor puts option.
   */
  @Override
  public boolean executeRequest(long table_id,int file_position,String[] strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniHExecuteRequete(getHandle(),table_id,0,file_position,strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[4],e); 
    }
  }
  @Override
  public boolean isNull(long table_id,long field_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniIsNull(getHandle(),table_id,field_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[174],e); 
    }
  }
  @Override
  public boolean isMarked(long table_id,long field_id,int position) throws HFException, WDJNIException
  {
    try
    { return hf.jniHRaye(getHandle(),table_id,field_id,position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[118],e); 
    }
  }
  @Override
  public boolean setPosition(long table_id,long file_position,int node_position,int keep_current_record) throws HFException, WDJNIException
  {
    try
    { return hf.jniHPositionne(getHandle(),table_id,file_position,node_position,keep_current_record); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[154],e); 
    }
  }
  @Override
  public boolean executeSqlRequestFor(long table_id,long file_position,int operation,String text) throws HFException, WDJNIException
  {
    try
    { return hf.jniHExecuteRequeteSQL(getHandle(),table_id,file_position,operation,text); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[73],e); 
    }
  }
  @Override
  public boolean executeRequestFor(long table_id,long file_position,int option,String[] strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniHExecuteRequete(getHandle(),table_id,file_position,option,strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[4],e); 
    }
  }
  @Override
  public boolean attachMemo(long table_id,long file_position,String file_name,int group_position,String n_element) throws HFException, WDJNIException
  {
    try
    { return hf.jniHAttacheMemo(getHandle(),table_id,file_position,file_name,group_position,n_element); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[227],e); 
    }
  }
  @Override
  public boolean manageDuplicates(long table_id,long file_position,boolean error) throws HFException, WDJNIException
  {
    try
    { return hf.jniHGereDoublon(getHandle(),table_id,file_position,error); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[189],e); 
    }
  }
  @Override
  public boolean fileExists(long table_id,String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniHFichierExiste(getHandle(),table_id,strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[133],e); 
    }
  }
  @Override
  public boolean open(long table_id,String strKM,int idle_option) throws HFException, WDJNIException
  {
    try
    { return hf.jniHOuvre(getHandle(),table_id,strKM,idle_option); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[50],e); 
    }
  }
  @Override
  public boolean copyFile(long table_id,String table_name,long file_position,String file_name,int operation_value,WDJaugeJNI progress_bar,String n_element) throws HFException, WDJNIException
  {
    try
    { return hf.jniHCopieFichier(getHandle(),table_id,table_name,file_position,file_name,operation_value,progress_bar,n_element); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[2],e); 
    }
  }
  @Override
  public boolean saveParameter(long table_id,String strKM,WDObjet n_element) throws HFException, WDJNIException
  {
    try
    { return hf.jniHSauveParametre(getHandle(),table_id,strKM,n_element); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[142],e); 
    }
  }
  @Override
  public boolean duplicateDatabase(long database_id,String table_name,WDJaugeJNI file_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHDupliqueBaseDeDonnees(getHandle(),database_id,table_name,file_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[151],e); 
    }
  }
  /**
   * A negative is_on_server, for example -1, selects the overload without a server argument. 0 and
   * above are passed to the overload that takes it, and both branches share message 45.
   */
  @Override
  public boolean activateServerTrigger(long is_on_server,String strKM,String strKN) throws HFException, WDJNIException
  {
    try
    { 
      return is_on_server>=0?hf.jniHActiveTriggerServeur(getHandle(),is_on_server,strKM,strKN):
                             hf.jniHActiveTriggerServeur(getHandle(),strKM,strKN); 
    } catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[45],e); 
    }
  }
  @Override
  public boolean exportJSON(long table_id,String source,String default_cls_file_name,int default_cls_file_count_or_size,WDJaugeJNI cl_progress_bar) throws HFException, WDJNIException
  {
    try
    { return hf.jniHExporteJSON(getHandle(),table_id,source,default_cls_file_name,default_cls_file_count_or_size,cl_progress_bar); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[162],e); 
    }
  }
  /**
   * Same split on server_id as in activateServerTrigger: a value below 0 drops the server
   * argument, and 0 or more keeps it, with the other five arguments unchanged in both cases.
   */
  @Override
  public boolean describeServerTrigger(long server_id,String strKM,String strKN,int table_id,String strKO,String strKP) throws HFException, WDJNIException
  {
    try
    { return server_id>=0?hf.jniHDecritTriggerServeur(getHandle(),server_id,strKM,strKN,table_id,strKO,strKP):
                          hf.jniHDecritTriggerServeur(getHandle(),strKM,strKN,table_id,strKO,strKP);       
    } catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[28],e); 
    }
  }
  @Override
  public boolean restoreBackupFor(long table_id,String strKM,String strKN,WDJaugeJNI progress_bar) throws HFException, WDJNIException
  {
    try
    { return hf.jniHRestaureSauvegarde(getHandle(),table_id,strKM,strKN,progress_bar); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[23],e); 
    }
  }
  @Override
  public boolean modifyDatabaseProperty(long table_id,String strKM,String idle1,String idle2) throws HFException, WDJNIException
  {
    try
    { return hf.jniHModifieProprieteBaseDeDonnees(getHandle(),table_id,strKM,idle1,idle2); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[196],e); 
    }
  }
  @Override
  public boolean createIfMissing(long database_id,String table_name,String language,String user_name,int file_id) throws HFException, WDJNIException
  {
    try
    { 
      // empty strings are passed to the native layer as null
      if (language!=null && language.equals("")) language=null;
      if (user_name!=null && user_name.equals("")) user_name=null;
      // null and the empty string thus reach the native call the same way, while any other text, a
      // single space included, is passed unchanged. table_name gets no such mapping, and an empty
      // table_name is passed as is.
      return hf.jniHCreationSiInexistant(getHandle(),database_id,table_name,language,user_name,file_id);
    } catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[44],e); 
    }
  }
  @Override
  public boolean importJSON(long table_id,String source,String default_cls_file_name1,String default_cls_file_name2,int default_cls_file_count_or_size,WDJaugeJNI cl_progress_bar) throws HFException, WDJNIException
  {
    try
    { return hf.jniHImporteJSON(getHandle(),table_id,source,default_cls_file_name1,default_cls_file_name2,default_cls_file_count_or_size,cl_progress_bar); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[152],e); 
    }
  }
  @Override
  public boolean restoreBackupWithOptions(long table_id,String strKM,String strKN,String strKO,WDJaugeJNI progress_bar) throws HFException, WDJNIException
  {
    try
    { return hf.jniHRestaureSauvegarde(getHandle(),table_id,strKM,strKN,strKO,progress_bar); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[23],e); 
    }
  }
  @Override
  public boolean modifyDatabaseRight(long user_position,String strKM,String strKN,String strKO,String strKP) throws HFException, WDJNIException
  {
    try
    { return hf.jniHModifieDroitBaseDeDonnees(getHandle(),user_position,strKM,strKN,strKO,strKP); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[81],e); 
    }
  }
  @Override
  public boolean modifyViewRight(long table_id,String strKM,String strKN,String strKO,String strKP,String strKQ) throws HFException, WDJNIException
  {
    try
    { return hf.jniHModifieDroitVue(getHandle(),table_id,strKM,strKN,strKO,strKP,strKQ); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[241],e); 
    }
  }
  /**
   * Shares message 32 with openConnection, which passes only an option. Here the nine connection
   * arguments are forwarded in order after the handle.
   */
  @Override
  public boolean openNewConnection(long database_id,String table_name,String language,String user_name,String file_id,String idle1,int idle2,String strKQ,int strKR) throws HFException, WDJNIException
  {
    try
    { return hf.jniHOuvreNouvelleConnexion(getHandle(),database_id,table_name,language,user_name,file_id,idle1,idle2,strKQ,strKR); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[32],e); 
    }
  }
  @Override
  public boolean updateCollection(long collection_position,String strKX,boolean table_name) throws HFException, WDJNIException
  {
    try
    { return hf.jniHMiseAJourCollection(getHandle(),collection_position,strKX,table_name); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[51],e); 
    }
  }
  @Override
  public boolean manageTransaction(long database_id,boolean use_abbreviations) throws HFException, WDJNIException
  {
    try
    { return hf.jniHGereTransaction(getHandle(),database_id,use_abbreviations); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[90],e); 
    }
  }
  /**
   * Writes the buffer, then adds the record, returning only the native result. It returns false
   * without writing or adding when buffer or its values are null. insertRecord performs the same
   * add and also reads one field back into the buffer.
   */
  @Override
  public boolean addRecord(RecordBuffer buffer,long table_id,int validate) throws HFException, WDJNIException
  {
    boolean ret=false;
    if (buffer!=null) {
      Object[] values;
      try {
        values = buffer.getValues();
      } catch (java.lang.UnsatisfiedLinkError exc) {
        throw exc;
      }
      if (values != null) {
        RecordRef[] fields=(RecordRef[])fieldCache.get(Long.valueOf(table_id));
        writeFields(table_id,buffer,fields);
        try
        { ret=hf.jniHAjoute(getHandle(),table_id,validate); 
        } catch(java.lang.UnsatisfiedLinkError e)
        {  throw new WDJNIException(strings[21],e); 
        }
      }
    }
    return ret;
  }
  
  /**
   * Modify at position without the read-back that modifyRecordAt performs. It returns false and
   * writes nothing when buffer or its values are null, and it shares message 58 with the other
   * modify paths.
   */
  @Override
  public boolean updateRecordAt(RecordBuffer buffer,long table_id,long position,int validate) throws HFException, WDJNIException
  {
    boolean ret=false;
    if (buffer!=null) {
      Object[] values;
      try {
        values = buffer.getValues();
      } catch (java.lang.UnsatisfiedLinkError exc) {
        throw exc;
      }
      if (values != null) {
        RecordRef[] fields=(RecordRef[])fieldCache.get(Long.valueOf(table_id));
        writeFields(table_id,buffer,fields);
        try
        { ret=hf.jniHModifie(getHandle(),table_id,position,validate); 
        } catch(java.lang.UnsatisfiedLinkError e)
        {  throw new WDJNIException(strings[58],e); 
        }
      }
    }
    return ret;
  }
  /**
   * Calls jniHGereIntegrite, with strKM placed before table_id as this signature orders them, and
   * returns the native boolean unchanged under message 19.
   */
  @Override
  public boolean sqlTableColumn(String strKM,long table_id,int option,boolean remove_reference) throws HFException, WDJNIException
  {
    try
    { return hf.jniHGereIntegrite(getHandle(),strKM,table_id,option,remove_reference); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[19],e); 
    }
  }
  @Override
  public boolean destroyServerTrigger(String strKM,String strKN) throws HFException, WDJNIException
  {
    try
    { return hf.jniHDetruitTriggerServeur(getHandle(),strKM,strKN); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[49],e); 
    }
  }
  @Override
  public boolean openAnalysis(String strKM,String strKN,String strKO,String file_id,String idle2) throws HFException, WDJNIException
  {
    try
    { return hf.jniHOuvreAnalyse(getHandle(),strKM,strKN,strKO,file_id,idle2); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[220],e); 
    }
  }
  @Override
  public boolean describeConnection(String strKM,String language,String strKO,String user_name,String file_id,String idle1,int idle2,String strKQ,int strKR) throws HFException, WDJNIException
  {
    try
    { return hf.jniHDecritConnexion(getHandle(),strKM,language,strKO,user_name,file_id,idle1,idle2,strKQ,strKR); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[177],e); 
    }
  }
  @Override
  public boolean manageTransactionAll(boolean use_abbreviations) throws HFException, WDJNIException
  {
    try
    { return hf.jniHGereTransactionTous(getHandle(),use_abbreviations); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[163],e); 
    }
  }
  @Override
  public byte[] declareExternal(String table_name,String strKM,long table_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHDeclareExterneCS(getHandle(),table_name,strKM,table_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[218],e); 
    }
  }
  @Override
  public byte[] declareExternalClassic(String strKM,String strKN,String diacritic_mask) throws HFException, WDJNIException
  {
    try
    { return hf.jniHDeclareExterneClassic(getHandle(),strKM,strKN,diacritic_mask); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[63],e); 
    }
  }
  @Override
  public String[] setClient(String[] clients) throws HFException, WDJNIException
  {
    try
    { return hf.jniSetHClient(getHandle(),clients); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[74],e); 
    }
  }
  @Override
  public int mode(long server_id,int mode,int option) throws HFException, WDJNIException
  {
    try
    { return hf.jniHMode(getHandle(),server_id,mode,option); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[181],e); 
    }
  }
  @Override
  public int compareField(long table_id,long field_position,WDObjet value,WDObjet field_value) throws HFException, WDJNIException
  {
    try
    { return hf.jniHCompareRubrique(getHandle(),table_id,field_position,value,field_value); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[24],e); 
    }
  }
  @Override
  public WDObjet infoFile(long table_id,int file_position) throws HFException, WDJNIException
  {
    try
    { return hf.jniHInfoFichier(getHandle(),table_id,file_position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[164],e); 
    }
  }
  @Override
  public WDObjet loadParameter(long table_id,String strKM,WDObjet handle) throws HFException, WDJNIException
  {
    try
    { return hf.jniHChargeParametre(getHandle(),table_id,strKM,handle); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[100],e); 
    }
  }
  
  /**
   * Same sequence as modifyRecord with jniHAjoute in place of jniHModifie: write the buffer, add,
   * then read field which_field into a one-element values array, with modified set to the add
   * result. Returns null when buffer, its values or fields[which_field] is null; the add has
   * already run in the last case. Shares message 21 with addRecord.
   */
  @Override
  public RecordBuffer insertRecord(RecordBuffer buffer,int which_field,long table_id,int validate) throws HFException, WDJNIException
  {
    if (buffer!=null) {
      Object[] values;
      try {
        values = buffer.getValues();
      } catch (java.lang.UnsatisfiedLinkError exc) {
        throw exc;
      }
      if (values != null) {
        RecordRef[] fields=(RecordRef[])fieldCache.get(Long.valueOf(table_id));
        writeFields(table_id,buffer,fields);
        try
        { 
          boolean b=hf.jniHAjoute(getHandle(),table_id,validate); 
          RecordRef f=fields[which_field];
          if (f!=null) { 
            Object o=readField(table_id,f);
            buffer.setModified(b);
            buffer.setValues(new Object[]{o});
            return buffer;
          }
        } catch(java.lang.UnsatisfiedLinkError e)
        {  throw new WDJNIException(strings[21],e); 
        }
      }
    }
    return null;
  }
  @Override
  public RecordBuffer readNextPrevious(boolean next,long table_id,int which_field,int idle) throws HFException, WDJNIException
  {
    RecordRef[] fields=(RecordRef[])fieldCache.get(Long.valueOf(table_id));
    RecordRef f=fields[which_field];
    long field_id=f.getOrResolve(hf,table_id);
    boolean b=next?hf.jniHSuivant(getHandle(),table_id,field_id,idle):hf.jniHPrecedent(getHandle(),table_id,field_id,idle);
    return readRecord(table_id,fields,false,b);
  }
  @Override
  public RecordBuffer readSearchBackward(boolean next,long table_id,int which_field,String value,int idle) throws HFException, WDJNIException
  {
    RecordRef[] fields=(RecordRef[])fieldCache.get(Long.valueOf(table_id));
    RecordRef f=fields[which_field];
    long field_id=f.getOrResolve(hf,table_id);
    boolean b=next?hf.jniHRecherchePremier(getHandle(),table_id,field_id,value,idle):
    		           hf.jniHRechercheDernier(getHandle(),table_id,field_id,value,idle);
    return readRecord(table_id,fields,false,b);
  }
  @Override
  public RecordBuffer readSearchBinaryBackward(boolean next,long table_id,int which_field,byte[] value,int idle) throws HFException, WDJNIException
  {
    RecordRef[] fields=(RecordRef[])fieldCache.get(Long.valueOf(table_id));
    RecordRef f=fields[which_field];
    long field_id=f.getOrResolve(hf,table_id);
    boolean b=next?hf.jniHRecherchePremierBin(getHandle(),table_id,field_id,value,idle):
    		           hf.jniHRechercheDernierBin(getHandle(),table_id,field_id,value,idle);
    return readRecord(table_id,fields,false,b);
  }
  @Override
  public String listTask(long idle) throws HFException, WDJNIException
  {
    try
    { return hf.jniHListeTache(getHandle(),idle); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[129],e); 
    }
  }
  @Override
  public String manageServer(long data_description,int group_position,WDObjet table_name) throws HFException, WDJNIException
  {
    try
    { return hf.jniHGereServeur(getHandle(),data_description,group_position,table_name); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[59],e); 
    }
  }
  @Override
  public String debug(long inside_file,int option,String text) throws HFException, WDJNIException
  {
    try
    { return hf.jniHDbg(getHandle(),inside_file,option,text); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[38],e); 
    }
  }
  @Override
  public String listLink(long table_id,long file_id,int group_position) throws HFException, WDJNIException
  {
    try
    { return hf.jniHListeLiaison(getHandle(),table_id,file_id,group_position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[95],e); 
    }
  }
  @Override
  public String filterStartsWithBinary(long table_id,long file_position,byte[] key) throws HFException, WDJNIException
  {
    try
    { return hf.jniHFiltreCommenceParBin(getHandle(),table_id,file_position,key); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[109],e); 
    }
  }
  @Override
  public String filterIdentical(long table_id,long file_position,String[] idle_bb_data_1) throws HFException, WDJNIException
  {
    try
    { return hf.jniHFiltreIdentique(getHandle(),table_id,file_position,idle_bb_data_1); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[229],e); 
    }
  }
  /**
   * Shares message 95 with listLink. Here the two middle arguments are strings, where listLink
   * passes a long file id and an int.
   */
  @Override
  public String listLinkByName(long table_id,String field_id_or_user_name,String table_name_or_user_name,int int_1) throws HFException, WDJNIException
  {
    try
    { return hf.jniHListeLiaison(getHandle(),table_id,field_id_or_user_name,table_name_or_user_name,int_1); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[95],e); 
    }
  }
  @Override
  public String listSynonym(long table_id,String field_id_or_user_name,String language_id_or_user_name,String table_name_or_user_name) throws HFException, WDJNIException
  {
    try
    { return hf.jniHListeSynonyme(getHandle(),table_id,field_id_or_user_name,language_id_or_user_name,table_name_or_user_name); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[238],e); 
    }
  }
  @Override
  public String infoDatabaseRight(long table_id,String file_position,String accentuation_parameter_number,String accentuation_parameter_value,int option) throws HFException, WDJNIException
  {
    try
    { return hf.jniHInfoDroitBaseDeDonnees(getHandle(),table_id,file_position,accentuation_parameter_number,accentuation_parameter_value,option); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[34],e); 
    }
  }
  @Override
  public String infoFileRight(long table_id,String file_position,String accentuation_parameter_number,String accentuation_parameter_value,String table_name,int option_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHInfoDroitFichier(getHandle(),table_id,file_position,accentuation_parameter_number,accentuation_parameter_value,table_name,option_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[161],e); 
    }
  }
  @Override
  public void disconnectSql() throws HFException, WDJNIException
  {
    try
    { hf.jniSQLDeconnecte(getHandle()); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[136],e); 
    }
  }
  /**
   * sqlFirst, sqlLast, sqlNext and sqlPrevious each use their own message index and return
   * nothing. Of the four, only sqlFirst takes a position argument.
   */
  @Override
  public void sqlFirst(String strKM,int position) throws HFException, WDJNIException
  {
    try
    { hf.jniSQLPremier(getHandle(),strKM,position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[30],e); 
    }
  }
  @Override
  public boolean releasePosition(int handle) throws HFException, WDJNIException
  {
    try
    { return hf.jniHLiberePosition(getHandle(),handle); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[193],e); 
    }
  }
  @Override
  public boolean releaseTransactionRecord(long table_id,long table_name) throws HFException, WDJNIException
  {
    try
    { return hf.jniHTransactionLibereEnreg(getHandle(),table_id,table_name); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[110],e); 
    }
  }
  @Override
  public boolean deleteRequest(long table_id,String file_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHSupprimeRequete(getHandle(),table_id,file_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[91],e); 
    }
  }
  @Override
  public boolean sendMessageToClient(long setting_table_name_1,String file_id,int setting_table_number) throws HFException, WDJNIException
  {
    try
    { return hf.jniHEnvoieMessageVersClient(getHandle(),setting_table_name_1,file_id,setting_table_number); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[6],e); 
    }
  }
  @Override
  public boolean restoreBackupSimple(long table_id,String file_id,WDJaugeJNI progress_bar) throws HFException, WDJNIException
  {
    try
    { return hf.jniHRestaureSauvegarde(getHandle(),table_id,file_id,progress_bar); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[23],e); 
    }
  }
  @Override
  public boolean beginTransactionOnConnection(long table_id,String table_name,String strKN) throws HFException, WDJNIException
  {
    try
    { return hf.jniHTransactionDebutSurConnexion(getHandle(),table_id,table_name,strKN); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[27],e); 
    }
  }
  @Override
  public boolean exportXML(long table_id,String source,String cll_file_name,int default_cls_file_count_or_size,WDJaugeJNI cl_progress_bar) throws HFException, WDJNIException
  {
    try
    { return hf.jniHExporteXML(getHandle(),table_id,source,cll_file_name,default_cls_file_count_or_size,cl_progress_bar); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[131],e); 
    }
  }
  @Override
  public boolean recoverBackupFor(long table_id,String file_id,String n_element,WDJaugeJNI progress_bar) throws HFException, WDJNIException
  {
    try
    { return hf.jniHRecupereSauvegarde(getHandle(),table_id,file_id,n_element,progress_bar); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[80],e); 
    }
  }
  @Override
  public boolean importText(long table_id,String file_id,String cll_file_name,String strKN,int option,WDJaugeJNI progress_bar) throws HFException, WDJNIException
  {
    try
    { return hf.jniHImporteTexte(getHandle(),table_id,file_id,cll_file_name,strKN,option,progress_bar); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[96],e); 
    }
  }
  @Override
  public boolean modifyFileProperty(long table_id,String file_position,String accentuation_parameter_number,String accentuation_parameter_value,String strKO) throws HFException, WDJNIException
  {
    try
    { return hf.jniHModifieProprieteFichier(getHandle(),table_id,file_position,accentuation_parameter_number,accentuation_parameter_value,strKO); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[194],e); 
    }
  }
  @Override
  public boolean modifyFileRight(long table_id,String file_position,String accentuation_parameter_number,String accentuation_parameter_value,String strKO,String strKP) throws HFException, WDJNIException
  {
    try
    { return hf.jniHModifieDroitFichier(getHandle(),table_id,file_position,accentuation_parameter_number,accentuation_parameter_value,strKO,strKP); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[122],e); 
    }
  }
  @Override
  public boolean updateRequest(long server_id,String file_id,boolean field_position) throws HFException, WDJNIException
  {
    try
    { return hf.jniHMiseAJourRequete(getHandle(),server_id,file_id,field_position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[117],e); 
    }
  }
  
  
  /**
   * Writes the buffer and modifies the current record, returning the native result. It returns
   * false without any write when buffer or its values are null.
   */
  @Override
  public boolean updateRecord(RecordBuffer buffer,long table_id,int validate) throws HFException, WDJNIException
  {
   boolean ret=false;
   if (buffer!=null) {
     Object[] values;
     try {
       values = buffer.getValues();
     } catch (java.lang.UnsatisfiedLinkError exc) {
       throw exc;
     }
     if (values != null) {
       RecordRef[] fields=(RecordRef[])fieldCache.get(Long.valueOf(table_id));
       writeFields(table_id,buffer,fields);
       try
       { ret=hf.jniHModifie(getHandle(),table_id,validate); 
       } catch(java.lang.UnsatisfiedLinkError e)
       {  throw new WDJNIException(strings[58],e); 
       }
     }
   }
   return ret;
  }
  @Override
  public boolean passAll(String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniHPasseTous(getHandle(),strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[221],e); 
    }
  }
  /**
   * Same native call and message as openAnalysis with the last three arguments null.
   * openAnalysisSimple(a, b) therefore equals openAnalysis(a, b, null, null, null).
   */
  @Override
  public boolean openAnalysisSimple(String strKM,String strKN) throws HFException, WDJNIException
  {
    try
    { return hf.jniHOuvreAnalyse(getHandle(),strKM,strKN,null,null,null); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[220],e); 
    }
  }
  @Override
  public int getSecurity(long user_position,int option_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHSecurite(getHandle(),user_position,option_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[25],e); 
    }
  }
  @Override
  public int getState(long position,long state) throws HFException, WDJNIException
  {
    try
    { return hf.jniHEtat(getHandle(),position,state); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[170],e); 
    }
  }
  @Override
  public WDObjet getVariable(int index) throws HFException, WDJNIException
  {
    try
    { return hf.jniGetVariableHF(getHandle(),index); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[215],e); 
    }
  }
  @Override
  public WDObjet retrieveFieldByName(long table_id,int field_position,String field_name) throws HFException, WDJNIException
  {
    try
    { return hf.jniHRecupereRubrique(getHandle(),table_id,field_position,field_name); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[52],e); 
    }
  }

  /**
   * Returns to a saved position and reads all values. fields comes from the cache without a null
   * check, so the table must be registered even though no single field is looked up here.
   */
  @Override
  public RecordBuffer returnToPosition(long table_id,int position,int idle) throws HFException, WDJNIException {
    RecordRef[] fields=(RecordRef[])fieldCache.get(Long.valueOf(table_id));
    boolean b=hf.jniHRetourPosition(getHandle(),table_id,position,idle);
    return readRecord(table_id,fields,true,b);
  }
  
  @Override
  public RecordBuffer readLitFirstOrLast(boolean first,long table_id,int which_field,int idle) throws HFException, WDJNIException {
    RecordRef[] fields=(RecordRef[])fieldCache.get(Long.valueOf(table_id));
    RecordRef f=fields[which_field];
    long field_id=f.getOrResolve(hf,table_id);
    boolean b=first?hf.jniHLitPremier(getHandle(),table_id,field_id,idle):hf.jniHLitDernier(getHandle(),table_id,field_id,idle);
    return readRecord(table_id,fields,true,b);
  }
  /**
   * Goes straight to hf without the session handle and without the UnsatisfiedLinkError wrapping,
   * so such an error reaches the caller unchanged.
   */
  @Override
  public Object callUnderlying(String class_name,String text) throws HFException, WDJNIException
  {
    return hf.callUnderlying(class_name,text); 
  }
  @Override
  public String filterStartsWith(long table_id,long file_position,String[] idle_bb_data_1) throws HFException, WDJNIException
  {
    try
    { return hf.jniHFiltreCommencePar(getHandle(),table_id,file_position,idle_bb_data_1); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[188],e); 
    }
  }
  @Override
  public String recordToXml(long table_id,String strKM,int formatting_option) throws HFException, WDJNIException
  {
    try
    { return hf.jniHEnregistrementVersXML(getHandle(),table_id,strKM,formatting_option); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[183],e); 
    }
  }
  @Override
  public String listConnectedUsers(long idle1,String idle2,String idle3) throws HFException, WDJNIException
  {
    try
    { return hf.jniHListeUtilisateurConnecte(getHandle(),idle1,idle2,idle3); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[92],e); 
    }
  }
  @Override
  public String infoServerRight(long common_option_id,String accentuation_parameter_number,String accentuation_parameter_value,int option_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHInfoDroitServeur(getHandle(),common_option_id,accentuation_parameter_number,accentuation_parameter_value,option_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[139],e); 
    }
  }
  @Override
  public String listEmptyWords(long table_id,String strKM,String idle_bb_data_1,String idle_bb_data_2) throws HFException, WDJNIException
  {
    try
    { return hf.jniHListeMotVide(getHandle(),table_id,strKM,idle_bb_data_1,idle_bb_data_2); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[173],e); 
    }
  }
  @Override
  public String sqlLitMemoText(String strKM,int position) throws HFException, WDJNIException
  {
    try
    { return hf.jniSQLLitMemoTexte(getHandle(),strKM,position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[225],e); 
    }
  }
  @Override
  public void sqlLast(String strKM) throws HFException, WDJNIException
  {
    try
    { hf.jniSQLDernier(getHandle(),strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[121],e); 
    }
  }
  @Override
  public boolean isSqlFetching() throws HFException, WDJNIException
  {
    try
    { return hf.jniSQLRecupEnCours(getHandle()); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[195],e); 
    }
  }
  @Override
  public boolean closeFile(long table_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHFerme(getHandle(),table_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[120],e); 
    }
  }
  @Override
  public boolean getFieldBoolean(long table_id,long file_position,int requested_field_prop) throws HFException, WDJNIException
  {
    try
    { return hf.jniGetPropRubriqueBoolean(getHandle(),table_id,file_position,requested_field_prop); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[134],e); 
    }
  }
  @Override
  public boolean deleteUser(long database_position,String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniHSupprimeUtilisateur(getHandle(),database_position,strKM); }
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[224],e); 
    }
  }
  @Override
  public boolean createDatabase(long database_id,String table_name,String language,String user_name,int version) throws HFException, WDJNIException
  {
    try
    { 
      // empty strings are passed to the native layer as null
      if (language!=null && language.equals("")) language=null;
      if (user_name!=null && user_name.equals("")) user_name=null;
      return hf.jniHCreation(getHandle(),database_id,table_name,language,user_name,version);
    } catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[13],e); 
    }
  }
  /**
   * Passes 0 as the third native argument, so savePosition(t) makes the same jniHSauvePosition
   * call as savePositionTo(t, 0). Both methods use message 46.
   */
  @Override
  public int savePosition(long table_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHSauvePosition(getHandle(),table_id,(long)0); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[46],e); 
    }
  }
  @Override
  public int manageMemo(long table_id,long field_id,int option) throws HFException, WDJNIException
  {
    try
    { return hf.jniHGereMemo(getHandle(),table_id,field_id,option); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[60],e); 
    }
  }
  /**
   * Only asks hf for an id; unlike openTable, it puts nothing in fieldCache. The record methods
   * therefore cannot use the id until openTable or loadDescriptors registers it, and closeTable on
   * it releases nothing.
   */
  @Override
  public long newTableId(String strKM) throws HFException, WDJNIException
  {
    return hf.newTableId(strKM);
  }
  @Override
  public WDObjet infoFileAt(long table_id,String file_id,int table_name) throws HFException, WDJNIException
  {
    try
    { return hf.jniHInfoFichier(getHandle(),table_id,file_id,table_name); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[164],e); 
    }
  }
  /**
   * Reads all values after jniHLitSuivant or jniHLitPrecedent. The key field handle is resolved
   * through getOrResolve, as in readNextPrevious.
   */
  @Override
  public RecordBuffer readLitNextPrevious(boolean next,long table_id,int which_field,int idle) throws HFException, WDJNIException {
    RecordRef[] fields=(RecordRef[])fieldCache.get(Long.valueOf(table_id));
    long field_id=fields[which_field].getOrResolve(hf,table_id);
    boolean b=next?hf.jniHLitSuivant(getHandle(),table_id,field_id,idle):hf.jniHLitPrecedent(getHandle(),table_id,field_id,idle);
    return readRecord(table_id,fields,true,b);
  }
  @Override
  public String getFileProperty(long table_id,int requested_info) throws HFException, WDJNIException
  {
    try
    { return hf.jniGetPropFichierString(getHandle(),table_id,requested_info); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[10],e); 
    }
  }
  @Override
  public String listFields(long table_id,String strKM,String strKN,int user_name) throws HFException, WDJNIException
  {
    try
    { return hf.jniHListeRubrique(getHandle(),table_id,strKM,strKN,user_name); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[180],e); 
    }
  }
  @Override
  public String sqlCol(String strKM,int column_number) throws HFException, WDJNIException
  {
    try
    { return hf.jniSQLLitCol(getHandle(),strKM,column_number); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[62],e); 
    }
  }
  @Override
  public boolean isDuplicateError() throws HFException, WDJNIException
  {
    try
    { return hf.jniHErreurDoublon(getHandle()); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[89],e); 
    }
  }
  @Override
  public boolean sqlTransaction(int option_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniSQLTransaction(getHandle(),option_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[107],e); 
    }
  }
  @Override
  public boolean cancelSearch(long return_position,long return_position_1) throws HFException, WDJNIException
  {
    try
    { return hf.jniHAnnuleRecherche(getHandle(),return_position,return_position_1); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[119],e); 
    }
  }
  @Override
  public boolean maintenanceServer(long field_value_address,String password) throws HFException, WDJNIException
  {
    try
    { return hf.jniHMaintenanceServeur(getHandle(),field_value_address,password); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[40],e); 
    }
  }
  @Override
  public boolean deactivateServerTrigger(long server_id,String strKM,String strKN) throws HFException, WDJNIException
  {
    try
    { return hf.jniHDesactiveTriggerServeur(getHandle(),server_id,strKM,strKN); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[94],e); 
    }
  }
  @Override
  public boolean modifyServerRight(long server_id,String strKM,String strKN,String strKO) throws HFException, WDJNIException
  {
    try
    { return hf.jniHModifieDroitServeur(getHandle(),server_id,strKM,strKN,strKO); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[5],e); 
    }
  }
  @Override
  public boolean passSql(String strKM,String strKN) throws HFException, WDJNIException
  {
    try
    { return hf.jniHPasseSQL(getHandle(),strKM,strKN); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[102],e); 
    }
  }
  @Override
  public int sqlError(int data_description) throws HFException, WDJNIException
  {
    try
    { return hf.jniHErreur(getHandle(),data_description); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[222],e); 
    }
  }
  @Override
  public int savePositionTo(long node_position,long table_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHSauvePosition(getHandle(),node_position,table_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[46],e); 
    }
  }
  /**
   * Asks the native side by name and neither reads nor fills fieldCache, unlike getFieldId, which
   * works from the cached RecordRef array.
   */
  @Override
  public long getFieldIdByName(long table_id,String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniGetIdRubriqueHF(getHandle(),table_id,strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[166],e); 
    }
  }
  @Override
  public long getConnectionId(String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniGetIdConnexionHF(getHandle(),strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[145],e); 
    }
  }
  @Override
  public String getBackupInfo(long table_id,int position) throws HFException, WDJNIException
  {
    try
    { return hf.jniHInfoSauvegarde(getHandle(),table_id,position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[124],e); 
    }
  }
  @Override
  public String getDatabasePropertyInfo(long database_id,String file_id,String table_name) throws HFException, WDJNIException
  {
    try
    { return hf.jniHInfoProprieteBaseDeDonnees(getHandle(),database_id,file_id,table_name); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[202],e); 
    }
  }
  @Override
  public String listKey(long table_id,String strKM,String strKN,int table_name) throws HFException, WDJNIException
  {
    try
    { return hf.jniHListeCle(getHandle(),table_id,strKM,strKN,table_name); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[140],e); 
    }
  }
  @Override
  public String getFilePropertyInfo(long database_id,String table_name_or_user_name,String file_id,String file_id2) throws HFException, WDJNIException
  {
    try
    { return hf.jniHInfoProprieteFichier(getHandle(),database_id,table_name_or_user_name,file_id,file_id2); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[236],e); 
    }
  }
  @Override
  public String sqlColumnValue(String strKM,int position) throws HFException, WDJNIException
  {
    try
    { return hf.jniSQLCol(getHandle(),strKM,position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[135],e); 
    }
  }
  @Override
  public boolean isPasswordError() throws HFException, WDJNIException
  {
    try
    { return hf.jniHErreurMotDePasse(getHandle()); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[244],e); 
    }
  }
  @Override
  public boolean isNewRecord(long table_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniGetNouvelEnregistrement(getHandle(),table_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[239],e); 
    }
  }
  @Override
  public boolean blockRecordNumber(long table_id,long idle,int option_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHBloqueNumEnr(getHandle(),table_id,idle,option_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[205],e); 
    }
  }
  @Override
  public boolean deleteFile(long table_id,String file_position,int idle_option_2) throws HFException, WDJNIException
  {
    try
    { return hf.jniHSupprimeFichier(getHandle(),table_id,file_position,idle_option_2); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[22],e); 
    }
  }
  /**
   * Shares message 27 with beginTransactionOnConnection. Here no connection id is passed, only the
   * two strings.
   */
  @Override
  public boolean beginTransaction(String table_name,String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniHTransactionDebut(getHandle(),table_name,strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[27],e); 
    }
  }
  /**
   * Resets the table's record natively, then reads all values, so the returned buffer holds the
   * record after the reset, with modified set to the reset result.
   */
  @Override
  public RecordBuffer resetAll(long table_id) throws HFException, WDJNIException
  {
    RecordRef[] fields=(RecordRef[])fieldCache.get(Long.valueOf(table_id));
    boolean b=hf.jniHRazTous(getHandle(),table_id);
    return readRecord(table_id,fields,true,b);
  }
  // releases every cached field and table handle, then the session itself
  @Override
  public void closeSession() throws HFException, WDJNIException
  {
    try
    {
      // With an empty cache, no ids are released and only the native session is closed.
      if (fieldCache.size()>0) {
        // Table ids and resolved field ids are gathered across all tables, and field handles still
        // at -1 are skipped. For example, table A with handles 10 and -1 plus table B with handle
        // 12 gives ids {10, 12} and two table ids, in HashMap iteration order.
        ArrayList tables=new ArrayList(30);
        ArrayList list=new ArrayList(200);
        for (Long table_id : (Set<Long>)fieldCache.keySet()) {
          tables.add(table_id);
          RecordRef[] fields=(RecordRef[])fieldCache.get(table_id);
          for (int i=0; i<fields.length; i++) {
            long field_id=fields[i].getHandle();
            if (field_id!=-1) 
              list.add(Long.valueOf(field_id));
          }
        }
        tables.trimToSize();
        long[] table_ids=new long[tables.size()];
        for (int i=0;i<tables.size();i++)
          table_ids[i]=((Long)tables.get(i)).longValue();
        list.trimToSize();
        long[] ids=new long[list.size()];
        for (int i=0;i<list.size();i++)
          ids[i]=((Long)list.get(i)).longValue();
        // The map is cleared before the native releases, so a release that throws still leaves the
        // cache empty.
        fieldCache.clear();
        // Field ids are released before table ids, the same order closeTable uses for a single
        // table.
        hf.releaseFieldIds(ids);
        hf.releaseTableIds(table_ids);
      }
      hf.closeSession();
    } catch(IllegalArgumentException exc)
    {
    }
    // The catch above swallows an IllegalArgumentException from the releases or from closeSession,
    // so config is closed and disposed in that case too. An HFException or WDJNIException skips
    // these steps and leaves config open and hf set.
    config.close();
    config.dispose();
    // After this, hf and config are null. getHandle and every forwarding method then throw
    // NullPointerException, and duplicate makes a copy whose hf is also null.
    config=null;
    hf=null;
  }
  @Override
  public boolean lockFile(long table_id,int required_lock_type) throws HFException, WDJNIException
  {
    try
    { return hf.jniHBloqueFichier(getHandle(),table_id,required_lock_type); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[42],e); 
    }
  }
  @Override
  public boolean isNbEnrNeedParse(long table_pos_or_needed_cache_option,long deactivate_index_cache) throws HFException, WDJNIException
  {
    try
    { return hf.isNbEnrNeedParse(getHandle(),table_pos_or_needed_cache_option,deactivate_index_cache); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[56],e); 
    }
  }
  @Override
  public boolean deleteRecord(long table_id,long table_pos_or_needed_cache_option,int field_position) throws HFException, WDJNIException
  {
    try
    { return hf.jniHSupprime(getHandle(),table_id,table_pos_or_needed_cache_option,field_position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[116],e); 
    }
  }
  @Override
  public boolean infoUser(long database_position,String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniHInfoUtilisateur(getHandle(),database_position,strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[178],e); 
    }
  }
  @Override
  public boolean deleteDatabase(long database_position,String strKM,int option_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHSupprimeBaseDeDonnees(getHandle(),database_position,strKM,option_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[203],e); 
    }
  }
  @Override
  public boolean destroyServerTriggerFor(long section_number,String strKM,String strKN) throws HFException, WDJNIException
  {
    try
    { return hf.jniHDetruitTriggerServeur(getHandle(),section_number,strKM,strKN); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[49],e); 
    }
  }
  @Override
  public boolean isTransactionInterrupted(String password) throws HFException, WDJNIException
  {
    try
    { return hf.jniHTransactionInterrompue(getHandle(),password); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[3],e); 
    }
  }
  @Override
  public boolean deactivateServerTriggerSimple(String strKM,String strKN) throws HFException, WDJNIException
  {
    try
    { return hf.jniHDesactiveTriggerServeur(getHandle(),strKM,strKN); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[94],e); 
    }
  }
  @Override
  public byte[] sqlMemoBytes(String strKM,int position) throws HFException, WDJNIException
  {
    try
    { return hf.jniSQLLitMemo(getHandle(),strKM,position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[206],e); 
    }
  }
  @Override
  public String getFieldInfo(long table_id,long table_pos_or_needed_cache_option) throws HFException, WDJNIException
  {
    try
    { return hf.jniHInfoRubrique(getHandle(),table_id,table_pos_or_needed_cache_option); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[187],e); 
    }
  }
  @Override
  public String listServer(String strKM,int table_name) throws HFException, WDJNIException
  {
    try
    { return hf.jniHListeServeur(getHandle(),strKM,table_name); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[128],e); 
    }
  }
  @Override
  public boolean isFatalError() throws HFException, WDJNIException
  {
    try
    { return hf.jniIsErreurFatale(getHandle()); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[20],e); 
    }
  }
  @Override
  public boolean changeConnectionAll(long connection_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHChangeConnexionTous(getHandle(),connection_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[70],e); 
    }
  }
  @Override
  public boolean transactionIsolation(long table_id,int new_transaction_isolation_level) throws HFException, WDJNIException
  {
    try
    { return hf.jniHTransactionIsolation(getHandle(),table_id,new_transaction_isolation_level); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[243],e); 
    }
  }
  @Override
  public boolean changeKey(long table_id,long field_id_or_index_option,int index_option) throws HFException, WDJNIException
  {
    try
    { 
      return hf.jniHChangeCle(getHandle(),table_id,field_id_or_index_option,index_option); 
    } catch(java.lang.UnsatisfiedLinkError e)
    { 
      throw new WDJNIException(strings[15],e); 
    }
  }
  @Override
  public boolean toFile(long table_id,String fichier) throws HFException, WDJNIException
  {
    try
    { return hf.jniHVersFichier(getHandle(),table_id,fichier); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[155],e); 
    }
  }
  @Override
  public boolean deconnecteClient(long use_client_list_id,String client,int id_option_2) throws HFException, WDJNIException
  {
    try
    { return hf.jniHDeconnecteClient(getHandle(),use_client_list_id,client,id_option_2); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[0],e); 
    }
  }
  @Override
  public boolean modifyServerProperty(long server_position,String strKM,String field_value) throws HFException, WDJNIException
  {
    try
    { return hf.jniHModifieProprieteServeur(getHandle(),server_position,strKM,field_value); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[242],e); 
    }
  }
  @Override
  public boolean cancelAlias(String strKQ) throws HFException, WDJNIException
  {
    try
    { return hf.jniHAnnuleAlias(getHandle(),strKQ); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[150],e); 
    }
  }
  @Override
  public boolean changeRepSQL(String table_id,String table_name) throws HFException, WDJNIException
  {
    try
    { return hf.jniHChangeRepSQL(getHandle(),table_id,table_name); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[43],e); 
    }
  }
  @Override
  public int positionCourante(long table_position,long database_position,int option_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHPositionCourante(getHandle(),table_position,database_position,option_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[78],e); 
    }
  }
  @Override
  public String listDatabase(long database_position,int position) throws HFException, WDJNIException
  {
    try
    { return hf.jniHListeBaseDeDonnees(getHandle(),database_position,position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[76],e); 
    }
  }
  @Override
  public String infoMemo(long table_id,long field_position) throws HFException, WDJNIException
  {
    try
    { return hf.jniHInfoMemo(getHandle(),table_id,field_position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[17],e); 
    }
  }
  @Override
  public String listFileInPath(String strKM,int option_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHListeFichier(getHandle(),strKM,option_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[86],e); 
    }
  }
  @Override
  public String infoAnalysis(String strKM,String strKN) throws HFException, WDJNIException
  {
    try
    { return hf.jniHInfoAnalyse(getHandle(),strKM,strKN); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[217],e); 
    }
  }
  @Override
  public void generateSql(String strKM) throws HFException, WDJNIException
  {
    try
    { hf.jniSQLInfoGene(getHandle(),strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[219],e); 
    }
  }
  @Override
  public boolean isBlockingError() throws HFException, WDJNIException
  {
    try
    { return hf.jniHErreurBlocage(getHandle()); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[98],e); 
    }
  }
  @Override
  public boolean endTransactionOnConnection(long connection_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHTransactionFinSurConnexion(getHandle(),connection_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[149],e); 
    }
  }
  @Override
  public String[] fullTextWordList(long table_id,String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniHFTListeMot(getHandle(),table_id,strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[176],e); 
    }
  }
  @Override
  public long getPropLong(long table_id,long file_position,int requested_property) throws HFException, WDJNIException
  {
    try
    { return hf.jniGetPropRubriqueLong(getHandle(),table_id,file_position,requested_property); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[113],e); 
    }
  }
  @Override
  public String listStoredElements(long table_id,int need_parse) throws HFException, WDJNIException
  {
    try
    { return hf.jniHListeElementStocke(getHandle(),table_id,need_parse); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[8],e); 
    }
  }
  @Override
  public String infoBlocage(long file_position,long group_position) throws HFException, WDJNIException
  {
    try
    { return hf.jniHInfoBlocage(getHandle(),file_position,group_position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[12],e); 
    }
  }
  @Override
  public void sqlPrevious(String table_name) throws HFException, WDJNIException
  {
    try
    { hf.jniSQLPrecedent(getHandle(),table_name); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[207],e); 
    }
  }
  @Override
  public boolean transactionCancelOnConnection(long connection_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHTransactionAnnuleSurConnexion(getHandle(),connection_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[127],e); 
    }
  }
  @Override
  public boolean infoGroup(long is_on_server,String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniHInfoGroupe(getHandle(),is_on_server,strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[171],e); 
    }
  }
  /**
   * Calls jniHPasse, not jniHPasseSQL, with message 228. passSql and passSqlDefault are the
   * methods that reach jniHPasseSQL.
   */
  @Override
  public boolean passSqlPair(String user_name,String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniHPasse(getHandle(),user_name,strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[228],e); 
    }
  }
  @Override
  public int getSqlInProgress() throws HFException, WDJNIException
  {
    try
    { return hf.jniSQLEnCours(getHandle()); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[115],e); 
    }
  }
  @Override
  public long getNbRecords(long server_id,int option) throws HFException, WDJNIException
  {
    try
    { return hf.jniHNbEnr(getHandle(),server_id,option); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[84],e); 
    }
  }
  @Override
  public long statNbRecords(long table_id,long table_pos_or_needed_cache_option) throws HFException, WDJNIException
  {
    try
    { return hf.jniHStatNbEnr(getHandle(),table_id,table_pos_or_needed_cache_option); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[148],e); 
    }
  }
  /**
   * Reads the record at where with the given buffer mode, then copies all values into the buffer.
   */
  @Override
  public RecordBuffer readLit(long table_id,long where,int buffer_mode) throws HFException, WDJNIException {
    RecordRef[] fields=(RecordRef[])fieldCache.get(Long.valueOf(table_id));
    boolean b=hf.jniHLit(getHandle(),table_id,where,buffer_mode);
    return readRecord(table_id,fields,true,b);
  }
  @Override
  public boolean deleteGroup(long table_id,String group_name) throws HFException, WDJNIException
  {
    try
    { return hf.jniHSupprimeGroupe(getHandle(),table_id,group_name); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[247],e); 
    }
  }
  @Override
  public boolean passSqlDefault(String table_name) throws HFException, WDJNIException
  {
    try
    { return hf.jniHPasseSQL(getHandle(),table_name,null); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[102],e); 
    }
  }
  @Override
  public boolean substituteDirectory(String strKM,String password) throws HFException, WDJNIException
  {
    try
    { return hf.jniHSubstRep(getHandle(),strKM,password); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[231],e); 
    }
  }
  /**
   * Stores the descriptors hf returns under this table id, replacing any array openTable put
   * there. getFieldId, readRecord, writeFields and closeTable then work on these descriptors.
   */
  @Override
  public LabeledRecordRef[] loadDescriptors(long table_id) throws WDJNIException, HFException {
    LabeledRecordRef[] ret = hf.loadDescriptors(table_id);
    fieldCache.put(Long.valueOf(table_id),ret);
    return ret;
  }
  @Override
  public int sqlExec(String table_name,String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniSQLExec(getHandle(),table_name,strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[169],e); 
    }
  }
  @Override
  public String listUser(long table_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHListeUtilisateur(getHandle(),table_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[157],e); 
    }
  }
  /**
   * The int parameter named table_id is passed second, after table_id2. getFieldInfo uses the
   * overload with two longs, and both share message 187.
   */
  @Override
  public String getFieldInfoAt(long table_id2,int table_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHInfoRubrique(getHandle(),table_id2,table_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[187],e); 
    }
  }
  @Override
  public void sqlClose(String table_name) throws HFException, WDJNIException
  {
    try
    { hf.jniSQLFerme(getHandle(),table_name); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[111],e); 
    }
  }
  @Override
  public boolean resetGroup() throws HFException, WDJNIException
  {
    try
    { return hf.jniHRAZGroupe(getHandle()); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[226],e); 
    }
  }
  /**
   * Shares message 70 with changeConnectionAll, which passes a single connection id instead of two
   * positions.
   */
  @Override
  public boolean changeConnection(long database_position,long database_position1) throws HFException, WDJNIException
  {
    try
    { return hf.jniHChangeConnexion(getHandle(),database_position,database_position1); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[70],e); 
    }
  }
  @Override
  public boolean writeRecord(long table_id,long field_id,int option_id) throws HFException, WDJNIException
  {
    try
    {    return hf.jniHEcrit(getHandle(),table_id,field_id,option_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[185],e); 
    }
  }
  @Override
  public boolean changeDirectory(long parameter_gl2,String value) throws HFException, WDJNIException
  {
    try
    { return hf.jniHChangeRep(getHandle(),parameter_gl2,value); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[200],e); 
    }
  }
  @Override
  public long getRecordNumber(long table_id) throws HFException, WDJNIException
  {
    try
    {    return hf.jniHNumEnr(getHandle(),table_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[87],e); 
    }
  }
  @Override
  public long statNbDuplicates(long table_id,long table_pos_or_needed_cache_option) throws HFException, WDJNIException
  {
    try
    { return hf.jniHStatNbDoublon(getHandle(),table_id,table_pos_or_needed_cache_option); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[88],e); 
    }
  }
  @Override
  public String getFieldString(long field_id,long table_pos_or_needed_cache_option,int requested_field_property_kF) throws HFException, WDJNIException
  {
    try
    { return hf.jniGetPropRubriqueString(getHandle(),field_id,table_pos_or_needed_cache_option,requested_field_property_kF); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[53],e); 
    }
  }
  @Override
  public String infoServerProperty(long user_name2,String strKQ) throws HFException, WDJNIException
  {
    try
    { return hf.jniHInfoProprieteServeur(getHandle(),user_name2,strKQ); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[137],e); 
    }
  }
  @Override
  public boolean isSqlOutside() throws HFException, WDJNIException
  {
    try
    { return hf.jniSQLEnDehors(getHandle()); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[14],e); 
    }
  }
  @Override
  public boolean deleteBackup(long table_id,int idle) throws HFException, WDJNIException
  {
    try
    { return hf.jniHSupprimeSauvegarde(getHandle(),table_id,idle); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[209],e); 
    }
  }
  @Override
  public boolean changeAllDirectories(String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniHChangeRepTous(getHandle(),strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[211],e); 
    }
  }
  @Override
  public int getSqlRowCount() throws HFException, WDJNIException
  {
    try
    { return hf.jniSQLNbLig(getHandle()); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[144],e); 
    }
  }
  /**
   * Resolves the key field first because jniHRaz takes its handle, then reads all values of the
   * reset record.
   */
  @Override
  public RecordBuffer resetRecord(long table_id,int which_field) throws HFException, WDJNIException {
    RecordRef[] fields=(RecordRef[])fieldCache.get(Long.valueOf(table_id));
    RecordRef f=fields[which_field];
    long field_id=f.getOrResolve(hf,table_id);
    boolean b=hf.jniHRaz(getHandle(),table_id,field_id);
    return readRecord(table_id,fields,true,b);
  }
  @Override
  public String getLanguageDescription(long table_id,long table_pos_or_needed_cache_option1) throws HFException, WDJNIException
  {
    try
    { return hf.jniGetLangueDecrit(getHandle(),table_id,table_pos_or_needed_cache_option1); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[240],e); 
    }
  }
  @Override
  public boolean release(long table_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHLibere(getHandle(),table_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[223],e); 
    }
  }
  @Override
  public boolean statCalcule(long table_position,long option,int option_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHStatCalcule(getHandle(),table_position,option,option_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[85],e); 
    }
  }
  @Override
  public boolean deleteCollection(long table_id,String collection) throws HFException, WDJNIException
  {
    try
    { return hf.jniHSupprimeCollection(getHandle(),table_id,collection); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[31],e); 
    }
  }
  @Override
  public boolean createServerTrigger(String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniHCreeTriggerServeur(getHandle(),strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[197],e); 
    }
  }
  @Override
  public String getServerInfo(long table_position,int requested_property) throws HFException, WDJNIException
  {
    try
    { return hf.jniHGereServeur(getHandle(),table_position,requested_property); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[59],e); 
    }
  }
  @Override
  public String recordToJson(long table_id,String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniHEnregistrementVersJSON(getHandle(),table_id,strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[72],e); 
    }
  }
  @Override
  public void setNull(long table_id,long field_id) throws HFException, WDJNIException
  {
    try
    { hf.jniSetValeurNull(getHandle(),table_id,field_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[186],e); 
    }
  }
  @Override
  public boolean resetClient() throws HFException, WDJNIException
  {
    try
    { return hf.jniHRazClient(getHandle()); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[138],e); 
    }
  }
  /**
   * Shares message 133 with fileExists, which also passes a name. This overload checks by table id
   * alone.
   */
  @Override
  public boolean fileExistsForId(long table_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHFichierExiste(getHandle(),table_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[133],e); 
    }
  }
  /**
   * Shares message 127 with transactionCancelOnConnection, which passes a connection id instead of
   * a transaction code.
   */
  @Override
  public boolean cancelTransaction(String transaction_code) throws HFException, WDJNIException
  {
    try
    { return hf.jniHTransactionAnnule(getHandle(),transaction_code); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[127],e); 
    }
  }
  @Override
  public String getPhysicalName(long table_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniGetNomPhysique(getHandle(),table_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[101],e); 
    }
  }
  /**
   * Third jniHListeFichier overload, alongside fileList and listFileInPath. All three report a
   * missing binding with message 86.
   */
  @Override
  public String listFilesOf(long table_id,int table_name) throws HFException, WDJNIException
  {
    try
    { return hf.jniHListeFichier(getHandle(),table_id,table_name); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[86],e); 
    }
  }
  @Override
  public void sqlNext(String strKM) throws HFException, WDJNIException
  {
    try
    { hf.jniSQLSuivant(getHandle(),strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[69],e); 
    }
  }
  @Override
  public boolean unblockRecordNumber(long expression_handler_id,long enr_pos) throws HFException, WDJNIException
  {
    try
    { return hf.jniHDebloqueNumEnr(getHandle(),expression_handler_id,enr_pos); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[160],e); 
    }
  }
  @Override
  public boolean endDatabaseAccessBan(long database_position,String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniHFinInterditAccesBaseDeDonnees(getHandle(),database_position,strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[104],e); 
    }
  }
  @Override
  public String[] getSqlColumnTitles() throws HFException, WDJNIException
  {
    try
    { return hf.jniSQLTitreCol(getHandle()); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[168],e); 
    }
  }
  @Override
  public int getSqlRequestCount() throws HFException, WDJNIException
  {
    try
    { return hf.jniSQLRequete(getHandle()); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[57],e); 
    }
  }
  @Override
  public String statHour(long is_on_database,long time_zone) throws HFException, WDJNIException
  {
    try
    { return hf.jniHStatHeure(getHandle(),is_on_database,time_zone); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[214],e); 
    }
  }
  // releases the resolved field handles of one table, then the table
  @Override
  public void closeTable(long table_id) throws HFException, WDJNIException
  {
    RecordRef[] fields=(RecordRef[])fieldCache.get(Long.valueOf(table_id));
    // An id with no entry in fieldCache, such as one that came only from newTableId, is ignored
    // without any native call.
    if (fields!=null) {
      ArrayList list=new ArrayList(20);
      for (int i=0; i<fields.length; i++) {
        long field_id=fields[i].getHandle();
        if (field_id!=-1) 
          list.add(Long.valueOf(field_id));
      }
      list.trimToSize();
      long[] ids=new long[list.size()];
      for (int i=0;i<list.size();i++)
        ids[i]=((Long)list.get(i)).longValue();
      // The entry is removed before the native releases, so even a failing release leaves the
      // table unregistered. Record calls on this id then need openTable or loadDescriptors again.
      fieldCache.remove(Long.valueOf(table_id));
      hf.releaseFieldIds(ids);
      hf.releaseTable(table_id);
    }
  }
  @Override
  public boolean cancelBackup(long table_id,int file_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHAnnuleSauvegarde(getHandle(),table_id,file_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[246],e); 
    }
  }
  @Override
  public boolean setAlias(long table_id1,String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniHAlias(getHandle(),table_id1,strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[68],e); 
    }
  }
  @Override
  public long getFileLong(long table_id,int data_description2) throws HFException, WDJNIException
  {
    try
    { return hf.jniGetPropFichierLong(getHandle(),table_id,data_description2); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[1],e); 
    }
  }
  /**
   * A null from the native side becomes the empty string, so callers never get null here;
   * getSqlError does the same.
   */
  @Override
  public String getSqlMessage() throws HFException, WDJNIException
  {
    try
    { 
      String ret=hf.jniSQLMesErreur(getHandle());
      if (ret!=null) return ret;
    } catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[208],e); 
    }
    return "";
  }
  @Override
  public String statDate(long table_id2,long table_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHStatDate(getHandle(),table_id2,table_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[41],e); 
    }
  }
  @Override
  public boolean deactivateFilter(long expression_handler_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHDesactiveFiltre(getHandle(),expression_handler_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[199],e); 
    }
  }
  @Override
  public boolean changePassword(long database_pos1,String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniHChangeMotDePasse(getHandle(),database_pos1,strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[147],e); 
    }
  }
  @Override
  public int getSqlColumnCount() throws HFException, WDJNIException
  {
    try
    { return hf.jniSQLNbCol(getHandle()); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[106],e); 
    }
  }
  @Override
  public String getServerOption(long table_position,int option_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHInfoServeur(getHandle(),table_position,option_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[132],e); 
    }
  }
  @Override
  public String getRecordDate(long section_number,long table_position) throws HFException, WDJNIException
  {
    try
    { return hf.jniHDateEnreg(getHandle(),section_number,table_position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[198],e); 
    }
  }
  @Override
  public boolean unlockFile(long table_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHDebloqueFichier(getHandle(),table_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[146],e); 
    }
  }
  @Override
  public boolean modifyUser(long table_id,String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniHModifieUtilisateur(getHandle(),table_id,strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[167],e); 
    }
  }
  /**
   * Reads nothing from the stream, so no session state comes back through deserialization.
   */
  @Override
  public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
  }
  @Override
  public int setPriority(long priority,int table_position) throws HFException, WDJNIException
  {
    try
    { return hf.jniHPriorite(getHandle(),priority,table_position); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[83],e); 
    }
  }
  @Override
  public String getLanguage(long is_on_server,long accent_table_index) throws HFException, WDJNIException
  {
    try
    { return hf.jniGetLangue(getHandle(),is_on_server,accent_table_index); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[65],e); 
    }
  }
  @Override
  public boolean resetUser() throws HFException, WDJNIException
  {
    try
    { return hf.jniHRazUtilisateur(getHandle()); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[184],e); 
    }
  }
  @Override
  public boolean closeConnection(long option_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHFermeConnexion(getHandle(),option_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[26],e); 
    }
  }
  @Override
  public boolean denyDatabaseAccess(long database_position,String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniHInterditAccesBaseDeDonnees(getHandle(),database_position,strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[93],e); 
    }
  }
  @Override
  public int getSqlConnection() throws HFException, WDJNIException
  {
    try
    { return hf.jniSQLConnexion(getHandle()); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[47],e); 
    }
  }
  /**
   * -1 for database_pos1 selects the check of all structures; any other value, -2 included, goes
   * to the single-file call with position.
   */
  @Override
  public int verifyStructure(long database_pos1,int position) throws HFException, WDJNIException
  {
    try
    { return database_pos1==-1?hf.jniHVerifieStrutureTous(getHandle(),position): 
    	                         hf.jniHVerifieStruture(getHandle(),database_pos1,position); 
    	} catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[99],e); 
    }
  }
  /**
   * Shares message 32 with openNewConnection. Here only the option value follows the session
   * handle.
   */
  @Override
  public boolean openConnection(long option) throws HFException, WDJNIException
  {
    try
    { return hf.jniHOuvreConnexion(getHandle(),option); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[32],e); 
    }
  }
  @Override
  public boolean changeName(long table_id,String table_name) throws HFException, WDJNIException
  {
    try
    { return hf.jniHChangeNom(getHandle(),table_id,table_name); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[66],e); 
    }
  }
  @Override
  public String getSqlError() throws HFException, WDJNIException
  {
    try
    { 
      String ret=hf.jniSQLErreur(getHandle());
      if (ret!=null) return ret;
    } catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[112],e); 
    }
    return "";
  }
  @Override
  public String listGroups(long table_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHListeGroupe(getHandle(),table_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[33],e); 
    }
  }
  /**
   * Same native call as filterStringString with field 0 and both bounds null. filterByString(t, m)
   * equals filterStringString(t, 0, null, null, m), except for the message index: 125 here, 35
   * there.
   */
  @Override
  public String filterByString(long table_id,String field_value) throws HFException, WDJNIException
  {
    try
    { return hf.jniHFiltreStringString(getHandle(),table_id,0,null,null,field_value); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[125],e); 
    }
  }
  @Override
  public boolean simulateNetworkMode(long server_id,int option_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHSimuleReseau(getHandle(),server_id,option_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[82],e); 
    }
  }
  /**
   * Makes a shallow clone that shares config with this session, gets a new empty fieldCache so
   * tables must be registered again on the copy, and gets a hf.duplicate() copy of the native
   * wrapper when hf is set. An HFException or WDJNIException is passed to the error managers, and
   * the result is null. A CloneNotSupportedException is logged with message 105, and this same
   * instance is returned instead of a copy.
   */
  @Override
  public HFSession duplicate()
  {
    HFSessionProxy ret;
    try
    {
      ret=(HFSessionProxy)clone();
      ret.fieldCache=new HashMap();
      // When hf is null, as after closeSession, the clone keeps a null hf, and its forwarding
      // methods then throw NullPointerException.
      if (hf!=null)
        ret.hf=(WDHF)hf.duplicate();    	
    } catch(HFException exc)
    {
      WDErreurManager.handleError(exc);    	
      ret=null;
    } catch(WDJNIException exc)
    {
      WDHF_Manager.handleJNIError(exc,this);    	
      ret=null;
    } catch(CloneNotSupportedException exc)
    {
      DebugLog.logError(strings[105],exc);    	
      ret=this;
    }
    return ret;
  }
  /**
   * Shares message 110 with releaseTransactionRecord, which adds a second long argument.
   */
  @Override
  public boolean releaseTransaction(long table_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHTransactionLibere(getHandle(),table_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[110],e); 
    }
  }
  @Override
  public boolean deleteTask(long is_on_server,int option_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHSupprimeTache(getHandle(),is_on_server,option_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[75],e); 
    }
  }
  @Override
  public boolean deleteDirectory(long is_on_server,String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniHSupprimeRepertoire(getHandle(),is_on_server,strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[232],e); 
    }
  }
  @Override
  public boolean setAllAliases() throws HFException, WDJNIException
  {
    try
    { return hf.jniHAliasTous(getHandle()); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[55],e); 
    }
  }
  @Override
  public boolean activateFilter(long expression_handler_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHActiveFiltre(getHandle(),expression_handler_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[71],e); 
    }
  }
  @Override
  public boolean modifyGroup(long table_id,String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniHModifieGroupe(getHandle(),table_id,strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[79],e); 
    }
  }
  /**
   * Writes nothing, so the serialized form carries none of the session state: config, hf and
   * fieldCache are all left out.
   */
  @Override
  public void writeExternal(ObjectOutput output) throws IOException {
  }
  @Override
  public String listParameters(long table_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHListeParametre(getHandle(),table_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[175],e); 
    }
  }
  @Override
  public String listServerTriggers(long table_id,String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniHListeTriggerServeur(getHandle(),table_id,strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[159],e); 
    }
  }
  @Override
  public boolean isIntegrityError() throws HFException, WDJNIException
  {
    try
    { return hf.jniHErreurIntegrite(getHandle()); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[37],e); 
    }
  }
  @Override
  public int getVersion(long table_id) throws HFException, WDJNIException
  {
    try
    { return hf.jniHVersion(getHandle(),table_id); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[39],e); 
    }
  }
  /**
   * Shares message 149 with endTransactionOnConnection. Here no connection id is passed, only the
   * session handle.
   */
  @Override
  public boolean endTransaction() throws HFException, WDJNIException
  {
    try
    { return hf.jniHTransactionFin(getHandle()); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[149],e); 
    }
  }
  @Override
  public boolean deleteParameter(long section_number,String strKM) throws HFException, WDJNIException
  {
    try
    { return hf.jniHSupprimeParametre(getHandle(),section_number,strKM); } 
    catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[213],e); 
    }
  }
  @Override
  public String getSqlBase() throws HFException, WDJNIException
  {
    try
    { return hf.jniSQLBase(getHandle()); } 
    catch(java.lang.UnsatisfiedLinkError e)
    {  throw new WDJNIException(strings[245],e); 
    }
  }
  // -1 forces the write on every file
  @Override
  public void forceWrite(long table_id) throws HFException, WDJNIException
  {
    try
    { 
      // Only -1 takes the all-files branch; any other value, including other negative numbers,
      // goes to the single-table call.
      if (table_id==-1) 
        hf.jniHForceEcritureTous(getHandle());
      else
        hf.jniHForceEcriture(getHandle(),table_id);
    } catch(java.lang.UnsatisfiedLinkError e)
    { throw new WDJNIException(strings[97],e); 
    }
  }
}
