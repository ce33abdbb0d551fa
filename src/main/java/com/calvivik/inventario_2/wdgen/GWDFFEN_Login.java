/*
 * Runs the app's login window. The login plane signs a user in against a licence server and falls
 * back to a saved licence file when the server cannot be reached. The registration plane creates a
 * new account. creerChamps builds the image and two container controls; initialiserObjet
 * configures each one and adds it to the window; each container's own initialiserObjet then
 * initialises and adds its child controls. The login handler, init and the registration procedure
 * all read and write the project's shared licence object and its global values (licence type,
 * login, password). They end by closing the window with "OK" or "OKDemo" for the caller.
 * declarerGlobale starts on plane 1, and the two account buttons switch between plane 1 and plane
 * 2.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPINet;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window class built on WDFenetre. The framework calls the overridden hooks (creerChamps,
 * initialiserObjet, declarerGlobale, init, priseDeFocus, fermetureFenetre) and the click handlers
 * of the nested controls, and all of them share state through GWDPInventario_2.ms_Project and its
 * static globals.
 */
public class GWDFFEN_Login extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
	/**
	 * Activity wrapper for this window. It does not hold its own window reference: it always hands
	 * back the instance stored in the project as mWD_FEN_Login, so the activity and that single
	 * window object stay paired.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		/**
		 * Returns the project-held window, not a new one; if mWD_FEN_Login is not yet set, this
		 * returns whatever the project currently holds.
		 */
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPInventario_2.ms_Project.mWD_FEN_Login;
		}
	}

	// Déclaration des champs
	class GWDSuperChamp1 extends fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp
	{
		/**
		 * Login button on plane 1. Its click runs the whole sign-in flow: input checks, saving the
		 * remember-me choice, the server query, the mapping of server error codes, the offline
		 * fallback, and finally closing the window when a licence was accepted.
		 */
		class GWDBTN_IniciarSesionEnADZ extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				// Visual and layout settings only; the order that matters is that activerEcoute
				// runs before terminerInitialisation, so the click listener is in place once the
				// control is finished.
				super.initialiserObjet();
				setFenetre(GWDFFEN_Login.this.getWDFenetreThis());
				setQuid(2814227404670901746l);
				setChecksum("732056060");
				setNom("BTN_IniciarSesionEnADZ");
				setType(4);
				setLibelle("Iniciar sesión en ADZ");
				setMenuContextuelSysteme();
				setNote("", "");
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(71, 355);
				setTailleInitiale(178, 39);
				// Plane 1 is the login plane; declarerGlobale shows it first and MENU_AtrasCerrar
				// returns to it.
				setPlan(1);
				setImageEtat(1);
				setImageFondEtat(5);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(4);
				setAncrageInitial(0, 1000, 1000, 500, 500);
				setNumTab(-1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setTauxParallaxe(0, 0);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				setPresenceLibelle(true);
				setImage("", 0, 2, 1, null, null, null);
				setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8d, 0), 0, 8421504);
				setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8d, 0), 0, 8421504);
				setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8d, 0), 0, 8421504);
				setCadreRepos(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, 9141600, 4, 4, 0, 1));
				setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, 9141600, 4, 4, 0, 1));
				setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, 9141600, 4, 4, 0, 1));
				setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1}, 10, 10, 6, 9);
				setImageFond("", 1, 0, 1, 1);
				// Registers the click listener through the override at the end of this class;
				// without it clicSurBoutonGauche would never be reached.
				activerEcoute();
				terminerInitialisation();
			}
			/**
			 * Each failing check shows a dialog and returns without closing the window, so the
			 * user can correct the input and tap again. Only a path that sets vWD_LlicenciaValida
			 * to true reaches the close at the end.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDVarNonAllouee ref = WDVarNonAllouee.ref;




				// Starts false and is set to true only by the accepted outcomes: server success,
				// successful device registration, "SUS-SIN", or an offline check that stays under
				// the day limit.
				WDObjet vWD_LlicenciaValida = new WDBooleen();
				// Both comparisons use the non-short-circuit | on booleans, so either field being
				// empty is enough to stop before any network work.
				if ((mWD_SAI_UsuarioEmail_Login.opEgal(""))
				    |(mWD_SAI_Contrasenya_Login.opEgal("")))
				{
					{
						GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
						WDAPIDialogue.avertissement(thisProject.vWD_lit.get("LosCamposUsuarioEmailYContraseñaNoPuedenEstarVacios").getString());
					}

				}
				else
				{
					// The email format is checked before any connectivity test or server call, so
					// a malformed address never reaches the server.
					if (GWDCPProceduresGlobalesSubscripcio.fWD_correuElectronicValid(mWD_SAI_UsuarioEmail_Login).getBoolean())
					{
						// Without internet and without a saved licence file the login cannot proceed
						int nSinConexion = 1-(WDAPINet.internetConnecte().getBoolean()?1:0);
						{
							GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
							// Worked case: with no connection nSinConexion starts at 1, and with
							// no licence file it is ANDed with 1, giving 1, so the warning below
							// is shown. With no connection but a saved file the result is 1 & 0 =
							// 0, so the flow goes on and can later use the offline check.
							nSinConexion &= (((!thisProject.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).fWD_hiHaArxiuDeLlicencia().getBoolean())?1:0));
						}

						if (nSinConexion !=0)
						{
							{
								GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
								WDAPIDialogue.avertissement(thisProject.vWD_lit.get("EstaOpcionPrecisaConexionAInternetAsegurese").getString());
							}

						}
						else
						{
							// The switch state is saved on every attempt that gets past the
							// earlier checks, whatever the server answers, so unticking it is
							// remembered and stops the automatic login that init performs on the
							// next start.
							WDAPIPersist.sauveParametre("MantenerConectado", WDAPIChaine.val(mWD_INT_MantenerConectado).getString());

							// The email and password are written to the saved parameters only
							// while the switch is on; init reads "User_Login" and "Pass_Login"
							// back when "MantenerConectado" is 1.
							if (mWD_INT_MantenerConectado.opEgal(true))
							{
								WDAPIPersist.sauveParametre("User_Login", mWD_SAI_UsuarioEmail_Login.getString());
								WDAPIPersist.sauveParametre("Pass_Login", mWD_SAI_Contrasenya_Login.getString());
							}

							// A non-empty purchase type on the licence object triggers
							// fWD_registrarSubscripcio before the subscription query, so that
							// registration has run by the time the server is asked about this
							// device.
							if (GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sTipusCompra.opDiff(""))
							{
								{
									GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
									// titreSuivant sets the title of the next dialog box, so any
									// message raised inside fWD_registrarSubscripcio carries the
									// "Cargando ..." title.
									WDAPIFenetre.titreSuivant(thisProject.vWD_lit.get("Cargando").opPlus(" ...").getString());
								}

								// The hourglass brackets only the blocking server call and is
								// switched off straight after it returns.
								WDAPIDivers.sablier(true);
								GWDCPProceduresGlobalesSubscripcio.fWD_registrarSubscripcio();
								WDAPIDivers.sablier(false);
							}
							{
								GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
								// The title is set again because the earlier one may already have
								// been used by a dialog in the optional branch above.
								WDAPIFenetre.titreSuivant(thisProject.vWD_lit.get("Cargando").opPlus(" ...").getString());
							}

							WDAPIDivers.sablier(true);
							// Fresh response object for each attempt; setValeur then copies in the
							// result of the query built from email, password and this device's
							// serial number.
							WDObjet vWD_RS = new WDInstance(new GWDCWSRespostaServidor());
							vWD_RS.setValeur(GWDCPProceduresGlobalesSubscripcio.fWD_wS_SuscripcioActivaDispositivo(mWD_SAI_UsuarioEmail_Login,mWD_SAI_Contrasenya_Login,GWDCPProceduresGlobalesSubscripcio.fWD_numeroDeSerieDispositiu()));
							WDAPIDivers.sablier(false);
							// Reset to false after the call, so any branch below that does not set
							// it to true leaves the window open.
							vWD_LlicenciaValida.setValeur(false);
							// A null response means the server gave nothing usable; that case goes
							// straight to the generic error near the end of this method.
							if (vWD_RS.isNotNull())
							{
								// A true Resultat means an active subscription for this device;
								// the server's values are then copied into the licence object and
								// saved to file.
								if ((vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_Resultat).getBoolean())
								{
									// The licence object keeps the credentials that the offline
									// check later compares against, after fWD_llegirLlicencia
									// reloads them from the file.
									GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_nNomUsuari.setValeur(mWD_SAI_UsuarioEmail_Login);
									GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sPassword.setValeur(mWD_SAI_Contrasenya_Login);
									{
										// Maps the subscription id to the numeric licence type:
										// "…plus_m12" gives 2, "…empresarial_m12" gives 4, and any
										// other id gives 0. These numbers match the list in init's
										// simulator prompt (0 FREE, 2 PLUS, 4 Empresarial).
										WDObjet tipoSuscripcion = (vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_IDTipoSuscripcion);
										if ((tipoSuscripcion).opEgal("com.calvivik.inventario2.plus_m12"))
										{
											GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_nTipusLlicencia.setValeur(2);
										}
										else
										{
											if ((tipoSuscripcion).opEgal("com.calvivik.inventario2.empresarial_m12"))
											{
												GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_nTipusLlicencia.setValeur(4);
											}
											else
											{
												GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_nTipusLlicencia.setValeur(0);
											}

										}

									}
									// Copies the mapped type into the global gbTipusLlicencia that
									// the rest of the program reads; it is copied again at the
									// close further down.
									GWDPInventario_2.vWD_gbTipusLlicencia.setValeur(GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_nTipusLlicencia);
									GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_dDataFiLlicencia.setValeur((vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_DataFiLlicencia));
									// Clearing the offline check dates resets the offline day
									// count, so every successful online login restarts the grace
									// period used in the offline branch.
									GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sDatesComprovacioLlicenciaOffline.setValeur("");
									GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sNumeroDeSerie.setValeur(GWDCPProceduresGlobalesSubscripcio.fWD_numeroDeSerieDispositiu());
									// Writes the updated licence to its file; the offline branch
									// and init can only read back what was saved here.
									GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).fWD_desarLlicencia();

									vWD_LlicenciaValida.setValeur(true);
									// The expiry reminder appears only when the remaining days
									// exactly match 1, 2, 3, 5, 10, 15 or 20. For example, 4
									// remaining days shows nothing, while 5 shows the message with
									// "(5 …)" appended.
									if ((vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_DiesRestants).opDans(new WDObjet[]{new WDEntier(1),new WDEntier(2),new WDEntier(3),new WDEntier(5),new WDEntier(10),new WDEntier(15),new WDEntier(20)}))
									{
										{
											GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
											WDAPIDialogue.info(thisProject.vWD_lit.get("QuedanPocosDiasParaQueTuLicenciaCaduque").opPlus(" (").opPlus((vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_DiesRestants)).opPlus(" ").opPlus(thisProject.vWD_lit.get("DiasRestantes")).opPlus(")").getString());
										}

									}

								}
								else
								{
									{
										// When Resultat is false, ErrorCode chooses the reaction.
										// The listed codes are each handled in turn, and any other
										// code falls through to the offline or maintenance
										// handling at the bottom.
										WDObjet codigoError = (vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_ErrorCode);
										if ((codigoError).opEgal("LOG-INC"))
										{
											{
												GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
												WDAPIDialogue.erreur(thisProject.vWD_lit.get("ElUsuarioOLaContrasenyaSonIncorrectos").getString());
											}

										}
										else
										{
											if ((codigoError).opEgal("USR-ID"))
											{
												// This is the only message in the chain given as a
												// fixed Spanish string rather than looked up in
												// vWD_lit.
												WDAPIDialogue.erreur("Error al seleccionar la suscrición del usuario");
											}
											else
											{
												if ((codigoError).opEgal("USR-BLO"))
												{
													{
														GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
														// The second argument adds a detail line asking the
														// user to get in touch; the title text gets " #483"
														// appended as it stands.
														WDAPIDialogue.erreur(thisProject.vWD_lit.get("ErrorEnLaLicencia").opPlus(" #483").getString(),new String[]{thisProject.vWD_lit.get("PongaseEnContactoConADZ").getString()});
													}

												}
												else
												{
													if ((codigoError).opEgal("SUS-MAX"))
													{
														{
															GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
															WDAPIDialogue.erreur(thisProject.vWD_lit.get("SeHaAlcanzadoElNumeroMaximoDeDispositivosDisponiblesParaEstaSuscripcion").getString());
														}

													}
													else
													{
														if ((codigoError).opEgal("SUS-DIS"))
														{
															// The subscription is free for this device: register it on the server
															{
																GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
																// Sets the title for any dialog raised while the
																// device is being registered.
																WDAPIFenetre.titreSuivant(thisProject.vWD_lit.get("RegistrandoElDispositivo").opPlus(" ...").getString());
															}

															WDAPIDivers.sablier(true);
															WDVarNonAllouee ref2 = WDVarNonAllouee.ref;
															WDObjet vWD_RSRegistroDispositivo = new WDInstance(new GWDCWSRespostaServidor());
															// The registration call adds the device make and
															// model and the OS version to the credentials and
															// serial number used by the first query.
															vWD_RSRegistroDispositivo.setValeur(GWDCPProceduresGlobalesSubscripcio.fWD_wS_AsignarSuscripcionDispositivo(mWD_SAI_UsuarioEmail_Login,mWD_SAI_Contrasenya_Login,GWDCPProcediments_Comuns.fWD_marcaiModelDispositiu(),GWDCPProcediments_Comuns.fWD_versioOS(),GWDCPProceduresGlobalesSubscripcio.fWD_numeroDeSerieDispositiu()));
															WDAPIDivers.sablier(false);
															// The same three-way outcome as the first query: no
															// response, a failed result, or success.
															if (vWD_RSRegistroDispositivo.isNotNull())
															{
																if ((vWD_RSRegistroDispositivo.checkType(GWDCWSRespostaServidor.class).mWD_Resultat).getBoolean())
																{
																	// This mirrors the direct success path, but the
																	// subscription type is read from the registration
																	// response, while the end date and the remaining
																	// days are read from the first response vWD_RS.
																	GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_nNomUsuari.setValeur(mWD_SAI_UsuarioEmail_Login);
																	GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sPassword.setValeur(mWD_SAI_Contrasenya_Login);
																	{
																		WDObjet tipoSuscripcionRegistro = (vWD_RSRegistroDispositivo.checkType(GWDCWSRespostaServidor.class).mWD_IDTipoSuscripcion);
																		if ((tipoSuscripcionRegistro).opEgal("com.calvivik.inventario2.plus_m12"))
																		{
																			GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_nTipusLlicencia.setValeur(2);
																		}
																		else
																		{
																			if ((tipoSuscripcionRegistro).opEgal("com.calvivik.inventario2.empresarial_m12"))
																			{
																				GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_nTipusLlicencia.setValeur(4);
																			}
																			else
																			{
																				GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_nTipusLlicencia.setValeur(0);
																			}

																		}

																	}
																	GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_dDataFiLlicencia.setValeur(vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_DataFiLlicencia);
																	// Clearing the offline dates here also resets the
																	// offline day count after a successful registration.
																	GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sDatesComprovacioLlicenciaOffline.setValeur("");
																	GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sNumeroDeSerie.setValeur(GWDCPProceduresGlobalesSubscripcio.fWD_numeroDeSerieDispositiu());
																	GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).fWD_desarLlicencia();

																	vWD_LlicenciaValida.setValeur(true);
																	if ((vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_DiesRestants).opDans(new WDObjet[]{new WDEntier(1),new WDEntier(2),new WDEntier(3),new WDEntier(5),new WDEntier(10),new WDEntier(15),new WDEntier(20)}))
																	{
																		{
																			GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
																			WDAPIDialogue.info(thisProject.vWD_lit.get("QuedanPocosDiasParaQueTuLicenciaCaduque").opPlus(" (").opPlus((vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_DiesRestants)).opPlus(" ").opPlus(thisProject.vWD_lit.get("DiasRestantes")).opPlus(")").getString());
																		}

																	}

																}
																else
																{
																	{
																		GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
																		// The detail line shows the registration response's
																		// ErrorCode after the translated "DetallesDelError"
																		// text.
																		WDAPIDialogue.erreur(thisProject.vWD_lit.get("SeHaProducidoUnErrorRegistrandoEsteDispositivoEnElServidor").getString(),new String[]{thisProject.vWD_lit.get("DetallesDelError").opPlus(" ").opPlus((vWD_RSRegistroDispositivo.checkType(GWDCWSRespostaServidor.class).mWD_ErrorCode)).getString()});
																	}

																}

															}
															else
															{
																{
																	GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
																	// A null registration response gets the same message
																	// without a detail line.
																	WDAPIDialogue.erreur(thisProject.vWD_lit.get("SeHaProducidoUnErrorRegistrandoEsteDispositivoEnElServidor").getString());
																}

															}

														}
														else
														{
															// Expired subscription: the expired end date is
															// still stored and saved, then the user is offered a
															// renewal; vWD_LlicenciaValida stays false, so the
															// window does not close here.
															if ((codigoError).opEgal("SUS-CAD"))
															{
																{
																	GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
																	GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_dDataFiLlicencia.setValeur((vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_DataFiLlicencia));
																	GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).fWD_desarLlicencia();

																	// dialogue returns the number of the chosen button;
																	// button 1 is "Si", which is also passed as the
																	// default, and 2 is "No".
																	if ((WDAPIDialogue.dialogue((thisProject.vWD_lit.get("LaLicenciaHaCaducado").opPlus("\r\n")).opPlus(thisProject.vWD_lit.get("QuieresRenovarLaSuscripcion")).getString(),new WDSerie(new WDObjet[]{new WDChaineU("Si"),new WDChaineU("No")}),1,2,"@1")).opEgal(1))
																	{
																		// The globals are filled before any child window is
																		// opened, so that window can read the current
																		// credentials.
																		GWDPInventario_2.vWD_Login_Usuari.setValeur(mWD_SAI_UsuarioEmail_Login);
																		GWDPInventario_2.vWD_Pass_Usuari.setValeur(mWD_SAI_Contrasenya_Login);
																		{
																			WDObjet tipoSuscripcionRenovar = (vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_IDTipoSuscripcion);
																			if ((tipoSuscripcionRenovar).opEgal("com.calvivik.inventario2.plus_m12"))
																			{
																				// Only plus subscriptions open the QuantA child
																				// window, passing true; empresarial subscriptions
																				// get an info message instead, and any other type
																				// does nothing.
																				WDAPIFenetre.ouvreFille(GWDPInventario_2.ms_Project.mWD_QuantA,new WDObjet[]{new WDBooleen(true)});
																			}
																			else
																			{
																				if ((tipoSuscripcionRenovar).opEgal("com.calvivik.inventario2.empresarial_m12"))
																				{
																					{
																						GWDPInventario_2 thisProject1 = GWDPInventario_2.ms_Project;
																						WDAPIDialogue.info(thisProject1.vWD_lit.get("PongaseEnContactoConADZ").getString());
																					}

																				}

																			}

																		}
																	}

																}
															}
															else
															{
																// "SUS-SIN" accepts the login: it sets the global
																// type to 0 and marks the licence valid, without
																// writing server data into the licence object or its
																// file.
																if ((codigoError).opEgal("SUS-SIN"))
																{
																	{
																		GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
																		GWDPInventario_2.vWD_gbTipusLlicencia.setValeur(0);
																		vWD_LlicenciaValida.setValeur(true);
																	}

																}
																else
																{
																	// Offline or server in maintenance: validate against the saved licence file
																	int nValidarOffline = (((!WDAPINet.internetConnecte().getBoolean())|((vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_ErrorCode).opEgal("EST-MAN")))?1:0);
																	{
																		GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
																		// The offline check also needs a saved licence file;
																		// without one, nValidarOffline becomes 0 and the
																		// generic error with the code is shown.
																		nValidarOffline &= ((thisProject.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).fWD_hiHaArxiuDeLlicencia().getBoolean())?1:0);
																	}

																	if (nValidarOffline !=0)
																	{
																		{
																			GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
																			// Reloading the file replaces the in-memory licence
																			// fields, so the comparisons below use the saved
																			// credentials and offline dates rather than anything
																			// set earlier in this click.
																			GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).fWD_llegirLlicencia();

																			nValidarOffline = (((((WDAPIChaine.sansEspace(thisProject.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_nNomUsuari)).opEgal(WDAPIChaine.sansEspace(mWD_SAI_UsuarioEmail_Login))))?1:0));
																		}

																		{
																			GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
																			nValidarOffline &= (((((WDAPIChaine.sansEspace(thisProject.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sPassword)).opEgal(WDAPIChaine.sansEspace(mWD_SAI_Contrasenya_Login))))?1:0));
																		}

																		if (nValidarOffline !=0)
																		{
																			{
																				GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
																				// Record today's date once among the offline check dates
																				if ((WDAPIChaine.position(thisProject.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sDatesComprovacioLlicenciaOffline,WDAPIDate.dateDuJour())).opEgal(0))
																				{
																					// Each new offline day is appended as a tab followed
																					// by the date. Starting from the empty value written
																					// by an online login, the first offline day gives
																					// "\t" plus the date.
																					GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sDatesComprovacioLlicenciaOffline.setValeur(thisProject.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sDatesComprovacioLlicenciaOffline.opPlus((new WDChaineOptionnelle("\t")).opPlus(WDAPIDate.dateDuJour())));
																					GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).fWD_desarLlicencia();

																				}

																				WDObjet vWD_nNumDiesProvantDeComprovar = new WDEntier();
																				// The day count is the number of tabs plus one.
																				// Starting from empty: after 1 offline day there is
																				// 1 tab, giving 2; after 5 days, 6; after 6 days, 7;
																				// after 9 days, 10.
																				vWD_nNumDiesProvantDeComprovar.setValeur((WDAPIChaine.chaineOccurrence(thisProject.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_sDatesComprovacioLlicenciaOffline,new WDChaineU("\t"))).opPlus(1));
																				{
																					WDObjet numDies = (vWD_nNumDiesProvantDeComprovar);
																					// The three branches cover every integer: below 7
																					// passes silently, 7 to 9 pass with a warning, and
																					// 10 or more stops the program. From an empty start
																					// that means 5 silent days, 3 warned days, and an
																					// exit on the 9th offline day.
																					if ((numDies).opInf(7))
																					{
																						vWD_LlicenciaValida.setValeur(true);
																					}
																					else
																					{
																						// These counts still accept the login, but first
																						// tell the user to connect the device so the licence
																						// can be validated online.
																						if (((((numDies).opEgal(7))|((numDies).opEgal(8)))|((numDies).opEgal(9))))
																						{
																							{
																								GWDPInventario_2 thisProject1 = GWDPInventario_2.ms_Project;
																								WDAPIDialogue.info(thisProject1.vWD_lit.get("TendriasQueConectarEsteDispositivoAInternetParaValidarLaLicenciaYPoderSeguirTrabajandoSinInterrupciones").getString());
																							}

																							vWD_LlicenciaValida.setValeur(true);
																						}
																						else
																						{
																							if ((numDies).opSupEgal(10))
																							{
																								{
																									GWDPInventario_2 thisProject1 = GWDPInventario_2.ms_Project;
																									WDAPIDialogue.erreur(thisProject1.vWD_lit.get("ParaPoderSeguirUtilizandoEsteProgramaEsNecesarioValidarLaLicenciaATravesDeInternetActivaLaConexionAInternetDeEsteDispositivoYVuelveAEtrarEnElPrograma").getString());
																									// finProgramme ends the whole program after the
																									// error, so the user cannot reach the rest of the
																									// app without first validating online.
																									WDAPIVM.finProgramme();
																								}

																							}

																						}

																					}

																				}
																			}

																		}
																		else
																		{
																			{
																				GWDPInventario_2 thisProject1 = GWDPInventario_2.ms_Project;
																				// The offline failure reuses the wrong-credentials
																				// text with " (Offline)" appended, so it can be told
																				// apart from the online "LOG-INC" case.
																				WDAPIDialogue.erreur(thisProject1.vWD_lit.get("ElUsuarioOLaContrasenyaSonIncorrectos").opPlus(" (Offline)").getString());
																			}

																		}

																	}
																	else
																	{
																		{
																			GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
																			// This error appears for unhandled codes while
																			// online, or when offline without a licence file;
																			// the server's code is shown in parentheses.
																			WDAPIDialogue.erreur(thisProject.vWD_lit.get("NoSeHaPodidoConsultarElEstadoDeLaSuscripcionEnElServidorDeLicencias").opPlus(" (").opPlus((vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_ErrorCode)).opPlus(").").getString());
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
							else
							{
								{
									GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
									// A null response from the first query ends here with the
									// generic message and no code.
									WDAPIDialogue.erreur(thisProject.vWD_lit.get("NoSeHaPodidoConsultarElEstadoDeLaSuscripcionEnElServidorDeLicencias").getString());
								}

							}

							// multitache is called with -50 after every server outcome and before
							// the validity test, so it runs even when the login was rejected.
							WDAPIVM.multitache(-50);

							// Only an accepted outcome copies the licence type, login and password
							// into the globals and closes the window with "OK" as its return
							// value.
							if (vWD_LlicenciaValida.getBoolean())
							{
								GWDPInventario_2.vWD_gbTipusLlicencia.setValeur(GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).mWD_m_nTipusLlicencia);
								GWDPInventario_2.vWD_Login_Usuari.setValeur(mWD_SAI_UsuarioEmail_Login);
								GWDPInventario_2.vWD_Pass_Usuari.setValeur(mWD_SAI_Contrasenya_Login);
								WDAPIFenetre.ferme(new WDChaineU(""), new WDChaineU("OK"));
							}

						}

					}
					else
					{
						{
							GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
							// This message is shown when the email fails the format check before
							// any network work.
							WDAPIDialogue.avertissement(thisProject.vWD_lit.get("LaDireccionDeCorreoElectronicoEmailNoEsValida").getString());
						}

					}

				}

			}
			/**
			 * Hooks only click events for this button; the base activerEcoute is not called.
			 */
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}


		/**
		 * "Forgot password" link-style button on plane 1; it takes its address from the login
		 * email field and asks the server to recover the password.
		 */
		class GWDBTN_HeOlvidadoLaContrasena extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Login.this.getWDFenetreThis());
				setQuid(2814227756870622583l);
				setChecksum("744458707");
				setNom("BTN_HeOlvidadoLaContraseña");
				setType(4);
				setLibelle("He olvidado la contraseña");
				setMenuContextuelSysteme();
				setNote("", "");
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(50, 467);
				setTailleInitiale(241, 22);
				setPlan(1);
				setImageEtat(1);
				setImageFondEtat(1);
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(5);
				setAncrageInitial(5, 1000, 1000, 500, 1000);
				// Tab order 4 follows the email (1), password (2) and switch (3) fields.
				setNumTab(4);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(true);
				setTauxParallaxe(0, 0);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				setPresenceLibelle(true);
				setImage("", 0, 1, 1, null, null, null);
				setStyleLibelleRepos(9141600, creerPolice_GEN("MS Shell Dlg", -8d, 4), 0, 8421504);
				setStyleLibelleSurvol(9141600, creerPolice_GEN("MS Shell Dlg", -8d, 4), 0, 8421504);
				setStyleLibelleEnfonce(9141600, creerPolice_GEN("MS Shell Dlg", -8d, 4), 0, 8421504);
				setCadreRepos(WDCadreFactory.creerCadre_GEN(1, -234881024, -218103808, -1, 4, 4, 0, 1));
				setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, -234881024, -218103808, -1, 4, 4, 0, 1));
				setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, -234881024, -218103808, -1, 4, 4, 0, 1));
				setImageFondTroisImage();
				setImageFond("", 1, 0, 2, 1);
				activerEcoute();
				terminerInitialisation();
			}
			/**
			 * Validates the email format first; if it is valid, a recovery request is sent with a
			 * "Conectando" dialog title and the hourglass shown.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();

				if (GWDCPProceduresGlobalesSubscripcio.fWD_correuElectronicValid(mWD_SAI_UsuarioEmail_Login).getBoolean())
				{
					{
						GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
						WDAPIFenetre.titreSuivant(thisProject.vWD_lit.get("Conectando").getString());
					}

					WDAPIDivers.sablier(true);
					// The return value is not used, so any feedback to the user has to come from
					// inside fWD_wS_RecuperarPassword.
					GWDCPProceduresGlobalesSubscripcio.fWD_wS_RecuperarPassword(mWD_SAI_UsuarioEmail_Login);
					WDAPIDivers.sablier(false);
				}
				else
				{
					{
						GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
						// Unlike the login button, which uses a warning, an invalid email here is
						// reported with an error dialog.
						WDAPIDialogue.erreur(thisProject.vWD_lit.get("LaDireccionDeCorreoElectronicoEmailNoEsValida").getString());
					}

				}

			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}


		/**
		 * "Keep me signed in" switch. Its state is saved by the login handler under
		 * "MantenerConectado" and restored by init, not by the framework's own persistence.
		 */
		class GWDINT_MantenerConectado extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur
		{
			/**
			 * The switch's single checkbox option; it carries the visible label text.
			 */
			class GWDINT_MantenerConectado_Option_0 extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setLibelle("Mantenerme conectado");
					setHauteurOption(0);
					setStyleLibelleOption(-201326592, GWDINT_MantenerConectado.this.creerPolice_GEN("MS Shell Dlg", -8d, 0));
					terminerInitialisation();
				}
			}

			/**
			 * Created with the switch, but attached to it only by initialiserSousObjets.
			 */
			public GWDINT_MantenerConectado_Option_0 mWD_INT_MantenerConectado_Option_0 = new GWDINT_MantenerConectado_Option_0();

			/**
			 * Adds the one option and then positions it; positionnerOptions needs the options to
			 * be added first.
			 */
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				ajouterOption(mWD_INT_MantenerConectado_Option_0);
				positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Login.this.getWDFenetreThis());
				setRectCompPrincipal(0, 0, 268, 37);
				setQuid(2814283638804374740l);
				setChecksum("858736075");
				setNom("INT_MantenerConectado");
				setType(5);
				setLibelle("Mantener conectado");
				setMenuContextuelSysteme();
				setNote("", "");
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(26, 308);
				setTailleInitiale(268, 37);
				// Starts unchecked; init ticks it when the saved "MantenerConectado" parameter
				// equals 1.
				setValeurInitiale("0");
				setPlan(0);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(6);
				setAncrageInitial(0, 1000, 1000, 1000, 1000);
				setNumTab(3);
				setLettreAppel(65535);
				// Framework persistence is off, so the saved parameter handled in init and in the
				// login handler is the only place this value survives restarts.
				setPersistant(false);
				setParamOptions(false, 1, true, true, false);
				setTauxParallaxe(0, 0);
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, creerPolice_GEN("MS Shell Dlg", -8d, 0), -1, 0, 8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1));
				setParamAnimationChamp(18, 19, 300);
				setParamAnimationChamp(19, 20, 300);
				setImageCoche("", 1);
				activerEcoute();
				// Sub-objects are set up after the listener and before terminerInitialisation, so
				// the option exists when initialisation completes.
				initialiserSousObjets();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}


		/**
		 * Heading label of the login plane; it has no behaviour.
		 */
		class GWDLIB_Identificacion extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Login.this.getWDFenetreThis());
				setQuid(2814226425414066682l);
				setChecksum("727763800");
				setNom("LIB_Identificacion");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Identificación");
				setNote("", "");
				setEtatInitial(0);
				setPositionInitiale(26, 175);
				setTailleInitiale(268, 28);
				setPlan(1);
				setCadrageHorizontal(1);
				setCadrageVertical(0);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setAncrageInitial(0, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setTauxParallaxe(0, 0);
				setPresenceLibelle(true);
				setStyleLibelle(8421504, -1, creerPolice_GEN("MS Shell Dlg", -9d, 1), 3, 0, 8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Email field of the login plane; the login, forgot-password and init code all read it or
		 * write it through mWD_SAI_UsuarioEmail_Login.
		 */
		class GWDSAI_UsuarioEmail_Login extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Login.this.getWDFenetreThis());
				setRectCompPrincipal(0, 2, 268, 31);
				setQuid(2814226678818768854l);
				setChecksum("729395111");
				setNom("SAI_UsuarioEmail_Login");
				setType(20001);
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("", "");
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(26, 220);
				setTailleInitiale(268, 35);
				setValeurInitiale("");
				setPlan(1);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(2);
				setAncrageInitial(0, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("Email");
				setNumTab(1);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				// Framework persistence is off; the value is restored only by init, from the
				// "User_Login" parameter.
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(""));
				setParamBtnActionClavier(0, "");
				setRetraitGauche(0);
				setMiseABlancSiZero(true);
				setVerifieOrthographe(true);
				setTauxParallaxe(0, 0);
				setBoutonSuppression(0);
				setPresenceLibelle(false);
				setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11d, 0), -1, 0, 8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 8421504, 0, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN(1, -201326592, 0, -192937984, 4, 4, 1, 1));
				setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11d, 0));
				setStyleTexteIndication(8421504, creerPolice_GEN("MS Shell Dlg", -8d, 2), 0);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}



		/**
		 * Password field of the login plane; it is compared against the empty string and, offline,
		 * against the saved licence password.
		 */
		class GWDSAI_Contrasenya_Login extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Login.this.getWDFenetreThis());
				setRectCompPrincipal(0, 2, 268, 31);
				setQuid(2814226957992298309l);
				setChecksum("730050478");
				setNom("SAI_Contrasenya_Login");
				setType(20001);
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("", "");
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(26, 261);
				setTailleInitiale(268, 35);
				setValeurInitiale("");
				setPlan(1);
				setCadrageHorizontal(0);
				// Masked entry, unlike the email field, which sets this to false.
				setMotDePasse(true);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(3);
				setAncrageInitial(0, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("Password");
				setNumTab(2);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(""));
				setParamBtnActionClavier(0, "");
				setRetraitGauche(0);
				setMiseABlancSiZero(true);
				setVerifieOrthographe(true);
				setTauxParallaxe(0, 0);
				setBoutonSuppression(0);
				setPresenceLibelle(false);
				setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11d, 0), -1, 0, 8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 8421504, 0, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN(1, -201326592, 0, -192937984, 4, 4, 1, 1));
				setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11d, 0));
				setStyleTexteIndication(8421504, creerPolice_GEN("MS Shell Dlg", -8d, 2), 0);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}


		/**
		 * Switches the window to plane 2, where the registration controls live.
		 */
		class GWDBTN_CrearCuenta extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Login.this.getWDFenetreThis());
				setQuid(2814228684587116371l);
				setChecksum("748016775");
				setNom("BTN_CrearCuenta");
				setType(4);
				setLibelle("Crear cuenta");
				setMenuContextuelSysteme();
				setNote("", "");
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(31, 420);
				setTailleInitiale(126, 39);
				setPlan(1);
				setImageEtat(1);
				setImageFondEtat(5);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(8);
				setAncrageInitial(5, 1000, 1000, 500, 1000);
				setNumTab(-1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setTauxParallaxe(0, 0);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				setPresenceLibelle(true);
				setImage("", 0, 2, 1, null, null, null);
				setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8d, 0), 0, 8421504);
				setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8d, 0), 0, 8421504);
				setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8d, 0), 0, 8421504);
				setCadreRepos(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, 9141600, 4, 4, 0, 1));
				setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, 9141600, 4, 4, 0, 1));
				setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, 9141600, 4, 4, 0, 1));
				setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1}, 10, 10, 6, 9);
				setImageFond("", 1, 0, 1, 1);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Changing the window plane hides the plane-1 container and shows SuperChamp2,
				// whose plane is 2.
				WDContexte.getMaFenetre().setPlan(2);
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}


		/**
		 * Thin decorative label used as a horizontal divider above the account buttons.
		 */
		class GWDLIB_LiniaHoritzontal extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Login.this.getWDFenetreThis());
				setQuid(2849952056936824529l);
				setChecksum("-198568844");
				setNom("LIB_LiniaHoritzontal");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("");
				setNote("", "");
				setEtatInitial(0);
				setPositionInitiale(31, 405);
				setTailleInitiale(259, 5);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(9);
				setAncrageInitial(5, 1000, 1000, 500, 1000);
				setEllipse(0);
				setTauxParallaxe(0, 0);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, -1, creerPolice_GEN("MS Shell Dlg", -12d, 0), 3, 0, 8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(15, 11776947, 3355443, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Continues without an account: it sets the global licence type to 0 and closes the
		 * window.
		 */
		class GWDBTN_Demo extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Login.this.getWDFenetreThis());
				setQuid(2814228602981998460l);
				setChecksum("747277469");
				setNom("BTN_Demo");
				setType(4);
				setLibelle("Demo / Free");
				setMenuContextuelSysteme();
				setNote("", "");
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(165, 420);
				setTailleInitiale(126, 39);
				setPlan(1);
				setImageEtat(1);
				setImageFondEtat(5);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(7);
				setAncrageInitial(5, 1000, 1000, 500, 1000);
				setNumTab(-1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setTauxParallaxe(0, 0);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				setPresenceLibelle(true);
				setImage("", 0, 2, 1, null, null, null);
				setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8d, 0), 0, 8421504);
				setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8d, 0), 0, 8421504);
				setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8d, 0), 0, 8421504);
				setCadreRepos(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, 9141600, 4, 4, 0, 1));
				setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, 9141600, 4, 4, 0, 1));
				setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, 9141600, 4, 4, 0, 1));
				setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1}, 10, 10, 6, 9);
				setImageFond("", 1, 0, 1, 1);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				{
					GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
					GWDPInventario_2.vWD_gbTipusLlicencia.setValeur(0);
					// Closes with "OKDemo" rather than "OK", so the caller can tell a demo start
					// from a real login; no credentials are stored.
					WDAPIFenetre.ferme(new WDChaineU(""), new WDChaineU("OKDemo"));
				}

			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}


		/**
		 * All child controls are built with the container, but each is configured and registered
		 * only in initialiserSousObjets below.
		 */
		public GWDLIB_Identificacion mWD_LIB_Identificacion = new GWDLIB_Identificacion();
		public GWDSAI_UsuarioEmail_Login mWD_SAI_UsuarioEmail_Login = new GWDSAI_UsuarioEmail_Login();
		public GWDSAI_Contrasenya_Login mWD_SAI_Contrasenya_Login = new GWDSAI_Contrasenya_Login();
		public GWDBTN_IniciarSesionEnADZ mWD_BTN_IniciarSesionEnADZ = new GWDBTN_IniciarSesionEnADZ();
		public GWDBTN_HeOlvidadoLaContrasena mWD_BTN_HeOlvidadoLaContrasena = new GWDBTN_HeOlvidadoLaContrasena();
		public GWDINT_MantenerConectado mWD_INT_MantenerConectado = new GWDINT_MantenerConectado();
		public GWDBTN_Demo mWD_BTN_Demo = new GWDBTN_Demo();
		public GWDBTN_CrearCuenta mWD_BTN_CrearCuenta = new GWDBTN_CrearCuenta();
		public GWDLIB_LiniaHoritzontal mWD_LIB_LiniaHoritzontal = new GWDLIB_LiniaHoritzontal();

		/**
		 * Each control is initialised and then registered under the same name its setNom gave it,
		 * including the "ñ" in BTN_HeOlvidadoLaContraseña, so lookups by name find it.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_LIB_Identificacion.initialiserObjet();
			ajouter("LIB_Identificacion", mWD_LIB_Identificacion);
			mWD_SAI_UsuarioEmail_Login.initialiserObjet();
			ajouter("SAI_UsuarioEmail_Login", mWD_SAI_UsuarioEmail_Login);
			mWD_SAI_Contrasenya_Login.initialiserObjet();
			ajouter("SAI_Contrasenya_Login", mWD_SAI_Contrasenya_Login);
			mWD_BTN_IniciarSesionEnADZ.initialiserObjet();
			ajouter("BTN_IniciarSesionEnADZ", mWD_BTN_IniciarSesionEnADZ);
			mWD_BTN_HeOlvidadoLaContrasena.initialiserObjet();
			ajouter("BTN_HeOlvidadoLaContraseña", mWD_BTN_HeOlvidadoLaContrasena);
			mWD_INT_MantenerConectado.initialiserObjet();
			ajouter("INT_MantenerConectado", mWD_INT_MantenerConectado);
			mWD_BTN_Demo.initialiserObjet();
			ajouter("BTN_Demo", mWD_BTN_Demo);
			mWD_BTN_CrearCuenta.initialiserObjet();
			ajouter("BTN_CrearCuenta", mWD_BTN_CrearCuenta);
			mWD_LIB_LiniaHoritzontal.initialiserObjet();
			ajouter("LIB_LiniaHoritzontal", mWD_LIB_LiniaHoritzontal);
		}
		/**
		 * Configures the login container on plane 1, then builds its children through
		 * initialiserSousObjets before finishing.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Login.this.getWDFenetreThis());
			setQuid(2814226425413935610l);
			setChecksum("727649600");
			setNom("SuperChamp1");
			setMenuContextuelSysteme();
			setNote("", "");
			setNumTab(1);
			setEtatInitial(0);
			setPositionInitiale(16, 157);
			setTailleInitiale(288, 344);
			setValeurInitiale("");
			// Putting the whole container on plane 1 is what lets a single setPlan call show or
			// hide every login control at once.
			setPlan(1);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(1);
			setAncrageInitial(5, 1000, 1000, 500, 500);
			setPersistant(false);
			setTailleUtile(286, 342);
			setTauxParallaxe(0, 0);
			setCouleurTexteAutomatique(-16777215);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, 15790320, 7368816, 15790320, 10, 10, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Logo image placed above both containers; it is on plane 0 and has no handlers.
	 */
	class GWDImage1 extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Login.this.getWDFenetreThis());
			setQuid(2814226425414001146l);
			setChecksum("727700544");
			setNom("Image1");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(124, 47);
			setTailleInitiale(72, 72);
			setValeurInitiale("C:\\Mes Projets Mobile\\Inventario_2\\Inventario.png");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(2);
			setAncrageInitial(5, 1000, 1000, 500, 500);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1, 1, false, 300, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11d, 0), -1, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1), 0, 0, 0, 0);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}



	/**
	 * Registration container on plane 2. Its create button checks the two password entries and
	 * calls fWD_comprarSubscripcio_CrearUsuari on the outer window.
	 */
	class GWDSuperChamp2 extends fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp
	{
		/**
		 * Email field for the new account; the registration procedure checks that it is not empty
		 * and that it has a valid format.
		 */
		class GWDSAI_UsuarioEmail_Registro extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Login.this.getWDFenetreThis());
				setRectCompPrincipal(0, 2, 268, 31);
				setQuid(2814276835517708831l);
				setChecksum("800264078");
				setNom("SAI_UsuarioEmail_Registro");
				setType(20001);
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("", "");
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(26, 220);
				setTailleInitiale(268, 35);
				setValeurInitiale("");
				setPlan(2);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(2);
				setAncrageInitial(0, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("Email");
				setNumTab(1);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(""));
				setParamBtnActionClavier(0, "");
				setRetraitGauche(0);
				setMiseABlancSiZero(true);
				setVerifieOrthographe(true);
				setTauxParallaxe(0, 0);
				setBoutonSuppression(0);
				setPresenceLibelle(false);
				setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11d, 0), -1, 0, 8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 8421504, 0, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN(1, -201326592, 0, -192937984, 4, 4, 1, 1));
				setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11d, 0));
				setStyleTexteIndication(8421504, creerPolice_GEN("MS Shell Dlg", -8d, 2), 0);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * First password entry; this is the value sent to the server and stored in the global
		 * password.
		 */
		class GWDSAI_Contrasenya_Registro1 extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Login.this.getWDFenetreThis());
				setRectCompPrincipal(0, 2, 268, 31);
				setQuid(2814276835517774367l);
				setChecksum("800329701");
				setNom("SAI_Contrasenya_Registro1");
				setType(20001);
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("", "");
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(26, 261);
				setTailleInitiale(268, 35);
				setValeurInitiale("");
				setPlan(2);
				setCadrageHorizontal(0);
				setMotDePasse(true);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(3);
				setAncrageInitial(0, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("Password");
				setNumTab(2);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(""));
				setParamBtnActionClavier(0, "");
				setRetraitGauche(0);
				setMiseABlancSiZero(true);
				setVerifieOrthographe(true);
				setTauxParallaxe(0, 0);
				setBoutonSuppression(0);
				setPresenceLibelle(false);
				setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11d, 0), -1, 0, 8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 8421504, 0, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN(1, -201326592, 0, -192937984, 4, 4, 1, 1));
				setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11d, 0));
				setStyleTexteIndication(8421504, creerPolice_GEN("MS Shell Dlg", -8d, 2), 0);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}


		/**
		 * Submits the registration form; the window closes only when the procedure reports
		 * success.
		 */
		class GWDBTN_CrearCuenta_Registrarse extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Login.this.getWDFenetreThis());
				setQuid(2814276835517839903l);
				setChecksum("800396062");
				setNom("BTN_CrearCuenta_Registrarse");
				setType(4);
				setLibelle("Crear cuenta (registrarse)");
				setMenuContextuelSysteme();
				setNote("", "");
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(69, 354);
				setTailleInitiale(178, 51);
				setPlan(2);
				setImageEtat(1);
				setImageFondEtat(5);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(4);
				setAncrageInitial(0, 1000, 1000, 500, 500);
				setNumTab(-1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setTauxParallaxe(0, 0);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				setPresenceLibelle(true);
				setImage("", 0, 2, 1, null, null, null);
				setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8d, 0), 0, 8421504);
				setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8d, 0), 0, 8421504);
				setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8d, 0), 0, 8421504);
				setCadreRepos(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, 9141600, 4, 4, 0, 1));
				setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, 9141600, 4, 4, 0, 1));
				setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, 9141600, 4, 4, 0, 1));
				setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1}, 10, 10, 6, 9);
				setImageFond("", 1, 0, 1, 1);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();

				// A password mismatch stops the flow before any network or server work.
				if (mWD_SAI_Contrasenya_Registro1.opDiff(mWD_SAI_Contrasenya_Registro2))
				{
					{
						GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
						WDAPIDialogue.avertissement(thisProject.vWD_lit.get("LaContrasenyaYLaDeConfirmacionNoCoinciden").getString());
					}

				}
				else
				{
					// On success the new account is handed on as a free user: its email and
					// password go to the globals, the type is set to 0, and the window closes with
					// "OK".
					if (fWD_comprarSubscripcio_CrearUsuari().getBoolean())
					{
						GWDPInventario_2.vWD_Login_Usuari.setValeur(mWD_SAI_UsuarioEmail_Registro);
						GWDPInventario_2.vWD_Pass_Usuari.setValeur(mWD_SAI_Contrasenya_Registro1);
						GWDPInventario_2.vWD_gbTipusLlicencia.setValeur(0);
						WDAPIFenetre.ferme(new WDChaineU(""), new WDChaineU("OK"));
					}

				}

			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}


		/**
		 * Confirmation entry; it is used only in the mismatch check of the create button.
		 */
		class GWDSAI_Contrasenya_Registro2 extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Login.this.getWDFenetreThis());
				setRectCompPrincipal(0, 2, 268, 31);
				setQuid(2814277411046015993l);
				setChecksum("802953797");
				setNom("SAI_Contrasenya_Registro2");
				setType(20001);
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("", "");
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(26, 301);
				setTailleInitiale(268, 35);
				setValeurInitiale("");
				setPlan(2);
				setCadrageHorizontal(0);
				setMotDePasse(true);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(5);
				setAncrageInitial(0, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication("Repeat password");
				setNumTab(3);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(""));
				setParamBtnActionClavier(0, "");
				setRetraitGauche(0);
				setMiseABlancSiZero(true);
				setVerifieOrthographe(true);
				setTauxParallaxe(0, 0);
				setBoutonSuppression(0);
				setPresenceLibelle(false);
				setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11d, 0), -1, 0, 8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 8421504, 0, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN(1, -201326592, 0, -192937984, 4, 4, 1, 1));
				setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11d, 0));
				setStyleTexteIndication(8421504, creerPolice_GEN("MS Shell Dlg", -8d, 2), 0);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}


		/**
		 * Back button on plane 2; it returns to the login plane without clearing the registration
		 * fields.
		 */
		class GWDMENU_AtrasCerrar extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Login.this.getWDFenetreThis());
				setQuid(2850283101450803558l);
				setChecksum("1121213927");
				setNom("MENU_AtrasCerrar");
				setType(4);
				setLibelle("Atrás / Cerrar");
				setMenuContextuelSysteme();
				setNote("", "");
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(69, 417);
				setTailleInitiale(178, 34);
				setPlan(2);
				setImageEtat(1);
				setImageFondEtat(5);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(6);
				setAncrageInitial(0, 1000, 1000, 500, 500);
				setNumTab(-1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setTauxParallaxe(0, 0);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				setPresenceLibelle(true);
				setImage("", 0, 2, 1, null, null, null);
				setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8d, 0), 0, 8421504);
				setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8d, 0), 0, 8421504);
				setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8d, 0), 0, 8421504);
				setCadreRepos(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, 9141600, 4, 4, 0, 1));
				setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, 9141600, 4, 4, 0, 1));
				setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, 9141600, 4, 4, 0, 1));
				setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1}, 10, 10, 6, 9);
				setImageFond("", 1, 0, 1, 1);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDContexte.getMaFenetre().setPlan(1);
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}


		/**
		 * Heading label of the registration plane.
		 */
		class GWDLIB_CrearCuenta_Registro extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Login.this.getWDFenetreThis());
				setQuid(2814276835517643295l);
				setChecksum("800198998");
				setNom("LIB_CrearCuenta_Registro");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Crear cuenta (registro)");
				setNote("", "");
				setEtatInitial(0);
				setPositionInitiale(17, 175);
				setTailleInitiale(286, 28);
				setPlan(2);
				setCadrageHorizontal(1);
				setCadrageVertical(0);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setAncrageInitial(0, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setTauxParallaxe(0, 0);
				setPresenceLibelle(true);
				setStyleLibelle(8421504, -1, creerPolice_GEN("MS Shell Dlg", -9d, 1), 3, 0, 8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		public GWDLIB_CrearCuenta_Registro mWD_LIB_CrearCuenta_Registro = new GWDLIB_CrearCuenta_Registro();
		public GWDSAI_UsuarioEmail_Registro mWD_SAI_UsuarioEmail_Registro = new GWDSAI_UsuarioEmail_Registro();
		public GWDSAI_Contrasenya_Registro1 mWD_SAI_Contrasenya_Registro1 = new GWDSAI_Contrasenya_Registro1();
		public GWDBTN_CrearCuenta_Registrarse mWD_BTN_CrearCuenta_Registrarse = new GWDBTN_CrearCuenta_Registrarse();
		public GWDSAI_Contrasenya_Registro2 mWD_SAI_Contrasenya_Registro2 = new GWDSAI_Contrasenya_Registro2();
		public GWDMENU_AtrasCerrar mWD_MENU_AtrasCerrar = new GWDMENU_AtrasCerrar();

		/**
		 * Same pattern as the login container: each control is initialised and then registered
		 * under its setNom name.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_LIB_CrearCuenta_Registro.initialiserObjet();
			ajouter("LIB_CrearCuenta_Registro", mWD_LIB_CrearCuenta_Registro);
			mWD_SAI_UsuarioEmail_Registro.initialiserObjet();
			ajouter("SAI_UsuarioEmail_Registro", mWD_SAI_UsuarioEmail_Registro);
			mWD_SAI_Contrasenya_Registro1.initialiserObjet();
			ajouter("SAI_Contrasenya_Registro1", mWD_SAI_Contrasenya_Registro1);
			mWD_BTN_CrearCuenta_Registrarse.initialiserObjet();
			ajouter("BTN_CrearCuenta_Registrarse", mWD_BTN_CrearCuenta_Registrarse);
			mWD_SAI_Contrasenya_Registro2.initialiserObjet();
			ajouter("SAI_Contrasenya_Registro2", mWD_SAI_Contrasenya_Registro2);
			mWD_MENU_AtrasCerrar.initialiserObjet();
			ajouter("MENU_AtrasCerrar", mWD_MENU_AtrasCerrar);
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Login.this.getWDFenetreThis());
			setQuid(2814276835517577759l);
			setChecksum("800150334");
			setNom("SuperChamp2");
			setMenuContextuelSysteme();
			setNote("", "");
			setNumTab(2);
			setEtatInitial(0);
			setPositionInitiale(16, 157);
			setTailleInitiale(288, 309);
			setValeurInitiale("");
			// Plane 2 keeps the registration container hidden until BTN_CrearCuenta switches the
			// window plane.
			setPlan(2);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(3);
			setAncrageInitial(5, 1000, 1000, 500, 500);
			setPersistant(false);
			setTailleUtile(286, 307);
			setTauxParallaxe(0, 0);
			setCouleurTexteAutomatique(-16777215);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, 15790320, 7368816, 15790320, 10, 10, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * These stay null until creerChamps runs; initialiserObjet dereferences them, so creerChamps
	 * has to come first.
	 */
	public GWDImage1 mWD_Image1;
	public GWDSuperChamp1 mWD_SuperChamp1;
	public GWDSuperChamp2 mWD_SuperChamp2;

	/**
	 * Creates a new user on the server from the registration fields. It returns WDBooleen true
	 * only when the server's Resultat is true; every failure shows its own message and returns
	 * false.
	 */
	public WDObjet fWD_comprarSubscripcio_CrearUsuari()
	{
		
		// initExecProcLocale is paired with finExecProcLocale in the finally block, so the context
		// is closed on each of the early returns.
		initExecProcLocale("ComprarSubscripcio_CrearUsuari");
		try
		{
			WDVarNonAllouee ref = WDVarNonAllouee.ref;


			// The checks run in a fixed order (empty fields, connection, email format), and each
			// one returns before the server is contacted.
			if ((mWD_SuperChamp2.mWD_SAI_UsuarioEmail_Registro.opEgal(""))
			    |(mWD_SuperChamp2.mWD_SAI_Contrasenya_Registro1.opEgal("")))
			{
				{
					GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
					WDAPIDialogue.avertissement(thisProject.vWD_lit.get("LosCamposUsuarioEmailYContraseñaNoPuedenEstarVacios").getString());
				}

				return new WDBooleen(false);
			}

			if (!WDAPINet.internetConnecte().getBoolean())
			{
				{
					GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
					WDAPIDialogue.avertissement(thisProject.vWD_lit.get("EstaOpcionPrecisaConexionAInternetAsegurese").getString());
				}

				return new WDBooleen(false);
			}

			if (!GWDCPProceduresGlobalesSubscripcio.fWD_correuElectronicValid(mWD_SuperChamp2.mWD_SAI_UsuarioEmail_Registro).getBoolean())
			{
				{
					GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
					WDAPIDialogue.avertissement(thisProject.vWD_lit.get("LaDireccionDeCorreoElectronicoEmailNoEsValida").getString());
				}

				return new WDBooleen(false);
			}

			{
				GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
				// Titles the next dialog box, so any message raised during the registration call
				// carries "RegistrandoElNuevoUsuario".
				WDAPIFenetre.titreSuivant(thisProject.vWD_lit.get("RegistrandoElNuevoUsuario").getString());
			}

			WDAPIDivers.sablier(true);
			WDObjet vWD_RS = new WDInstance(new GWDCWSRespostaServidor());
			// Only the email and the first password are sent; the confirmation entry was already
			// compared by the caller.
			vWD_RS.setValeur(GWDCPProceduresGlobalesSubscripcio.fWD_wS_RegistrarUsuario(mWD_SuperChamp2.mWD_SAI_UsuarioEmail_Registro,mWD_SuperChamp2.mWD_SAI_Contrasenya_Registro1));
			WDAPIDivers.sablier(false);
			if (vWD_RS.isNotNull())
			{
				if ((vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_Resultat).opEgal(true))
				{
					return new WDBooleen(true);
				}
				else
				{
					{
						WDObjet codigoError = (vWD_RS.checkType(GWDCWSRespostaServidor.class).mWD_ErrorCode);
						// "USR-EXIS" builds a detail line from the
						// "ElUsuarioDeNombreXXXXXXYaExiste" template filled with the typed email;
						// the dialog title is set to the same failure text first.
						if ((codigoError).opEgal("USR-EXIS"))
						{
							{
								GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
								WDAPIFenetre.titreSuivant(thisProject.vWD_lit.get("NoHaSidoPosibleCrearElUsuario").getString());
							}

							{
								GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
								WDAPIDialogue.avertissement(thisProject.vWD_lit.get("NoHaSidoPosibleCrearElUsuario").getString(),new String[]{WDAPIChaine.chaineConstruit(thisProject.vWD_lit.get("ElUsuarioDeNombreXXXXXXYaExiste"),mWD_SuperChamp2.mWD_SAI_UsuarioEmail_Registro).getString()});
							}

							return new WDBooleen(false);
						}
						else
						{
							// Maintenance mode gets its own message; any other code falls to the
							// generic failure below, which shows the email as the detail line.
							if ((codigoError).opEgal("EST-MAN"))
							{
								{
									GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
									WDAPIFenetre.titreSuivant(thisProject.vWD_lit.get("NoHaSidoPosibleCrearElUsuario").getString());
								}

								{
									GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
									WDAPIDialogue.avertissement(thisProject.vWD_lit.get("ElServidorDeLicenciasNoEstaDisponiblePorQueEstaEnMantenimiento").getString());
								}

								return new WDBooleen(false);
							}
							else
							{
								{
									GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
									WDAPIDialogue.avertissement(thisProject.vWD_lit.get("NoHaSidoPosibleCrearElUsuario").getString(),new String[]{mWD_SuperChamp2.mWD_SAI_UsuarioEmail_Registro.getString()});
								}

								return new WDBooleen(false);
							}

						}

					}
				}

			}
			else
			{
				{
					GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
					// A null response is reported like an unknown error code: the generic failure
					// with the email as the detail line.
					WDAPIDialogue.avertissement(thisProject.vWD_lit.get("NoHaSidoPosibleCrearElUsuario").getString(),new String[]{mWD_SuperChamp2.mWD_SAI_UsuarioEmail_Registro.getString()});
				}

				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}


	/**
	 * Runs before init. It sets the window title and the next dialog's title to the application
	 * name, and it opens the window on the login plane.
	 */
	@Override
	public void declarerGlobale(WDObjet[] p)
	{
		super.declarerGlobale(p);
		if(p!=null)
		{
		}

		{
			GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
			WDAPIFenetre.titreSuivant(thisProject.vWD_gbNomAplicacio.getString());
		}

		WDContexte.getMaFenetre().setTitre(GWDPInventario_2.ms_Project.vWD_gbNomAplicacio.getString());
		// Forces plane 1 whatever plane was showing before, so the window always opens on the
		// login controls.
		WDContexte.getMaFenetre().setPlan(1);
	}

	/**
	 * Translates the window, then loads any saved licence, and finally, if remember-me was saved
	 * as on, refills the fields and submits the login without waiting for the user.
	 */
	@Override
	public void init()
	{
		super.init();
		// Translation runs first, so the controls already show translated text before any
		// automatic login shows a dialog.
		GWDCPMultillengua.fWD_traduirFinestra();

		// Only in the simulator, the global type is preset to 4 and a prompt lets a tester pick a
		// licence type from the listed values.
		if (((WDAPIVM.enModeSimulateur().getBoolean())|(false)))
		{
			GWDPInventario_2.vWD_gbTipusLlicencia.setValeur(4);

			{
				GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
				WDObjet tipoLlicenciaElegida = (WDAPIDialogue.saisie("Tipus de llicència a utilitzar (nomes perío"+"de de proves)\r\n"+"0 : FREE\r\n"+"1 : BASIC (només iGes)\r\n"+"2 : PLUS\r\n"+"3 : Professional (només iGes)\r\n"+"4 : Empresarial\r\n\r\n"+"Apreta Cancelar per que actui la llicència actual",GWDPInventario_2.vWD_gbTipusLlicencia));
				if ((tipoLlicenciaElegida).opEgal(1))
				{
					// When saisie returns 1, the window closes at once with "OK", so the code
					// below does not run in that case.
					WDAPIFenetre.ferme(new WDChaineU(""), new WDChaineU("OK"));
				}
				else
				{
					if ((tipoLlicenciaElegida).opEgal(2))
					{
					}

				}

			}

		}
		// Loading the saved licence here fills the shared licence object before the login handler
		// can check its purchase type or the file's credentials.
		if (GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).fWD_hiHaArxiuDeLlicencia().getBoolean())
		{
			GWDPInventario_2.ms_Project.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class).fWD_llegirLlicencia();

		}

		// The parameter defaults to "0" when absent, so on a first start the fields stay empty and
		// no automatic login happens.
		if ((WDAPIChaine.val(WDAPIPersist.chargeParametre("MantenerConectado","0"))).opEgal(1))
		{
			mWD_SuperChamp1.mWD_INT_MantenerConectado.setValeur(true);
			mWD_SuperChamp1.mWD_SAI_UsuarioEmail_Login.setValeur(WDAPIPersist.chargeParametre("User_Login"));
			mWD_SuperChamp1.mWD_SAI_Contrasenya_Login.setValeur(WDAPIPersist.chargeParametre("Pass_Login"));
			// executeTraitement is called on the login button after the fields are refilled, so
			// the saved email and password go through the same checks as a manual tap.
			WDAPIVM.executeTraitement(mWD_SuperChamp1.mWD_BTN_IniciarSesionEnADZ,18);
		}

	}

	/**
	 * Hides the soft keyboard as the window closes, so it is not left open over the next screen.
	 */
	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
		WDAPIDivers.clavierVisible(false);

	}

	/**
	 * Each time the window regains focus, the next dialog's title is reset to the application
	 * name.
	 */
	@Override
	public void priseDeFocus()
	{
		super.priseDeFocus();
		{
			GWDPInventario_2 thisProject = GWDPInventario_2.ms_Project;
			WDAPIFenetre.titreSuivant(thisProject.vWD_gbNomAplicacio.getString());
		}

	}

	/**
	 * Hooks focus events, so that priseDeFocus above is called.
	 */
	@Override
	public void activerEcoute()
	{
		super.activerEcouteurFocus();
	}

	/**
	 * The framework calls this after creerChamps. It sets the window's own properties, then
	 * initialises each container before adding it under its name.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2814226425413870074l);
		super.setChecksum("733565833");
		super.setNom("FEN_Login");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 568);
		super.setTitre("FEN_Login");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		// Window-level persistence is on, unlike the individual input fields, whose persistence is
		// switched off.
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		activerEcoute();
		mWD_SuperChamp1.initialiserObjet();
		super.ajouter("SuperChamp1", mWD_SuperChamp1);
		mWD_Image1.initialiserObjet();
		super.ajouter("Image1", mWD_Image1);
		mWD_SuperChamp2.initialiserObjet();
		super.ajouter("SuperChamp2", mWD_SuperChamp2);

		terminerInitialisation();
	}

	/**
	 * Creates the three top-level controls; each container's constructor also builds its children
	 * through the field initialisers.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_SuperChamp1 = new GWDSuperChamp1();
		mWD_Image1 = new GWDImage1();
		mWD_SuperChamp2 = new GWDSuperChamp2();
	}

	/**
	 * The remaining overrides answer fixed display questions from the framework; each returns a
	 * constant, so changing a value changes this window's appearance for every caller.
	 */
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
		// The window always opens maximised.
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		// No title bar is shown, which is why the window title set in declarerGlobale appears only
		// where the framework shows it elsewhere.
		return false;
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 0;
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

	@Override
	public String getNomGabarit()
	{
		// An empty name means no template is applied to the window.
		return "";
	}
}
