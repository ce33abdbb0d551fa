package fr.pcsoft.wdjava.core.ressources.messages;

/**
 * The runtime's message catalogue. A message is its key with %1, %2... filled from the arguments; the keys the
 * code passes are its own (blank where they were hidden), so a blank key gives the arguments alone.
 */
public final class ErrorMessages
{
	private ErrorMessages()
	{
	}

	public static String getMessage(String cle, Object... arguments)
	{
		return formatMessage(cle, arguments);
	}

	public static String get(String cle)
	{
		return getMessage(cle);
	}

	public static String getString(String cle)
	{
		return getMessage(cle);
	}

	public static String getLabel(String cle)
	{
		return getMessage(cle);
	}

	public static String getDefaultMessage(String cle)
	{
		return getMessage(cle);
	}

	public static String getErrorMessage(String cle)
	{
		return getMessage(cle);
	}

	/** Fills %1..%n of the text with the arguments; a blank text gives the arguments joined by spaces. */
	public static String formatMessage(String texte, Object... arguments)
	{
		String t = texte == null ? "" : texte;
		if (t.isEmpty())
		{
			StringBuilder sb = new StringBuilder();
			for (Object a : arguments)
				if (a != null && !String.valueOf(a).isEmpty())
					sb.append(sb.length() > 0 ? " " : "").append(a);
			return sb.toString();
		}
		for (int i = arguments.length; i >= 1; i--)
			t = t.replace("%" + i, String.valueOf(arguments[i - 1]));
		return t;
	}

	public static String formatMessageWithDetail(String texte, String argument, String detail)
	{
		String m = formatMessage(texte, argument);
		return detail == null || detail.isEmpty() ? m : m + "\n" + detail;
	}

	/** An operator that cannot apply to two types. */
	public static String formatOperationMessage(String texte, String operateur, String type1, String type2)
	{
		return formatMessage(texte, operateur, type1, type2);
	}
}
