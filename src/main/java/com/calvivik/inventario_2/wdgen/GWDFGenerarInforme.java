package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

@SuppressWarnings("all")
public class GWDFGenerarInforme extends WDFenetre
{
  public static class WDActiviteFenetre extends WDActivite
  {
    @Override
    protected WDFenetre getFenetre()
    {
      return GWDPInventario_2.ms_Project.mWD_GenerarInforme;
    }

  }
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
  public GWDJAUGE_Progres mWD_JAUGE_Progres;
  public GWDLIB_TextJaugue mWD_LIB_TextJaugue;
  public GWDBTN_Cancelar mWD_BTN_Cancelar;
  public GWDFonsTitolFinestraXCombo mWD_FonsTitolFinestraXCombo;
  public GWDTitolFinestra mWD_TitolFinestra;
  public void fWD_informesProcessar()
  {
    initExecProcLocale("InformesProcessar");
    try {
      WDObjet local_vWD_TitolColumna = new WDChaineU();
      WDObjet local_vWD_ResultatQuery = new WDChaineU();
      WDObjet local_vWD_NumRegistresSQL = new WDChaineU();
      WDObjet local_vWD_ComptadorRegistres = new WDEntier();
      
      vWD_Cabecera_Informe.setValeur(fWD_informesExtreureDada(new WDChaineU("CABECERA_INFORME")));
      vWD_Cabecera_Pagina.setValeur(fWD_informesExtreureDada(new WDChaineU("CABECERA_PAGINA")));
      vWD_Cabecera_Grupo.setValeur(fWD_informesExtreureDada(new WDChaineU("CABECERA_GRUPO")));
      vWD_Detalle.setValeur(fWD_informesExtreureDada(new WDChaineU("DETALLE")));
      vWD_Pie_Grupo.setValeur(fWD_informesExtreureDada(new WDChaineU("PIE_GRUPO")));
      vWD_Pie_Pagina.setValeur(fWD_informesExtreureDada(new WDChaineU("PIE_PAGINA")));
      vWD_Pie_Informe.setValeur(fWD_informesExtreureDada(new WDChaineU("PIE_INFORME")));
      vWD_SQL.setValeur(WDAPIChaine.remplace(fWD_informesExtreureDada(new WDChaineU("SQL")), new WDChaineU("\""), new WDChaineU("'")));
      
      // The SQL may hold one variant per language separated by "//"; the fourth one is the fallback
      if (WDAPIChaine.chaineOccurrence(vWD_SQL, new WDChaineU("//")).opSup(0)) {
        vWD_SQLTemp.setValeur(WDAPIChaine.extraitChaine(vWD_SQL, GWDPInventario_2.ms_Project.vWD_ILlenguaActiva.getInt(), new WDChaineU("//")));
        
        if (vWD_SQLTemp.opEgal(new WDChaineU("")) | vWD_SQLTemp.opEgal(new WDChaineU("\u0004"))) {
          vWD_SQLTemp.setValeur(WDAPIChaine.extraitChaine(vWD_SQL, 4, new WDChaineU("//")));
        }
        vWD_SQL.setValeur(vWD_SQLTemp);
      }
      
      vWD_Filtre.setValeur(fWD_informesExtreureDada(new WDChaineU("Filtre")));
      vWD_Formats.setValeur(fWD_informesExtreureDada(new WDChaineU("Formats")));
      vWD_LiniesDetall.setValeur(fWD_informesExtreureDada(new WDChaineU("LiniesDetall")));
      vWD_ColorPijama.setValeur(fWD_informesExtreureDada(new WDChaineU("ColorPijama")));
      vWD_CampTallGrup.setValeur(fWD_informesExtreureDada(new WDChaineU("CampTallGrup")));
      
      if (WDAPINum.estNumerique(vWD_LiniesDetall).getBoolean()) {
        vWD_LiniesDetallNum.setValeur((WDObjet)WDAPIChaine.val(vWD_LiniesDetall));
      }
      
      GWDPInventario_2.ms_Project.vWD_GLIProcessarInforme.setValeur(false);
      
      if (GWDPInventario_2.ms_Project.vWD_GLIDesdeData.opEgal((WDObjet)new WDChaineU(""))) {
        GWDPInventario_2.ms_Project.vWD_GLIDesdeData.setValeur("19000101");
      }
      
      if (GWDPInventario_2.ms_Project.vWD_GLIFinsData.opEgal((WDObjet)new WDChaineU(""))) {
        GWDPInventario_2.ms_Project.vWD_GLIFinsData.setValeur("21000101");
      }
      
      if (GWDPInventario_2.ms_Project.vWD_GLIFinsClient.opEgal((WDObjet)new WDEntier(0))) {
        GWDPInventario_2.ms_Project.vWD_GLIFinsClient.setValeur((WDObjet)new WDEntier(99999));
      }
      
      if (GWDPInventario_2.ms_Project.vWD_GLIFinsNumero.opEgal((WDObjet)new WDEntier(0))) {
        GWDPInventario_2.ms_Project.vWD_GLIFinsNumero.setValeur((WDObjet)new WDEntier(99999));
      }
      
      if (GWDPInventario_2.ms_Project.vWD_GLIFinsProducte.opEgal((WDObjet)new WDChaineU(""))) {
        GWDPInventario_2.ms_Project.vWD_GLIFinsProducte.setValeur("zzzzzzzzzzzzzzz");
      }
      
      if (GWDPInventario_2.ms_Project.vWD_GLITipoVenda.opEgal((WDObjet)new WDChaineU(""))) {
        GWDPInventario_2.ms_Project.vWD_GLITipoVenda.setValeur("F");
      }
      
      if (GWDPInventario_2.ms_Project.vWD_GLIConExistencias.opEgal(new WDChaineU("E"))) {
        vWD_SQL.setValeur(WDAPIChaine.remplace(vWD_SQL, new WDChaineU("%1%"), new WDChaineU(" <>0")));
      }
      else {
        
        if (GWDPInventario_2.ms_Project.vWD_GLIConExistencias.opEgal(new WDChaineU("S"))) {
          vWD_SQL.setValeur(WDAPIChaine.remplace(vWD_SQL, new WDChaineU("%1%"), new WDChaineU(" =0")));
        }
        else {
          
          vWD_SQL.setValeur(WDAPIChaine.remplace(vWD_SQL, new WDChaineU("%1%"), new WDChaineU(" <>999999999999999")));
        }
      }
      
      local_vWD_TitolColumna.setValeur(fWD_informesExtreureDada(new WDChaineU("T1")));
      vWD_Cabecera_Pagina.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Pagina, new WDChaineU("%T1%"), local_vWD_TitolColumna));
      vWD_Cabecera_Informe.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Informe, new WDChaineU("%T1%"), local_vWD_TitolColumna));
      vWD_Pie_Grupo.setValeur(WDAPIChaine.remplace(vWD_Pie_Grupo, new WDChaineU("%T1%"), local_vWD_TitolColumna));
      vWD_Pie_Pagina.setValeur(WDAPIChaine.remplace(vWD_Pie_Pagina, new WDChaineU("%T1%"), local_vWD_TitolColumna));
      vWD_Pie_Informe.setValeur(WDAPIChaine.remplace(vWD_Pie_Informe, new WDChaineU("%T1%"), local_vWD_TitolColumna));
      
      local_vWD_TitolColumna.setValeur(fWD_informesExtreureDada(new WDChaineU("T2")));
      vWD_Cabecera_Pagina.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Pagina, new WDChaineU("%T2%"), local_vWD_TitolColumna));
      vWD_Cabecera_Informe.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Informe, new WDChaineU("%T2%"), local_vWD_TitolColumna));
      vWD_Pie_Grupo.setValeur(WDAPIChaine.remplace(vWD_Pie_Grupo, new WDChaineU("%T2%"), local_vWD_TitolColumna));
      vWD_Pie_Pagina.setValeur(WDAPIChaine.remplace(vWD_Pie_Pagina, new WDChaineU("%T2%"), local_vWD_TitolColumna));
      vWD_Pie_Informe.setValeur(WDAPIChaine.remplace(vWD_Pie_Informe, new WDChaineU("%T2%"), local_vWD_TitolColumna));
      
      local_vWD_TitolColumna.setValeur(fWD_informesExtreureDada(new WDChaineU("T3")));
      vWD_Cabecera_Pagina.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Pagina, new WDChaineU("%T3%"), local_vWD_TitolColumna));
      vWD_Cabecera_Informe.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Informe, new WDChaineU("%T3%"), local_vWD_TitolColumna));
      vWD_Pie_Grupo.setValeur(WDAPIChaine.remplace(vWD_Pie_Grupo, new WDChaineU("%T3%"), local_vWD_TitolColumna));
      vWD_Pie_Pagina.setValeur(WDAPIChaine.remplace(vWD_Pie_Pagina, new WDChaineU("%T3%"), local_vWD_TitolColumna));
      vWD_Pie_Informe.setValeur(WDAPIChaine.remplace(vWD_Pie_Informe, new WDChaineU("%T3%"), local_vWD_TitolColumna));
      
      local_vWD_TitolColumna.setValeur(fWD_informesExtreureDada(new WDChaineU("T4")));
      vWD_Cabecera_Pagina.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Pagina, new WDChaineU("%T4%"), local_vWD_TitolColumna));
      vWD_Cabecera_Informe.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Informe, new WDChaineU("%T4%"), local_vWD_TitolColumna));
      vWD_Pie_Grupo.setValeur(WDAPIChaine.remplace(vWD_Pie_Grupo, new WDChaineU("%T4%"), local_vWD_TitolColumna));
      vWD_Pie_Pagina.setValeur(WDAPIChaine.remplace(vWD_Pie_Pagina, new WDChaineU("%T4%"), local_vWD_TitolColumna));
      vWD_Pie_Informe.setValeur(WDAPIChaine.remplace(vWD_Pie_Informe, new WDChaineU("%T4%"), local_vWD_TitolColumna));
      
      local_vWD_TitolColumna.setValeur(fWD_informesExtreureDada(new WDChaineU("T5")));
      vWD_Cabecera_Pagina.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Pagina, new WDChaineU("%T5%"), local_vWD_TitolColumna));
      vWD_Cabecera_Informe.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Informe, new WDChaineU("%T5%"), local_vWD_TitolColumna));
      vWD_Pie_Grupo.setValeur(WDAPIChaine.remplace(vWD_Pie_Grupo, new WDChaineU("%T5%"), local_vWD_TitolColumna));
      vWD_Pie_Pagina.setValeur(WDAPIChaine.remplace(vWD_Pie_Pagina, new WDChaineU("%T5%"), local_vWD_TitolColumna));
      vWD_Pie_Informe.setValeur(WDAPIChaine.remplace(vWD_Pie_Informe, new WDChaineU("%T5%"), local_vWD_TitolColumna));
      
      local_vWD_TitolColumna.setValeur(fWD_informesExtreureDada(new WDChaineU("T6")));
      vWD_Cabecera_Pagina.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Pagina, new WDChaineU("%T6%"), local_vWD_TitolColumna));
      vWD_Cabecera_Informe.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Informe, new WDChaineU("%T6%"), local_vWD_TitolColumna));
      vWD_Pie_Grupo.setValeur(WDAPIChaine.remplace(vWD_Pie_Grupo, new WDChaineU("%T6%"), local_vWD_TitolColumna));
      vWD_Pie_Pagina.setValeur(WDAPIChaine.remplace(vWD_Pie_Pagina, new WDChaineU("%T6%"), local_vWD_TitolColumna));
      vWD_Pie_Informe.setValeur(WDAPIChaine.remplace(vWD_Pie_Informe, new WDChaineU("%T6%"), local_vWD_TitolColumna));
      
      local_vWD_TitolColumna.setValeur(fWD_informesExtreureDada(new WDChaineU("T7")));
      vWD_Cabecera_Pagina.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Pagina, new WDChaineU("%T7%"), local_vWD_TitolColumna));
      vWD_Cabecera_Informe.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Informe, new WDChaineU("%T7%"), local_vWD_TitolColumna));
      vWD_Pie_Grupo.setValeur(WDAPIChaine.remplace(vWD_Pie_Grupo, new WDChaineU("%T7%"), local_vWD_TitolColumna));
      vWD_Pie_Pagina.setValeur(WDAPIChaine.remplace(vWD_Pie_Pagina, new WDChaineU("%T7%"), local_vWD_TitolColumna));
      vWD_Pie_Informe.setValeur(WDAPIChaine.remplace(vWD_Pie_Informe, new WDChaineU("%T7%"), local_vWD_TitolColumna));
      
      local_vWD_TitolColumna.setValeur(fWD_informesExtreureDada(new WDChaineU("T8")));
      vWD_Cabecera_Pagina.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Pagina, new WDChaineU("%T8%"), local_vWD_TitolColumna));
      vWD_Cabecera_Informe.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Informe, new WDChaineU("%T8%"), local_vWD_TitolColumna));
      vWD_Pie_Grupo.setValeur(WDAPIChaine.remplace(vWD_Pie_Grupo, new WDChaineU("%T8%"), local_vWD_TitolColumna));
      vWD_Pie_Pagina.setValeur(WDAPIChaine.remplace(vWD_Pie_Pagina, new WDChaineU("%T8%"), local_vWD_TitolColumna));
      vWD_Pie_Informe.setValeur(WDAPIChaine.remplace(vWD_Pie_Informe, new WDChaineU("%T8%"), local_vWD_TitolColumna));
      
      local_vWD_TitolColumna.setValeur(fWD_informesExtreureDada(new WDChaineU("T9")));
      vWD_Cabecera_Pagina.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Pagina, new WDChaineU("%T9%"), local_vWD_TitolColumna));
      vWD_Cabecera_Informe.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Informe, new WDChaineU("%T9%"), local_vWD_TitolColumna));
      vWD_Pie_Grupo.setValeur(WDAPIChaine.remplace(vWD_Pie_Grupo, new WDChaineU("%T9%"), local_vWD_TitolColumna));
      vWD_Pie_Pagina.setValeur(WDAPIChaine.remplace(vWD_Pie_Pagina, new WDChaineU("%T9%"), local_vWD_TitolColumna));
      vWD_Pie_Informe.setValeur(WDAPIChaine.remplace(vWD_Pie_Informe, new WDChaineU("%T9%"), local_vWD_TitolColumna));
      
      local_vWD_TitolColumna.setValeur(fWD_informesExtreureDada(new WDChaineU("T10")));
      vWD_Cabecera_Pagina.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Pagina, new WDChaineU("%T10%"), local_vWD_TitolColumna));
      vWD_Cabecera_Informe.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Informe, new WDChaineU("%T10%"), local_vWD_TitolColumna));
      vWD_Pie_Grupo.setValeur(WDAPIChaine.remplace(vWD_Pie_Grupo, new WDChaineU("%T10%"), local_vWD_TitolColumna));
      vWD_Pie_Pagina.setValeur(WDAPIChaine.remplace(vWD_Pie_Pagina, new WDChaineU("%T10%"), local_vWD_TitolColumna));
      vWD_Pie_Informe.setValeur(WDAPIChaine.remplace(vWD_Pie_Informe, new WDChaineU("%T10%"), local_vWD_TitolColumna));
      
      local_vWD_TitolColumna.setValeur(fWD_informesExtreureDada(new WDChaineU("T11")));
      vWD_Cabecera_Pagina.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Pagina, new WDChaineU("%T11%"), local_vWD_TitolColumna));
      vWD_Cabecera_Informe.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Informe, new WDChaineU("%T11%"), local_vWD_TitolColumna));
      vWD_Pie_Grupo.setValeur(WDAPIChaine.remplace(vWD_Pie_Grupo, new WDChaineU("%T11%"), local_vWD_TitolColumna));
      vWD_Pie_Pagina.setValeur(WDAPIChaine.remplace(vWD_Pie_Pagina, new WDChaineU("%T11%"), local_vWD_TitolColumna));
      vWD_Pie_Informe.setValeur(WDAPIChaine.remplace(vWD_Pie_Informe, new WDChaineU("%T11%"), local_vWD_TitolColumna));
      
      local_vWD_TitolColumna.setValeur(fWD_informesExtreureDada(new WDChaineU("T12")));
      vWD_Cabecera_Pagina.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Pagina, new WDChaineU("%T12%"), local_vWD_TitolColumna));
      vWD_Cabecera_Informe.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Informe, new WDChaineU("%T12%"), local_vWD_TitolColumna));
      vWD_Pie_Grupo.setValeur(WDAPIChaine.remplace(vWD_Pie_Grupo, new WDChaineU("%T12%"), local_vWD_TitolColumna));
      vWD_Pie_Pagina.setValeur(WDAPIChaine.remplace(vWD_Pie_Pagina, new WDChaineU("%T12%"), local_vWD_TitolColumna));
      vWD_Pie_Informe.setValeur(WDAPIChaine.remplace(vWD_Pie_Informe, new WDChaineU("%T12%"), local_vWD_TitolColumna));
      
      local_vWD_TitolColumna.setValeur(fWD_informesExtreureDada(new WDChaineU("T13")));
      vWD_Cabecera_Pagina.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Pagina, new WDChaineU("%T13%"), local_vWD_TitolColumna));
      vWD_Cabecera_Informe.setValeur(WDAPIChaine.remplace(vWD_Cabecera_Informe, new WDChaineU("%T13%"), local_vWD_TitolColumna));
      vWD_Pie_Grupo.setValeur(WDAPIChaine.remplace(vWD_Pie_Grupo, new WDChaineU("%T13%"), local_vWD_TitolColumna));
      vWD_Pie_Pagina.setValeur(WDAPIChaine.remplace(vWD_Pie_Pagina, new WDChaineU("%T13%"), local_vWD_TitolColumna));
      vWD_Pie_Informe.setValeur(WDAPIChaine.remplace(vWD_Pie_Informe, new WDChaineU("%T13%"), local_vWD_TitolColumna));
      
      if (WDAPIVM.enModeSimulateur().getBoolean()) {
        local_vWD_ResultatQuery.setValeur((WDObjet)GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(vWD_SQL.opPlus(" LIMIT 1"), new WDChaineU("")));
      }
      else {
        local_vWD_ResultatQuery.setValeur(GWDCPProcediments_Java.JExecutaQuerySQL(WDAPIChaine.completeRep(WDAPIFichier.fRepDonnees().getString()).opPlus(GWDPInventario_2.ms_Project.vWD_gbAndroNombreBaseDeDatos).opPlus(".db").getString(), vWD_SQL.opPlus(" LIMIT 1").getString(), ""));
      }
      
      if (local_vWD_ResultatQuery.opEgal(new WDChaineU("ERROR"))) {
        WDAPIDialogue.info(GWDPInventario_2.ms_Project.vWD_lit.get("SeHaProducidoUnErrorIntentandoEjecutarLaSentencia").getString(), new String[] {vWD_SQL.getString()});
        return;
      }
      else {
        
        if (local_vWD_ResultatQuery.opEgal(new WDChaineU(""))) {
          WDAPIDialogue.info(GWDPInventario_2.ms_Project.vWD_lit.get("ElInformeNoHaDevueltoNingunResultado").getString());
          return;
        }
      }
      
      vWD_NumCampsSQL.setValeur((WDObjet)WDAPIChaine.chaineOccurrence(WDAPIChaine.extraitChaine(local_vWD_ResultatQuery, 1, WDAPIChaine.caract(10)), new WDChaineU("\t")).opPlus(1));
      local_vWD_NumRegistresSQL.setValeur((WDObjet)new WDChaineU("SELECT COUNT(*) AS Comptador FROM ").opPlus(WDAPIChaine.extraitChaine(vWD_SQL, 2, new WDChaineU("FROM"))));
      
      if (WDAPIVM.enModeSimulateur().getBoolean()) {
        local_vWD_ResultatQuery.setValeur((WDObjet)GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(local_vWD_NumRegistresSQL));
      }
      else {
        local_vWD_ResultatQuery.setValeur(GWDCPProcediments_Java.JExecutaQuerySQL(WDAPIChaine.completeRep(WDAPIFichier.fRepDonnees().getString()).opPlus(GWDPInventario_2.ms_Project.vWD_gbAndroNombreBaseDeDatos).opPlus(".db").getString(), local_vWD_NumRegistresSQL.getString(), ""));
      }
      
      if (local_vWD_ResultatQuery.opEgal(new WDChaineU("ERROR"))) {
        WDAPIDialogue.info(GWDPInventario_2.ms_Project.vWD_lit.get("SeHaProducidoUnErrorIntentandoEjecutarLaSentencia").getString(), new String[] {vWD_SQL.getString()});
        return;
      }
      else {
        
        if (local_vWD_ResultatQuery.opEgal(new WDChaineU(""))) {
          WDAPIDialogue.info(GWDPInventario_2.ms_Project.vWD_lit.get("ElInformeNoHaDevueltoNingunResultado").getString());
          return;
        }
      }
      
      vWD_NumRegistresInforme.setValeur((WDObjet)WDAPIChaine.val(local_vWD_ResultatQuery));
      
      if (vWD_NumRegistresInforme.opEgal(0)) {
        WDAPIDialogue.info(GWDPInventario_2.ms_Project.vWD_lit.get("ElInformeNoHaDevueltoNingunResultado").getString());
        return;
      }
      
      mWD_JAUGE_Progres.setBorneMax(vWD_NumRegistresInforme);
      
      vWD_SumaTotal.allouerTableau(1, new int[] {vWD_NumCampsSQL.getInt()}, 0, 12);
      vWD_SumaGrupo.allouerTableau(1, new int[] {vWD_NumCampsSQL.getInt()}, 0, 12);
      vWD_ContadorTotal.allouerTableau(1, new int[] {vWD_NumCampsSQL.getInt()}, 0, 8);
      vWD_ContadorGrupo.allouerTableau(1, new int[] {vWD_NumCampsSQL.getInt()}, 0, 8);
      
      vWD_InformeResultant.setValeur((WDObjet)vWD_InformeResultant.opPlus(vWD_Cabecera_Informe));
      WDAPIVM.variableRAZ(vWD_SumaTotal);
      WDAPIVM.variableRAZ(vWD_SumaGrupo);
      WDAPIVM.variableRAZ(vWD_ContadorTotal);
      WDAPIVM.variableRAZ(vWD_ContadorGrupo);
      vWD_ContadorPagina.setValeur((WDObjet)new WDEntier(1));
      
      mWD_JAUGE_Progres.setLibelle(GWDPInventario_2.ms_Project.vWD_lit.get("EjecutandoConsulta").getString());
      mWD_JAUGE_Progres.setValeur((WDObjet)new WDEntier(0));
      
      if (WDAPIVM.enModeSimulateur().getBoolean()) {
        local_vWD_ResultatQuery.setValeur((WDObjet)GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(vWD_SQL));
      }
      else {
        local_vWD_ResultatQuery.setValeur(GWDCPProcediments_Java.JExecutaQuerySQL(WDAPIChaine.completeRep(WDAPIFichier.fRepDonnees().getString()).opPlus(GWDPInventario_2.ms_Project.vWD_gbAndroNombreBaseDeDatos).opPlus(".db").getString(), vWD_SQL.getString(), "GenerarInforme.InformesProcessar_Registre"));
      }
      
      if (local_vWD_ResultatQuery.opEgal(new WDChaineU("ERROR"))) {
        WDAPIDialogue.info(GWDPInventario_2.ms_Project.vWD_lit.get("SeHaProducidoUnErrorIntentandoEjecutarLaSentencia").getString(), new String[] {vWD_SQL.getString()});
        return;
      }
      
      local_vWD_ComptadorRegistres.setValeur((WDObjet)new WDEntier(0));
      
      if (WDAPIVM.enModeSimulateur().getBoolean()) {
        IWDParcours local_Parcours = null;
        try
        {
          WDObjet local_vWD_sRegistre = new WDChaineU();
          
          local_Parcours = WDParcoursSousChaine.pourTout(local_vWD_sRegistre, null, null, local_vWD_ResultatQuery, WDAPIChaine.caract(10), 2);
          
          while (local_Parcours.testParcours()) {
            local_vWD_ComptadorRegistres.opInc();
            fWD_informesProcessar_Registre(local_vWD_ComptadorRegistres, local_Parcours.getVariableParcours());
          }
        }
        
        finally {
          
          if (local_Parcours != null) {
            local_Parcours.finParcours();
          }
        }
      }
      
      if (vWD_Pie_Grupo.opDiff((WDObjet)new WDChaineU(""))) {
        vWD_InformeResultant.setValeur((WDObjet)vWD_InformeResultant.opPlus(fWD_fusionarCamps(vWD_Pie_Grupo, vWD_RegistreAnterior)));
        vWD_ContadorLinies.opInc();
      }
      
      vWD_InformeResultant.setValeur((WDObjet)vWD_InformeResultant.opPlus(fWD_fusionarCamps(vWD_Pie_Informe, vWD_RegistreAnterior)));
      vWD_InformeResultant.setValeur((WDObjet)vWD_InformeResultant.opPlus(fWD_fusionarCamps(vWD_Pie_Pagina, vWD_RegistreAnterior)));
      WDAPIFichier.fSauveTexte(GWDPInventario_2.ms_Project.vWD_gbArxiuDestiEmissioHTML.getString(), vWD_InformeResultant);
      
      GWDPInventario_2.ms_Project.vWD_GLIProcessarInforme.setValeur(true);
      
    }
    finally {
      finExecProcLocale();
    }
  }
  public WDObjet fWD_informesExtreureDada(WDObjet vWD_Dada)
  {
    initExecProcLocale("InformesExtreureDada");
    try {
      WDObjet vWD_DadaExtreta = new WDChaineU();
      WDObjet vWD_DadaExtretaLlengua = new WDChaineU();
      WDObjet local_vWD_i = new WDEntier();
      
      WDObjet local_sParam = WDParametre.traiterParametre(vWD_Dada, 1, true, 0);
      
      if (local_sParam.opEgal(new WDChaineU("CABECERA_INFORME")) | local_sParam.opEgal(new WDChaineU("CABECERA_PAGINA")) | local_sParam.opEgal(new WDChaineU("CABECERA_GRUPO")) | local_sParam.opEgal(new WDChaineU("DETALLE")) | local_sParam.opEgal(new WDChaineU("PIE_GRUPO")) | local_sParam.opEgal(new WDChaineU("PIE_PAGINA")) | local_sParam.opEgal(new WDChaineU("PIE_INFORME"))) {
        vWD_DadaExtreta.setValeur(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme.extraireSousChaine(WDAPIChaine.position(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme, new WDChaineU("<! ").opPlus(local_sParam).opPlus(">")).opPlus(WDAPIChaine.taille(local_sParam)).opPlus(4).getInt(), WDAPIChaine.position(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme, new WDChaineU("<! FIN ").opPlus(local_sParam).opPlus(">")).opMoins(1).getInt()));
      }
      else {
        
        if (local_sParam.opEgal(new WDChaineU("Titol"))) {
          vWD_DadaExtreta.setValeur(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme.extraireSousChaine(WDAPIChaine.position(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme, new WDChaineU("//TITULOINFORME =")).opPlus(17).getInt(), WDAPIChaine.position(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme, new WDChaineU("//FIN TITULOINFORME")).opMoins(1).getInt()));
          if (WDAPIChaine.chaineOccurrence(vWD_DadaExtreta, new WDChaineU("//")).opSup(0)) {
            
            vWD_DadaExtretaLlengua.setValeur(WDAPIChaine.extraitChaine(vWD_DadaExtreta, GWDPInventario_2.ms_Project.vWD_ILlenguaActiva.getInt(), new WDChaineU("//")));
            if (WDAPIChaine.sansEspace(vWD_DadaExtretaLlengua).opEgal(new WDChaineU("")) | vWD_DadaExtretaLlengua.opEgal(new WDChaineU("\u0004"))) 
            {
              vWD_DadaExtretaLlengua.setValeur(WDAPIChaine.extraitChaine(vWD_DadaExtreta, 4, new WDChaineU("//")));
            }
            vWD_DadaExtreta.setValeur(vWD_DadaExtretaLlengua);
          }
        }
        else {
          
          if (local_sParam.opEgal(new WDChaineU("Filtre"))) {
            vWD_DadaExtreta.setValeur(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme.extraireSousChaine(WDAPIChaine.position(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme, new WDChaineU("//FILTRO =")).opPlus(10).getInt(), WDAPIChaine.position(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme, new WDChaineU("//FIN FILTRO")).opMoins(1).getInt()));
          }
          else {
            
            if (local_sParam.opEgal(new WDChaineU("SQL"))) {
              vWD_DadaExtreta.setValeur(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme.extraireSousChaine(WDAPIChaine.position(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme, new WDChaineU("//SQL =")).opPlus(7).getInt(), WDAPIChaine.position(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme, new WDChaineU("//FIN SQL")).opMoins(1).getInt()));
            }
            else {
              
              if (local_sParam.opEgal(new WDChaineU("Formats"))) {
                vWD_DadaExtreta.setValeur(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme.extraireSousChaine(WDAPIChaine.position(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme, new WDChaineU("//FORMATOS =")).opPlus(12).getInt(), WDAPIChaine.position(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme, new WDChaineU("//FIN FORMATOS")).opMoins(1).getInt()));
              }
              else {
                
                if (local_sParam.opEgal(new WDChaineU("LiniesDetall"))) {
                  vWD_DadaExtreta.setValeur(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme.extraireSousChaine(WDAPIChaine.position(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme, new WDChaineU("//LINEASDETALLE =")).opPlus(17).getInt(), WDAPIChaine.position(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme, new WDChaineU("//FIN LINEASDETALLE")).opMoins(1).getInt()));
                }
                else {
                  
                  if (local_sParam.opEgal(new WDChaineU("ColorPijama"))) {
                    vWD_DadaExtreta.setValeur(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme.extraireSousChaine(WDAPIChaine.position(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme, new WDChaineU("//COLORPIJAMA =")).opPlus(15).getInt(), WDAPIChaine.position(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme, new WDChaineU("//FIN COLORPIJAMA")).opMoins(1).getInt()));
                  }
                  else {
                    
                    if (local_sParam.opEgal(new WDChaineU("CampTallGrup"))) {
                      vWD_DadaExtreta.setValeur(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme.extraireSousChaine(WDAPIChaine.position(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme, new WDChaineU("//CAMPOCORTEGRUPO =")).opPlus(19).getInt(), WDAPIChaine.position(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme, new WDChaineU("//FIN CAMPOCORTEGRUPO")).opMoins(1).getInt()));
                    }
                    else {
                      
                      local_vWD_i.setValeur(WDAPIChaine.position(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme, new WDChaineU("//").opPlus(local_sParam).opPlus(" =")));
                      if (local_vWD_i.opSup(0)) {
                        vWD_DadaExtreta.setValeur(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme.extraireSousChaine(local_vWD_i.opPlus(WDAPIChaine.taille(new WDChaineU("//").opPlus(local_sParam).opPlus(" ="))).getInt(), WDAPIChaine.position(GWDPInventario_2.ms_Project.vWD_GLIContingutInforme, new WDChaineU("//FIN ").opPlus(local_sParam)).opMoins(1).getInt()));
                        
                        if (WDAPIChaine.chaineOccurrence(vWD_DadaExtreta, new WDChaineU("//")).opSup(0)) {
                          
                          vWD_DadaExtretaLlengua.setValeur(WDAPIChaine.extraitChaine(vWD_DadaExtreta, GWDPInventario_2.ms_Project.vWD_ILlenguaActiva.getInt(), new WDChaineU("//")));
                          if (WDAPIChaine.sansEspace(vWD_DadaExtretaLlengua).opEgal(new WDChaineU("")) | vWD_DadaExtretaLlengua.opEgal(new WDChaineU("\u0004"))) 
                          {
                            vWD_DadaExtretaLlengua.setValeur(WDAPIChaine.extraitChaine(vWD_DadaExtreta, 4, new WDChaineU("//")));
                          }
                          vWD_DadaExtreta.setValeur(vWD_DadaExtretaLlengua);
                        }
                      }
                      else {
                        vWD_DadaExtreta.setValeur(new WDChaineU(""));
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
    }
    finally {
      finExecProcLocale();
    }
  }
  public WDObjet fWD_informesCapcalera(WDObjet vWD_WrkRegistre)
  {
    initExecProcLocale("InformesCapçalera");
    WDObjet local_vWD_WrkCapcalera;
    try {
      local_vWD_WrkCapcalera = new WDChaineU();
      WDObjet local_vWD_ValorCamp = new WDChaineU();
      WDObjet local_vWD_i = new WDEntier8();
      
      local_vWD_WrkCapcalera.setValeur(vWD_Cabecera_Pagina);
      vWD_ContadorPagina.opInc();
      local_vWD_WrkCapcalera.setValeur(WDAPIChaine.remplace(local_vWD_WrkCapcalera, new WDChaineU("%NOMBRECOMERCIAL%"), GWDPInventario_2.ms_Project.vWD_gbAndroNombreBaseDeDatos));
      local_vWD_WrkCapcalera.setValeur(WDAPIChaine.remplace(local_vWD_WrkCapcalera, new WDChaineU("%TITULO%"), GWDPInventario_2.ms_Project.vWD_GLITitolInforme));
      local_vWD_WrkCapcalera.setValeur(WDAPIChaine.remplace(local_vWD_WrkCapcalera, new WDChaineU("%FECHA%"), GWDCPX_ProcedimentsSobrecarregats.fWD_xDateVersChaine(WDAPIDate.dateDuJour())));
      local_vWD_WrkCapcalera.setValeur(WDAPIChaine.remplace(local_vWD_WrkCapcalera, new WDChaineU("%NUMPAGINA%"), vWD_ContadorPagina));
      for (local_vWD_i.setValeur((WDObjet)new WDEntier8(1)); local_vWD_i.opInfEgal(WDAPIChaine.chaineOccurrence(vWD_WrkRegistre, new WDChaineU("\t")).opPlus(1)); local_vWD_i.opInc())
      {
        local_vWD_ValorCamp.setValeur(WDAPIChaine.extraitChaine(vWD_WrkRegistre, local_vWD_i.getInt(), new WDChaineU("\t")));
        WDObjet local_sFormat = WDAPIChaine.extraitChaine(vWD_Formats, local_vWD_i.getInt(), new WDChaineU(","));
        
        if (local_sFormat.opEgal(new WDChaineU("S"))) {
          local_vWD_ValorCamp.setValeur(WDAPIDate.dateValide(local_vWD_ValorCamp).getBoolean() ? GWDCPX_ProcedimentsSobrecarregats.fWD_xDateVersChaine(local_vWD_ValorCamp) : local_vWD_ValorCamp);
        }
        else if (local_sFormat.opEgal(new WDChaineU("D"))) {
          local_vWD_ValorCamp.setValeur((WDObjet)GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(WDAPIChaine.val(local_vWD_ValorCamp), new WDChaineU("€")));
        }
        
        local_vWD_WrkCapcalera.setValeur(WDAPIChaine.remplace(local_vWD_WrkCapcalera, new WDChaineU("%").opPlus(local_vWD_i).opPlus("%"), local_vWD_ValorCamp));
      }
      
    }
    finally {
      finExecProcLocale();
    }
    return (WDObjet)local_vWD_WrkCapcalera;
  }
  public WDObjet fWD_informesPeuVenda(WDObjet vWD_WrkSubtotals, WDObjet vWD_WrkPeuVenda, WDObjet vWD_WrkNumCamps)
  {
    initExecProcLocale("InformesPeuVenda");
    WDObjet local_sPeuVenda;
    try {
      WDObjet local_vWD_i = new WDEntier(1);
      
      WDObjet local_sSubtotals = WDParametre.traiterParametre(vWD_WrkSubtotals, 1, true, 0);
      
      local_sPeuVenda = WDParametre.traiterParametre(vWD_WrkPeuVenda, 2, true, 0);
      
      WDObjet local_iNumCamps = WDParametre.traiterParametre(vWD_WrkNumCamps, 3, true, 0);
      
      for (local_vWD_i.setValeur((WDObjet)new WDEntier(1)); local_vWD_i.opInfEgal(local_iNumCamps); local_vWD_i.opInc())
      {
        local_sPeuVenda.setValeur(WDAPIChaine.remplace(local_sPeuVenda, new WDChaineU("%").opPlus(local_vWD_i).opPlus("%"), GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine((WDObjet)local_sSubtotals.get(local_vWD_i), new WDChaineU("€"))));
      }
      
    }
    finally {
      finExecProcLocale();
    }
    return (WDObjet)local_sPeuVenda;
  }
  public WDObjet fWD_informesCapVenda(WDObjet vWD_WrkRegistre, WDObjet vWD_WrkCapVenda, WDObjet vWD_WrkNumCamps, WDObjet vWD_WrkFormats)
  {
    initExecProcLocale("InformesCapVenda");
    WDObjet local_sCapVenda;
    try {
      WDObjet local_vWD_i = new WDEntier(1);
      WDObjet local_vWD_ValorCamp = new WDChaineU();
      
      local_sCapVenda = WDParametre.traiterParametre(vWD_WrkCapVenda, 2, true, 0);
      
      WDObjet local_iNumCamps = WDParametre.traiterParametre(vWD_WrkNumCamps, 3, true, 0);
      
      WDObjet local_sFormats = WDParametre.traiterParametre(vWD_WrkFormats, 4, true, 0);
      
      for (local_vWD_i.setValeur((WDObjet)new WDEntier(1)); local_vWD_i.opInfEgal(local_iNumCamps); local_vWD_i.opInc())
      {
        local_vWD_ValorCamp.setValeur(WDAPIChaine.extraitChaine(vWD_WrkRegistre, local_vWD_i.getInt(), new WDChaineU("\t")));
        WDObjet local_sFormat = WDAPIChaine.extraitChaine(local_sFormats, local_vWD_i.getInt(), new WDChaineU(","));
        
        if (local_sFormat.opEgal(new WDChaineU("S"))) {
          local_vWD_ValorCamp.setValeur(WDAPIDate.dateValide(local_vWD_ValorCamp).getBoolean() ? GWDCPX_ProcedimentsSobrecarregats.fWD_xDateVersChaine(local_vWD_ValorCamp) : local_vWD_ValorCamp);
        }
        else if (local_sFormat.opEgal(new WDChaineU("D"))) {
          local_vWD_ValorCamp.setValeur((WDObjet)GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(WDAPIChaine.val(local_vWD_ValorCamp), new WDChaineU("€")));
        }
        
        local_sCapVenda.setValeur(WDAPIChaine.remplace(local_sCapVenda, new WDChaineU("%").opPlus(local_vWD_i).opPlus("%"), local_vWD_ValorCamp));
      }
      
    }
    finally {
      finExecProcLocale();
    }
    return (WDObjet)local_sCapVenda;
  }
  public WDObjet fWD_informesPeu(WDObjet vWD_WrkTotals, WDObjet vWD_WrkPeu, WDObjet vWD_WrkNumCamps, WDObjet vWD_WrkContadorRegistres, WDObjet vWD_WrkUltimaPagina)
  {
    initExecProcLocale("InformesPeu");
    WDObjet local_sPeu;
    try {
      WDObjet local_vWD_i = new WDEntier(1);
      
      local_sPeu = WDParametre.traiterParametre(vWD_WrkPeu, 2, true, 0);
      
      WDObjet local_iNumCamps = WDParametre.traiterParametre(vWD_WrkNumCamps, 3, true, 0);
      
      WDObjet local_vWD_ContadorRegistres = WDParametre.traiterParametre(vWD_WrkContadorRegistres, 4, true, 0);
      
      WDObjet local_vWD_UltimaPagina = WDParametre.traiterParametre(vWD_WrkUltimaPagina, 5, true, 0);
      
      local_sPeu.setValeur(WDAPIChaine.remplace(local_sPeu, new WDChaineU("%TOTALFACTURAS%"), local_vWD_ContadorRegistres));
      local_sPeu.setValeur(WDAPIChaine.remplace(local_sPeu, new WDChaineU("%ULTIMAPAGINA%"), local_vWD_UltimaPagina));
      
      for (local_vWD_i.setValeur((WDObjet)new WDEntier(1)); local_vWD_i.opInfEgal(local_iNumCamps); local_vWD_i.opInc())
      {
        local_sPeu.setValeur(WDAPIChaine.remplace(local_sPeu, new WDChaineU("%").opPlus(local_vWD_i).opPlus("%"), GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine((WDObjet)vWD_WrkTotals.get(local_vWD_i), new WDChaineU("€"))));
        GWDCPX_ProcedimentsSobrecarregats.fWD_xTrace(local_vWD_i.opPlus("--").opPlus((WDObjet)vWD_WrkTotals.get(local_vWD_i)));
      }
      
    }
    finally {
      finExecProcLocale();
    }
    return (WDObjet)local_sPeu;
  }
  public WDObjet fWD_informesPeu(WDObjet vWD_WrkTotals, WDObjet vWD_WrkPeu, WDObjet vWD_WrkNumCamps, WDObjet vWD_WrkContadorRegistres)
  {
    return fWD_informesPeu(vWD_WrkTotals, vWD_WrkPeu, vWD_WrkNumCamps, vWD_WrkContadorRegistres, new WDBooleen(false));
  }
  public void fWD_actualitzarProgres(WDObjet vWD_i, WDObjet vWD_j)
  {
    initExecProcLocale("ActualitzarProgres");
    try {
      WDObjet local_sTitolProgres = WDParametre.traiterParametre(vWD_i, 1, false, 8);
      
      WDObjet local_sMissatgeProgres = WDParametre.traiterParametre(vWD_j, 2, false, 8);
      
      WDAPIDialogue.info(local_sTitolProgres.getString(), new String[] {local_sMissatgeProgres.getString()});
    }
    
    finally {
      finExecProcLocale();
    }
  }
  public void fWD_registreTornadaSQL(WDObjet vWD_nNumeroRegistre, WDObjet vWD_sValorRetorn)
  {
    initExecProcLocale("RegistreTornadaSQL");
    try {
      WDObjet local_iNumeroRegistre = WDParametre.traiterParametre(vWD_nNumeroRegistre, 1, false, 8);
      
      WDObjet local_vWD_ValorRetorn = WDParametre.traiterParametre(vWD_sValorRetorn, 2, false, 16);
      
      mWD_JAUGE_Progres.setValeur(local_iNumeroRegistre);
      
      mWD_LIB_TextJaugue.setLibelle(WDAPIChaine.chaineConstruit(GWDPInventario_2.ms_Project.vWD_lit.get("NPorcientoCompletado"), WDAPINum.numeriqueVersChaine(WDAPIMath.partieEntiere(local_iNumeroRegistre.opDiv(vWD_NumRegistresInforme).opMult(100)), "3d")).getString());
    }
    finally {
      finExecProcLocale();
    }
  }
  public void fWD_informesProcessar_Registre(WDObjet vWD_ComptadorRegistres, WDObjet vWD_Registre)
  {
    initExecProcLocale("InformesProcessar_Registre");
    try {
      WDObjet local_iComptadorRegistres = WDParametre.traiterParametre(vWD_ComptadorRegistres, 1, false, 8);
      
      WDObjet local_vWD_Registre = WDParametre.traiterParametre(vWD_Registre, 2, false, 16);
      
      WDObjet local_i = new WDEntier();
      
      mWD_JAUGE_Progres.setValeur(local_iComptadorRegistres);
      mWD_LIB_TextJaugue.setLibelle(WDAPIChaine.chaineConstruit(GWDPInventario_2.ms_Project.vWD_lit.get("NPorcientoCompletado"), WDAPINum.numeriqueVersChaine(WDAPIMath.partieEntiere(local_iComptadorRegistres.opDiv(vWD_NumRegistresInforme).opMult(100)), "3d")).getString());
      vWD_ContadorLinies.opInc();
      
      if (vWD_LiniesDetallNum.opDiff(0) & vWD_ContadorLinies.opSupEgal(vWD_LiniesDetallNum)) {
        vWD_ContadorLinies.setValeur(0);
        vWD_InformeResultant.setValeur((WDObjet)vWD_InformeResultant.opPlus(fWD_fusionarCamps(vWD_Pie_Pagina, local_vWD_Registre)));
        vWD_ContadorPagina.opInc();
        vWD_InformeResultant.setValeur((WDObjet)vWD_InformeResultant.opPlus(fWD_fusionarCamps(vWD_Cabecera_Pagina, local_vWD_Registre)));
      }
      
      if (local_iComptadorRegistres.opEgal(1)) {
        vWD_InformeResultant.setValeur((WDObjet)vWD_InformeResultant.opPlus(fWD_fusionarCamps(vWD_Cabecera_Pagina, local_vWD_Registre)));
      }
      
      if (vWD_CampTallGrup.opDiff(0) & vWD_ValorTest.opDiff(WDAPIChaine.extraitChaine(local_vWD_Registre, vWD_CampTallGrup.getInt(), new WDChaineU("\t")))) {
        
        if (vWD_Pie_Grupo.opDiff((WDObjet)new WDChaineU("")) & local_iComptadorRegistres.opSup(1)) {
          vWD_InformeResultant.setValeur((WDObjet)vWD_InformeResultant.opPlus(fWD_fusionarCamps(vWD_Pie_Grupo, vWD_RegistreAnterior)));
          vWD_ContadorLinies.opInc();
        }
        
        WDAPIVM.variableRAZ(vWD_SumaGrupo);
        WDAPIVM.variableRAZ(vWD_ContadorGrupo);
      }
      
      vWD_ContadorRegistres.setValeur(local_iComptadorRegistres);
      
      for (local_i.setValeur((WDObjet)new WDEntier(1)); local_i.opInfEgal(vWD_NumCampsSQL); local_i.opInc())
      {
        if (WDAPIChaine.extraitChaine(vWD_Formats, local_i.getInt(), new WDChaineU(",")).opEgal(new WDChaineU("D"))) {
          vWD_SumaGrupo.get(local_i).setValeur(vWD_SumaGrupo.get(local_i).opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(local_vWD_Registre, local_i.getInt(), new WDChaineU("\t")))));
          vWD_SumaTotal.get(local_i).setValeur(vWD_SumaTotal.get(local_i).opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(local_vWD_Registre, local_i.getInt(), new WDChaineU("\t")))));
        }
        
        if (WDAPIChaine.extraitChaine(local_vWD_Registre, local_i.getInt(), new WDChaineU("\t")).opDiff(new WDChaineU(""))) {
          vWD_ContadorGrupo.get(local_i).setValeur(vWD_ContadorGrupo.get(local_i).opPlus(1));
          vWD_ContadorTotal.get(local_i).setValeur(vWD_ContadorTotal.get(local_i).opPlus(1));
        }
      }
      
      if (vWD_CampTallGrup.opDiff(0) & vWD_ValorTest.opDiff(WDAPIChaine.extraitChaine(local_vWD_Registre, vWD_CampTallGrup.getInt(), new WDChaineU("\t"))) && vWD_Cabecera_Grupo.opDiff(new WDChaineU(""))) {
        vWD_InformeResultant.setValeur((WDObjet)vWD_InformeResultant.opPlus(fWD_fusionarCamps(vWD_Cabecera_Grupo, local_vWD_Registre)));
        vWD_ContadorLinies.opInc();
      }
      
      vWD_DetallOut.setValeur(vWD_Detalle);
      vWD_InformeResultant.setValeur((WDObjet)vWD_InformeResultant.opPlus(fWD_fusionarCamps(vWD_Detalle, local_vWD_Registre)));
      vWD_ValorTest.setValeur(WDAPIChaine.extraitChaine(local_vWD_Registre, vWD_CampTallGrup.getInt(), new WDChaineU("\t")));
      vWD_RegistreAnterior.setValeur(local_vWD_Registre);
    }
    
    finally {
      finExecProcLocale();
    }
  }
  public WDObjet fWD_informesPeuGrup()
  {
    initExecProcLocale("InformesPeuGrup");
    WDObjet local_vWD_Loc_Pie_Grupo;
    try {
      if (vWD_Pie_Grupo.opEgal((WDObjet)new WDChaineU(""))) {
        local_vWD_Loc_Pie_Grupo = new WDChaineU("");
        return (WDObjet)local_vWD_Loc_Pie_Grupo;
      }
      
      local_vWD_Loc_Pie_Grupo = new WDChaineU();
      local_vWD_Loc_Pie_Grupo.setValeur(vWD_Pie_Grupo);
      WDObjet local_vWD_i = new WDEntier(1);
      for (local_vWD_i.setValeur(1); local_vWD_i.opInfEgal(vWD_NumCampsSQL); local_vWD_i.opInc())
      {
        local_vWD_Loc_Pie_Grupo.setValeur(WDAPIChaine.remplace(local_vWD_Loc_Pie_Grupo, new WDChaineU("%").opPlus(local_vWD_i).opPlus("%"), GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine((WDObjet)vWD_SumaGrupo.get(local_vWD_i), new WDChaineU("€"))));
      }
    }
    
    finally {
      finExecProcLocale();
    }
    return (WDObjet)local_vWD_Loc_Pie_Grupo;
  }
  public WDObjet fWD_informesCapGrup()
  {
    initExecProcLocale("InformesCapGrup");
    WDObjet local_vWD_Loc_Cabecera_Grupo;
    try {
      if (vWD_Cabecera_Grupo.opEgal((WDObjet)new WDChaineU(""))) {
        local_vWD_Loc_Cabecera_Grupo = new WDChaineU("");
        return (WDObjet)local_vWD_Loc_Cabecera_Grupo;
      }
      
      local_vWD_Loc_Cabecera_Grupo = new WDChaineU();
      local_vWD_Loc_Cabecera_Grupo.setValeur(vWD_Cabecera_Grupo);
      WDObjet local_vWD_i = new WDEntier(1);
      for (local_vWD_i.setValeur(1); local_vWD_i.opInfEgal(vWD_NumCampsSQL); local_vWD_i.opInc())
      {
        local_vWD_Loc_Cabecera_Grupo.setValeur(WDAPIChaine.remplace(local_vWD_Loc_Cabecera_Grupo, new WDChaineU("%").opPlus(local_vWD_i).opPlus("%"), GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine((WDObjet)vWD_SumaTotal.get(local_vWD_i), new WDChaineU("€"))));
      }
    }
    
    finally {
      finExecProcLocale();
    }
    return (WDObjet)local_vWD_Loc_Cabecera_Grupo;
  }
  public WDObjet fWD_fusionarCamps(WDObjet vWD_WrkSeccioAFusionar, WDObjet vWD_WrkRegistre)
  {
    initExecProcLocale("FusionarCamps");
    WDObjet local_vWD_SeccioFusionada;
    try {
      local_vWD_SeccioFusionada = new WDChaineU();
      WDObjet local_vWD_WrkValorCamp = new WDChaineU();
      WDObjet local_vWD_j = new WDEntier();
      WDObjet local_vWD_Tit = new WDChaineU();
      
      WDObjet local_sSeccioAFusionar = WDParametre.traiterParametre(vWD_WrkSeccioAFusionar, 1, false, 16);
      
      WDObjet local_vWD_Registre = WDParametre.traiterParametre(vWD_WrkRegistre, 2, false, 16);
      
      WDObjet local_vWD_i = new WDEntier();
      
      local_vWD_SeccioFusionada.setValeur(local_sSeccioAFusionar);
      local_vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(local_vWD_SeccioFusionada, new WDChaineU("%NOMBRECOMERCIAL%"), GWDPInventario_2.ms_Project.vWD_gbAndroNombreBaseDeDatos));
      local_vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(local_vWD_SeccioFusionada, new WDChaineU("%TITULO%"), GWDPInventario_2.ms_Project.vWD_GLITitolInforme));
      local_vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(local_vWD_SeccioFusionada, new WDChaineU("%FECHA%"), GWDCPX_ProcedimentsSobrecarregats.fWD_xDateVersChaine(WDAPIDate.dateDuJour())));
      local_vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(local_vWD_SeccioFusionada, new WDChaineU("%NUMPAGINA%"), vWD_ContadorPagina));
      
      for (local_vWD_i.setValeur((WDObjet)new WDEntier(1)); local_vWD_i.opInfEgal(vWD_NumCampsSQL); local_vWD_i.opInc())
      {
        local_vWD_WrkValorCamp.setValeur(WDAPIChaine.extraitChaine(local_vWD_Registre, local_vWD_i.getInt(), new WDChaineU("\t")));
        WDObjet local_sFormat = WDAPIChaine.extraitChaine(vWD_Formats, local_vWD_i.getInt(), new WDChaineU(","));
        
        if (local_sFormat.opEgal(new WDChaineU("S"))) {
          local_vWD_WrkValorCamp.setValeur(WDAPIDate.dateValide(local_vWD_WrkValorCamp).getBoolean() ? GWDCPX_ProcedimentsSobrecarregats.fWD_xDateVersChaine(local_vWD_WrkValorCamp) : local_vWD_WrkValorCamp);
        }
        else if (local_sFormat.opEgal(new WDChaineU("D"))) {
          local_vWD_WrkValorCamp.setValeur((WDObjet)GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(WDAPIChaine.val(local_vWD_WrkValorCamp), new WDChaineU("€")));
        }
        
        local_vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(local_vWD_SeccioFusionada, new WDChaineU("%").opPlus(local_vWD_i).opPlus("%"), local_vWD_WrkValorCamp));
      }
      
      for (local_vWD_i.setValeur((WDObjet)new WDEntier(1)); local_vWD_i.opInfEgal(vWD_NumCampsSQL); local_vWD_i.opInc())
      {
        local_vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(local_vWD_SeccioFusionada, new WDChaineU("%CG").opPlus(local_vWD_i).opPlus("%"), (WDObjet)GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine((WDObjet)WDAPIChaine.val(vWD_ContadorGrupo.get(local_vWD_i)))));
        local_vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(local_vWD_SeccioFusionada, new WDChaineU("%CT").opPlus(local_vWD_i).opPlus("%"), (WDObjet)GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine((WDObjet)WDAPIChaine.val(vWD_ContadorTotal.get(local_vWD_i)))));
        local_vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(local_vWD_SeccioFusionada, new WDChaineU("%SG").opPlus(local_vWD_i).opPlus("%"), (WDObjet)GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine((WDObjet)WDAPIChaine.val(vWD_SumaGrupo.get(local_vWD_i)), new WDChaineU("€"))));
        local_vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(local_vWD_SeccioFusionada, new WDChaineU("%ST").opPlus(local_vWD_i).opPlus("%"), (WDObjet)GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine((WDObjet)WDAPIChaine.val(vWD_SumaTotal.get(local_vWD_i)), new WDChaineU("€"))));
      }
      
      if (vWD_ContadorRegistres.opMod(2).opEgal(0)) {
        local_vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(local_vWD_SeccioFusionada, new WDChaineU("%COLORFILA%"), vWD_ColorPijama));
      }
      else {
        
        local_vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(local_vWD_SeccioFusionada, new WDChaineU("%COLORFILA%"), new WDChaineU("")));
      }
      
      // Replace every %l_<key>% marker with its translated literal
      do {
        
        local_vWD_j.setValeur(WDAPIChaine.position(local_vWD_SeccioFusionada, new WDChaineU("%l_")));
        if (local_vWD_j.opSup(0)) {
          local_vWD_Tit.setValeur(WDAPIChaine.extraitChaine(local_vWD_SeccioFusionada.extraireFinChaine(local_vWD_j.opPlus(3).getInt()), 1, new WDChaineU("%")));
        }
        
        if (!(local_vWD_j.opInfEgal(0) | local_vWD_Tit.opEgal(new WDChaineU(""))))
          local_vWD_SeccioFusionada.setValeur(WDAPIChaine.remplace(local_vWD_SeccioFusionada, new WDChaineU("%l_").opPlus(local_vWD_Tit).opPlus("%"), GWDPInventario_2.ms_Project.vWD_lit.get(local_vWD_Tit)));
      }
      while (!(local_vWD_j.opInfEgal(0) | local_vWD_Tit.opEgal(new WDChaineU(""))));
    }
    
    finally {
      finExecProcLocale();
    }
    
    return (WDObjet)local_vWD_SeccioFusionada;
  }

  public void declarerGlobale(WDObjet []WD_tabParam)
  {
    super.declarerGlobale(WD_tabParam);
    if (WD_tabParam != null) {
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

    vWD_SumaTotal = new WDTableauSimple(1, new int[] {0}, 0, 12);
    super.ajouterVariableGlobale("SumaTotal", vWD_SumaTotal);

    vWD_SumaGrupo = new WDTableauSimple(1, new int[] {0}, 0, 12);
    super.ajouterVariableGlobale("SumaGrupo", vWD_SumaGrupo);

    vWD_ContadorTotal = new WDTableauSimple(1, new int[] {0}, 0, 8);
    super.ajouterVariableGlobale("ContadorTotal", vWD_ContadorTotal);

    vWD_ContadorGrupo = new WDTableauSimple(1, new int[] {0}, 0, 8);
    super.ajouterVariableGlobale("ContadorGrupo", vWD_ContadorGrupo);

  }
  public void init()
  {
    super.init();
    
    mWD_TitolFinestra.setLibelle(GWDPInventario_2.ms_Project.vWD_GLITitolInforme.getString());
    
    WDAPIVM.multitache(-1);
    if (!GWDPInventario_2.ms_Project.vWD_GLITipoInforme.opEgal(new WDChaineU("TXT"))) {
      fWD_informesProcessar();
    }
    
    WDAPIVM.multitache(-100);
    if (GWDPInventario_2.ms_Project.vWD_GLIProcessarInforme.getBoolean()) {
      GWDPInventario_2.ms_Project.vWD_GLIVeureInforme.setValeur(true);
    }
    
    WDAPIFenetre.ferme();
  }
  public void activerEcoute()
  {
  }

  protected void creerChamps()
  {
    mWD_JAUGE_Progres = new GWDJAUGE_Progres();
    mWD_LIB_TextJaugue = new GWDLIB_TextJaugue();
    mWD_BTN_Cancelar = new GWDBTN_Cancelar();
    mWD_FonsTitolFinestraXCombo = new GWDFonsTitolFinestraXCombo();
    mWD_TitolFinestra = new GWDTitolFinestra();

  }

  class GWDJAUGE_Progres extends fr.pcsoft.wdjava.ui.champs.jauge.WDJauge
  {
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFGenerarInforme.this.getWDFenetreThis());

      super.setRectCompPrincipal(0, 0, 261, 20);

      // Propriétés de base
      super.setQuid(2712183325017520376L);
      super.setChecksum("1795942181");
      super.setNom("JAUGE_Progres");
      super.setType(10);
      super.setLibelle("Procesando Informe");
      super.setNote("", "");
      super.setNavigable(false);
      super.setEtatInitial(0);
      super.setPositionInitiale(10, 76);
      super.setTailleInitiale(261, 20);
      super.setPlan(0);
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(1);
      super.setAncrageInitial(0, 500, 1000, 250, 1000);
      super.setNumTab(-1);

      // Propriétés spécifiques
      super.setParamJauge(0,100,30,false,false);
      super.setImage("C:\\Mes Projets Mobile\\Inventario_2\\ActivAndroid 4-HoloDark_PROGBAR_Activ.png?_3NP_4_4_4_4",
      3,0,1);
      super.setImageFond("C:\\Mes Projets Mobile\\Inventario_2\\ActivAndroid 4-HoloDark_PROGBAR_Fons.png?_3NP_4_4_4_4",
      3,0,1);
      super.setStyleJauge(49152,255,13540905,-1,true);
      super.setTauxParallaxe(0, 0);
      super.setPresenceLibelle(false);
      super.setStyleLibelle(8421504,creerPolice_GEN("Roboto",-7.0,0),-1,0,8421504);
      super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,4737096,0,-1,4,4,1,1),0,0,0,0);
      super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,4737096,0,-1,4,4,1,1));
      super.setParamAnimationChamp(21,1202,300);

      activerEcoute();
      super.terminerInitialisation();
    }
    public void activerEcoute()
    {
    }

  }

  class GWDLIB_TextJaugue extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
  {
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFGenerarInforme.this.getWDFenetreThis());
      // Propriétés de base
      super.setQuid(2715494395766407625L);
      super.setChecksum("652732133");
      super.setNom("LIB_TextJaugue");
      super.setType(3);
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0"));
      super.setLibelle("Static");
      super.setNote("", "");
      super.setEtatInitial(0);
      super.setPositionInitiale(2, 54);
      super.setTailleInitiale(276, 24);
      super.setPlan(0);
      super.setCadrageHorizontal(1);
      super.setCadrageVertical(1);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(2);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setEllipse(0);
      super.setTauxParallaxe(0, 0);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(8421504,-1,creerPolice_GEN("Roboto",-8.0,0),3,0,8421504);
      super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,4,4,1,1),0,0,0,0);

      activerEcoute();
      super.terminerInitialisation();
    }
    public void activerEcoute()
    {
    }

  }

  class GWDBTN_Cancelar extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
  {
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFGenerarInforme.this.getWDFenetreThis());
      // Propriétés de base
      super.setQuid(2715496886962118044L);
      super.setChecksum("767411908");
      super.setNom("BTN_Cancelar");
      super.setType(4);
      super.setLibelle("Cancelar");
      super.setMenuContextuelSysteme();
      super.setNote("", "");
      super.setNavigable(false);
      super.setEtatInitial(0);
      super.setPositionInitiale(64, 108);
      super.setTailleInitiale(160, 40);
      super.setPlan(0);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(3);
      super.setAncrageInitial(0, 500, 1000, 500, 1000);
      super.setNumTab(-1);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(1);
      super.setPresenceLibelle(true);
      super.setImage("", 0, 2, 1, null, null, null);
      super.setStyleLibelleRepos(16777215,creerPolice_GEN("Roboto",-8.0,1),0,8421504);
      super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Roboto",-8.0,1),0,8421504);
      super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Roboto",-8.0,1),0,8421504);
      super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,1644825,0,9141600,4,4,0,1));
      super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,1644825,0,9141600,4,4,0,1));
      super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,1644825,0,5458746,4,4,0,1));
      super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1}, 10, 10, 6, 9);
      super.setImageFond("", 1, 0, 1, 1);

      activerEcoute();
      super.terminerInitialisation();
    }
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      WDAPIFenetre.ferme();
    }

    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }

  }

  class GWDFonsTitolFinestraXCombo extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
  {
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFGenerarInforme.this.getWDFenetreThis());
      // Propriétés de base
      super.setQuid(2715498935653016726L);
      super.setChecksum("758910419");
      super.setNom("FonsTitolFinestraXCombo");
      super.setType(3);
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0"));
      super.setLibelle("");
      super.setNote("", "");
      super.setEtatInitial(0);
      super.setPositionInitiale(-2, -1);
      super.setTailleInitiale(282, 39);
      super.setPlan(0);
      super.setCadrageHorizontal(0);
      super.setCadrageVertical(1);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(4);
      super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
      super.setEllipse(0);
      super.setTauxParallaxe(0, 0);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(4671303,15790320,creerPolice_GEN("Roboto",-10.0,1),4,0,8421504);
      super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,8421504,0,15790320,4,4,1,1),0,0,0,0);

      activerEcoute();
      super.terminerInitialisation();
    }
    public void activerEcoute()
    {
    }

  }

  class GWDTitolFinestra extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
  {
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFGenerarInforme.this.getWDFenetreThis());
      // Propriétés de base
      super.setQuid(2715498935653147798L);
      super.setChecksum("759041491");
      super.setNom("TitolFinestra");
      super.setType(3);
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0"));
      super.setLibelle("Informe");
      super.setNote("", "");
      super.setEtatInitial(0);
      super.setPositionInitiale(5, 0);
      super.setTailleInitiale(271, 35);
      super.setPlan(0);
      super.setCadrageHorizontal(0);
      super.setCadrageVertical(1);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(5);
      super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
      super.setEllipse(0);
      super.setTauxParallaxe(0, 0);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(4671303,-1,creerPolice_GEN("Roboto",-8.0,1),4,0,8421504);
      super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,8421504,0,-1,4,4,1,1),0,0,0,0);

      activerEcoute();
      super.terminerInitialisation();
    }
    public void activerEcoute()
    {
    }

  }

  public void initialiserObjet()
  {
    super.setQuid(2711077494816867705L);
    super.setChecksum("1121583904");
    super.setNom("GenerarInforme");
    super.setType(1);
    super.setMenuContextuelSysteme();
    super.setNote("", "");
    super.setCouleur(0);
    super.setCouleurFond(16777215);
    super.setPositionInitiale(0, 0);
    super.setTailleInitiale(282, 165);
    super.setTitre("GenerarInforme");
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

    super.ajouter("JAUGE_Progres", mWD_JAUGE_Progres);
    mWD_LIB_TextJaugue.initialiserObjet();

    super.ajouter("LIB_TextJaugue", mWD_LIB_TextJaugue);
    mWD_BTN_Cancelar.initialiserObjet();

    super.ajouter("BTN_Cancelar", mWD_BTN_Cancelar);
    mWD_FonsTitolFinestraXCombo.initialiserObjet();

    super.ajouter("FonsTitolFinestraXCombo", mWD_FonsTitolFinestraXCombo);
    mWD_TitolFinestra.initialiserObjet();

    super.ajouter("TitolFinestra", mWD_TitolFinestra);
    super.terminerInitialisation();

  }

  public boolean isUniteAffichageLogique()
  {
    return false;
  }

  public int getModeActionBar()
  {
    return 0;
  }

  public boolean isMaximisee()
  {
    return false;
  }

  public boolean isAvecBarreDeTitre()
  {
    return false;
  }

  public int getModeBarreSysteme()
  {
    return 1;
  }

  public boolean isAvecAscenseurAuto()
  {
    return true;
  }

  public boolean isThemeDark()
  {
    return false;
  }

  public String getNomGabarit()
  {
    return "200 ACTIVANDROID 5#WM";
  }
  public boolean isMasquageAutomatiqueActionBar()
  {
    return false;
  }


}
