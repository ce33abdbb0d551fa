package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.jauge.WDJauge;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class GWDFGenerar_zReport
  extends WDFenetre
{
	public GWDJAUGE_Progres mWD_JAUGE_Progres;
	public GWDLIB_TextJaugue mWD_LIB_TextJaugue;
	public GWDBTN_Cancelar mWD_BTN_Cancelar;
	public GWDFonsTitolFinestraXCombo mWD_FonsTitolFinestraXCombo;
	public GWDTitolFinestra mWD_TitolFinestra;

	public WDObjet vWD_InformeResultant = WDVarNonAllouee.ref;
	public WDObjet vWD_Cabecera_Informe = WDVarNonAllouee.ref;
	public WDObjet vWD_Cabecera_Pagina = WDVarNonAllouee.ref;
	public WDObjet vWD_Cabecera_Grupo = WDVarNonAllouee.ref;
	public WDObjet vWD_Detalle = WDVarNonAllouee.ref;
	public WDObjet vWD_Pie_Grupo = WDVarNonAllouee.ref;
	public WDObjet vWD_Pie_Pagina = WDVarNonAllouee.ref;
	public WDObjet vWD_Pie_Informe = WDVarNonAllouee.ref;
	public WDObjet vWD_SQL = WDVarNonAllouee.ref;
	public WDObjet vWD_Filtre = WDVarNonAllouee.ref;
	public WDObjet vWD_Formats = WDVarNonAllouee.ref;
	public WDObjet vWD_LiniesDetall = WDVarNonAllouee.ref;
	public WDObjet vWD_ColorPijama = WDVarNonAllouee.ref;
	public WDObjet vWD_CampTallGrup = WDVarNonAllouee.ref;
	public WDObjet vWD_RegistreAnterior = WDVarNonAllouee.ref;
	public WDObjet vWD_DetallOut = WDVarNonAllouee.ref;
	public WDObjet vWD_ValorTest = WDVarNonAllouee.ref;
	public WDObjet vWD_LiniesDetallNum = WDVarNonAllouee.ref;
	public WDObjet vWD_NumCampsSQL = WDVarNonAllouee.ref;
	public WDObjet vWD_ValorCamp = WDVarNonAllouee.ref;
	public WDObjet vWD_ContadorLinies = WDVarNonAllouee.ref;
	public WDObjet vWD_ContadorPagina = WDVarNonAllouee.ref;
	public WDObjet vWD_ContadorRegistres = WDVarNonAllouee.ref;
	public WDObjet vWD_NumRegistresInforme = WDVarNonAllouee.ref;
	public WDObjet vWD_sRegistreFitxer = WDVarNonAllouee.ref;
	public WDObjet vWD_SQLTemp = WDVarNonAllouee.ref;
	public WDObjet vWD_SumaTotal = WDVarNonAllouee.ref;
	public WDObjet vWD_SumaGrupo = WDVarNonAllouee.ref;
	public WDObjet vWD_ContadorTotal = WDVarNonAllouee.ref;
	public WDObjet vWD_ContadorGrupo = WDVarNonAllouee.ref;

	public void fWD_informesProcessar_OBSOLET() {
		initExecProcLocale("InformesProcessar_OBSOLET");
		try {
			WDVarNonAllouee wd_varXFichierArchive = WDVarNonAllouee.ref;
			WDObjet vWD_ResultatQuery = new WDChaineU();
			WDObjet vWD_NumRegistresSQL = new WDChaineU();
			WDObjet vWD_UnaPlantilla = new WDInstance(new GWDCPlantilla());
			vWD_UnaPlantilla.setValeur(GWDCPProceduresGenerarPDF_WindevMobile.fWD_deseriealisePlantilla(GWDPInventario_2.vWD_GLIRutaPlantillaInforme));
			GWDPInventario_2.vWD_GLITitolInforme.setValeur(GWDCPProceduresGenerarPDF.fWD_traduccioMultipleIdioma(vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_NombrePlantilla));
			GWDPInventario_2.vWD_GLILlistaLimitsInforme.setValeur("");
			for (WDObjet vWD_i = new WDEntier(1); vWD_i.opInfEgal(WDAPITableau.tableauOccurrence(vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_Filtros)); vWD_i.opInc()) {
				GWDPInventario_2.vWD_GLILlistaLimitsInforme.setValeur(GWDPInventario_2.vWD_GLILlistaLimitsInforme.opPlus(new WDChaineOptionnelle(",").opPlus(vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_Filtros.get(vWD_i))));
			}
			vWD_SQL.setValeur(WDAPIChaine.remplace(vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_SQL,new WDChaineU("\""),new WDChaineU("'")));
			GWDPInventario_2.vWD_GLIProcessarInforme.setValeur(false);

			WDObjet vWD_ConExistencias = GWDPInventario_2.vWD_GLIConExistencias;
			if (vWD_ConExistencias.opEgal("E")) {
				vWD_SQL.setValeur(WDAPIChaine.remplace(vWD_SQL,new WDChaineU("%1%"),new WDChaineU(" <>0")));
				GWDPInventario_2.vWD_GLISubtitulo1.setValeur(GWDPInventario_2.vWD_lit.get("ProductosConExistencias"));
			} else {
				if (vWD_ConExistencias.opEgal("S")) {
					vWD_SQL.setValeur(WDAPIChaine.remplace(vWD_SQL,new WDChaineU("%1%"),new WDChaineU(" =0")));
					GWDPInventario_2.vWD_GLISubtitulo1.setValeur(GWDPInventario_2.vWD_lit.get("ProductosSinExistencias"));
				} else {
					vWD_SQL.setValeur(WDAPIChaine.remplace(vWD_SQL,new WDChaineU("%1%"),new WDChaineU(" <>999999999999999")));
					GWDPInventario_2.vWD_GLISubtitulo1.setValeur("");
				}
			}

			//cálculo del Numero de Registros y sino hay resultado, no crea nada.
			if (WDAPIVM.enModeSimulateur().getBoolean()) {
				vWD_ResultatQuery.setValeur(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(vWD_SQL.opPlus(" LIMIT 1"),new WDChaineU("")));
			} else {
				vWD_ResultatQuery.setValeur(GWDCPProcediments_Java.JExecutaQuerySQL(GWDPInventario_2.vWD_gbRutaBasesDeDades.opPlus(GWDPInventario_2.vWD_gbAndroNombreBaseDeDatos).opPlus(".db").getString(),vWD_SQL.opPlus(" LIMIT 1").getString(),""));
			}

			if (vWD_ResultatQuery.opEgal("ERROR")) {
				WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("SeHaProducidoUnErrorIntentandoEjecutarLaSentencia").getString(),new String[]{vWD_SQL.getString()});
				return;
			} else {
				if (vWD_ResultatQuery.opEgal("")) {
					WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("ElInformeNoHaDevueltoNingunResultado").getString());
					return;
				}
			}

			vWD_NumRegistresSQL.setValeur(new WDChaineU("SELECT COUNT(*) AS Comptador FROM ").opPlus(WDAPIChaine.extraitChaine(vWD_SQL,2,new WDChaineU("FROM"))));
			if (WDAPIVM.enModeSimulateur().getBoolean()) {
				vWD_ResultatQuery.setValeur(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(vWD_NumRegistresSQL));
			} else {
				vWD_ResultatQuery.setValeur(GWDCPProcediments_Java.JExecutaQuerySQL(GWDPInventario_2.vWD_gbRutaBasesDeDades.opPlus(GWDPInventario_2.vWD_gbAndroNombreBaseDeDatos).opPlus(".db").getString(),vWD_NumRegistresSQL.getString(),""));
			}

			if (vWD_ResultatQuery.opEgal("ERROR")) {
				WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("SeHaProducidoUnErrorIntentandoEjecutarLaSentencia").getString(),new String[]{vWD_SQL.getString()});
				return;
			} else {
				if (vWD_ResultatQuery.opEgal("")) {
					WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("ElInformeNoHaDevueltoNingunResultado").getString());
					return;
				}
			}
			vWD_NumRegistresInforme.setValeur(WDAPIChaine.val(vWD_ResultatQuery));
			//Generem el PDF, només si hi ha resultat a la consulta
			if (vWD_NumRegistresInforme.opEgal(0)) {
				WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("ElInformeNoHaDevueltoNingunResultado").getString());
				return;
			}

			// Actualizamos el valor máximo de la Jauge de Progreso (con el numero de registros del Informe...)
			this.mWD_JAUGE_Progres.setBorneMax(vWD_NumRegistresInforme);
			this.mWD_JAUGE_Progres.setLibelle(GWDPInventario_2.vWD_lit.get("EjecutandoConsulta").getString());
			this.mWD_JAUGE_Progres.setValeur(0);
			//Creamos el Directorio donde se almacenará el PDF si no existe
			if (!WDAPIFichier.fRepertoireExiste(GWDPInventario_2.vWD_gbRutaEmisiones.getString()).getBoolean()) {
				WDAPIFichier.fRepCree(GWDPInventario_2.vWD_gbRutaEmisiones.getString());
			}
			if (vWD_ResultatQuery.opEgal("ERROR")) {
				WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("SeHaProducidoUnErrorIntentandoEjecutarLaSentencia").getString(),new String[]{vWD_SQL.getString()});
				return;
			}
			GWDPInventario_2.vWD_GLIProcessarInforme.setValeur(true);
		} finally {
			finExecProcLocale();
		}
	}

	public WDObjet fWD_informesExtreureDada(WDObjet vWD_Dada) {
		initExecProcLocale("InformesExtreureDada");
		try {
			WDObjet vWD_DadaExtreta = new WDChaineU();
			WDObjet vWD_DadaExtretaLlengua = new WDChaineU();

			WDObjet vWD_TipusDada = WDParametre.traiterParametre(vWD_Dada,1,true,0);
			if (vWD_TipusDada.opEgal("CABECERA_INFORME") || vWD_TipusDada.opEgal("CABECERA_PAGINA")
					|| vWD_TipusDada.opEgal("CABECERA_GRUPO") || vWD_TipusDada.opEgal("DETALLE")
					|| vWD_TipusDada.opEgal("PIE_GRUPO") || vWD_TipusDada.opEgal("PIE_PAGINA")
					|| vWD_TipusDada.opEgal("PIE_INFORME")) {
				// Sections are delimited by "<! NAME>" ... "<! FIN NAME>"
				vWD_DadaExtreta.setValeur(GWDPInventario_2.vWD_GLIContingutInforme.extraireSousChaine(WDAPIChaine.position(GWDPInventario_2.vWD_GLIContingutInforme,new WDChaineU("<! ").opPlus(vWD_TipusDada).opPlus(">")).opPlus(WDAPIChaine.taille(vWD_TipusDada)).opPlus(4).getInt(),WDAPIChaine.position(GWDPInventario_2.vWD_GLIContingutInforme,new WDChaineU("<! FIN ").opPlus(vWD_TipusDada).opPlus(">")).opMoins(1).getInt()));
			} else {
				if (vWD_TipusDada.opEgal("Titol")) {
					vWD_DadaExtreta.setValeur(GWDPInventario_2.vWD_GLIContingutInforme.extraireSousChaine(WDAPIChaine.position(GWDPInventario_2.vWD_GLIContingutInforme,new WDChaineU("//TITULOINFORME =")).opPlus(17).getInt(),WDAPIChaine.position(GWDPInventario_2.vWD_GLIContingutInforme,new WDChaineU("//FIN TITULOINFORME")).opMoins(1).getInt()));
					//Get the String corresponding to the current language
					//specified in the tag "TITULOINFORME ="
					if (WDAPIChaine.chaineOccurrence(vWD_DadaExtreta,new WDChaineU("//")).opSup(0)) {
						vWD_DadaExtretaLlengua.setValeur(WDAPIChaine.extraitChaine(vWD_DadaExtreta,GWDPInventario_2.vWD_ILlenguaActiva.getInt(),new WDChaineU("//")));
						if (WDAPIChaine.sansEspace(vWD_DadaExtretaLlengua).opEgal("")
								| vWD_DadaExtretaLlengua.opEgal("\u0004")) {
							vWD_DadaExtretaLlengua.setValeur(WDAPIChaine.extraitChaine(vWD_DadaExtreta,4,new WDChaineU("//")));
						}
						vWD_DadaExtreta.setValeur(vWD_DadaExtretaLlengua);
					}
				} else {
					if (vWD_TipusDada.opEgal("Filtre")) {
						vWD_DadaExtreta.setValeur(GWDPInventario_2.vWD_GLIContingutInforme.extraireSousChaine(WDAPIChaine.position(GWDPInventario_2.vWD_GLIContingutInforme,new WDChaineU("//FILTRO =")).opPlus(10).getInt(),WDAPIChaine.position(GWDPInventario_2.vWD_GLIContingutInforme,new WDChaineU("//FIN FILTRO")).opMoins(1).getInt()));
					} else {
						if (vWD_TipusDada.opEgal("SQL")) {
							vWD_DadaExtreta.setValeur(GWDPInventario_2.vWD_GLIContingutInforme.extraireSousChaine(WDAPIChaine.position(GWDPInventario_2.vWD_GLIContingutInforme,new WDChaineU("//SQL =")).opPlus(7).getInt(),WDAPIChaine.position(GWDPInventario_2.vWD_GLIContingutInforme,new WDChaineU("//FIN SQL")).opMoins(1).getInt()));
						} else {
							if (vWD_TipusDada.opEgal("Formats")) {
								vWD_DadaExtreta.setValeur(GWDPInventario_2.vWD_GLIContingutInforme.extraireSousChaine(WDAPIChaine.position(GWDPInventario_2.vWD_GLIContingutInforme,new WDChaineU("//FORMATOS =")).opPlus(12).getInt(),WDAPIChaine.position(GWDPInventario_2.vWD_GLIContingutInforme,new WDChaineU("//FIN FORMATOS")).opMoins(1).getInt()));
							} else {
								if (vWD_TipusDada.opEgal("LiniesDetall")) {
									vWD_DadaExtreta.setValeur(GWDPInventario_2.vWD_GLIContingutInforme.extraireSousChaine(WDAPIChaine.position(GWDPInventario_2.vWD_GLIContingutInforme,new WDChaineU("//LINEASDETALLE =")).opPlus(17).getInt(),WDAPIChaine.position(GWDPInventario_2.vWD_GLIContingutInforme,new WDChaineU("//FIN LINEASDETALLE")).opMoins(1).getInt()));
								} else {
									if (vWD_TipusDada.opEgal("ColorPijama")) {
										vWD_DadaExtreta.setValeur(GWDPInventario_2.vWD_GLIContingutInforme.extraireSousChaine(WDAPIChaine.position(GWDPInventario_2.vWD_GLIContingutInforme,new WDChaineU("//COLORPIJAMA =")).opPlus(15).getInt(),WDAPIChaine.position(GWDPInventario_2.vWD_GLIContingutInforme,new WDChaineU("//FIN COLORPIJAMA")).opMoins(1).getInt()));
									} else {
										if (vWD_TipusDada.opEgal("CampTallGrup")) {
											vWD_DadaExtreta.setValeur(GWDPInventario_2.vWD_GLIContingutInforme.extraireSousChaine(WDAPIChaine.position(GWDPInventario_2.vWD_GLIContingutInforme,new WDChaineU("//CAMPOCORTEGRUPO =")).opPlus(19).getInt(),WDAPIChaine.position(GWDPInventario_2.vWD_GLIContingutInforme,new WDChaineU("//FIN CAMPOCORTEGRUPO")).opMoins(1).getInt()));
										} else {
											// Any other tag "//NAME =" ... "//FIN NAME"; empty if the tag is missing
											WDObjet vWD_i = new WDEntier();
											vWD_i.setValeur(WDAPIChaine.position(GWDPInventario_2.vWD_GLIContingutInforme,new WDChaineU("//").opPlus(vWD_TipusDada).opPlus(" =")));
											if (vWD_i.opSup(0)) {
												vWD_DadaExtreta.setValeur(GWDPInventario_2.vWD_GLIContingutInforme.extraireSousChaine(vWD_i.opPlus(WDAPIChaine.taille(new WDChaineU("//").opPlus(vWD_TipusDada).opPlus(" ="))).getInt(),WDAPIChaine.position(GWDPInventario_2.vWD_GLIContingutInforme,new WDChaineU("//FIN ").opPlus(vWD_TipusDada)).opMoins(1).getInt()));
												if (WDAPIChaine.chaineOccurrence(vWD_DadaExtreta,new WDChaineU("//")).opSup(0)) {
													//Get the data corresponding to the current device language
													vWD_DadaExtretaLlengua.setValeur(WDAPIChaine.extraitChaine(vWD_DadaExtreta,GWDPInventario_2.vWD_ILlenguaActiva.getInt(),new WDChaineU("//")));
													if (WDAPIChaine.sansEspace(vWD_DadaExtretaLlengua).opEgal("")
															| vWD_DadaExtretaLlengua.opEgal("\u0004")) {
														//Fall back to the fourth entry of the definition
														vWD_DadaExtretaLlengua.setValeur(WDAPIChaine.extraitChaine(vWD_DadaExtreta,4,new WDChaineU("//")));
													}
													vWD_DadaExtreta.setValeur(vWD_DadaExtretaLlengua);
												}
											} else {
												vWD_DadaExtreta.setValeur("");
											}
										}
									}
								}
							}
						}
					}
				}
			}

			return WDAPIChaine.sansEspace(vWD_DadaExtreta);
		} finally {
			finExecProcLocale();
		}
	}

	public WDObjet fWD_informesCapcalera(WDObjet vWD_WrkRegistre) {
		initExecProcLocale("InformesCap\u00e7alera");
		try {
			//Sustituye en la capçalera, los datos de la cabecera del Informe con los datos existentes.
			WDObjet vWD_WrkCapcalera = new WDChaineU();
			WDObjet vWD_ValorCamp = new WDChaineU();
			vWD_WrkCapcalera.setValeur(vWD_Cabecera_Pagina);
			vWD_ContadorPagina.opInc();
			vWD_WrkCapcalera.setValeur(WDAPIChaine.remplace(vWD_WrkCapcalera,new WDChaineU("%NOMBRECOMERCIAL%"),GWDPInventario_2.vWD_gbAndroNombreBaseDeDatos));
			vWD_WrkCapcalera.setValeur(WDAPIChaine.remplace(vWD_WrkCapcalera,new WDChaineU("%TITULO%"),GWDPInventario_2.vWD_GLITitolInforme));
			vWD_WrkCapcalera.setValeur(WDAPIChaine.remplace(vWD_WrkCapcalera,new WDChaineU("%FECHA%"),GWDCPX_ProcedimentsSobrecarregats.fWD_xDateVersChaine(WDAPIDate.dateDuJour())));
			vWD_WrkCapcalera.setValeur(WDAPIChaine.remplace(vWD_WrkCapcalera,new WDChaineU("%NUMPAGINA%"),vWD_ContadorPagina));

			for (WDObjet vWD_i = new WDEntier8(1); vWD_i.opInfEgal(WDAPIChaine.chaineOccurrence(vWD_WrkRegistre,new WDChaineU("\t")).opPlus(1)); vWD_i.opInc()) {
				vWD_ValorCamp.setValeur(WDAPIChaine.extraitChaine(vWD_WrkRegistre,vWD_i.getInt(),new WDChaineU("\t")));
				WDObjet vWD_Format = WDAPIChaine.extraitChaine(vWD_Formats,vWD_i.getInt(),new WDChaineU(","));
				if (vWD_Format.opEgal("S")) {
					vWD_ValorCamp.setValeur(WDAPIDate.dateValide(vWD_ValorCamp).getBoolean() ? GWDCPX_ProcedimentsSobrecarregats.fWD_xDateVersChaine(vWD_ValorCamp) : vWD_ValorCamp);
				} else {
					if (vWD_Format.opEgal("D")) {
						vWD_ValorCamp.setValeur(GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(WDAPIChaine.val(vWD_ValorCamp),new WDChaineU("\u20AC")));
					}
				}
				vWD_WrkCapcalera.setValeur(WDAPIChaine.remplace(vWD_WrkCapcalera,new WDChaineU("%").opPlus(vWD_i).opPlus("%"),vWD_ValorCamp));
			}
			return vWD_WrkCapcalera;
		} finally {
			finExecProcLocale();
		}
	}

	public WDObjet fWD_informesPeuVenda(WDObjet vWD_WrkSubtotals, WDObjet vWD_WrkPeuVenda, WDObjet vWD_WrkNumCamps) {
		initExecProcLocale("InformesPeuVenda");
		try {
			//Substituye en el Pie de Venda, los datos con los datos existentes.
			//Las columnas (ej: %1%) se sustituyen por los valores Subtotales.
			WDObjet vWD_Subtotals = WDParametre.traiterParametre(vWD_WrkSubtotals,1,true,0);
			WDObjet vWD_PeuVenda = WDParametre.traiterParametre(vWD_WrkPeuVenda,2,true,0);
			WDObjet vWD_NumCamps = WDParametre.traiterParametre(vWD_WrkNumCamps,3,true,0);

			for (WDObjet vWD_i = new WDEntier(1); vWD_i.opInfEgal(vWD_NumCamps); vWD_i.opInc()) {
				vWD_PeuVenda.setValeur(WDAPIChaine.remplace(vWD_PeuVenda,new WDChaineU("%").opPlus(vWD_i).opPlus("%"),GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(vWD_Subtotals.get(vWD_i),new WDChaineU("\u20AC"))));
			}
			return vWD_PeuVenda;
		} finally {
			finExecProcLocale();
		}
	}

	public WDObjet fWD_informesCapVenda(WDObjet vWD_WrkRegistre, WDObjet vWD_WrkCapVenda, WDObjet vWD_WrkNumCamps, WDObjet vWD_WrkFormats) {
		initExecProcLocale("InformesCapVenda");
		try {
			//Substituye en el Cap de Venda, los datos con los datos existentes.
			WDObjet vWD_ValorCamp = new WDChaineU();
			WDObjet vWD_CapVenda = WDParametre.traiterParametre(vWD_WrkCapVenda,2,true,0);
			WDObjet vWD_NumCamps = WDParametre.traiterParametre(vWD_WrkNumCamps,3,true,0);
			WDObjet vWD_FormatsCamps = WDParametre.traiterParametre(vWD_WrkFormats,4,true,0);
			for (WDObjet vWD_i = new WDEntier(1); vWD_i.opInfEgal(vWD_NumCamps); vWD_i.opInc()) {
				vWD_ValorCamp.setValeur(WDAPIChaine.extraitChaine(vWD_WrkRegistre,vWD_i.getInt(),new WDChaineU("\t")));
				WDObjet vWD_Format = WDAPIChaine.extraitChaine(vWD_FormatsCamps,vWD_i.getInt(),new WDChaineU(","));
				if (vWD_Format.opEgal("S")) {
					vWD_ValorCamp.setValeur(WDAPIDate.dateValide(vWD_ValorCamp).getBoolean() ? GWDCPX_ProcedimentsSobrecarregats.fWD_xDateVersChaine(vWD_ValorCamp) : vWD_ValorCamp);
				} else {
					if (vWD_Format.opEgal("D")) {
						vWD_ValorCamp.setValeur(GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(WDAPIChaine.val(vWD_ValorCamp),new WDChaineU("\u20AC")));
					}
				}
				vWD_CapVenda.setValeur(WDAPIChaine.remplace(vWD_CapVenda,new WDChaineU("%").opPlus(vWD_i).opPlus("%"),vWD_ValorCamp));
			}
			return vWD_CapVenda;
		} finally {
			finExecProcLocale();
		}
	}

	public WDObjet fWD_informesPeu(WDObjet vWD_WrkTotals, WDObjet vWD_WrkPeu, WDObjet vWD_WrkNumCamps, WDObjet vWD_WrkContadorRegistres, WDObjet vWD_WrkUltimaPagina) {
		initExecProcLocale("InformesPeu");
		try {
			//Substituye en el Pie, los datos con los datos existentes.
			WDObjet vWD_Peu = WDParametre.traiterParametre(vWD_WrkPeu,2,true,0);
			WDObjet vWD_NumCamps = WDParametre.traiterParametre(vWD_WrkNumCamps,3,true,0);
			WDObjet vWD_TotalRegistres = WDParametre.traiterParametre(vWD_WrkContadorRegistres,4,true,0);
			WDObjet vWD_UltimaPagina = WDParametre.traiterParametre(vWD_WrkUltimaPagina,5,true,0);
			vWD_Peu.setValeur(WDAPIChaine.remplace(vWD_Peu,new WDChaineU("%TOTALFACTURAS%"),vWD_TotalRegistres));
			vWD_Peu.setValeur(WDAPIChaine.remplace(vWD_Peu,new WDChaineU("%ULTIMAPAGINA%"),vWD_UltimaPagina));

			for (WDObjet vWD_i = new WDEntier(1); vWD_i.opInfEgal(vWD_NumCamps); vWD_i.opInc()) {
				vWD_Peu.setValeur(WDAPIChaine.remplace(vWD_Peu,new WDChaineU("%").opPlus(vWD_i).opPlus("%"),GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(vWD_WrkTotals.get(vWD_i),new WDChaineU("\u20AC"))));
				GWDCPX_ProcedimentsSobrecarregats.fWD_xTrace(vWD_i.opPlus("--").opPlus(vWD_WrkTotals.get(vWD_i)));
			}
			return vWD_Peu;
		} finally {
			finExecProcLocale();
		}
	}

	public WDObjet fWD_informesPeu(WDObjet vWD_WrkTotals, WDObjet vWD_WrkPeu, WDObjet vWD_WrkNumCamps, WDObjet vWD_WrkContadorRegistres) {
		return this.fWD_informesPeu(vWD_WrkTotals, vWD_WrkPeu, vWD_WrkNumCamps, vWD_WrkContadorRegistres, new WDBooleen(false));
	}

	public void fWD_actualitzarProgres(WDObjet vWD_ComptadorRegistres) {
		initExecProcLocale("ActualitzarProgres");
		try {
			WDObjet vWD_Comptador = WDParametre.traiterParametre(vWD_ComptadorRegistres,1,false,8);
			mWD_JAUGE_Progres.setValeur(vWD_Comptador);
			mWD_LIB_TextJaugue.setLibelle(WDAPIChaine.chaineConstruit(GWDPInventario_2.vWD_lit.get("NPorcientoCompletado"),WDAPINum.numeriqueVersChaine(WDAPIMath.partieEntiere(vWD_Comptador.opDiv(vWD_NumRegistresInforme).opMult(100)),"3d")).getString());
			WDAPIVM.multitache(-1);
		} finally {
			finExecProcLocale();
		}
	}

	public void fWD_registreTornadaSQL(WDObjet vWD_nNumeroRegistre, WDObjet vWD_sValorRetorn) {
		initExecProcLocale("RegistreTornadaSQL");
		try {
			WDObjet vWD_NumeroRegistre = WDParametre.traiterParametre(vWD_nNumeroRegistre,1,false,8);
			WDParametre.traiterParametre(vWD_sValorRetorn,2,false,16);
			mWD_JAUGE_Progres.setValeur(vWD_NumeroRegistre);
			mWD_LIB_TextJaugue.setLibelle(WDAPIChaine.chaineConstruit(GWDPInventario_2.vWD_lit.get("NPorcientoCompletado"),WDAPINum.numeriqueVersChaine(WDAPIMath.partieEntiere(vWD_NumeroRegistre.opDiv(vWD_NumRegistresInforme).opMult(100)),"3d")).getString());
		} finally {
			finExecProcLocale();
		}
	}

	public void fWD_informesProcessar_Registre(WDObjet vWD_ComptadorRegistres, WDObjet vWD_Registre) {
		initExecProcLocale("InformesProcessar_Registre");
		try {
			WDObjet vWD_Comptador = WDParametre.traiterParametre(vWD_ComptadorRegistres,1,false,8);
			WDObjet vWD_RegistreActual = WDParametre.traiterParametre(vWD_Registre,2,false,16);
			mWD_JAUGE_Progres.setValeur(vWD_Comptador);
			mWD_LIB_TextJaugue.setLibelle(WDAPIChaine.chaineConstruit(GWDPInventario_2.vWD_lit.get("NPorcientoCompletado"),WDAPINum.numeriqueVersChaine(WDAPIMath.partieEntiere(vWD_Comptador.opDiv(vWD_NumRegistresInforme).opMult(100)),"3d")).getString());

			//Incrementamos contador de Líneas y en su caso imprimimos cabecera si es necesario...
			vWD_ContadorLinies.opInc();
			if ((!((vWD_LiniesDetallNum.opDiff(0))))
					|| ((!(vWD_ContadorLinies.opSupEgal(vWD_LiniesDetallNum))))) {
			} else {
				vWD_ContadorLinies.setValeur(0);
				vWD_InformeResultant.setValeur(vWD_InformeResultant.opPlus(fWD_fusionarCamps(vWD_Pie_Pagina,vWD_RegistreActual)));
				vWD_ContadorPagina.opInc();
				vWD_InformeResultant.setValeur(vWD_InformeResultant.opPlus(fWD_fusionarCamps(vWD_Cabecera_Pagina,vWD_RegistreActual)));
			}

			//La primera línea va con Cap_Pagina
			if (vWD_Comptador.opEgal(1)) {
				vWD_InformeResultant.setValeur(vWD_InformeResultant.opPlus(fWD_fusionarCamps(vWD_Cabecera_Pagina,vWD_RegistreActual)));
			}
			if ((!((vWD_CampTallGrup.opDiff(0))))
					|| ((!(vWD_ValorTest.opDiff(WDAPIChaine.extraitChaine(vWD_RegistreActual,vWD_CampTallGrup.getInt(),new WDChaineU("\t"))))))) {
			} else {
				if ((!((vWD_Pie_Grupo.opDiff(""))))
						|| ((!(vWD_Comptador.opSup(1))))) {
				} else {
					vWD_InformeResultant.setValeur(vWD_InformeResultant.opPlus(fWD_fusionarCamps(vWD_Pie_Grupo,vWD_RegistreAnterior)));
					vWD_ContadorLinies.opInc();
				}
				//Reseteamos contadores de grupos.
				WDAPIVM.variableRAZ(vWD_SumaGrupo);
				WDAPIVM.variableRAZ(vWD_ContadorGrupo);
			}
			vWD_ContadorRegistres.setValeur(vWD_Comptador);

			//Mira el formato del campo, y si es D acumula en el array de valores correspondiente a la posición de la columna
			for (WDObjet vWD_i = new WDEntier(1); vWD_i.opInfEgal(vWD_NumCampsSQL); vWD_i.opInc()) {
				if (WDAPIChaine.extraitChaine(vWD_Formats,vWD_i.getInt(),new WDChaineU(",")).opEgal("D")) {
					vWD_SumaGrupo.get(vWD_i).setValeur(vWD_SumaGrupo.get(vWD_i).opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_RegistreActual,vWD_i.getInt(),new WDChaineU("\t")))));
					vWD_SumaTotal.get(vWD_i).setValeur(vWD_SumaTotal.get(vWD_i).opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_RegistreActual,vWD_i.getInt(),new WDChaineU("\t")))));
				}
				//Contadores de valores no vacíos
				if (WDAPIChaine.extraitChaine(vWD_RegistreActual,vWD_i.getInt(),new WDChaineU("\t")).opDiff("")) {
					vWD_ContadorGrupo.get(vWD_i).setValeur(vWD_ContadorGrupo.get(vWD_i).opPlus(1));
					vWD_ContadorTotal.get(vWD_i).setValeur(vWD_ContadorTotal.get(vWD_i).opPlus(1));
				}
			}

			//Actualizamos Cabecera_Grupo
			if ((!((vWD_CampTallGrup.opDiff(0))))
					|| ((!(vWD_ValorTest.opDiff(WDAPIChaine.extraitChaine(vWD_RegistreActual,vWD_CampTallGrup.getInt(),new WDChaineU("\t")))))) || (!(vWD_Cabecera_Grupo.opDiff("")))) {
			} else {
				//Si hay quiebre y escribimos la cabecera del grupo...
				vWD_InformeResultant.setValeur(vWD_InformeResultant.opPlus(fWD_fusionarCamps(vWD_Cabecera_Grupo,vWD_RegistreActual)));
				vWD_ContadorLinies.opInc();
			}

			//Actualizamos Detalle
			vWD_DetallOut.setValeur(vWD_Detalle);
			vWD_InformeResultant.setValeur(vWD_InformeResultant.opPlus(fWD_fusionarCamps(vWD_Detalle,vWD_RegistreActual)));

			//Actualizamos registro anterior.
			vWD_ValorTest.setValeur(WDAPIChaine.extraitChaine(vWD_RegistreActual,vWD_CampTallGrup.getInt(),new WDChaineU("\t")));
			vWD_RegistreAnterior.setValeur(vWD_RegistreActual);
		} finally {
			finExecProcLocale();
		}
	}

	public WDObjet fWD_informesPeuGrup() {
		initExecProcLocale("InformesPeuGrup");
		try {
			if (vWD_Pie_Grupo.opEgal("")) {
				return new WDChaineU("");
			}

			WDObjet vWD_Loc_Pie_Grupo = new WDChaineU();
			vWD_Loc_Pie_Grupo.setValeur(vWD_Pie_Grupo);
			for (WDObjet vWD_i = new WDEntier(1); vWD_i.opInfEgal(vWD_NumCampsSQL); vWD_i.opInc()) {
				vWD_Loc_Pie_Grupo.setValeur(WDAPIChaine.remplace(vWD_Loc_Pie_Grupo,new WDChaineU("%").opPlus(vWD_i).opPlus("%"),GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(vWD_SumaGrupo.get(vWD_i),new WDChaineU("\u20AC"))));
			}
			return vWD_Loc_Pie_Grupo;
		} finally {
			finExecProcLocale();
		}
	}

	public WDObjet fWD_informesCapGrup() {
		initExecProcLocale("InformesCapGrup");
		try {
			if (vWD_Cabecera_Grupo.opEgal("")) {
				return new WDChaineU("");
			}

			//Sustituimos los valores y escribimos
			WDObjet vWD_Loc_Cabecera_Grupo = new WDChaineU();
			vWD_Loc_Cabecera_Grupo.setValeur(vWD_Cabecera_Grupo);
			for (WDObjet vWD_i = new WDEntier(1); vWD_i.opInfEgal(vWD_NumCampsSQL); vWD_i.opInc()) {
				vWD_Loc_Cabecera_Grupo.setValeur(WDAPIChaine.remplace(vWD_Loc_Cabecera_Grupo,new WDChaineU("%").opPlus(vWD_i).opPlus("%"),GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(vWD_SumaTotal.get(vWD_i),new WDChaineU("\u20AC"))));
			}
			return vWD_Loc_Cabecera_Grupo;
		} finally {
			finExecProcLocale();
		}
	}

	public WDObjet fWD_fusionarCamps(WDObjet vWD_WrkSeccioAFusionar, WDObjet vWD_WrkRegistre) {
		initExecProcLocale("FusionarCamps");
		try {
			WDObjet vWD_SeccioFusionada = new WDChaineU();
			WDObjet vWD_WrkValorCamp = new WDChaineU();
			WDObjet vWD_l = new WDEntier();
			WDObjet vWD_Tit = new WDChaineU();
			WDObjet vWD_Seccio = WDParametre.traiterParametre(vWD_WrkSeccioAFusionar,1,false,16);
			WDObjet vWD_Registre = WDParametre.traiterParametre(vWD_WrkRegistre,2,false,16);
			vWD_SeccioFusionada.setValeur(vWD_Seccio);
			vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(vWD_SeccioFusionada,new WDChaineU("%NOMBRECOMERCIAL%"),GWDPInventario_2.vWD_gbAndroNombreBaseDeDatos));
			vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(vWD_SeccioFusionada,new WDChaineU("%TITULO%"),GWDPInventario_2.vWD_GLITitolInforme));
			vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(vWD_SeccioFusionada,new WDChaineU("%FECHA%"),GWDCPX_ProcedimentsSobrecarregats.fWD_xDateVersChaine(WDAPIDate.dateDuJour())));
			vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(vWD_SeccioFusionada,new WDChaineU("%NUMPAGINA%"),vWD_ContadorPagina));

			for (WDObjet vWD_i = new WDEntier(1); vWD_i.opInfEgal(vWD_NumCampsSQL); vWD_i.opInc()) {
				vWD_WrkValorCamp.setValeur(WDAPIChaine.extraitChaine(vWD_Registre,vWD_i.getInt(),new WDChaineU("\t")));
				WDObjet vWD_Format = WDAPIChaine.extraitChaine(vWD_Formats,vWD_i.getInt(),new WDChaineU(","));
				if (vWD_Format.opEgal("S")) {
					vWD_WrkValorCamp.setValeur(WDAPIDate.dateValide(vWD_WrkValorCamp).getBoolean() ? GWDCPX_ProcedimentsSobrecarregats.fWD_xDateVersChaine(vWD_WrkValorCamp) : vWD_WrkValorCamp);
				} else {
					if (vWD_Format.opEgal("D")) {
						vWD_WrkValorCamp.setValeur(GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(WDAPIChaine.val(vWD_WrkValorCamp),new WDChaineU("\u20AC")));
					}
				}
				vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(vWD_SeccioFusionada,new WDChaineU("%").opPlus(vWD_i).opPlus("%"),vWD_WrkValorCamp));
			}
			// Group/total counters (%CGn%, %CTn%) and sums (%SGn%, %STn%)
			for (WDObjet vWD_i = new WDEntier(1); vWD_i.opInfEgal(vWD_NumCampsSQL); vWD_i.opInc()) {
				vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(vWD_SeccioFusionada,new WDChaineU("%CG").opPlus(vWD_i).opPlus("%"),GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(WDAPIChaine.val(vWD_ContadorGrupo.get(vWD_i)))));
				vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(vWD_SeccioFusionada,new WDChaineU("%CT").opPlus(vWD_i).opPlus("%"),GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(WDAPIChaine.val(vWD_ContadorTotal.get(vWD_i)))));
				vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(vWD_SeccioFusionada,new WDChaineU("%SG").opPlus(vWD_i).opPlus("%"),GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(WDAPIChaine.val(vWD_SumaGrupo.get(vWD_i)),new WDChaineU("\u20AC"))));
				vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(vWD_SeccioFusionada,new WDChaineU("%ST").opPlus(vWD_i).opPlus("%"),GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(WDAPIChaine.val(vWD_SumaTotal.get(vWD_i)),new WDChaineU("\u20AC"))));
			}
			//Añado un control de color de fila, según si es par o impar
			if (vWD_ContadorRegistres.opMod(2).opEgal(0)) {
				vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(vWD_SeccioFusionada,new WDChaineU("%COLORFILA%"),vWD_ColorPijama));
			} else {
				vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(vWD_SeccioFusionada,new WDChaineU("%COLORFILA%"),new WDChaineU("")));
			}
			//Buscamos si hay palabras para traducir, marcadas con %l_AlguDeTexto%; AlguDeTexto es la clave
			//del texto a sustituir.
			while (true) {
				vWD_l.setValeur(WDAPIChaine.position(vWD_SeccioFusionada,new WDChaineU("%l_")));
				if (vWD_l.opSup(0)) {
					vWD_Tit.setValeur(WDAPIChaine.extraitChaine(vWD_SeccioFusionada.extraireFinChaine(vWD_l.opPlus(3).getInt()),1,new WDChaineU("%")));
				}
				if (vWD_l.opInfEgal(0) | vWD_Tit.opEgal("")) {
					return vWD_SeccioFusionada;
				}
				vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(vWD_SeccioFusionada,new WDChaineU("%l_").opPlus(vWD_Tit).opPlus("%"),GWDPInventario_2.vWD_lit.get(vWD_Tit)));
			}
		} finally {
			finExecProcLocale();
		}
	}

	public void fWD_informeszReports() {
		initExecProcLocale("InformeszReports");
		try {
			WDObjet vWD_RutaPDF = new WDChaineU();
			WDObjet vWD_Resultat = new WDChaineU();
			try {
				if (!WDAPIFichier.fRepertoireExiste(GWDPInventario_2.vWD_gbRutaEmisiones.getString()).getBoolean()) {
					WDAPIFichier.fRepCree(GWDPInventario_2.vWD_gbRutaEmisiones.getString());
				}
				// PDF file name built from the report title
				vWD_RutaPDF.setValeur(GWDPInventario_2.vWD_GLITitolInforme);
				vWD_RutaPDF.setValeur(WDAPIChaine.remplace(WDAPIChaine.sansAccent(vWD_RutaPDF),new WDChaineU(" "),new WDChaineU("_")));
				vWD_RutaPDF.setValeur(WDAPIChaine.remplace(vWD_RutaPDF,new WDChaineU("/"),new WDChaineU("_")));
				vWD_RutaPDF.setValeur(GWDPInventario_2.vWD_gbRutaEmisiones.opPlus(vWD_RutaPDF).opPlus(".pdf"));
				vWD_Resultat.setValeur(GWDCPProceduresGenerarPDF_WindevMobile.fWD_generarPDF_WM(GWDPInventario_2.vWD_GLIRutaPlantillaInforme,vWD_RutaPDF));
				if (vWD_Resultat.opDiff("")) {
					GWDPInventario_2.vWD_GLIProcessarInforme.setValeur(true);
				} else {
					GWDPInventario_2.vWD_GLIProcessarInforme.setValeur(false);
				}
			} catch (WDException e) {
				WDAPIDialogue.info(WDAPIVM.exceptionInfo(1).getString());
			}
		} finally {
			finExecProcLocale();
		}
	}

	public void fWD_generar_BaseDeDadesTemporal_zReports() {
		initExecProcLocale("Generar_BaseDeDadesTemporal_zReports");
		try {
			WDObjet vWD_sRutaiNomBaseDeDades_zReports = new WDChaineU();
			WDObjet vWD_InstruccioSQL = new WDChaineU();
			WDObjet vWD_sInstruccioInsertBase = new WDChaineU();
			WDObjet vWD_sInserts = new WDChaineU();
			WDObjet vWD_Inv = new WDSourceDonnees();
			WDObjet vWD_i = new WDEntier();
			vWD_sRutaiNomBaseDeDades_zReports.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepDonnees().getString()).opPlus("BaseDeDadesTemporal_zReports").opPlus(".db"));
			GWDCPzReports.Crear_BaseDeDadesTemporal_zReports(vWD_sRutaiNomBaseDeDades_zReports.getString());
			vWD_InstruccioSQL.setValeur("DROP TABLE IF EXISTS \"Inventario\";");
			GWDCPProcediments_Java.JExecutaSQL(vWD_sRutaiNomBaseDeDades_zReports.getString(),vWD_InstruccioSQL.getString());
			vWD_InstruccioSQL.setValeur("CREATE TABLE \"inventario\"( \"IDinventario\" INTEGER PRIMARY KEY AUTOINCREMENT, \"CodigoProducto\" VARCHAR(20)  COLLATE NOCASE , \"CodigoBarras\" VARCHAR(20)  COLLATE NOCASE , \"Titulo\" VARCHAR(55), \"Unidades\" REAL, \"Precio\" REAL, \"Importe\" REAL, \"Ubicacion\" VARCHAR(30), \"Proveedor\" VARCHAR(50), \"Propiedad1\" VARCHAR(15), \"Propiedad2\" VARCHAR(15), \"Observaciones\" TEXT, \"Fecha\" DATE, \"Hora\" TIME );");
			GWDCPProcediments_Java.JExecutaSQL(vWD_sRutaiNomBaseDeDades_zReports.getString(),vWD_InstruccioSQL.getString());
			vWD_InstruccioSQL.setValeur("CREATE INDEX WDIDX14404989712 ON \"inventario\" ( \"CodigoProducto\" );");
			GWDCPProcediments_Java.JExecutaSQL(vWD_sRutaiNomBaseDeDades_zReports.getString(),vWD_InstruccioSQL.getString());
			vWD_InstruccioSQL.setValeur("CREATE INDEX WDIDX14404989713 ON \"inventario\" ( \"CodigoBarras\" );");
			GWDCPProcediments_Java.JExecutaSQL(vWD_sRutaiNomBaseDeDades_zReports.getString(),vWD_InstruccioSQL.getString());
			// The \u00ac character marks text delimiters; it is turned into quotes after escaping the values
			vWD_sInstruccioInsertBase.setValeur("INSERT INTO Inventario VALUES (%1,\u00ac%2\u00ac,\u00ac%3\u00ac,\u00ac%4\u00ac,%5,%6,%7,\u00ac%8\u00ac,\u00ac%9\u00ac,\u00ac%10\u00ac,\u00ac%11\u00ac,\u00ac%12\u00ac,\u00ac%13\u00ac,\u00ac%14\u00ac);");
			((WDSourceDonnees) vWD_Inv).setNomSource("Inv");
			WDAPIHF.hExecuteRequeteSQL(vWD_Inv,"ConnexioInventario",16,"SELECT * FROM Inventario ");
			WDAPIHF.hLitPremier(vWD_Inv);
			while (!WDAPIHF.hEnDehors(vWD_Inv).getBoolean()) {
				vWD_i.setValeur(vWD_i.opPlus(1));
				// Inserts are sent in batches
				if (vWD_i.opSup(50)) {
					GWDCPzReports.JExecutaInsertsSQL(vWD_sRutaiNomBaseDeDades_zReports.getString(),vWD_sInserts.getString());
					vWD_sInserts.setValeur("");
					vWD_i.setValeur(0);
				}
				vWD_InstruccioSQL.setValeur(WDAPIChaine.chaineConstruit(vWD_sInstruccioInsertBase,new String[]{vWD_Inv.get("IDinventario").getString(),vWD_Inv.get("CodigoProducto").getString(),vWD_Inv.get("CodigoBarras").getString(),vWD_Inv.get("Titulo").getString(),vWD_Inv.get("Unidades").getString(),vWD_Inv.get("Precio").getString(),vWD_Inv.get("Importe").getString(),vWD_Inv.get("Ubicacion").getString(),vWD_Inv.get("Proveedor").getString(),vWD_Inv.get("Propiedad1").getString(),vWD_Inv.get("Propiedad2").getString(),vWD_Inv.get("Observaciones").getString(),vWD_Inv.get("Fecha").getString(),vWD_Inv.get("Hora").getString()}));
				vWD_InstruccioSQL.setValeur(WDAPIChaine.remplace(vWD_InstruccioSQL,new WDChaineU("'"),new WDChaineU("''")));
				vWD_InstruccioSQL.setValeur(WDAPIChaine.remplace(vWD_InstruccioSQL,new WDChaineU("\u00ac"),new WDChaineU("'")));
				vWD_InstruccioSQL.setValeur(WDAPIChaine.remplace(vWD_InstruccioSQL,new WDChaineU("\r\n"),new WDChaineU("\r\n")));
				vWD_sInserts.setValeur(vWD_sInserts.opPlus(vWD_InstruccioSQL.opPlus("\r\n")));
				WDAPIHF.hLitSuivant(vWD_Inv);
			}
			WDAPIHF.hAnnuleDeclaration(vWD_Inv);
			GWDCPzReports.JExecutaInsertsSQL(vWD_sRutaiNomBaseDeDades_zReports.getString(),vWD_sInserts.getString());
		} finally {
			finExecProcLocale();
		}
	}

	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam) {
		super.declarerGlobale(WD_tabParam);
		if (WD_tabParam != null) {
			int WDParamLength = WD_tabParam.length;
		}
		vWD_InformeResultant = new WDChaineU();
		super.ajouterVariableGlobale("InformeResultant", vWD_InformeResultant);
		vWD_Cabecera_Informe = new WDChaineU();
		super.ajouterVariableGlobale("Cabecera_Informe", vWD_Cabecera_Informe);
		vWD_Cabecera_Pagina = new WDChaineU();
		super.ajouterVariableGlobale("Cabecera_Pagina", vWD_Cabecera_Pagina);
		vWD_Cabecera_Grupo = new WDChaineU();
		super.ajouterVariableGlobale("Cabecera_Grupo", vWD_Cabecera_Grupo);
		vWD_Detalle = new WDChaineU();
		super.ajouterVariableGlobale("Detalle", vWD_Detalle);
		vWD_Pie_Grupo = new WDChaineU();
		super.ajouterVariableGlobale("Pie_Grupo", vWD_Pie_Grupo);
		vWD_Pie_Pagina = new WDChaineU();
		super.ajouterVariableGlobale("Pie_Pagina", vWD_Pie_Pagina);
		vWD_Pie_Informe = new WDChaineU();
		super.ajouterVariableGlobale("Pie_Informe", vWD_Pie_Informe);
		vWD_SQL = new WDChaineU();
		super.ajouterVariableGlobale("SQL", vWD_SQL);
		vWD_Filtre = new WDChaineU();
		super.ajouterVariableGlobale("Filtre", vWD_Filtre);
		vWD_Formats = new WDChaineU();
		super.ajouterVariableGlobale("Formats", vWD_Formats);
		vWD_LiniesDetall = new WDChaineU();
		super.ajouterVariableGlobale("LiniesDetall", vWD_LiniesDetall);
		vWD_ColorPijama = new WDChaineU();
		super.ajouterVariableGlobale("ColorPijama", vWD_ColorPijama);
		vWD_CampTallGrup = new WDEntier();
		super.ajouterVariableGlobale("CampTallGrup", vWD_CampTallGrup);
		vWD_RegistreAnterior = new WDChaineU();
		super.ajouterVariableGlobale("RegistreAnterior", vWD_RegistreAnterior);
		vWD_DetallOut = new WDChaineU();
		super.ajouterVariableGlobale("DetallOut", vWD_DetallOut);
		vWD_ValorTest = new WDChaineU();
		vWD_ValorTest.setValeur("_test_");
		super.ajouterVariableGlobale("ValorTest", vWD_ValorTest);
		vWD_LiniesDetallNum = new WDEntier();
		vWD_LiniesDetallNum.setValeur(0);
		super.ajouterVariableGlobale("LiniesDetallNum", vWD_LiniesDetallNum);
		vWD_NumCampsSQL = new WDEntier();
		super.ajouterVariableGlobale("NumCampsSQL", vWD_NumCampsSQL);
		vWD_ValorCamp = new WDChaineU();
		super.ajouterVariableGlobale("ValorCamp", vWD_ValorCamp);
		vWD_ContadorLinies = new WDEntier();
		vWD_ContadorLinies.setValeur(0);
		super.ajouterVariableGlobale("ContadorLinies", vWD_ContadorLinies);
		vWD_ContadorPagina = new WDEntier();
		vWD_ContadorPagina.setValeur(0);
		super.ajouterVariableGlobale("ContadorPagina", vWD_ContadorPagina);
		vWD_ContadorRegistres = new WDEntier();
		vWD_ContadorRegistres.setValeur(0);
		super.ajouterVariableGlobale("ContadorRegistres", vWD_ContadorRegistres);
		vWD_NumRegistresInforme = new WDEntier();
		vWD_NumRegistresInforme.setValeur(0);
		super.ajouterVariableGlobale("NumRegistresInforme", vWD_NumRegistresInforme);
		vWD_sRegistreFitxer = new WDChaineU();
		super.ajouterVariableGlobale("sRegistreFitxer", vWD_sRegistreFitxer);
		vWD_SQLTemp = new WDChaineU();
		super.ajouterVariableGlobale("SQLTemp", vWD_SQLTemp);
		vWD_SumaTotal = new WDTableauSimple(1, new int[]{0}, 0, 12);
		super.ajouterVariableGlobale("SumaTotal", vWD_SumaTotal);
		vWD_SumaGrupo = new WDTableauSimple(1, new int[]{0}, 0, 12);
		super.ajouterVariableGlobale("SumaGrupo", vWD_SumaGrupo);
		vWD_ContadorTotal = new WDTableauSimple(1, new int[]{0}, 0, 8);
		super.ajouterVariableGlobale("ContadorTotal", vWD_ContadorTotal);
		vWD_ContadorGrupo = new WDTableauSimple(1, new int[]{0}, 0, 8);
		super.ajouterVariableGlobale("ContadorGrupo", vWD_ContadorGrupo);
		WDAPIVM.multitache(-1);
	}

	/**
	 * Window initialization procedure.
	 */
	@Override
	public void init() {
		super.init();
		mWD_TitolFinestra.setLibelle(GWDPInventario_2.vWD_GLITitolInforme.getString());
		mWD_LIB_TextJaugue.setLibelle(GWDPInventario_2.vWD_lit.get("EjecutandoConsulta").getString());
		WDAPIVM.multitache(-1);
		if (!(GWDPInventario_2.vWD_GLITipoInforme.opEgal("TXT"))) {
			fWD_informeszReports();
		}

		//Controlo que si los Datos del Informe se han obtenido correctamente...
		if (GWDPInventario_2.vWD_GLIProcessarInforme.getBoolean()) {
			WDAPIVM.multitache(-1);
			WDAPIFenetre.ferme(new WDChaineU(""), new WDChaineU("ObrirPDF"));
		} else {
			WDAPIFenetre.ferme();
		}
	}

	@Override
	public void activerEcoute() {
	}

	@Override
	protected void creerChamps() {
		mWD_JAUGE_Progres = new GWDJAUGE_Progres();
		mWD_LIB_TextJaugue = new GWDLIB_TextJaugue();
		mWD_BTN_Cancelar = new GWDBTN_Cancelar();
		mWD_FonsTitolFinestraXCombo = new GWDFonsTitolFinestraXCombo();
		mWD_TitolFinestra = new GWDTitolFinestra();
	}

	class GWDBTN_Cancelar extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFGenerar_zReport.this.getWDFenetreThis());
			this.setQuid(2770552127270999413L);
			this.setChecksum("941872912");
			this.setNom("BTN_Cancelar");
			this.setType(4);
			this.setLibelle("Cancelar");
			this.setMenuContextuelSysteme();
			this.setNote("", "");
			this.setNavigable(false);
			this.setEtatInitial(0);
			this.setPositionInitiale(64, 108);
			this.setTailleInitiale(160, 40);
			this.setPlan(0);
			this.setImageEtat(1);
			this.setImageFondEtat(5);
			this.setTailleMin(0, 0);
			this.setTailleMax(2147483647, 2147483647);
			this.setVisibleInitial(true);
			this.setAltitude(3);
			this.setAncrageInitial(0, 500, 1000, 500, 1000);
			this.setNumTab(-1);
			this.setLettreAppel(65535);
			this.setTypeBouton(0);
			this.setTypeActionPredefinie(0);
			this.setBoutonOnOff(false);
			this.setTauxParallaxe(0, 0);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(1);
			this.setPresenceLibelle(true);
			this.setImage("", 0, 2, 1, null, null, null);
			this.setStyleLibelleRepos(16777215, this.creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
			this.setStyleLibelleSurvol(16777215, this.creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
			this.setStyleLibelleEnfonce(16777215, this.creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
			this.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, 9141600, 4, 4, 0, 1));
			this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, 9141600, 4, 4, 0, 1));
			this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, 5458746, 4, 4, 0, 1));
			this.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			this.setImageFond("", 1, 0, 1, 1);
			this.activerEcoute();
			this.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIPrint.iFinImprime();
			WDAPIFenetre.ferme();
		}

		@Override
		public void activerEcoute()
		{
			this.activerEcouteurClic();
		}

	}

	class GWDLIB_TextJaugue extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFGenerar_zReport.this.getWDFenetreThis());
			this.setQuid(2770552127270933877L);
			this.setChecksum("941806920");
			this.setNom("LIB_TextJaugue");
			this.setType(3);
			this.setTypeSaisie(0);
			this.setMasqueSaisie(new WDChaineU("0"));
			this.setLibelle("");
			this.setNote("", "");
			this.setEtatInitial(0);
			this.setPositionInitiale(2, 54);
			this.setTailleInitiale(276, 24);
			this.setPlan(0);
			this.setCadrageHorizontal(1);
			this.setCadrageVertical(1);
			this.setTailleMin(0, 0);
			this.setTailleMax(2147483647, 2147483647);
			this.setVisibleInitial(true);
			this.setAltitude(2);
			this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			this.setEllipse(0);
			this.setTauxParallaxe(0, 0);
			this.setPresenceLibelle(true);
			this.setStyleLibelle(8421504, -1, this.creerPolice_GEN("Roboto", -8.0, 0), 3, 0, 8421504);
			this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			this.activerEcoute();
			this.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	class GWDJAUGE_Progres extends WDJauge
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFGenerar_zReport.this.getWDFenetreThis());
			this.setRectCompPrincipal(0, 0, 261, 20);
			this.setQuid(2770552127270868341L);
			this.setChecksum("941744576");
			this.setNom("JAUGE_Progres");
			this.setType(10);
			this.setLibelle("Procesando Informe");
			this.setNote("", "");
			this.setNavigable(false);
			this.setEtatInitial(0);
			this.setPositionInitiale(10, 76);
			this.setTailleInitiale(261, 20);
			this.setPlan(0);
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(true);
			this.setAltitude(1);
			this.setAncrageInitial(0, 500, 1000, 250, 1000);
			this.setNumTab(-1);
			this.setParamJauge(0, 100, 0, false, false);
			this.setImage("C:\\Mes Projets Mobile\\Inventario_2\\ActivAndroid 4-HoloDark_PROGBAR_Activ.png?_3NP_4_4_4_4", 3, 0, 1);
			this.setImageFond("C:\\Mes Projets Mobile\\Inventario_2\\ActivAndroid 4-HoloDark_PROGBAR_Fons.png?_3NP_4_4_4_4", 3, 0, 1);
			this.setStyleJauge(49152, 255, 13540905, -1, true);
			this.setTauxParallaxe(0, 0);
			this.setPresenceLibelle(false);
			this.setStyleLibelle(8421504, this.creerPolice_GEN("Roboto", -7.0, 0), -1, 0, 8421504);
			this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 4737096, 0, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			this.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 4737096, 0, -1, 4, 4, 1, 1));
			this.setParamAnimationChamp(21, 1202, 300);
			this.activerEcoute();
			this.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	class GWDFonsTitolFinestraXCombo extends WDLibelle 
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFGenerar_zReport.this.getWDFenetreThis());
			this.setQuid(2770552127271064949L);
			this.setChecksum("941937992");
			this.setNom("FonsTitolFinestraXCombo");
			this.setType(3);
			this.setTypeSaisie(0);
			this.setMasqueSaisie(new WDChaineU("0"));
			this.setLibelle("");
			this.setNote("", "");
			this.setEtatInitial(0);
			this.setPositionInitiale(-2, -1);
			this.setTailleInitiale(282, 39);
			this.setPlan(0);
			this.setCadrageHorizontal(0);
			this.setCadrageVertical(1);
			this.setTailleMin(0, 0);
			this.setTailleMax(2147483647, 2147483647);
			this.setVisibleInitial(true);
			this.setAltitude(4);
			this.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			this.setEllipse(0);
			this.setTauxParallaxe(0, 0);
			this.setPresenceLibelle(true);
			this.setStyleLibelle(4671303, 15790320, this.creerPolice_GEN("Roboto", -10.0, 1), 4, 0, 8421504);
			this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(15, 8421504, 0, 15790320, 4, 4, 1, 1), 0, 0, 0, 0);
			this.activerEcoute();
			this.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	class GWDTitolFinestra extends WDLibelle 
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFGenerar_zReport.this.getWDFenetreThis());
			this.setQuid(2770552127271130485L);
			this.setChecksum("942003528");
			this.setNom("TitolFinestra");
			this.setType(3);
			this.setTypeSaisie(0);
			this.setMasqueSaisie(new WDChaineU("0"));
			this.setLibelle("Informe");
			this.setNote("", "");
			this.setEtatInitial(0);
			this.setPositionInitiale(5, 0);
			this.setTailleInitiale(271, 35);
			this.setPlan(0);
			this.setCadrageHorizontal(0);
			this.setCadrageVertical(1);
			this.setTailleMin(0, 0);
			this.setTailleMax(2147483647, 2147483647);
			this.setVisibleInitial(true);
			this.setAltitude(5);
			this.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			this.setEllipse(0);
			this.setTauxParallaxe(0, 0);
			this.setPresenceLibelle(true);
			this.setStyleLibelle(4671303, -1, this.creerPolice_GEN("Roboto", -8.0, 1), 4, 0, 8421504);
			this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 8421504, 0, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			this.activerEcoute();
			this.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Initialisation de l'objet et des champs
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2770552127270802805L);
		super.setChecksum("943562489");
		super.setNom("Generar_zReport");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(282, 165);
		super.setTitre("Generar_zReport");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 4, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		activerEcoute();
		mWD_JAUGE_Progres.initialiserObjet();
		super.ajouter("JAUGE_Progres",mWD_JAUGE_Progres);
		mWD_LIB_TextJaugue.initialiserObjet();
		super.ajouter("LIB_TextJaugue",mWD_LIB_TextJaugue);
		mWD_BTN_Cancelar.initialiserObjet();
		super.ajouter("BTN_Cancelar",mWD_BTN_Cancelar);
		mWD_FonsTitolFinestraXCombo.initialiserObjet();
		super.ajouter("FonsTitolFinestraXCombo",mWD_FonsTitolFinestraXCombo);
		mWD_TitolFinestra.initialiserObjet();
		super.ajouter("TitolFinestra",mWD_TitolFinestra);
		super.terminerInitialisation();
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	@Override
	public int getModeActionBar()
	{
		return 0;
	}

	@Override
	public boolean isMaximisee()
	{
		return false;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	@Override
	public boolean isThemeDark()
	{
		return false;
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	// Renvoie le nom du gabarit
	@Override
	public String getNomGabarit()
	{
		return "200 ACTIVANDROID 5#WM";
	}

	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			return GWDPInventario_2.ms_Project.mWD_Generar_zReport;
		}
	}
}
