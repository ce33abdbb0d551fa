package fr.pcsoft.wdjava.connection;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;

public class ConnectionManager {

	// Déclaration des chaines de caractères :
	private static final String[] strings;

	// Fonctions de déchiffrage des chaines de caractères :
	private static String decodeChars(char[] i_chars) {
		int l_nChar = i_chars.length;
		for(int l_iChar = 0;l_nChar > l_iChar;l_iChar++) {
			char l_c = i_chars[l_iChar];
			int l_cle;
			switch(l_iChar % 5) {
				case 0 :
				l_cle = 0x11;
				break;
				case 1 :
				l_cle = 0x7f;
				break;
				case 2 :
				l_cle = 0x1f;
				break;
				case 3 :
				l_cle = 0x2d;
				break;
				default :
				l_cle = 0x12;
			}
			i_chars[l_iChar] = (char)(l_c ^ l_cle);
		}
		return new String(i_chars).intern();
	}
	private static char[] toChars(String i_s) {
		char[] l_chars = i_s.toCharArray();
		if (l_chars.length == 1) {
			l_chars[0] ^= 0x12;
		}
		return l_chars;
	}

	/**
	 * Initialisation de la liste des chaines de la classe.
	 */
	static {
		strings = new String[] {
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
		};
	}
	// La liste des connections :
	private static HashMap connections = null;

	public static boolean reuseEnabled = true;

	public static boolean keepAlive = true;

	// Enregistrement de l'écouteur du projet :
	static {
		WDProjet.getInstance().ajouterEcouteurProjet(new ConnectionProjectListener());
	}

	/**
	 * Permet de venir récupérer la connection de nom i_sName.
	 * Si la connection est inexistante et que i_bError vaut vrai, une erreur est générée.
	 *
	 * @param i_sName
	 * @param i_bError
	 * @return la connection associée au nom.
	 */
	private static final synchronized Connection2 getConnection(String i_sName, boolean i_bError) {
		Connection2 retour = null;
		if (connections != null) {
			retour = (Connection2)connections.get(i_sName);
			if (retour != null) return retour;
		}
		if (i_bError) {
			WDErreurManager.raiseError(ErrorMessages.formatMessage(strings[0], i_sName));
		}
		return retour;
	}

	/**
	 * Permet de venir fermer toutes les connection.
	 */
	final static synchronized void closeAll() {
		if (connections != null) {
			Iterator it = connections.values().iterator();
			Connection2 l_c;
			while(it.hasNext()) {
				l_c = (Connection2)it.next();
				// On ferme chaque connexion en ignorant les erreurs :
				try{l_c.close();}catch (Exception e) {}
			}
		}
	}

	/**
	 * Permet de mettre à null la référence vers une connexion en protégeant par synchronized LA LISTE DES CONNEXIONS.
	 * Cela évite l'éventuelle corruption de la HashMap.
	 *
	 * @param i_sConnectionName		nom de la connexion à "nullifier".
	 */
	public final static synchronized void removeConnection(String i_sConnectionName) {
		if (connections != null) {
			Connection2 l_c = (Connection2)connections.remove(i_sConnectionName);
			if (l_c != null) {
				l_c.reset();
			}
		}
	}

	public static final String getProperty(String i_sName, int i_nProperty) {
		Connection2 l_c = getConnection(i_sName, true);
		String retour = "";
		synchronized (l_c) {
			if (i_nProperty == 1) {
				retour = l_c.getAddress2();
			} else if (i_nProperty == 2) {
				int l_nPort = l_c.getPort();
				if (l_nPort >= 0) {
					retour = String.valueOf(l_nPort);
				}
			} else {
				WDErreurManager.raiseError(ErrorMessages.getMessage(strings[10]));
			}
		}
		return retour;
	}

	public static final void setOption(String i_sName, int i_nOption, String i_sDelimiter) {
		Connection2 l_c = getConnection(i_sName, true);
		if (i_nOption < 0 || i_nOption > 3) {
			WDErreurManager.raiseError(ErrorMessages.getMessage(strings[13]));
		}
		synchronized (l_c) {
			l_c.setMode(i_nOption);
			l_c.setDelimiter(i_sDelimiter);
		}
	}

	/**
	 * Permet d'enregistrer la connexion i_connection de nom i_sName.
	 *
	 * @param i_sName				le nom de la connexion.
	 * @param i_connection	la connexion à enregistrer.
	 */
	public final static synchronized void registerConnection(String i_sName, Connection2 i_connection) {
		if (connections == null) {
			connections = new HashMap();
		}
		// On ajoute la connection :
		connections.put(i_sName, i_connection);
	}

	/**
	 * Permet d'envoyer les données i_data par la connexion i_sName.
	 *
	 * @param i_sName	nom de la connexion.
	 * @param i_data	données à envoyer.
	 * @throws ConnectionException	en cas d'erreur d'envoi.
	 */
	public static final void send(String i_sName, byte[] i_data) throws ConnectionException {
		Connection2 l_c = getConnection(i_sName, true);
		try{
			l_c.send(i_data);
		}catch (IOException e) {
			throw new ConnectionException(ErrorMessages.getMessage(strings[9]),e.getMessage());
		}
	}

	/**
	 * Permet d'envoyer les données i_data par la connexion i_sName.
	 *
	 * @param i_sName	nom de la connexion.
	 * @param i_data	données à envoyer.
	 * @throws ConnectionException	en cas d'erreur d'envoi.
	 */
	public static final void sendTo(String i_sName, byte[] i_data, String i_sAdresse, int i_nPort) throws ConnectionException {
		Connection2 l_c = getConnection(i_sName, true);
		try{
			l_c.sendFramed(i_data, i_sAdresse, i_nPort);
		}catch (IOException e) {
			throw new ConnectionException(ErrorMessages.formatMessage(strings[9],i_sName),e.getMessage());
		}
	}

	/**
	 * Permet d'ouvrir une connexion via un socket.
	 *
	 * @param i_sName	nom de la connexion.
	 * @param i_nPort	numéro du port.
	 * @param i_sIP		adresse IP.
	 * @return [booleen] = Vrai = La connexion est réussie, sinon Faux.
	 */
	public static final boolean openSocket(String i_sName, int i_nPort, String i_sIP, int i_nTimeout) throws ConnectionException {
		boolean l_bOK = false;
		if (i_sName == null || i_sName.equals("")) {
			WDErreurManager.raiseError(ErrorMessages.getMessage(strings[3]));
		}

		if (i_nPort < 1 || i_nPort > 65535) {
			WDErreurManager.raiseError(ErrorMessages.formatMessage(strings[4], String.valueOf(i_nPort)));
		}

		if (hasConnection(i_sName)) {
			WDErreurManager.raiseError(ErrorMessages.formatMessage(strings[5], i_sName));
		}

		try {
			Connection2 l_socket = null;
			l_socket = new TcpConnection(i_nPort, i_sIP, i_nTimeout);
			if (l_socket != null) {
				// On va enregistrer la connection pour une utilisation ultérieure :
				registerConnection(i_sName, l_socket);
				l_bOK = true;
			} else {
				l_bOK = false;
			}
		} catch (IOException exception) {
			String l_sError;
			if (exception instanceof UnknownHostException) {
				l_sError = ErrorMessages.getMessage(strings[6]);
			} else {
				l_sError = ErrorMessages.getMessage(strings[2]);
			}
			throw new ConnectionException(l_sError,exception.getMessage());
		}
		return l_bOK;
	}

	/**
	 * Permet d'ouvrir une connexion de type protocolaire.
	 *
	 * @param i_sName	nom de la connexion.
	 * @param i_nPort	numéro du port.
	 * @param i_sIP		adresse IP.
	 * @return [booleen] = Vrai = La connexion est réussie, sinon Faux.
	 */
	public final static synchronized boolean openConnection(String i_sName, String i_sIP, int i_nPort, boolean useHttp) throws ConnectionException {
		boolean l_bOK = false;
		if (i_sName == null || i_sName.equals("")) {
			WDErreurManager.raiseError(ErrorMessages.getMessage(strings[3]));
		}

		if (i_nPort < 1 || i_nPort > 65535) {
			WDErreurManager.raiseError(ErrorMessages.formatMessage(strings[4], String.valueOf(i_nPort)));
		}

		if (hasConnection(i_sName)) {
			WDErreurManager.raiseError(ErrorMessages.formatMessage(strings[5], i_sName));
		}

		try {
			Connection2 l_connection = null;
			if(useHttp) {
				l_connection = new HttpConnection(i_nPort, i_sIP);
			}else {
				l_connection = new StreamConnection(i_nPort, i_sIP);
			}
			
			if (l_connection != null) {
				registerConnection(i_sName, l_connection);
				l_bOK = true;
			} else {
				l_bOK = false;
			}
		} catch (IOException exception) {
			String l_sError = ErrorMessages.formatMessage(strings[12], i_sName);
			if (exception instanceof UnknownHostException) {
				l_sError += "\n" + ErrorMessages.formatMessage(strings[11],String.valueOf(i_nPort),i_sIP);
			}

			throw new ConnectionException(l_sError,exception.getMessage());
		}
		return l_bOK;
	}

	/**
	 * Permet de recevoir des données par la connexion i_sName.
	 *
	 * @param i_sName	nom de la connexion.
	 * @param i_bAttente, true si la fonction est en mode attente
	 * @param i_nTimeout le timeout
	 *
	 * @return les données reçues de type byte[].
	 * @throws ConnectionException	en cas d'erreur de lecture.
	 */
	public final static byte[] receive(final String i_sName, final boolean i_bAttente, int i_nTimeout, int i_nBufferSize) throws ConnectionException {
		byte[] lrDonnees = null;
		int l_nTimeout;
		if (i_bAttente) {
			l_nTimeout = 0;
		} else {
			l_nTimeout = Math.abs(i_nTimeout);
		}
		final Connection2 l_c = getConnection(i_sName, true);
		try{
			lrDonnees = l_c.receive(l_nTimeout, i_nBufferSize);
		}catch (SocketTimeoutException e) {
			// délai dépassé : aucune donnée reçue
		}catch (IOException e) {
			throw new ConnectionException(ErrorMessages.getMessage(strings[7]),e.getMessage());
		}
		return lrDonnees;
	}

	/**
	 * Permet de fermer une connexion.
	 *
	 * @param i_sName	nom de la connexion.
	 * @throws ConnectionException en cas de problèmes de fermeture.
	 */
	public final static void close(String i_sName) throws ConnectionException {
		Connection2 l_c = getConnection(i_sName, true);

		try {
			l_c.close();
			removeConnection(i_sName);
		} catch (IOException e) {
			throw new ConnectionException(ErrorMessages.formatMessage(strings[1], i_sName),e.getMessage());
		}
	}

	/**
	 * Permet d'attendre la reception de données par la connexion i_sName.
	 *
	 * @param i_sName	nom de la connexion.
	 * @param i_nTimeout le timeout.
	 * @return Vrai si des données sont arrivées, faux sinon.
	 * @throws ConnectionException en cas d'erreur sur la connexion.
	 */
	public final static boolean waitForData(String i_sName, int i_nTimeout) throws ConnectionException {
		boolean l_bRet = false;
		Connection2 l_c = getConnection(i_sName, true);

		try {
			l_bRet = l_c.isAvailable(Math.max(0,i_nTimeout));
		} catch (IOException e) {
			throw new ConnectionException(ErrorMessages.formatMessage(strings[1], i_sName),e.getMessage());
		}
		return l_bRet;
	}

	/**
	 * Permet de savoir si la connection de nom i_sConnectionName existe.
	 *
	 * @param i_sConnectionName		nom de la connection.
	 * @return	[Vrai/Faux] = Vrai si la connection de nom i_sConnectionName existe, sinon Faux.
	 */
	public final static synchronized boolean hasConnection(String i_sConnectionName) {
		return (connections == null ? false : connections.containsKey(i_sConnectionName));
	}

	public final static boolean isConnected(String i_sConnectionName) throws ConnectionException {
		Connection2 l_c = getConnection(i_sConnectionName, true);

		try {
			return l_c.isReusable();
		} catch (IOException e) {
			throw new ConnectionException(ErrorMessages.formatMessage(strings[1], i_sConnectionName),e.getMessage());
		}
	}

	/**
	 * Permet de créer une nouvelle connection à partir de la connection de nom i_sConnectionName.
	 *
	 * @param i_sConnectionName		nom de la connection.
	 * @return	[nom de connection] = Le nom de la nouvelle connection.
	 */
	public final static String duplicateConnection(String i_sConnectionName) throws ConnectionException {
		Connection2 l_c = getConnection(i_sConnectionName, true);

		try {
			TcpConnection l_nc = l_c.reconnect();
			if (l_nc == null) {
				throw new ConnectionException(ErrorMessages.formatMessage(strings[8], i_sConnectionName));
			}
			String l_sNouveauNom = StringUtils.generateName(16);
			registerConnection(l_sNouveauNom, l_nc);
			return l_sNouveauNom;
		} catch (IOException e) {
			throw new ConnectionException(ErrorMessages.formatMessage(strings[1], i_sConnectionName),e.getMessage());
		}
	}

}
