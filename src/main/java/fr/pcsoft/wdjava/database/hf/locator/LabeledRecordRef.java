package fr.pcsoft.wdjava.database.hf.locator;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Record contenant un Label et une description.
 */
public class LabeledRecordRef extends RecordRef {
	private String label = "";
	private String description = "";
	
	public LabeledRecordRef(long lHandle) {
		super(lHandle);
	}

	/**
	 * Constructeur utilisé par la désérialisation (Externalizable).
	 */
	public LabeledRecordRef() {
	}
	/**
	 * Permet de positionner le label associé au record.
	 * @param sLabel String
	 */
	public void setLabel(String sLabel) {
		label = sLabel;
	}
	/**
	 * Permet de positionner la description associée au record.
	 * @param sDescription String
	 */
	public final void setDescription(String sDescription) {
		description = sDescription;
	}
	/**
	 * Permet d'obtenir la description associée au record.
	 * @return String
	 */
	public final String getDescription() {
		return description;
	}
	/**
	 * Permet d'obtenir le label associé au record.
	 * @return String
	 */
	public String getLabel() {
		return label;
	}
	
	/**
	 * Appelé lors de la désérialisation de l'objet
	 */
	@Override
	public void readExternal(ObjectInput oi) throws IOException,
			ClassNotFoundException {
		super.readExternal(oi);
		label = oi.readUTF();
		description = oi.readUTF();
	}
	/**
	 * Appelé lors de la sérialisation de l'objet
	 */
	@Override
	public void writeExternal(ObjectOutput oo) throws IOException {
		super.writeExternal(oo);
		oo.writeUTF(label);
		oo.writeUTF(description);
	}
	
}
