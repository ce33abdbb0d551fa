package fr.pcsoft.wdjava.ui.color;

import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.core.util.HexParser;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Classe utilitaire relative à la gestion des couleurs.
 *
 */
public class ColorUtils {

   /**
   * Nombre d'éclaircicement et d'assombrissement<br>
   */
   private static final int SHADE_STEPS=11;
   private static final int INDEX_OFFSET=2;
   private static final double MAX_LIGHTNESS=92;
   private static final double LIGHTNESS_STEP=4.5f;
   private static final double MIN_LIGHTNESS=10;

  private static final String[] strings={
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),

   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),

   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),

   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),

   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),

   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),

   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),

   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray("")),
   decode(toCharArray("")),decode(toCharArray("")),decode(toCharArray(""))};


   private static final int[] PALETTE={};
   
   private static int paletteIndex=0;

  /**
   * Calcule une composante RGB (0-255) à partir des deux valeurs intermédiaires de la conversion HSL et d'une teinte.
   * @param hu première valeur intermédiaire
   * @param li seconde valeur intermédiaire
   * @param sa teinte en degrés
   * @return valeur de la composante (0-255)
   */
  private static int hueToChannel(double hu,double li,double sa) {
    if (sa>360) {
      sa-=360;
    } else if (sa<0) {
      sa+=360;
    }
    if (sa<60) {
      li=hu+(li-hu)*sa/60;
    } else if (sa<180) {
      // li reste inchangée
    } else {
      if (sa<240) {
        li=hu+(li-hu)*(240-sa)/60;
      } else {
        li=hu;
      }
    }
    int iRet=(int)Math.round(255*li);
    return iRet<0?0:iRet>0xff?0xff:iRet;
  }

  /**
   * Renvoie la composante alpha de la couleur.
   * @param clr code de la couleur
   * @return la valeur de la composante alpha de la couleur
   */
  static public final int getAlpha(int clr) {
    return (clr>>24)&0xff;
  }

  /**
   * Ajuste la luminosité d'une couleur (plus clair ou plus foncé).
   * @param clr code de la couleur.
   * @param delta valeur de l'ajustement (Ajuste avec un pourcentage sur les valeurs RGB).
   * @return code de la couleur ajustée.
   */
  public static final int adjustBrightness(int clr,int delta) {
    int alpha=(clr>>24)&0xff;
    int r=(int)(((clr>>16)&0xff)+(delta*2.55));
    int g=(int)(((clr>>8)&0xff)+(delta*2.55));
    int b=(int)(((clr)&0xff)+(delta*2.55));

    if(r<0) r=0;
    else if(r>255) r=255;

    if(g<0) g=0;
    else if(g>255) g=255;

    if(b<0) b=0;
    else if(b>255) b=255;

    return alpha<<24|r<<16|g<<8|b;
  }

  private static final int packArgb(int red,int green,int blue,int alpha) {
    return (alpha & 0xff) << 24 | (red & 0xff) << 16 | (green & 0xff) << 8 | (blue & 0xff) << 0;
  }

  /**
   * Convertit une couleur en entier, composantes rouge et bleue interverties.
   * @param clr couleur à convertir
   * @return entier représentant la couleur
   */
  static public int colorToInt(Color clr) {
    return swapRedBlue(clr.getCode());
  }

  /**
   * Analyse une valeur de couleur et renvoie sa représentation entière.
   * @param pValue couleur à analyser
   * @return valeur entière représentant la couleur
   */
  static public final int parseColor(final String pValue) {
    String valeur=pValue.toUpperCase();
    int iLen=valeur.length();
    if (!StringUtils.isEmpty(valeur)) {
      if (valeur.charAt(0)=='#') {
        if (iLen==4) {
          final StringBuilder strBuffer=new StringBuilder(2);
          char c=valeur.charAt(1);
          strBuffer.append(c);
          strBuffer.append(c);
          double tmpRet[]=new double[3];
          tmpRet[0]=HexParser.parse(strBuffer.toString());

          c=valeur.charAt(2);
          strBuffer.setCharAt(0,c);
          strBuffer.setCharAt(1,c);
          strBuffer.append(c);
          strBuffer.append(c);
          tmpRet[1]=HexParser.parse(strBuffer.toString());

          c=valeur.charAt(3);
          strBuffer.setCharAt(0,c);
          strBuffer.setCharAt(1,c);
          strBuffer.append(c);
          strBuffer.append(c);
          tmpRet[2]=HexParser.parse(strBuffer.toString());
          return packArgb((int)tmpRet[0],(int)tmpRet[1],(int)tmpRet[2],255);
        } else if (iLen==7) {
          final double tmpRet[]=new double[3];
          tmpRet[0]=HexParser.parse(valeur.substring(1,3));
          tmpRet[1]=HexParser.parse(valeur.substring(3,5));
          tmpRet[2]=HexParser.parse(valeur.substring(5,7));
          return packArgb((int)tmpRet[0],(int)tmpRet[1],(int)tmpRet[2],255);
        }
      } else if (valeur.startsWith(strings[237])) {
        final int tmpRet[]=new int[3];
        final StringBuilder strBuffer=new StringBuilder(3);
        int dIndex=4;
        int comp=0;
        while (dIndex<iLen) {
          final char c=valeur.charAt(dIndex);
          // C'est un chiffre donc on le mémorise
          if (Character.isDigit(c)) {
            strBuffer.append(c);
          }
          // Sinon c'est qu'un élément est parsé
          else {
            tmpRet[comp]=PathUtils.toInt(strBuffer.toString());
            // Si on tombe sur un pourcentage on le decode
            if (c=='%') {
              tmpRet[comp]=(int)(tmpRet[comp]/100d*255);
              dIndex++;
            }
            // On regarde si ce qui suit passe à la suite
            if (valeur.charAt(dIndex)==','){
              if (comp<2) {
                comp++;
                strBuffer.setLength(0);
              } else {
                break;
              }
            }
            // Sinon on regarde si c'est la parenthèse fermante
            else if (valeur.charAt(dIndex)==')') {
              if (comp==2) {
                if (dIndex==iLen-1) {
                  return packArgb(tmpRet[0],tmpRet[1],tmpRet[2],255);
                }
              }
              break;
            }
            // Sinon ce n'est pas parsable
            else {
              break;
            }
          }
          dIndex++;
        }
      }
      else {
        // Table de correspondances : la seconde valeur est analysée à son tour
        final String correspondances[][]={
              {strings[76],strings[179]},
              {strings[111],strings[220]},
              {strings[167],strings[149]},
              {strings[209],strings[16]},
              {strings[187],strings[273]},
              {strings[262],strings[151]},
              {strings[145],strings[160]},
              {strings[23],strings[11]},
              {strings[204],strings[169]},
              {strings[95],strings[276]},
              {strings[172],strings[193]},
              {strings[155],strings[191]},
              {strings[266],strings[252]},
              {strings[66],strings[274]},
              {strings[259],strings[224]},
              {strings[36],strings[130]},
              {strings[19],strings[1]},
              {strings[123],strings[105]},
              {strings[0],strings[200]},
              {strings[127],strings[71]},
              {strings[58],strings[149]},
              {strings[59],strings[210]},
              {strings[114],strings[73]},
              {strings[97],strings[4]},
              {strings[148],strings[240]},
              {strings[5],strings[240]},
              {strings[7],strings[248]},
              {strings[44],strings[281]},
              {strings[124],strings[165]},
              {strings[239],strings[81]},
              {strings[144],strings[279]},
              {strings[208],strings[277]},
              {strings[139],strings[110]},
              {strings[32],strings[86]},
              {strings[162],strings[39]},
              {strings[214],strings[70]},
              {strings[205],strings[242]},
              {strings[223],strings[242]},
              {strings[14],strings[3]},
              {strings[80],strings[207]},
              {strings[96],strings[82]},
              {strings[21],strings[85]},
              {strings[106],strings[33]},
              {strings[180],strings[33]},
              {strings[74],strings[79]},
              {strings[27],strings[186]},
              {strings[72],strings[198]},
              {strings[31],strings[88]},
              {strings[267],strings[251]},
              {strings[140],strings[189]},
              {strings[122],strings[215]},
              {strings[177],strings[9]},
              {strings[77],strings[185]},
              {strings[254],strings[46]},
              {strings[156],strings[46]},
              {strings[22],strings[161]},
              {strings[150],strings[2]},
              {strings[48],strings[103]},
              {strings[216],strings[272]},
              {strings[40],strings[147]},
              {strings[121],strings[226]},
              {strings[20],strings[116]},
              {strings[51],strings[69]},
              {strings[286],strings[257]},
              {strings[131],strings[28]},
              {strings[280],strings[158]},
              {strings[143],strings[60]},
              {strings[63],strings[38]},
              {strings[222],strings[119]},
              {strings[268],strings[282]},
              {strings[231],strings[37]},
              {strings[175],strings[213]},
              {strings[228],strings[52]},
              {strings[163],strings[52]},
              {strings[230],strings[271]},
              {strings[61],strings[89]},
              {strings[26],strings[157]},
              {strings[93],strings[78]},
              {strings[206],strings[75]},
              {strings[217],strings[75]},
              {strings[244],strings[90]},
              {strings[108],strings[83]},
              {strings[261],strings[142]},
              {strings[126],strings[173]},
              {strings[227],strings[47]},
              {strings[247],strings[251]},
              {strings[132],strings[194]},
              {strings[8],strings[233]},
              {strings[166],strings[265]},
              {strings[50],strings[253]},
              {strings[154],strings[159]},
              {strings[62],strings[183]},
              {strings[35],strings[164]},
              {strings[17],strings[263]},
              {strings[92],strings[225]},
              {strings[258],strings[113]},
              {strings[99],strings[241]},
              {strings[219],strings[229]},
              {strings[192],strings[153]},
              {strings[284],strings[98]},
              {strings[67],strings[49]},
              {strings[57],strings[264]},
              {strings[107],strings[178]},
              {strings[202],strings[250]},
              {strings[190],strings[115]},
              {strings[197],strings[84]},
              {strings[41],strings[54]},
              {strings[18],strings[135]},
              {strings[285],strings[30]},
              {strings[136],strings[171]},
              {strings[6],strings[199]},
              {strings[45],strings[137]},
              {strings[56],strings[10]},
              {strings[102],strings[245]},
              {strings[101],strings[152]},
              {strings[269],strings[29]},
              {strings[133],strings[249]},
              {strings[129],strings[25]},
              {strings[104],strings[170]},
              {strings[94],strings[65]},
              {strings[91],strings[232]},
              {strings[236],strings[235]},
              {strings[34],strings[128]},
              {strings[181],strings[196]},
              {strings[68],strings[53]},
              {strings[256],strings[100]},
              {strings[238],strings[174]},
              {strings[24],strings[55]},
              {strings[203],strings[211]},
              {strings[218],strings[255]},
              {strings[109],strings[138]},
              {strings[12],strings[176]},
              {strings[168],strings[176]},
              {strings[270],strings[43]},
              {strings[278],strings[243]},
              {strings[184],strings[260]},
              {strings[134],strings[125]},
              {strings[141],strings[146]},
              {strings[120],strings[212]},
              {strings[13],strings[64]},
              {strings[118],strings[195]},
              {strings[283],strings[221]},
              {strings[275],strings[117]},
              {strings[87],strings[182]},
              {strings[112],strings[246]},
              {strings[42],strings[15]},
              {strings[201],strings[234]}};
          int len=correspondances.length;
          for (int ci=0;ci<len;ci++) {
            if(valeur.equals(correspondances[ci][0])) {
              return parseColor(correspondances[ci][1]);
            }
          }
      }
    }
    WDErreurManager.reportError(ErrorMessages.getMessage(strings[188],pValue));
    return 0;
  }

  /**
   * Mélange 2 couleurs :  clrA * m + clrB * (1-m).
   *
   * @param clrA 1ere couleur
   * @param clrB 2eme couleur
   * @param m taux de mélange (0-100)
   * @return la couleur mélangée
   */
  static public Color blend(int clrA,int clrB,int m) {
    double g=(m /100d);
    double j;
    int r=(int)(getRed(clrA) *g + getRed(clrB) *(j=1-g));
    int v=(int)(getGreen(clrA) *g + getGreen(clrB) *j);
    int B=(int)(getBlue(clrA) *g + getBlue(clrB) *j);
    
    v=v>255?255:v;
    r=r>255?255:r;
    B=B>255?255:B;
    
    return new Color(r,v,B,255);
  }

  /**
   * Convertir un code couleur HSL en code couleur RGB
   * @param h teinte
   * @param l luminosité
   * @param s saturation
   * @return la couleur au format RGB
   */
  static public int hslToRgb(int h,int l,int s) {
    int b;
    int v;
    int r;
    if (s==0) {
      r=v=b=Math.max(0,Math.min(255,l * 255/100));
    } else {
      double var_1;
      double var_2;
      double H=h;
      double L=l /100d;
      double S=s /100d;

      var_2=L<=.5?(S * L + L):((L + S)-(S * L));
      var_1=2 * L-var_2;

      r=hueToChannel(var_1,var_2,H+120d);
      v=hueToChannel(var_1,var_2,H);
      b=hueToChannel(var_1,var_2,H-120d);
    }
    return (255&0xFF) << 24 | (r&0xFF) << 16 | (v&0xFF) << 8 | (b&0xFF) << 0;
  }


  /**
   * Transformer une couleur donnée (au format rgb) selon un décalage de teinte, saturation et luminosité
   * @param clr code de la couleur
   * @param h valeur du décalage de la teinte
   * @param s valeur du décalage de la saturation
   * @param l valeur du décalage de la luminosité
   * @return couleur transformée
   */
  static public final int adjustHsl(int clr, int h, int s, int l) {
    int[] hsl=rgbToHsl(clr);
    h=((h+hsl[0])%360+360)%360;
    s=hsl[1]+s;
    l=hsl[2]+l;
    hsl[0]=Math.max(0, Math.min(360, h));
    hsl[1]=Math.max(0, Math.min(100, s));
    hsl[2]=Math.max(0, Math.min(100, l));
    int nColor=hslToRgb(hsl[0], hsl[2],hsl[1]);
    clr=(clr>>24)&0xff;
    clr<<=24;
    return clr|(nColor&0x00ffffff);
  }

  /**
   * Table de couleurs en cache.
   */
  static public final HashMap COLOR_CACHE=new HashMap(16);

  /**
   * Renvoie une couleur mémorisée dans le cache.
   * @param clr code de la couleur
   * @return couleur
   */
  static public final Color getCachedColor(int clr) {
    Integer key=new Integer(clr);
    WeakReference wbRet=(WeakReference)COLOR_CACHE.get(key);
    if (wbRet!=null) {
      final Color ae=(Color)wbRet.get();
      if (ae!=null) {
        return ae;
      }
    }

    Color ae=new Color(clr);
    COLOR_CACHE.put(key,new WeakReference(ae));

    if ((COLOR_CACHE.size()%5)==0) {
      final Iterator iter=COLOR_CACHE.keySet().iterator();
      while (iter.hasNext()) {
        final Integer kB=(Integer)iter.next();
        final WeakReference b=(WeakReference)COLOR_CACHE.get(kB);
        if(b.get()==null) {
          iter.remove();
        }
      }
    }

    return ae;
  }

  /**
   * Renvoie une couleur inverse
   * @param clr couleur d'origine
   * @return couleur inverse
   */
  static public int invertColor(int clr) {
    int r=255-getRed(clr);
    int v=255-getGreen(clr);
    int B=255-getBlue(clr);
    r&=0xFF;
    v&=0xFF;
    B&=0xFF;
    return (getAlpha(clr)&0xFF) << 24 | r << 16 | v << 8 | B << 0;
  }

  /**
   * Fonction qui renvoie une couleur de la palette
   * @param clr index de la couleur dans la palette {@code 0 -> utilise le compteur interne}
   * @return code de la nouvelle couleur
   */
  static public final int getPaletteColor(int clr) {
    clr--;
    if (clr==-1) {
      clr=paletteIndex++;
    }
    if (clr<0) {
      clr=0;
    }
    if (clr<PALETTE.length) {
      return PALETTE[clr];
    } else {
      int cIdx=clr % PALETTE.length;
      int couleur=PALETTE[cIdx];
      int[] hsl=rgbToHsl(couleur);
      int idx=(clr/PALETTE.length)%SHADE_STEPS;
      if(idx!=0) {
        double light;
        if (idx<=INDEX_OFFSET) {
          light=hsl[2]+(idx*LIGHTNESS_STEP);
        } else {
          light=hsl[2]-((idx-INDEX_OFFSET)*LIGHTNESS_STEP);
        }
        light=light>=MAX_LIGHTNESS?MAX_LIGHTNESS:light;
        light=light<MIN_LIGHTNESS?MIN_LIGHTNESS:light;
        couleur=hslToRgb(hsl[0],(int)light,hsl[1]);
      }
      return couleur;
    }
  }

  /**
   * Renvoie la composante verte d'une couleur.
   * @param clr code de la couleur
   * @return la valeur de la composante verte de la couleur
   */
  static public final int getGreen(int clr) {
    return (clr>>8)&0xff;
  }

  /**
   * Renvoie la composante bleue d'une couleur.
   * @param clr code de la couleur
   * @return la valeur de la composante bleue de la couleur
   */
  static public final int getBlue(int clr) {
    return (clr)&0xff;
  }

  /**
   * Teste si la couleur est blanche ou noire (opaque)
   * @param clr code couleur
   * @return vrai si la couleur est blanche ou noire
   */
  static public final boolean isWhiteOrBlack(int clr) {
    return clr==0xffffffff || clr==0xff000000;
  }

  /**
   * Teste si la couleur est foncée (inférieure ou égale à 128 sur une des composantes).
   * @param clr code couleur
   * @return vrai si la couleur est sombre
   */
  static public final boolean isDark(int clr) {
    return (ColorUtils.getRed(clr)<=128||ColorUtils.getGreen(clr)<=128||ColorUtils.getBlue(clr)<=128);
  }

  /**
   * Renvoie une couleur plus foncée.
   * @param clr code de la couleur d'origine
   * @return couleur plus foncée
   */
  static public final Color darker(int clr) {
    final Color couleur=ColorRegistry.getDarker(clr);
    if (couleur==null) {
      clr=packArgb(Math.max(0,getRed(clr)-64),Math.max(0,getGreen(clr)-64),Math.max(0,getBlue(clr)-64),getAlpha(clr));
      return ColorUtils.getCachedColor(clr);
    }
    return couleur;
  }

  /**
   * Intervertit les composantes Rouge et Bleu d'une couleur.
   * @param clr code de la couleur d'origine
   * @return code de la couleur transformée
   */
  static public int swapRedBlue(int clr) {
    if (ColorUtils.getAlpha(clr)==0) {
      //Si la couleur est transparente on renvoie du blanc
      return 0xffffffff;
    }
    int r=clr&0x00ff0000;
    int v=clr&0xff00;
    int B=(clr)&0x000000ff;
    r>>=16;
    v|=B<<16;
    return v|r;
  }


  /**
   * Convertir un code couleur RGB en code couleur HSL.
   * @param clr code de la couleur au format RGB
   * @return tableau {teinte, saturation, luminosité}
   */
  static public int[] rgbToHsl(int clr) {
    double r=((clr>>16)&0xff)/255d;
    double g=((clr>>8)&0xff)/255d;
    double b=((clr>>0)&0xff)/255d;

    double h;
    double s;
    double l;

    double min=Math.min(r,Math.min(g,b));
    double max=Math.max(r,Math.max(g,b));
    double delta=max-min;
    double sum=max+min;

    l=sum/2;

    if (max==min) {
      h=s=0;
    } else {
      if (l<=.5) {
        s=delta/sum;
      } else {
        s=delta/(2-sum);
      }
      double deltaR=(max-r)/delta;
      double deltaG=(max-g)/delta;
      double deltaB=(max-b)/delta;
      if (r==max) {
        h=60*(6+deltaB-deltaG);
      } else if (g==max) {
        h=60*(2+deltaR-deltaB);
      } else {
        h=60*(4+deltaG-deltaR);
      }
    }

    int H=(int)Math.round(h<0?h+360:h)%360;
    int L=Math.max(0,Math.min((int)Math.round(100 *l),100));
    int S=Math.max(0,Math.min((int)Math.round(s *100),100));

    int[] hsl=new int[3];
    hsl[0]=H;
    hsl[1]=S;
    hsl[2]=L;

    return hsl;
  }

  /**
   * Renvoie la composante Rouge d'une couleur.
   * @param clr code de la couleur
   * @return la valeur de la composante Rouge de la couleur
   */
  static public final int getRed(int clr) {
    return (clr>>16)&0xff;
  }

  /**
   * Renvoie le code d'une couleur prédéfinie, ou à défaut la couleur opaque avec rouge et bleu intervertis.
   * @param clr couleur à transformer
   * @return code de la couleur
   */
  static public int resolveArgb(final int clr) {
    Color couleur=Color.getPredefined(clr);
    return couleur!=null?couleur.getCode():toOpaqueArgb(clr);
  }

  /**
   * Renvoie une couleur plus claire.
   * @param clr code de la couleur d'origine
   * @return couleur plus claire
   */
  static public Color lighter(int clr) {
    Color couleur=ColorRegistry.getLighter(clr);
    if (couleur==null) {
      clr=packArgb(Math.min(255,getRed(clr)+64),Math.min(255,getGreen(clr)+64),Math.min(255,getBlue(clr)+64),getAlpha(clr));
      return getCachedColor(clr);
    }

    return couleur;
  }

  /**
   * Renvoie la chaine représentant le code HTML de la couleur.
   * @param clr code RVB de la couleur
   * @return code HTML de la couleur
   */
  static public final String toHexString(int clr) {
    final StringBuilder tmp=new StringBuilder(7);
    tmp.append('#');
    String r=Integer.toHexString(getRed(clr));
    if (r.length()==1) {
      tmp.append('0');
    }
    tmp.append(r);
    String v=Integer.toHexString(getGreen(clr));
    if (v.length()==1) {
      tmp.append('0');
    }
    tmp.append(v);
    String b=Integer.toHexString(getBlue(clr));
    if (b.length()==1) {
      tmp.append('0');
    }
    tmp.append(b);
    return tmp.toString();
  }

  /**
   * Teste si la couleur est blanche.
   * @param clr code couleur
   * @return vrai si la couleur est blanche
   */
  static public final boolean isWhite(int clr) {
    return getRed(clr)==255&&getGreen(clr)==255&&getBlue(clr)==255;
  }

  /**
   * Teste si la couleur est noire.
   * @param clr code couleur
   * @return vrai si la couleur est noire
   */
  static public final boolean isBlack(int clr) {
    return getRed(clr)==0&&getGreen(clr)==0&&getBlue(clr)==0;
  }

  /**
   * Renvoie la couleur prédéfinie correspondant au code, ou à défaut la couleur du cache.
   * @param clr couleur à transformer
   * @return couleur
   */
  static public Color resolveColor(final int clr) {
    Color couleur=Color.getPredefined(clr);
    return couleur==null?ColorUtils.getCachedColor(toOpaqueArgb(clr)):couleur;
  }

  /**
   * Transformer une couleur de l'ABGR au RVB
   * @param color un entier représentant une couleur
   * @return couleur sans la transparence (alpha)
   */
  static public int toOpaqueArgb(final int color) {
    return ((color&0xFF)<<16)|0xFF000000|(color&0xFF00)|((color&0x00FF0000)>>16);
  }

  private static String decode(char[] pChar) {
    final int length = pChar.length;
    for (int i = 0; length > i; i++) {
      final char c = pChar[i];
      int i1;
      switch (i % 5) {
          case 0:
          i1 = 63;
          break;
          case 1:
          i1 = 15;
          break;
          case 2:
          i1 = 24;
          break;
          case 3:
          i1 = 64;
          break;
          default:
          i1 = 69;
          break;
      }
      pChar[i] = (char) (i1 ^ c);
    }
    return new String(pChar).intern();
  }

  private static char[] toCharArray(final String pString) {
    char[] nToCharArray = pString.toCharArray();
    if (nToCharArray.length == 1) {
      nToCharArray[0] ^= 'E';
    }
    return nToCharArray;
  }

}
