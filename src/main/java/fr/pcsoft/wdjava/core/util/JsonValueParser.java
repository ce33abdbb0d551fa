/*
 * Turns the text of a JSON scalar into a WDObjet. The text is tried, in order, as a
 * case-insensitive keyword, then as an integer when it has no dot, then as a floating-point value
 * when it has one. Text that fails to parse is kept as a WDChaineA. Three table entries that are
 * built at class load supply the keywords, the hex prefixes and the extra argument given to each
 * WDChaineA.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDObjectFactory;
import fr.pcsoft.wdjava.core.types.WDChaineA;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonValueParser
{
	private static final String[] encodedStrings =
	    {
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars(""))
	    };
	
	public static final Object JSON_NULL = JSONObject.NULL;
	
    /**
     * A null argument throws on length(). The keyword checks run before any numeric parsing, so a
     * keyword is never treated as a number.
     */
    public static final WDObjet parseJsonValue(String valeurJson) throws JSONException
    {
        WDObjet result;
        try
        {
            if(valeurJson.length()==0)
                result = new WDChaineA("", encodedStrings[2]);
            else if(encodedStrings[5].equalsIgnoreCase(valeurJson))
            {
                result = WDObjet.NULL;
            }
            else if(encodedStrings[1].equalsIgnoreCase(valeurJson))
            {
                result = WDObjectFactory.createBoolean(true);
            }
            else if(encodedStrings[0].equalsIgnoreCase(valeurJson))
            {
                result = WDObjectFactory.createBoolean(false);
            }
            else if(valeurJson.indexOf('.')==-1)
            {
                try
                {
                    String valeur;
                    int base;

                    // A hex prefix is two characters, so substring(2) removes it. The octal branch
                    // removes the first character and requires a length above 1, so that a
                    // single-character token goes on to the base-10 branch.
                    if(valeurJson.startsWith(encodedStrings[4]) || valeurJson.startsWith(encodedStrings[3]))
                    {
                        valeur = valeurJson.substring(2);
                        base = 16;
                    }
                    else if(valeurJson.startsWith("") && valeurJson.length()>1)
                    {
                        valeur = valeurJson.substring(1);
                        base = 8;
                    }
                    else
                    {
                        valeur = valeurJson;
                        base = 10;
                    }

                    long valeurLongue = Long.parseLong(valeur,base);

                    // Values that fit in an int become an int object, and larger ones become a
                    // long. Example: "3000000000" is above 2147483647, so createLong is used,
                    // while "42" goes to createInt(42).
                    if(valeurLongue<=Integer.MAX_VALUE && valeurLongue>=Integer.MIN_VALUE)
                    {
                        result = WDObjectFactory.createInt((int)valeurLongue);
                    }
                    else
                    {
                        result = WDObjectFactory.createLong(valeurLongue);
                    }
                }
                catch (NumberFormatException e)
                {
                    // A number too large for a long, or one with invalid digits, is returned as
                    // the original text instead of raising an error.
                    result = new WDChaineA(valeurJson, encodedStrings[2]);
                }

            }
            else
            {
                try
                {
                    // Double.valueOf accepts forms such as "1.5e3", giving 1500.0. Any other text
                    // containing a dot falls back to a string.
                    double valeurDouble = Double.valueOf(valeurJson);
                    result = WDObjectFactory.createDouble(valeurDouble);
                }
                catch (NumberFormatException e)
                {
                    result = new WDChaineA(valeurJson, encodedStrings[2]);
                }
            }
        }
        catch (NumberFormatException e0)
        {
        	throw e0;
        }
        return result;
    }

	/**
	 * Binary memo values are converted to text through PathUtils.bytesToString with table entry 6,
	 * and every other value through getString.
	 */
	public static final String objectToString(WDObjet valeur)
    {
        return valeur.isMemoBinaire() ? PathUtils.bytesToString(valeur.getDonneeBinaire(),encodedStrings[6]) :
            valeur.getString();
    }

    public static final String formatString(String valeur)
    {
        // Passes false as the second argument of StringUtils.escape.
        return StringUtils.escape(valeur, false);
    }
    
    // Decodage des chaines de la table
  	private static String decodeChars(char[] chars) 
  	{
  		// XORs each char with 47, 89, 97, 85 or 57 chosen by its position mod 5, changes the array
  		// in place, and interns the result.
  		int nb = chars.length;
  		for (int i = 0; nb > i; i++) {
  			char c = chars[i];
  			switch (i % 5) {
  				case 0:
  					c ^= 47;
  					break;
  				case 1:
  					c ^= 89;
  					break;
  				case 2:
  					c ^= 97;
  					break;
  				case 3:
  					c ^= 85;
  					break;
  				default:
  					c ^= 57;
  					break;
  			}
  			chars[i] = c;
  		}
  		return new String(chars).intern();
  	}
  	
    private static char[] encodeChars(String text) {
		// A one-character input is XORed with 57 here, while decodeChars then applies its
		// position-0 key of 47.
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 57);
		}
		return chars;
	}
}
