package fr.pcsoft.wdjava.ui.svg;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.Iterator;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Classe d'encapsulation des informations de style, calculées avant l'affichage 
 * des éléments graphiques de la 'scène' : le style courant et les pinceaux de
 * remplissage et de trait qui en découlent.
 */
final class PaintState implements Cloneable {

	/**
	 * Le style graphique associé à l'élément SVG.
	 */
	public GraphicsState style;

	/**
	 * Le pinceau de remplissage.
	 */
	public Paint fillPaint;
	
	/**
	 * Indique si un remplissage est défini.
	 */
	public boolean hasPathEffect;
  
	/**
	 * Le pinceau de trait.
	 */
	public Paint strokePaint;

	/**
	 * Indique si un trait est défini.
	 */
	public boolean hasStrokeColor;

	public RectF bounds;

	public RectF clipBounds;

  /**
   * La référence sur le 'rendu' courant.
   */
  final SvgRenderer renderer;

	public PaintState(final SvgRenderer renderer){
		this.renderer = renderer;

		fillPaint = null;
		hasPathEffect = false;

		strokePaint = null;
		hasStrokeColor = false;
		reset();
	}

	/**
	 * Crée la police correspondant à la famille, la graisse et le style donnés.
	 * @return La police, ou null si la famille n'est pas gérée.
	 */
	private Typeface createTypeface(String family,final int weight,final int italics){
		Typeface tf = null;

		// Traitement des italiques
		boolean oblique = (italics & 2) > 0;

		// Variante du typeface
		int variant = Typeface.NORMAL; 
		boolean wt = weight > 500;
		if(wt){
			variant = oblique ? Typeface.BOLD_ITALIC : Typeface.BOLD;
		}
		else if(oblique){
			variant = Typeface.ITALIC;
		}

		if(family.equals(messages[3])){
			tf = Typeface.create(Typeface.SERIF,variant);
		}
		else if(family.equals(messages[2])){
			tf = Typeface.create(Typeface.SANS_SERIF,variant);
		}
		else if(family.equals(messages[1])){
			tf = Typeface.create(Typeface.MONOSPACE,variant);
		}
		else if(family.equals(messages[5])){
			tf = Typeface.create(Typeface.SANS_SERIF,variant);
		}
		else if(family.equals(messages[4])){
			tf = Typeface.create(Typeface.SANS_SERIF,variant);
		}

		return tf;
	}
	
	/**
	 * Applique la couleur au pinceau de remplissage (true) ou de trait (false).
	 * Paint2.DEFAULT désigne la valeur 'strokePaint' du style courant.
	 */
	private void applyPaintColor(final boolean fillOrStroke,final Paint2 paint){
		final Paint2 currentPaint = paint == Paint2.DEFAULT ? style.strokePaint : paint;
		if(currentPaint instanceof PaintDefaults){
			final int colorDefault = ((PaintDefaults) currentPaint).getColor();
			final float alpha = fillOrStroke ? style.globalOpacity : style.scale;
			final int color = SvgRenderer.resolveColor(colorDefault,alpha);
			if(fillOrStroke){
				fillPaint.setColor(color);
			}
			else{
				strokePaint.setColor(color);
			}
		}
	}
	
	/**
	 * Initialisation des propriétés graphique.
	 */
	final void reset(){

		// On réinitialise les paramètres de 'Remplissage de forme'
		hasPathEffect = false;
		if(fillPaint == null){
			fillPaint = new Paint();
		}
		else{
			fillPaint.reset();
		}
		fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG | Paint.DEV_KERN_TEXT_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setTypeface(Typeface.DEFAULT);

		// On réinitialise les paramètres de 'trait'
		hasStrokeColor = false;
		if(strokePaint == null){
			strokePaint = new Paint();
		}
		else{
			strokePaint.reset();
		}
		strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG | Paint.DEV_KERN_TEXT_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setTypeface(Typeface.DEFAULT);

		style = GraphicsState.getDefault();
		bounds = null;
		clipBounds = null;
	}

	/**
	 * Réinitialise le style puis applique celui de l'élément s'il en a un.
	 */
	final void applyElement(final SvgBaseElement element){
		style.resetDefaults();
		final GraphicsState style = element.peekStyle();
		if(style != null){
			applyStyle(style);
		}
	}

	/**
	 * Applique au style courant et aux pinceaux les propriétés présentes dans le style donné.
	 */
	final void applyStyle(final GraphicsState style2){
		// Application des propriétés graphiques
		if(style2.hasFlag(2048L)){
			style.strokePaint = style2.strokePaint;
		}
		if(style2.hasFlag(1024L)){
			style.fillOpacity = style2.fillOpacity;
			style.globalOpacity = style2.fillOpacity;
			style.scale = style2.fillOpacity;
		}
		if(style2.hasFlag(1L)){
			style.backgroundPaint = style2.backgroundPaint;
			hasPathEffect = style2.backgroundPaint != null;
		}
		if(style2.hasFlag(2L)){
			style.globalOpacity = style2.globalOpacity;
		}
		if(style2.hasFlag(3075L)){
			applyPaintColor(true,style.backgroundPaint);
		}
		
		if(style2.hasFlag(4L)){
			style.clipPaint = style2.clipPaint;
			hasStrokeColor = style2.clipPaint != null;
		}
		if(style2.hasFlag(8L)){
			style.scale = style2.scale;
		}
		if(style2.hasFlag(3084L)){
			applyPaintColor(false,style.clipPaint);
		}

		if(style2.hasFlag(16L)){
			style.lineWidth = style2.lineWidth;
			// trait resolution
			strokePaint.setStrokeWidth(renderer.resolveLength(style2.lineWidth));
		}
		if(style2.hasFlag(32L)){
			style.lineCap = style2.lineCap;
			// Propagation de l'ancre de début de ligne
			switch(style2.lineCap){
				case BUTT:
					strokePaint.setStrokeCap(Paint.Cap.BUTT);
					break;
				case ROUND:
					strokePaint.setStrokeCap(Paint.Cap.ROUND);
					break;
				case SQUARE:
					strokePaint.setStrokeCap(Paint.Cap.SQUARE);
					break;
			}
		}
		if(style2.hasFlag(64L)){
			style.lineJoin = style2.lineJoin;
			// Propagation de la jointure entre lignes
			switch(style2.lineJoin){
				case BEVEL:
					strokePaint.setStrokeJoin(Paint.Join.BEVEL);
					break;
				case MITER:
					strokePaint.setStrokeJoin(Paint.Join.MITER);
					break;
				case ROUND:
					strokePaint.setStrokeJoin(Paint.Join.ROUND);
					break;
			}
		}
		if(style2.hasFlag(128L)){
			style.miterLimit = style2.miterLimit;
			strokePaint.setStrokeMiter(style2.miterLimit);
		}
		if(style2.hasFlag(256L)){
			style.dashArray = style2.dashArray;
		}
		if(style2.hasFlag(512L)){
			style.dashOffset = style2.dashOffset;
		}
		if(style2.hasFlag(768L)){
			if(style.dashArray == null){
				strokePaint.setPathEffect(null);
			}
			else{
				// On passe la 'dasharray' à une valeur paire si nécessaire
				int n = style.dashArray.length;
				if((n % 2) != 0){
					n = 2 * n;
				}
				float[] intervals = new float[n];
				float sum = 0;
				for(int i = 0; i < intervals.length; i++){
					intervals[i] = renderer.resolveLength(this.style.dashArray[i % this.style.dashArray.length]);
					sum += intervals[i];
				}
				if(sum == 0){
					strokePaint.setPathEffect(null);
				}
				else{
					float offset = renderer.resolveLength(style.dashOffset);
					if(offset < 0){
						offset = sum + (offset % sum);
					}
					strokePaint.setPathEffect(new DashPathEffect(intervals,offset));
				}
			}
		}

		// Gestion des propriétes liées a police
		if(style2.hasFlag(8192L)){
			// taille de fonte résolue
			float textSize = fillPaint.getTextSize();
			style.fontSize = style2.fontSize;
			fillPaint.setTextSize(renderer.resolveLength(style2.fontSize,textSize));
			strokePaint.setTextSize(renderer.resolveLength(style2.fontSize,textSize));
		}
		if(style2.hasFlag(4096L)){
			style.fontFamilies = style2.fontFamilies;
		}
		if(style2.hasFlag(16384L)){
			// -1 et 1 : graisse relative à la graisse courante
			if(style2.fontWeight == -1 && style.fontWeight > 100){
				// selection de la variante + claire
				style.fontWeight -= 100;
			}
			else if(style2.fontWeight == 1 && style.fontWeight < 900){
				// selection de la variante + foncée
				style.fontWeight += 100;
			}
			else{
				// selection de la variante
				style.fontWeight = style2.fontWeight;
			}
		}
		if(style2.hasFlag(32768L)){
			// traitement afin des italiques et obliques
			style.fontStyle = style2.fontStyle;
		}

		// Propagation des polices
		if(style2.hasFlag(53248L)){
			// On commence par alimenter la nom de la police a afficher
			Typeface font = null;
			if(style.fontFamilies != null){
				for(final Iterator<String> iterator = style.fontFamilies.iterator(); iterator.hasNext();){
					font = createTypeface(iterator.next(),style.fontWeight,style.fontStyle);
					if(font != null){
						break;
					}
				}
			}
			// police par defaut en cas d'echec du chargement de la police
			if(font == null){
				font = createTypeface(messages[2],style.fontWeight,style.fontStyle);
			}

			// Propagation dans le style de dessin
			fillPaint.setTypeface(font);
			strokePaint.setTypeface(font);
		}

		if(style2.hasFlag(65536L)){
			style.textAlign = style2.textAlign;
		}
		// visibilité
		if(style2.hasFlag(131072L)){
			style.visible = style2.visible;
		}
		if(style2.hasFlag(262144L)){
			style.antiAlias = style2.antiAlias;
		}
		
		if(style2.hasFlag(524288L)){
			style.fillPaint = style2.fillPaint;
		}
		if(style2.hasFlag(1048576L)){
			style.strokeOpacity = style2.strokeOpacity;
		}
	}

	/**
	 * Remise a null des proprietes utilisées lors de l'affichage de l'élement
	 */
	public void clear(){
		style = null;
		fillPaint = null;
		strokePaint = null;
		clipBounds = null;
		bounds = null;
	}
	
	/*
	 * (non-Javadoc) @see java.lang.Object#clone()
	 */
	@Override
	protected Object clone(){
		PaintState clonedPaintState = null;
		try{
			clonedPaintState = (PaintState) super.clone();
			// Réinitialisation du style
			clonedPaintState.style = (GraphicsState) this.style.clone();
			clonedPaintState.fillPaint = new Paint(this.fillPaint);
			clonedPaintState.strokePaint = new Paint(this.strokePaint);
		}
		catch(CloneNotSupportedException e){
			DebugLog.error(messages[0],e);
			clonedPaintState = new PaintState(renderer);
		}
		return clonedPaintState;
	}


	/*
	 * Chaînes chiffrées, déchiffrées au chargement de la classe.
	 */
	private static final String[] messages;
	static {

		messages = new String[6]; // 6 messages 
		String[] allMessages = messages;
		allMessages[0] = decodeString(encodeChars(""));
		allMessages[1] = decodeString(encodeChars(""));
		allMessages[2] = decodeString(encodeChars(""));
		allMessages[3] = decodeString(encodeChars(""));
		allMessages[4] = decodeString(encodeChars(""));
		allMessages[5] = decodeString(encodeChars(""));

	}

	private static String decodeString(char[] chars){
		for(int i = 0,len = chars.length; len > i; i++){
			int code;
			switch(i % 5){
				case 0:
					code = 43;
					break;
				case 1:
					code = 56;
					break;
				case 2:
					code = 73;
					break;
				case 3:
					code = 113;
					break;
				default:
					code = 29;
					break;
			}

			chars[i] = (char) (chars[i] ^ code);
		}
		return (new String(chars)).intern();
	}

	private static char[] encodeChars(String s){
		char[] chars = s.toCharArray();
		if(chars.length == 1){
			chars[0] = (char) (chars[0] ^ 29);
		}
		return chars;
	}

}
