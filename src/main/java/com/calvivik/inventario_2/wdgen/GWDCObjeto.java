/*
 * Holds the data for one positioned, styled element: its codes, field and value types, value text
 * plus a multilingual value, position, order, size, font, alignment, colours, border, display
 * flags and a chart configuration. The runtime reaches these 28 members through two lookups:
 * getMembreByName matches a lowercase name, and getMembreByIndex maps 0 to 27 onto a descriptor.
 * Both fall back to the base class for anything they do not know. The constructor must allocate
 * the two nested object members before the base class's constructor hooks run.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

class GWDCObjeto extends WDClasse
{
	// mWD_ deklarace a inicializace membru
	public WDObjet mWD_CodigoSeccion = new WDEntier();
	public WDObjet mWD_CodigoObjeto = new WDEntier();
	public WDObjet mWD_TipoCampo = new WDChaineU();
	public WDObjet mWD_TipoValor = new WDChaineU();
	public WDObjet mWD_NumeroDecimales = new WDEntier();
	public WDObjet mWD_Valor = new WDChaineU();
	/**
	 * Starts as the shared unallocated placeholder and is replaced with a real
	 * GWDCStringMultiIdioma instance in the constructor, so every object gets its own nested
	 * value.
	 */
	public WDObjet mWD_ValorMultiidoma = WDVarNonAllouee.ref;
	public WDObjet mWD_PosX = new WDEntier();
	public WDObjet mWD_PosY = new WDEntier();
	/**
	 * Along with CodigoSeccion, this is one of only two members that getMembreByIndex marks as not
	 * serialisable.
	 */
	public WDObjet mWD_Orden = new WDEntier();
	/**
	 * Width, Height, FontSize and BorderSize are reals rather than integers, so fractional sizes
	 * are kept, while PosX and PosY are integers.
	 */
	public WDObjet mWD_Width = new WDReel();
	public WDObjet mWD_Height = new WDReel();
	public WDObjet mWD_Font = new WDChaineU();
	public WDObjet mWD_FontSize = new WDReel();
	public WDObjet mWD_FontColor = new WDChaineU();
	public WDObjet mWD_FontBold = new WDBooleen();
	public WDObjet mWD_FontItalic = new WDBooleen();
	public WDObjet mWD_Align = new WDChaineU();
	public WDObjet mWD_VerticalAlign = new WDChaineU();
	public WDObjet mWD_BackgroundColor = new WDChaineU();
	public WDObjet mWD_BackgroundColor2 = new WDChaineU();
	public WDObjet mWD_BorderFormat = new WDChaineU();
	public WDObjet mWD_BorderSize = new WDReel();
	public WDObjet mWD_BorderColor = new WDChaineU();
	public WDObjet mWD_BlancoSiEsCero = new WDBooleen();
	public WDObjet mWD_BlancoSiEsCeroDecimal = new WDBooleen();
	public WDObjet mWD_MostrarSimboloMoneda = new WDBooleen();
	/**
	 * Like ValorMultiidoma, this starts as the unallocated placeholder until the constructor
	 * assigns a fresh GWDCGrafico instance.
	 */
	public WDObjet mWD_ConfiguracionGrafico = WDVarNonAllouee.ref;

	// Konstruktor
	public GWDCObjeto()
	{
		super();
		// The nested objects are created before initExecConstructeurClasse, so every member
		// reference is allocated by the time the constructor hooks run and the member lookups hand
		// them out.
		mWD_ValorMultiidoma = new WDInstance(new GWDCStringMultiIdioma());
		mWD_ConfiguracionGrafico = new WDInstance(new GWDCGrafico());
		// initExecConstructeurClasse and finExecConstructeurClasse are called as a pair, with
		// nothing in between, because this class has no constructor body of its own.
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}
	// Destruktor
	protected void destructeur()
	{
	}
	// Ziskani datoveho clena podle nazvu
	protected WDObjet getMembreByName(String sNomMembre)
	{
		// Matching uses case-sensitive equals against all-lowercase names, so "posx" is found here
		// but "PosX" falls through to the base class. A null name throws NullPointerException at
		// the first comparison.
		return sNomMembre.equals("codigoseccion")?mWD_CodigoSeccion
			:sNomMembre.equals("codigoobjeto")?mWD_CodigoObjeto
			:sNomMembre.equals("tipocampo")?mWD_TipoCampo
			:sNomMembre.equals("tipovalor")?mWD_TipoValor
			:sNomMembre.equals("numerodecimales")?mWD_NumeroDecimales
			:sNomMembre.equals("valor")?mWD_Valor
			:sNomMembre.equals("valormultiidoma")?mWD_ValorMultiidoma
			:sNomMembre.equals("posx")?mWD_PosX
			:sNomMembre.equals("posy")?mWD_PosY
			:sNomMembre.equals("orden")?mWD_Orden
			:sNomMembre.equals("width")?mWD_Width
			:sNomMembre.equals("height")?mWD_Height
			:sNomMembre.equals("font")?mWD_Font
			:sNomMembre.equals("fontsize")?mWD_FontSize
			:sNomMembre.equals("fontcolor")?mWD_FontColor
			:sNomMembre.equals("fontbold")?mWD_FontBold
			:sNomMembre.equals("fontitalic")?mWD_FontItalic
			:sNomMembre.equals("align")?mWD_Align
			:sNomMembre.equals("verticalalign")?mWD_VerticalAlign
			:sNomMembre.equals("backgroundcolor")?mWD_BackgroundColor
			:sNomMembre.equals("backgroundcolor2")?mWD_BackgroundColor2
			:sNomMembre.equals("borderformat")?mWD_BorderFormat
			:sNomMembre.equals("bordersize")?mWD_BorderSize
			:sNomMembre.equals("bordercolor")?mWD_BorderColor
			:sNomMembre.equals("blancosiescero")?mWD_BlancoSiEsCero
			:sNomMembre.equals("blancosiescerodecimal")?mWD_BlancoSiEsCeroDecimal
			:sNomMembre.equals("mostrarsimbolomoneda")?mWD_MostrarSimboloMoneda
			:sNomMembre.equals("configuraciongrafico")?mWD_ConfiguracionGrafico
			:super.getMembreByName(sNomMembre);
	}
	// Ziskani datoveho clena podle indexu
	protected boolean getMembreByIndex(int nIndice,WDClasse.Membre membre)
	{
		// Indexes 0 to 27 follow the field declaration order. Each case fills the caller's
		// descriptor with the reference, the Java name, the name without the mWD_ prefix, a
		// non-static flag and the serialisable flag, then returns true.
		switch(nIndice)
		{
			// Index 0 is CodigoSeccion, which is one of the two members excluded from
			// serialisation.
			case 0:
				membre.m_refMembre = mWD_CodigoSeccion;
				membre.m_strNomMembre = "mWD_CodigoSeccion";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "CodigoSeccion";
				// Serialisation is turned off here and for Orden at index 9; every other index
				// sets it to true.
				membre.m_bSerialisable = false;
				return true;
			case 1:
				membre.m_refMembre = mWD_CodigoObjeto;
				membre.m_strNomMembre = "mWD_CodigoObjeto";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "CodigoObjeto";
				membre.m_bSerialisable = true;
				return true;
			case 2:
				membre.m_refMembre = mWD_TipoCampo;
				membre.m_strNomMembre = "mWD_TipoCampo";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "TipoCampo";
				membre.m_bSerialisable = true;
				return true;
			case 3:
				membre.m_refMembre = mWD_TipoValor;
				membre.m_strNomMembre = "mWD_TipoValor";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "TipoValor";
				membre.m_bSerialisable = true;
				return true;
			case 4:
				membre.m_refMembre = mWD_NumeroDecimales;
				membre.m_strNomMembre = "mWD_NumeroDecimales";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "NumeroDecimales";
				membre.m_bSerialisable = true;
				return true;
			case 5:
				membre.m_refMembre = mWD_Valor;
				membre.m_strNomMembre = "mWD_Valor";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "Valor";
				membre.m_bSerialisable = true;
				return true;
			case 6:
				membre.m_refMembre = mWD_ValorMultiidoma;
				membre.m_strNomMembre = "mWD_ValorMultiidoma";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "ValorMultiidoma";
				membre.m_bSerialisable = true;
				return true;
			case 7:
				membre.m_refMembre = mWD_PosX;
				membre.m_strNomMembre = "mWD_PosX";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "PosX";
				membre.m_bSerialisable = true;
				return true;
			case 8:
				membre.m_refMembre = mWD_PosY;
				membre.m_strNomMembre = "mWD_PosY";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "PosY";
				membre.m_bSerialisable = true;
				return true;
			case 9:
				membre.m_refMembre = mWD_Orden;
				membre.m_strNomMembre = "mWD_Orden";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "Orden";
				membre.m_bSerialisable = false;
				return true;
			case 10:
				membre.m_refMembre = mWD_Width;
				membre.m_strNomMembre = "mWD_Width";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "Width";
				membre.m_bSerialisable = true;
				return true;
			case 11:
				membre.m_refMembre = mWD_Height;
				membre.m_strNomMembre = "mWD_Height";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "Height";
				membre.m_bSerialisable = true;
				return true;
			case 12:
				membre.m_refMembre = mWD_Font;
				membre.m_strNomMembre = "mWD_Font";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "Font";
				membre.m_bSerialisable = true;
				return true;
			case 13:
				membre.m_refMembre = mWD_FontSize;
				membre.m_strNomMembre = "mWD_FontSize";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "FontSize";
				membre.m_bSerialisable = true;
				return true;
			case 14:
				membre.m_refMembre = mWD_FontColor;
				membre.m_strNomMembre = "mWD_FontColor";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "FontColor";
				membre.m_bSerialisable = true;
				return true;
			case 15:
				membre.m_refMembre = mWD_FontBold;
				membre.m_strNomMembre = "mWD_FontBold";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "FontBold";
				membre.m_bSerialisable = true;
				return true;
			case 16:
				membre.m_refMembre = mWD_FontItalic;
				membre.m_strNomMembre = "mWD_FontItalic";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "FontItalic";
				membre.m_bSerialisable = true;
				return true;
			case 17:
				membre.m_refMembre = mWD_Align;
				membre.m_strNomMembre = "mWD_Align";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "Align";
				membre.m_bSerialisable = true;
				return true;
			case 18:
				membre.m_refMembre = mWD_VerticalAlign;
				membre.m_strNomMembre = "mWD_VerticalAlign";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "VerticalAlign";
				membre.m_bSerialisable = true;
				return true;
			case 19:
				membre.m_refMembre = mWD_BackgroundColor;
				membre.m_strNomMembre = "mWD_BackgroundColor";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BackgroundColor";
				membre.m_bSerialisable = true;
				return true;
			case 20:
				membre.m_refMembre = mWD_BackgroundColor2;
				membre.m_strNomMembre = "mWD_BackgroundColor2";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BackgroundColor2";
				membre.m_bSerialisable = true;
				return true;
			case 21:
				membre.m_refMembre = mWD_BorderFormat;
				membre.m_strNomMembre = "mWD_BorderFormat";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BorderFormat";
				membre.m_bSerialisable = true;
				return true;
			case 22:
				membre.m_refMembre = mWD_BorderSize;
				membre.m_strNomMembre = "mWD_BorderSize";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BorderSize";
				membre.m_bSerialisable = true;
				return true;
			case 23:
				membre.m_refMembre = mWD_BorderColor;
				membre.m_strNomMembre = "mWD_BorderColor";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BorderColor";
				membre.m_bSerialisable = true;
				return true;
			case 24:
				membre.m_refMembre = mWD_BlancoSiEsCero;
				membre.m_strNomMembre = "mWD_BlancoSiEsCero";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BlancoSiEsCero";
				membre.m_bSerialisable = true;
				return true;
			case 25:
				membre.m_refMembre = mWD_BlancoSiEsCeroDecimal;
				membre.m_strNomMembre = "mWD_BlancoSiEsCeroDecimal";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "BlancoSiEsCeroDecimal";
				membre.m_bSerialisable = true;
				return true;
			case 26:
				membre.m_refMembre = mWD_MostrarSimboloMoneda;
				membre.m_strNomMembre = "mWD_MostrarSimboloMoneda";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "MostrarSimboloMoneda";
				membre.m_bSerialisable = true;
				return true;
			case 27:
				membre.m_refMembre = mWD_ConfiguracionGrafico;
				membre.m_strNomMembre = "mWD_ConfiguracionGrafico";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "ConfiguracionGrafico";
				membre.m_bSerialisable = true;
				return true;
		}
		// Indexes past this class's 28 members are shifted down by 28 so the base class sees its
		// own numbering from zero; for example, index 30 is passed on as 2.
		return super.getMembreByIndex(nIndice-28,membre);
	}
	// Ziskani vlastnosti podle nazvu
	protected WDPropriete getProprieteByName(String sNomPropriete)
	{
		// No properties are declared at this level, so name lookups go entirely to the base class.
		return super.getProprieteByName(sNomPropriete);
	}
	// Ziskani vlastnosti podle indexu
	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		// The offset is zero because this class adds no properties; the index reaches the base
		// class unchanged.
		return super.getProprieteByIndex(nIndice+0);
	}
}
