/*
 * Stores a currency amount in a BigDecimal that most constructors and both setters round half-up
 * to six decimal places; it is built from numbers, booleans, text or another runtime object.
 * Conversions hand the amount out as double, int, long or BigDecimal, while the date and time
 * conversions signal an error through WDErreurManager and return null. Each op method first
 * unwraps its operand with getValeur, then branches on the operand's kind: text is compared or
 * concatenated as a string, numeric operands usually become a BigDecimal built from their text,
 * and another amount supplies its BigDecimal directly. Error messages and the type name are looked
 * up by index in a static string table filled once when the class loads.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.utils.DoubleUtils;

import java.math.BigDecimal;

/**
 * Classe représentant un type monétaire
 */
public class WDMonetaire extends WDValue implements NumericValue
{
	/**
	 * Valeur du monétaire
	 */
	private BigDecimal value;


	public WDMonetaire(double varOrdinale) 
	{
		// new BigDecimal(double) keeps the exact binary value, so 0.1 first becomes
		// 0.1000000000000000055511… and the rounding to six places turns it into 0.100000.
		value = new BigDecimal(varOrdinale).setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(int varOrdinale) 
	{
		// An int converts exactly, so 5 is stored as 5.000000.
		value = new BigDecimal(varOrdinale).setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(long varOrdinale) 
	{
		value = new BigDecimal(varOrdinale).setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(String varOrdinale)
	{
		BigDecimal b;
		try
		{
			// The parsed double is discarded; the call only checks the text. A
			// NumberFormatException from it or from the BigDecimal constructor below both lead to
			// the fallback. For example, "1.5d" passes parseDouble but is rejected by BigDecimal.
			Double.parseDouble(varOrdinale);
			b = new BigDecimal(varOrdinale);
		}
		catch(NumberFormatException e)
		{
			// Text that neither parser accepts is handed to WDChaine.parseNumber, and its result
			// is wrapped in a BigDecimal.
			b = new BigDecimal(new WDChaine(varOrdinale).parseNumber());
		}
		
		value = b.setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(BigDecimal varOrdinale) 
	{
		// A null argument fails here with a NullPointerException.
		value = varOrdinale.setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * Constructeur d'un type <b>monétaire</b> à partir d'un objet générique.
	 */
	public WDMonetaire(WDObjet varOrdinale)
	{
		// Goes through setValeur(WDObjet), so the object's own amount gets the same six-place
		// rounding.
		setValeur(varOrdinale);
	}

	public WDMonetaire(boolean varOrdinale)
	{
		// true is stored as 1.000000 and false as 0.000000.
		value = varOrdinale ? new BigDecimal(1).setScale(6, BigDecimal.ROUND_HALF_UP) : new BigDecimal(0).setScale(6, BigDecimal.ROUND_HALF_UP);
	}
	
	public WDMonetaire()
	{
		// Unlike the other constructors, this one leaves the zero at scale 0. This matters for
		// opDiv, whose quotient takes this value's scale.
		value = new BigDecimal(0);
	}	
	


  protected double getDoubleOf(WDObjet pObjet)
  {
  	return 0D;
  }

  /**
   * @wd Retourne la valeur de la variable <b>&lt;<i>variable</i>&gt;</b> sous forme d'un booléen.<br>
   * @return booléen
   * @throws NumberFormatException
   */
  public boolean getBoolean() throws NumberFormatException
  {
  	try 
  	{
			// intValue drops the fraction before the test, so 0.4 and -0.9 both give false and 1.2
			// gives true. The catch rethrows unchanged, so a conversion error still reaches the
			// caller.
			return getInt()!=0;
		} 
  	catch (NumberFormatException e) 
		{
  		throw e;
		}
  }

  /**
   * Un monétaire ne peut pas être converti en date : signale une erreur et retourne null.
   */
  public String getDate()
  {
  	// Callers receive null after the error is signalled, so they must cope with a missing date.
  	WDErreurManager.signalError(ErrorMessages.formatMessage(strings[2],ErrorMessages.getMessage(strings[0]),ErrorMessages.getMessage(strings[1])));
  	return null;
  }

  /**
   * Un monétaire ne peut pas être converti en date/heure : signale une erreur et retourne null.
   */
  public String getDateHeure()
  {
  	WDErreurManager.signalError(ErrorMessages.formatMessage(strings[2],ErrorMessages.getMessage(strings[0]),ErrorMessages.getMessage(strings[9])));
  	return null;
  }

  /**
   * @wd Retourne la valeur de la variable <b>&lt;<i>variable</i>&gt;</b> sous forme d'un nombre réel.<br>
   */
  public double getDouble()
  {
  	// Digits beyond double precision are lost, so a long amount with six decimals may not
  	// round-trip.
  	return value.doubleValue();
  }
  
  /**
   * @wd Retourne la valeur de la variable <b>&lt;<i>variable</i>&gt;</b> sous forme d'une durée.<br>
   * @return durée
   */
  public long getDuree()
  {
  	// The fraction is truncated toward zero, so 12.9 gives 12 and -12.9 gives -12.
  	return value.longValue();
  }

  /**
   * Un monétaire ne peut pas être converti en heure : signale une erreur et retourne null.
   */
  public String getHeure()
  {
  	WDErreurManager.signalError(ErrorMessages.formatMessage(strings[2],ErrorMessages.getMessage(strings[0]),ErrorMessages.getMessage(strings[8])));
  	return null;
  }

  /**
   * @wd Retourne la valeur de la variable <b>&lt;<i>variable</i>&gt;</b> sous forme d'un entier.<br>
   * @return entier
   */
  public int getInt()
  {
  	// intValue truncates the fraction and, for amounts outside the int range, keeps only the
  	// low-order 32 bits of the integer part.
  	return value.intValue();
  }

  public Object getJSONValue()
  {
  	// Returns the BigDecimal itself, so a JSON writer receives the exact decimal rather than a
  	// double.
  	return value;
  }

  /**
   * @wd Retourne la valeur de la variable <b>&lt;<i>variable</i>&gt;</b> sous forme d'un entier long.<br>
   * 
   * @return entier
   */
  public long getLong()
  {
  	return value.longValue();
  }

  /**
   * @wd Retourne la valeur de la variable <b>&lt;<i>variable</i>&gt;</b> sous forme d'un <i>décimal</i>.<br>
   */
  public BigDecimal getMonetaire()
  {
  	// BigDecimal is immutable, so callers sharing this field cannot change the stored amount.
  	return value;
  }

  /**
   * @wd Retourne le nom du type de la variable <b>&lt;<i>variable</i>&gt;</b>.
   */
  public String getNomType()
  {
  	return ErrorMessages.getMessage(strings[0]);
  }

  /**
   * Retourne la chaine représentant la valeur de l'objet
   */
  public String getString() throws NumberFormatException 
  {
		// Starts from BigDecimal.toString, which gives 2.500000 for a scale-6 amount of 2.5.
		String str = value.toString();
		try 
		{
			if(str.indexOf("")!=-1)
			{
				do
				{
					if(str.endsWith(""))
					{
						str = str.substring(0, str.length()-1);
					}
					else
					{
						if(str.endsWith(""))
						{
							str = str.substring(0, str.length()-1);
						}
						break;
					}
				}
				while(true);
			}
		}
		catch(NumberFormatException e)
		{
			throw e;
		}
		
		return str;
  }

  public int getTypeVar()
  {
  	return 10;
  }
  
  public String getTypeXMLPourSerialisation()
  {
  	return strings[11];
  }

  public boolean isDecimal() 
  {
  	return true;
  }

  public boolean isMonetaire() 
  {
  	return true;
  }

  public boolean isNull() 
  {
    // Delegates to opEgal with zero, so an amount equal to zero counts as null.
    return opEgal(0);
  }

  public WDValue opDec()
  {
    value = value.subtract(new BigDecimal(""));
  	return this;
  }

  public boolean opDiff(WDObjet pObjet)
	{
  	boolean bDiff = true;
  	pObjet = pObjet.getValeur();

		try 
		{
			// String operands are compared as text against getString(), not numerically. Integers
			// and booleans go through compareTo, which ignores scale, so 3.000000 equals an
			// integer 3.
			if (pObjet.isChaine())
				bDiff = getString().compareTo(pObjet.getString()) != 0;
			else if(pObjet.isEntier() || pObjet.isBooleen())
				bDiff = value.compareTo(new BigDecimal(pObjet.getString())) != 0;
			else if(pObjet.isReel())
				bDiff = !DoubleUtils.isEqual(getDouble(), pObjet.getDouble());
			else if(pObjet.isMonetaire())
				bDiff = value.compareTo(pObjet.getMonetaire()) != 0;
			else
			{
				// For an unsupported operand kind, the error is signalled and false is returned,
				// so such a value is reported as neither equal nor different.
				WDErreurManager.signalError(ErrorMessages.formatOperationMessage(strings[4],strings[5],ErrorMessages.getMessage(strings[0]),pObjet.getNomType()));
				bDiff = false;
			}
		} 
		catch (NumberFormatException e) 
		{
			throw e;
		}
		
  	return bDiff;
	}

  public WDValue opDiv(WDObjet pObjet)
	{
		WDValue result = null;
  	pObjet = pObjet.getValeur();

		try
		{
			if(pObjet.isEntier() || pObjet.isBooleen())
			{
				// Each operand kind has its own zero check. Integers and booleans are tested
				// through getInt, while reals and amounts are tested through getDouble. On zero,
				// the error is signalled and null is returned.
				if (pObjet.getInt() == 0)
		  		WDErreurManager.signalError(ErrorMessages.getErrorMessage(strings[6]));
				else
					result = new WDMonetaire(value.divide(new BigDecimal(pObjet.getValeur().getString()), BigDecimal.ROUND_HALF_UP));
			}
			else if(pObjet.isReel())
			{
				if (pObjet.getDouble() == 0)
		  		WDErreurManager.signalError(ErrorMessages.getErrorMessage(strings[6]));
				else
					result = new WDMonetaire(value.divide(new BigDecimal(pObjet.getValeur().getString()), BigDecimal.ROUND_HALF_UP));
			}
			else if(pObjet.isMonetaire())
			{
				if (pObjet.getDouble() == 0)
		  		WDErreurManager.signalError(ErrorMessages.getErrorMessage(strings[6]));
				else
					result = new WDMonetaire(value.divide(pObjet.getMonetaire(), BigDecimal.ROUND_HALF_UP));
			}
			else
				WDErreurManager.signalError(ErrorMessages.formatOperationMessage(strings[4],"",ErrorMessages.getMessage(strings[0]),pObjet.getNomType()));
		}
		catch(NumberFormatException e)
		{
			throw e;
		}

  	return result;
	}

  public boolean opEgal(WDObjet pObjet)
	{
  	boolean bEgal = true;
  	pObjet = pObjet.getValeur();

		try 
		{
			// Reals are compared as doubles through DoubleUtils.isEqual, while the ordering
			// methods compare reals exactly through their text.
			if (pObjet.isChaine())
				bEgal = getString().compareTo(pObjet.getString()) == 0;
			else if(pObjet.isEntier() || pObjet.isBooleen())
				bEgal = value.compareTo(new BigDecimal(pObjet.getString())) == 0;
			else if(pObjet.isReel())
				bEgal = DoubleUtils.isEqual(getDouble(), pObjet.getDouble());
			else if(pObjet.isMonetaire())
				bEgal = value.compareTo(pObjet.getMonetaire()) == 0;
			else
			{
				WDErreurManager.signalError(ErrorMessages.formatOperationMessage(strings[4],"",ErrorMessages.getMessage(strings[0]),pObjet.getNomType()));
				bEgal = false;
			}
		} 
		catch (NumberFormatException e) 
		{
			throw e;
		}
		
  	return bEgal;
  }

  public WDValue opInc()
  {
    value = value.add(new BigDecimal(""));
  	return this;
  }

  /**
   * Comparaison inférieur strict.
   */
  public boolean opInf(WDObjet pObjet)
	{
		boolean btop = true;
  	pObjet = pObjet.getValeur();

		try 
		{
			if (pObjet.isChaine()) 
				btop = getString().compareTo(pObjet.getString()) < 0;
			else if(pObjet.isEntier() || pObjet.isBooleen() || pObjet.isReel())
				btop = value.compareTo(new BigDecimal(pObjet.getString())) < 0;
			else if(pObjet.isMonetaire())
				btop = value.compareTo(pObjet.getMonetaire()) < 0;
			else
			{
				WDErreurManager.signalError(ErrorMessages.formatOperationMessage(strings[4],"",ErrorMessages.getMessage(strings[0]),pObjet.getNomType()));
				btop = false;
			}
		} 
		catch (NumberFormatException e) 
		{
			throw e;
		}
		
  	return btop;
	}

  public boolean opInfEgal(WDObjet pObjet)
	{
		boolean btopEgal = true;
  	pObjet = pObjet.getValeur();

		try 
		{
			if (pObjet.isChaine()) 
				btopEgal = getString().compareTo(pObjet.getString()) <= 0;
			else if(pObjet.isEntier() || pObjet.isBooleen() || pObjet.isReel())
				btopEgal = value.compareTo(new BigDecimal(pObjet.getString())) <= 0;
			else if(pObjet.isMonetaire())
				btopEgal = value.compareTo(pObjet.getMonetaire()) <= 0;
			else
			{
				WDErreurManager.signalError(ErrorMessages.formatOperationMessage(strings[4],strings[10],ErrorMessages.getMessage(strings[0]),pObjet.getNomType()));
				btopEgal = false;
			}
		} 
		catch (NumberFormatException e) 
		{
			throw e;
		}
		
  	return btopEgal;
	}

  public WDValue opMod(WDObjet pObjet)
	{
		WDEntier result = null;
  	pObjet = pObjet.getValeur();

		try
		{
			if(pObjet.isEntier() || pObjet.isReel() || pObjet.isMonetaire())
			{
				// Both sides are truncated with getInt before %, so 7.9 mod 2.5 gives 7 % 2 = 1,
				// returned as a WDEntier. A divisor such as 0.5 truncates to 0 and signals the
				// error. Booleans take the error branch, and the sign follows the dividend, so -7
				// mod 2 gives -1.
				if (pObjet.getInt() == 0)
		  		WDErreurManager.signalError(ErrorMessages.getErrorMessage(strings[6]));
				else
					result = new WDEntier(getInt()%pObjet.getInt());
			}
			else
				WDErreurManager.signalError(ErrorMessages.formatOperationMessage(strings[4],strings[7],ErrorMessages.getMessage(strings[0]),pObjet.getNomType()));
		}
		catch(NumberFormatException e)
		{
			throw e;
		}
		
  	return result;
	}

  public WDValue opMoins(WDObjet pObjet)
	{
		WDValue result = null;
  	pObjet = pObjet.getValeur();

		try
		{
			// Integers, booleans and reals are rebuilt as BigDecimal from their text before
			// subtracting, and the result is rounded to six places by the constructor.
			if(pObjet.isEntier() || pObjet.isBooleen() || pObjet.isReel())
				result = new WDMonetaire(value.subtract(new BigDecimal(pObjet.getValeur().getString())));
			else if(pObjet.isMonetaire())
				result = new WDMonetaire(value.subtract(pObjet.getMonetaire()));
			else
				WDErreurManager.signalError(ErrorMessages.formatOperationMessage(strings[4],"",ErrorMessages.getMessage(strings[0]),pObjet.getNomType()));
		}
		catch(NumberFormatException e)
		{
			throw e;
		}

  	return result;
  }
  
  public WDValue opMoinsUnaire()
  {
    return new WDMonetaire(value.negate());
  }

  public WDValue opMult(WDObjet pObjet)
	{
		WDValue result = null;
  	pObjet = pObjet.getValeur();

  	try 
		{
			if(pObjet.isEntier() || pObjet.isBooleen() || pObjet.isReel())
				result = new WDMonetaire(value.multiply(new BigDecimal(pObjet.getValeur().getString())));
			else if(pObjet.isMonetaire())
				result = new WDMonetaire(value.multiply(pObjet.getMonetaire()));
			else
				WDErreurManager.signalError(ErrorMessages.formatOperationMessage(strings[4],"",ErrorMessages.getMessage(strings[0]),pObjet.getNomType()));
		} 
		catch (NumberFormatException e) 
		{
			throw e;
		}
		
  	return result;
	}

  public WDValue opPlus(WDObjet pObjet)
	{
		WDValue result = null;
  	pObjet = pObjet.getValeur();

		try 
		{
			// Text, date and time operands produce a WDChaine that joins this amount's text with
			// theirs, instead of a sum.
			if (pObjet.isChaine() || pObjet.isDate() || pObjet.isHeure() || pObjet.isHeure())
				result = new WDChaine(getString() + pObjet.getString());
			else if(pObjet.isMonetaire())
				result = new WDMonetaire(value.add(pObjet.getMonetaire()));
			else
				result = new WDMonetaire(value.add(new BigDecimal(pObjet.getValeur().getString())));
		} 
		catch (NumberFormatException e) 
		{
			throw e;
		}
		
  	return result;
	}

  public boolean opSup(WDObjet pObjet)
	{
		boolean bsup = true;
  	pObjet = pObjet.getValeur();

		try 
		{
			if (pObjet.isChaine()) 
				bsup = getString().compareTo(pObjet.getString()) > 0;
			else if(pObjet.isEntier() || pObjet.isBooleen() || pObjet.isReel())
				bsup = value.compareTo(new BigDecimal(pObjet.getString())) > 0;
			else if(pObjet.isMonetaire())
				bsup = value.compareTo(pObjet.getMonetaire()) > 0;
			else
			{
				WDErreurManager.signalError(ErrorMessages.formatOperationMessage(strings[4],"",ErrorMessages.getMessage(strings[0]),pObjet.getNomType()));
				bsup = false;
			}
		} 
		catch (NumberFormatException e) 
		{
			throw e;
		}
		
  	return bsup;
	}

  public boolean opSupEgal(WDObjet pObjet) 
	{
		boolean bsupEgal = true;
  	pObjet = pObjet.getValeur();

		try 
		{
			if (pObjet.isChaine())
				bsupEgal = getString().compareTo(pObjet.getString()) >= 0;
			else if(pObjet.isEntier() || pObjet.isBooleen() || pObjet.isReel())
				bsupEgal = value.compareTo(new BigDecimal(pObjet.getString())) >= 0;
			else if(pObjet.isMonetaire())
				bsupEgal = value.compareTo(pObjet.getMonetaire()) >= 0;
			else
			{
				WDErreurManager.signalError(ErrorMessages.formatOperationMessage(strings[4],strings[3],ErrorMessages.getMessage(strings[0]),pObjet.getNomType()));
				bsupEgal = false;
			}
		} 
		catch (NumberFormatException e) 
		{
			throw e;
		}
  	return bsupEgal;
	}

  public void razVariable() 
  {
		// Resets to a scale-0 zero, the same state as the no-argument constructor.
		value = new BigDecimal(0);
  }

  public void release()
  {
		// After this call, any method that reads value fails with a NullPointerException, so the
		// object must not be used afterwards.
		value = null;
  }

  public void setValeur(WDObjet pValeur)
  {
  	// Takes the other object's BigDecimal and rounds it to six places; the object constructor
  	// relies on this.
  	value = pValeur.getMonetaire().setScale(6, BigDecimal.ROUND_HALF_UP);
  }

  public void setValeur(String pValeur)
  {
  	// The text is parsed by PathUtils.toBigDecimal and then rounded to six decimal places.
  	value = PathUtils.toBigDecimal(pValeur).setScale(6, BigDecimal.ROUND_HALF_UP);
  }
  
  /**
   * Chaînes chiffrées, décodées au chargement de la classe.
   */
  private static final String[] strings;
  /**
   * XORs each character in place with a key picked by its index modulo 5, so the key pattern
   * repeats every five characters. The result is interned so that equal entries share one String.
   */
  private static final String decodeChars(char[] pStrChar)
	{
		char c = 'Q';
		int nLength = pStrChar.length;
		for(int i=0;nLength>i;i++)
    {
			switch(i % 5)
			{
	      case 0:
	      	c = 'Q';
	        break;
	      case 1:
	      	c = 'X';
	        break;
	      case 2:
	      	c = 'u';
	        break;
	      case 3:
	      	c = 0x13;
	        break;
	      case 4:
	    	default:
	      	c = '}';
	        break;
	    }
      
	    pStrChar[i] = (char)(pStrChar[i] ^ (char)c);
    }
    
    return new String(pStrChar).intern();
  }
  
  /**
   * A one-character input is XORed with a fixed value here, before decodeChars applies its own key
   * to it. Longer inputs pass through unchanged.
   */
  private static final char[] toCharBuffer(String pId)
  {
  	char[] c = pId.toCharArray();
  	if(c.length == 1)
  		c[0] = (char)(c[0] ^ 0x7d);
  	return c;
  }

  static
  {   
  	// Runs once at class load, before any instance method can read the table through the message
  	// and type-name lookups.
  	strings = new String[12];
  	strings[0] = decodeChars(toCharBuffer(""));
  	strings[1] = decodeChars(toCharBuffer(""));
  	strings[2] = decodeChars(toCharBuffer(""));
  	strings[3] = decodeChars(toCharBuffer(""));
  	strings[4] = decodeChars(toCharBuffer(""));
  	strings[5] = decodeChars(toCharBuffer(""));
  	strings[6] = decodeChars(toCharBuffer(""));
  	strings[7] = decodeChars(toCharBuffer(""));
  	strings[8] = decodeChars(toCharBuffer(""));
  	strings[9] = decodeChars(toCharBuffer(""));
  	strings[10] = decodeChars(toCharBuffer(""));
  	strings[11] = decodeChars(toCharBuffer(""));
  }
}
