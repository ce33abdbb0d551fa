package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Numbers as text. */
public final class WDAPINum
{
	/** [flags 0 - +][width][separator . or , then decimals] d or f [S]. */
	private static final Pattern FORMAT = Pattern.compile("([-+0]*)(\\d*)(?:([.,])(\\d*))?([df])(S?)");

	private WDAPINum()
	{
	}

	/** True for a number, or a text that is a number. */
	public static WDObjet estNumerique(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		return new WDBooleen(v.isNumerique() || WDChaine.isNumber(v.getString()));
	}

	/** The number as text, without useless zeros. */
	public static WDObjet numeriqueVersChaine(WDObjet valeur)
	{
		return new WDChaineU(valeur.getValeur().getMonetaire().stripTrailingZeros().toPlainString());
	}

	public static WDObjet numeriqueVersChaine(int valeur)
	{
		return new WDChaineU(Integer.toString(valeur));
	}

	/**
	 * The number written with a format: "06d" six digits with zeros first, "3d" at least three characters,
	 * "13.2f" two decimals in thirteen characters, "10,2fS" a comma before the decimals and the thousands
	 * separated by spaces. A format that cannot be read gives the plain text of the number.
	 */
	public static WDObjet numeriqueVersChaine(WDObjet valeur, String format)
	{
		Matcher m = FORMAT.matcher(format);
		if (!m.matches())
			return numeriqueVersChaine(valeur);
		String drapeaux = m.group(1);
		int largeur = m.group(2).isEmpty() ? 0 : Integer.parseInt(m.group(2));
		int decimales = m.group(5).equals("d") ? 0 : m.group(4) == null || m.group(4).isEmpty() ? 6 : Integer.parseInt(m.group(4));
		String separateur = m.group(3) == null ? "." : m.group(3);

		BigDecimal n = valeur.getValeur().getMonetaire().setScale(decimales, RoundingMode.HALF_UP);
		String chiffres = n.abs().toPlainString();
		int point = chiffres.indexOf('.');
		StringBuilder entier = new StringBuilder(point < 0 ? chiffres : chiffres.substring(0, point));
		if (!m.group(6).isEmpty())
			for (int i = entier.length() - 3; i > 0; i -= 3)
				entier.insert(i, ' ');
		String texte = entier + (point < 0 ? "" : separateur + chiffres.substring(point + 1));
		String signe = n.signum() < 0 ? "-" : drapeaux.contains("+") ? "+" : "";

		StringBuilder remplissage = new StringBuilder();
		for (int i = signe.length() + texte.length(); i < largeur; i++)
			remplissage.append(drapeaux.contains("0") && !drapeaux.contains("-") ? '0' : ' ');
		if (drapeaux.contains("-"))
			return new WDChaineU(signe + texte + remplissage);
		if (drapeaux.contains("0"))
			return new WDChaineU(signe + remplissage + texte);
		return new WDChaineU(remplissage + signe + texte);
	}
}
