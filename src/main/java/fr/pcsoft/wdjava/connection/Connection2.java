package fr.pcsoft.wdjava.connection;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

public abstract class Connection2 
{
	private static final int BUFFER_SIZE = 4096; 

	
	
	protected int mode = 1;
	protected String delimiter = encodedStrings[4];

	protected InputStream inputStream = null;
	protected OutputStream outputStream = null;


	/**
	 * Réinitialisation des propriétés.<br>
	 */
	public void reset() {
		delimiter = null;
		inputStream = null;
		outputStream = null;
	}
	
	
	public void setDelimiter(String p_delimiter) {
		this.delimiter = p_delimiter;
	}

	public byte[] receive(int p_timeout, int p_recvSize) throws IOException
	{
		setTimeout(p_timeout);
		if (! isConnected()) {
			throw new SocketException(ErrorMessages.getMessage(encodedStrings[0]));
		} 

		switch (mode) 
		{
		case 0:
			return readUntilDelimiter(true);

		case 2:
			return readUntilDelimiter(false);

		case 1:
			return readLengthPrefixed();

		case 3:
			return readFixed(p_recvSize);
		}

		throw new SocketException(encodedStrings[1]);
	}

	/**
	 * Lecture des données jusqu'au délimiteur de fin.<br>
	 * @param p_strict True pour signaler les données reçues après le délimiteur sans conserver le stream bufferisé.<br>
	 * @return Les données lues, sans le délimiteur.
	 * @throws IOException
	 */
	private byte[] readUntilDelimiter(boolean p_strict) throws IOException
	{
		ByteArrayOutputStream bufferOS = null;
		try 
		{
			BufferedInputStream fluxES = null;
			InputStream inputStream = getInputStream();
			if (inputStream == null) {
				throw new SocketException(ErrorMessages.getMessage(encodedStrings[0]));
			}

			if (p_strict) { 
				// Le stream bufferisé n'est utilisé que pour cette lecture
				fluxES = new BufferedInputStream(inputStream);
			} else {
				if (inputStream instanceof BufferedInputStream) {
					fluxES = (BufferedInputStream)inputStream;
				} else {
					fluxES = new BufferedInputStream(inputStream);
					// Le stream bufferisé est conservé pour les lectures suivantes
					this.inputStream = fluxES; 
				}
			}

			bufferOS = new ByteArrayOutputStream();

			
			byte[] buffer = new byte[BUFFER_SIZE];
			byte[] reservedData = null;
			
			int nbData = 0;
			
			int nbRead = 0;

			byte[] delimiterBytes = PathUtils.stringToBytes(delimiter);
			byte delimiterFirstByte = delimiterBytes[0];
			boolean endReached = false;

			fluxES.mark(BUFFER_SIZE);
			byte b = 0;
			int i = 0;
			while ((nbRead = fluxES.read(buffer, 0, BUFFER_SIZE)) >= 0) {
				for (i = 0; i<nbRead; i++) {
					b = buffer[i];
					if (b == delimiterFirstByte) {
						nbData++;
						if (nbData >= delimiterBytes.length) {
							endReached = true;
							if (i < nbRead-1) {
								if (p_strict) {
									byte[] nData = new byte[nbRead];
									System.arraycopy(buffer, 0, nData, 0, nbRead);
									WDErreurManager.report(ErrorMessages.formatMessage(encodedStrings[3],PathUtils.bytesToString(nData)));								
								}
								
								fluxES.reset();
								fluxES.skip(i+1);									
							} 
							break;
						} else {
							delimiterFirstByte = delimiterBytes[nbData];
						}
					} else {
						if (nbData>0) {
							if ((reservedData != null) && (nbData>=1)) {
								// Dans le cas ou 1 donnees deja reservees et si nbData>=1,on ecrit la donnee 
								// reservee dans le stream en sortie
								bufferOS.write(reservedData);
								reservedData=null;
							}
							  
							// Arrivé ici nbData vaut 1 ou plus
							nbData = 0;
							delimiterFirstByte = delimiterBytes[0];
							// L'octet qui rompt la correspondance peut commencer le délimiteur : il est relu
							i--;
						}
					}
				}

				// Nouveau point de marquage pour la trame suivante
				fluxES.mark(BUFFER_SIZE);
				if (endReached) {
					// Seules les données précédant le message de fin sont écrites
					bufferOS.write(buffer, 0, Math.max(0,i-nbData+1));
					break;
				}
				
				if (nbData>0) {
					// On sauvegarde la fin de la trame au cas ou il y aurait une partie 
					// du message de fin dans cette trame
					reservedData = new byte[nbData];
					System.arraycopy(delimiterBytes, 0, reservedData, 0, nbData);
				}
				
				// on enleve de la trame à ecrire, la partie du message de fin localisée
				bufferOS.write(buffer, 0, Math.max(0,nbRead-nbData));
			}
			
			return bufferOS.toByteArray();
		} finally {
			if (bufferOS != null) {
				bufferOS.close();
			}
		}
	}
	
	private byte[] readLengthPrefixed() throws IOException 
	{
		InputStream inputStream = getInputStream();
		if (inputStream == null) {
			throw new SocketException(ErrorMessages.getMessage(encodedStrings[0]));
		}
		
		DataInputStream fluxES = new DataInputStream(inputStream);
		String readLine = fluxES.readLine();
		int size = 0;
		if (readLine!=null) {
			size = PathUtils.toInt(readLine);
		}
		if (size < 0) {
			throw new IOException();
		}
		setTimeout(0);
		// Le buffer grandit au fur et à mesure des données effectivement reçues
		ByteArrayOutputStream bufferOS = new ByteArrayOutputStream(Math.min(size, BUFFER_SIZE));
		byte[] buffer = new byte[BUFFER_SIZE];
		int remaining = size;
		while (remaining > 0) {
			int nbRead = fluxES.read(buffer, 0, Math.min(remaining, BUFFER_SIZE));
			if (nbRead < 0) {
				throw new EOFException();
			}
			bufferOS.write(buffer, 0, nbRead);
			remaining -= nbRead;
		}
		return bufferOS.toByteArray();
	}
	
	private byte[] readFixed(int p_recvSize) throws IOException 
	{
		byte[] result = null;
		if (p_recvSize > 0) {
			InputStream inputStream = getInputStream();
			if (inputStream == null) {
				throw new SocketException(ErrorMessages.getMessage(encodedStrings[0]));
			}
			
			byte[] bufferData = new byte[p_recvSize];
			int nbRead = inputStream.read(bufferData, 0, p_recvSize);
			if (nbRead>=0) {
				if (nbRead < p_recvSize) {
					// On adapte la taille du buffer retourné
					result = new byte[nbRead];
					System.arraycopy(bufferData, 0, result, 0, nbRead);
				} else {
					result = bufferData;
				}
			}
		}
		return result;
	}
	
	public void send(byte[] p_bufferData) throws IOException
	{
		if (! isConnected()) {
			throw new SocketException(ErrorMessages.getMessage(encodedStrings[0]));
		} 

		OutputStream os = getOutputStream();
		if (os == null) {
			throw new SocketException(ErrorMessages.getMessage(encodedStrings[0]));
		}

		switch (mode) {
		case 0:
		case 2:
			os.write(p_bufferData);
			os.write(PathUtils.stringToBytes(delimiter));
			os.flush();
			break;

		case 1:
			os.write(PathUtils.stringToBytes(String.valueOf(p_bufferData.length) + encodedStrings[2]));
			os.write(p_bufferData);
			os.flush();
			break;

		case 3:
			os.write(p_bufferData);
			os.flush();
			break;

		default:
			throw new SocketException(encodedStrings[1]);
		}
	}

	public void sendFramed(byte[] p_bufferData, String p_address, int p_port) throws IOException
	{
	}

	
	public abstract void setTimeout(int p_timeout) throws SocketException;

	public void setMode(int p_mode)
	{
		this.mode = p_mode;
	}

	public abstract OutputStream getOutputStream() throws IOException;

	public abstract InputStream getInputStream() throws IOException;

	public abstract int getPort();

	public synchronized void close() throws IOException 
	{
		if (this.inputStream != null) {
			try {
				this.inputStream.close();
			} catch (IOException e) {}
			this.inputStream=null;
		}
		if (this.outputStream != null) {
			try {
				this.outputStream.close();
			} catch (IOException e) {}
			this.outputStream=null;
		}
	}

	public abstract boolean isAvailable(int p_timeout) throws IOException;

	public abstract boolean isConnected() throws IOException;

	public abstract boolean isReusable() throws IOException;

	public abstract String getAddress2();

	public abstract TcpConnection reconnect() throws IOException;

	// Chaînes cryptées statiquement
	private static final String[] encodedStrings = new String[] {
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars(""))
	};
	
	private static String decode(char[] keyChars) {
		int nbChars = keyChars.length;
		for (int ind=0;nbChars>ind;++ind) {
			char c = keyChars[ind];
			char nk = 0; 
			switch (ind%5) {
			case 0x0: nk= 0x63;break;
			case 0x1: nk= 0x79;break;
			case 0x2: nk= 0x7f;break;
			case 0x3: nk= 0x0a;break;
			default: nk= 0x1c;break;
			}
			nk^=c;
			keyChars[ind] = nk;
		}
		return new String(keyChars).intern();
	}

	private static char[] toChars(String p_string) {
		char[] result = p_string.toCharArray();
		if ((result.length == 1)) {
			result[0] ^= 0x1c;
		}
		return result;
	}	

}
