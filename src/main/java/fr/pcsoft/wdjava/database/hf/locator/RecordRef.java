package fr.pcsoft.wdjava.database.hf.locator;

import fr.pcsoft.wdjava.database.hf.WDHF;
import fr.pcsoft.wdjava.jni.WDJNIException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Contient les informations permettant de localiser un record à partir d'une connection.
 */
public class RecordRef implements Externalizable {
	private static final long serialVersionUID = 1L;
	/**
	 * La clé associée au record.
	 */
	private String key;
	/**
	 * Le mode associé au record.
	 */
	private int mode = 0;
	/**
	 * Le status associé au record.
	 */
	private int status = 0;
	/**
	 * Le handle associé au record.
	 */
	private long handle = -1;
	
	public RecordRef(long lHandle) {
		handle = lHandle;
	}

	/**
	 * Constructeur utilisé par la désérialisation (Externalizable).
	 */
	public RecordRef() {
	}
	
	/**
	 * @return status
	 */
	public int getStatus() {
		return status;
	}
	/**
	 * Résoud le record contenu dans l'objet correspondant à un locator.
	 * @param wdDatabase la connection HF avec laquelle faire la résolution.
	 * @param lTagContainer le container Tag auquel il sera affecté.
	 * @throws LocatorException
	 * @throws WDJNIException
	 */
	public long resolve(WDHF wdDatabase,long lTagContainer) throws LocatorException, WDJNIException {
		// On résoud, on mémorise et on retourne le handle
		return (handle = wdDatabase.resolveRecord(lTagContainer,key));
	}
	/**
	 * Positionne le mode.
	 * @param iMode int
	 */
	public void setMode(int iMode) {
		mode = iMode;
	}
	/**
	 * Positionne la clé de résolution.
	 * @param sKey String
	 */
	public void setKey(String sKey) {
		key = sKey;
	}
	/**
	 * Retourne le mode.
	 * @return int 
	 */
	public int getMode() {
		return mode;
	}
	/**
	 * Retourne le handle ou le résoud s'il n'est pas encore connu.
	 * @return long 
	 * @throws LocatorException 
	 * @throws WDJNIException 
	 */
	public long getOrResolve(WDHF wdDatabase,long lTagContainer) throws LocatorException, WDJNIException {
		if(handle!=-1) {
			return handle;
		} else {
			return resolve(wdDatabase, lTagContainer);
		}
	}
	/**
	 * Positionne le status du record.
	 * @param iStatus int
	 */
	public void setStatus(int iStatus) {
		status = iStatus;
	}
	/**
	 * Retourne le handle associé au record.
	 * @return long
	 */
	public long getHandle() {
		return handle;
	}
	/**
	 * Retourne la clé associée au record.
	 * @return String
	 */
	public String getKey() {
		return key;
	}
	
	/**
	 * Appelé lors de la désérialisation de l'objet
	 */
	@Override
	public void readExternal(ObjectInput oi) throws IOException,
			ClassNotFoundException {
		key = oi.readUTF();
		mode = oi.readInt();
		status = oi.readInt();
		handle = oi.readLong();		
	}
	/**
	 * Appelé lors de la sérialisation de l'objet
	 */
	@Override
	public void writeExternal(ObjectOutput oo) throws IOException {
		oo.writeUTF(key);
		oo.writeInt(mode);
		oo.writeInt(status);
		oo.writeLong(handle);
	}

}
