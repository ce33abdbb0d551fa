package fr.pcsoft.wdjava.database.hf.xml;

import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DatabaseDialect;
import fr.pcsoft.wdjava.database.hf.Table;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Classe de lecture des paramètres de description de connexion pour une base
 * HF. Lecture SAX du fichier de description au format XML.
 */
public class ConnexionSaxHandler extends DefaultHandler implements DatabaseDialect {
	private final static String	cryptKey				= decodeString(toDecodeBuffer(""));
	private final static String	poolSizeTag				= decodeString(toDecodeBuffer(""));
	private final static String	connectionValueTag		= decodeString(toDecodeBuffer(""));
	private final static String	descriptionAttr			= decodeString(toDecodeBuffer(""));
	private final static String	contextItemTag			= decodeString(toDecodeBuffer(""));
	private final static String	nameAttr				= decodeString(toDecodeBuffer(""));
	private final static String	serverTag				= decodeString(toDecodeBuffer(""));
	private final static String	rootTag					= decodeString(toDecodeBuffer(""));
	private final static String	flagAttr				= decodeString(toDecodeBuffer(""));
	private final static String	contextAttr				= decodeString(toDecodeBuffer(""));
	private final static String	portAttr				= decodeString(toDecodeBuffer(""));
	private final static String	idAttr					= decodeString(toDecodeBuffer(""));
	private final static String	userTag					= decodeString(toDecodeBuffer(""));
	private final static String	optionTag				= decodeString(toDecodeBuffer(""));
	private final static String	sectionTag				= decodeString(toDecodeBuffer(""));
	private final static String	rootElementTag			= decodeString(toDecodeBuffer(""));
	private final static String	subsectionTag			= decodeString(toDecodeBuffer(""));
	private final static String	fieldIndexTag			= decodeString(toDecodeBuffer(""));
	private final static String	labelAttr				= decodeString(toDecodeBuffer(""));
	private final static String	connectionTag			= decodeString(toDecodeBuffer(""));
	private final static String	versionAttr				= decodeString(toDecodeBuffer(""));
	private final static String	enabledAttr				= decodeString(toDecodeBuffer(""));
	private final static String	dataTag					= decodeString(toDecodeBuffer(""));
	private final static String	sizeTag					= decodeString(toDecodeBuffer(""));
	private final static String	reservedTag				= decodeString(toDecodeBuffer(""));
	private final static String	pageTag					= decodeString(toDecodeBuffer(""));
	private final static String	indexTag				= decodeString(toDecodeBuffer(""));
	private final static String	recordTag				= decodeString(toDecodeBuffer(""));
	private final static String	hiddenAttr				= decodeString(toDecodeBuffer(""));
	private final static String	commentAttr				= decodeString(toDecodeBuffer(""));
	private boolean inRootElement			= false;
	private boolean inPage					= false;
	private boolean inRecord				= false;
	private boolean inConnection			= false;
	private boolean inSubsection			= false;
	private boolean inOption				= false;
	private String	currentTag				= "";
	private WDHF_Connexion currentConnexion		= null;
	private Table currentPage				= null;
	private Column currentRecord			= null;
	private int	   version					= 1;
	private String	optionName				= "";
	private WDHF_Contexte context					= null;
	// Texte de l'élément en cours, que le parseur peut livrer en plusieurs morceaux
	private final StringBuilder texte		= new StringBuilder();

	// Décodage d'une chaîne par XOR avec une clé cyclique de 5 valeurs
	private static String decodeString(final char[] c) {

		for (int i = 0, len = c.length; i < len; i++) {
			final int cle;
			switch (i % 5) {
				case 0:
					cle = 114;
					break;
				case 1:
					cle = 123;
					break;
				case 2:
					cle = 66;
					break;
				case 3:
					cle = 70;
					break;
				default:
					cle = 94;
					break;
			}
			c[i] ^= cle;
		}

		return (new String(c)).intern();
	}

	private static char[] toDecodeBuffer(final String chaine) {

		final char[] buffer = chaine.toCharArray();

		if (buffer.length == 1) {
			buffer[0] ^= 94;
		}

		return buffer;
	}

	public ConnexionSaxHandler(final WDHF_Contexte contexte) {

		super();

		context = contexte;
	}

	/**
	 * Libération des références
	 */
	public void reset() {

		currentTag = null;
		currentConnexion = null;
		currentPage = null;
		currentRecord = null;
		optionName = null;
		context = null;
	}

	// ------------------------------------------------------------
	// La liste des redéfinitions des méthodes du DefaultHandler
	// liées à la lecture SAX du fichier XML

	/**
	 * Récupération des valeurs contenues dans un élément du fichier XML.
	 */

	@Override
	public void characters(final char[] ch,
						   final int start,
						   final int length)
	throws SAXException {

		final String chaine = texte.append(ch, start, length).toString().trim();
		if (!chaine.equals("")) {
			// _____________________________________
			// Recherche ce qu'il y a à récupérer pour les paramètres de
			// description de connexion

			if (inRootElement) {
				// _____________________________________
				// Gestion des descriptions de connexion
				if (inConnection) {
					if (currentConnexion != null) {
						if (currentTag.equals(connectionValueTag))
							// Mémorisation dans la connexion en cours
							currentConnexion.setConnectionValue(chaine);
						else
							if (currentTag.equals(userTag))
								currentConnexion.setUser(chaine);
							else
								if (currentTag.equals(dataTag))
									currentConnexion
									.setData(version >= 2
											? PathUtils.asString(StringUtils.decode(PathUtils.decrypt(chaine,
													cryptKey)))
													: chaine);
								else
									if (currentTag.equals(serverTag))
										currentConnexion.setServer(chaine);
					}
				}
				// _____________________________________
				// Gestion des informations dans les descriptions des pages
				else
					if (inPage) {
						if (inRecord) {

							if (inSubsection) {
								if (inOption) {
									// Comparaison par référence
									if (currentTag == rootTag) {
										currentRecord.setOption(optionName,
												Boolean
												.parseBoolean(chaine));

										currentTag = "";
									}

									return;
								}
							}
							// -----------------------------------------
							if (currentTag.equals(indexTag)) {
								currentRecord.setIndex(Integer
										.parseInt(chaine));

								return;

							} else
								if (currentTag
										.equals(poolSizeTag)) {
									currentRecord
									.setPoolSize(Integer
											.parseInt(chaine));

									return;

								} else
									// -----------------------------------------
									if (currentTag
											.equals(rootTag)) {
										currentRecord
										.setRoot(Boolean
												.parseBoolean(chaine));
										// -----------------------------------------
									} else
										if (currentTag
												.equals(fieldIndexTag)) {
											currentRecord
											.setFieldIndex(Integer
													.parseInt(chaine));
										}
							// -----------------------------------------
						}
					}
			}
		}
	}

	/**
	 * Fin d'un élément dans le fichier XML
	 */
	@Override
	public void endElement(final String namespaceURI,
			final String nomLocal,
			final String nomComplet)
	throws SAXException {

		texte.setLength(0);
		// _____________________________________
		// Recherche de la fin de la racine de lecture du fichier XML
		if (nomLocal.equals(rootElementTag)) {
			inRootElement = false;
		}
		// _____________________________________
		// Recherche de la fin d'une description de connexion
		else
			if (nomLocal.equals(connectionTag)) {
				inConnection = false;

				if (currentConnexion != null) {
					// Mémorisation de la connexion dans la liste
					// des connexions du contexte en mémoire
					context.addConnexion(currentConnexion);
					currentConnexion = null;
				}

			} else
				// _____________________________________
				// Recherche de la fin de la description d'une page
				if (nomLocal.equals(pageTag)) {
					inPage = false;

					if (currentPage != null) {
						// Mémorisation de la page dans le contexte
						context.addTable(currentPage);
						currentPage = null;
					}

				} else
					// _____________________________________
					// Recherche de la fin de la description d'un
					// champ d'une page
					if (nomLocal.equals(recordTag)) {
						inRecord = false;

						if (currentPage != null) {
							currentPage.addColumn(currentRecord);
						}

						currentRecord = null;

					} else
						if (nomLocal.equals(subsectionTag)) {
							inSubsection = false;

						} else
							if (nomLocal.equals(sectionTag)) {
								inOption = false;
								optionName = "";
							}
	}

	/**
	 * Début d'un élément dans le fichier XML
	 */

	@Override
	public void startElement(final String namespaceURI,
			final String nomLocal,
			final String nomComplet,
			final Attributes attr)
	throws SAXException {

		texte.setLength(0);
		// _____________________________________
		// Recherche du début d'un élément racine du fichier de description
		if (inRootElement) {
			// _____________________________________
			// Gestion des descriptions de connexion
			if (!inConnection && !inRecord) {
				if (nomLocal.equals(connectionTag)) {
					if (currentConnexion == null) {
						currentConnexion = new WDHF_Connexion(attr
								.getValue(idAttr),
								Integer
								.parseInt(attr
										.getValue(portAttr)));
					}
					inConnection = true;

				} else
					if (nomLocal.equals(pageTag)) {
						// _____________________________________
						// Gestion du début d'une nouvelle description de page
						inPage = true;

						if (currentPage == null) {
							currentPage = new Table(
									attr.getValue(idAttr));

							if (attr.getValue(descriptionAttr) == null) {
								currentPage
								.setDescription("");
							} else {
								currentPage
								.setDescription(attr
										.getValue(descriptionAttr));
							}

							currentPage
							.setLabel(attr
									.getValue(labelAttr));

							if (attr.getValue(hiddenAttr) != null) {
								currentPage
								.setHidden(attr
										.getValue(hiddenAttr)
										.equals(""));
							}

							if (attr
									.getValue(commentAttr) != null) {
								currentPage
								.setComment(attr
										.getValue(commentAttr));
							}
						}
						// _____________________________________
						// Gestion du début d'une nouvelle description de champ
					} else
						if (nomLocal.equals(recordTag)) {

							inRecord = true;

							if (currentRecord == null) {
								currentRecord = new Column(
										attr.getValue(idAttr));
							}
						}
			}
			// _____________________________________
			// Gestion des éléments internes à une connexion ou à un champ
			else {
				currentTag = nomLocal;

				if (inRecord) {
					if (nomLocal.equals(optionTag)) {
						if (!attr.getValue(enabledAttr).equals(
								"")) {
							currentRecord.setEnabled(true);

						} else {
							currentRecord.setName(attr
									.getValue(nameAttr));

							currentRecord
							.setFlag(attr.getValue(flagAttr)
									.equals(""));
						}

					} else
						if (nomLocal.equals(subsectionTag)) {
							inSubsection = true;

						} else
							// Lecture d'une section
							if (nomLocal.equals(sectionTag)) {
								inOption = true;

								// Option par défaut
								if (optionName.equals("")) {
									optionName = attr
										.getValue(idAttr);
								}
							}

							else
								if (currentTag.equals(contextItemTag)) {
									currentRecord.setMode(1);

								} else
									if (currentTag.equals(sizeTag)) {
										currentRecord.setMode(2);
									}
				}
			}
		} else {
			if (nomLocal.equals(rootElementTag)) {
				inRootElement = true;

				String valeur = attr.getValue(versionAttr);

				if (valeur != null) {
					version = PathUtils.toInt(valeur);
				}

				valeur = attr.getValue(contextAttr);

				if (valeur != null) {
					context.setContext(valeur);
				}
			}
		}
	}
}
