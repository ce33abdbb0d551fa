package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

/**
 * Implémentation du 'Drawable' affichant une image dessinée dans un objet 'Picture'.
 */
public final class SvgPictureDrawable extends PictureDrawable {

	/**
	 * Constructeur de la classe.
	 * @param picture L'objet 'Picture' dans lequel l'image a été dessinée.
	 */
	public SvgPictureDrawable(final Picture picture){
		super(picture);
	}
	
}
