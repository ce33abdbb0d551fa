/*
 * Defaults here resolve through getValeur: inner() yields the held value, or null when the object
 * is its own value. Each method then either forwards to that held value or, for a plain value,
 * works from its own text, number or boolean form. Operators pass through opPlus and its siblings
 * into the static arithmetic, and comparisons pass through compare. A concrete value must override
 * getString at least, since the other conversions fall back to it and the base version ends in a
 * fatal error.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.h;
import fr.pcsoft.wdjava.core.types.WDMonetaire;

import java.math.BigDecimal;

/**
 * Base of every value, variable and control that the generated code handles.
 * <p>
 * A wrapper (a control, a data item, an element of an array...) answers {@link #getValeur()} with the value it
 * holds; every default below first hands the call on to that value, so a subclass only overrides what it holds.
 * Operators follow the source language: "+" joins text when either side is text and adds numbers otherwise,
 * comparisons compare numbers as numbers and text as text, string positions are 1-based.
 */
public abstract class WDObjet
{
	/** The language's Null. */
	public static final WDObjet NULL = new Null();

	/** Set to true by a function that fails without a fatal error (read by the generated code). */
	public static final WDBooleen ErreurDetectee = new WDBooleen(false);

	// ---------------------------------------------------------------- value and type

	/** The value this object stands for: itself for a plain variable. */
	public WDObjet getValeur()
	{
		return this;
	}

	/**
	 * Null means "compute locally": without the v == this test a plain value would forward each
	 * call to itself and never stop.
	 */
	private WDObjet inner()
	{
		WDObjet v = getValeur();
		return v == this || v == null ? null : v;
	}

	/**
	 * A plain object that overrides none of these answers false to all of them; each concrete type
	 * overrides the test that fits it.
	 */
	public boolean isChaine() { WDObjet v = inner(); return v != null && v.isChaine(); }
	public boolean isEntier() { WDObjet v = inner(); return v != null && v.isEntier(); }
	public boolean isBooleen() { WDObjet v = inner(); return v != null && v.isBooleen(); }
	public boolean isReel() { WDObjet v = inner(); return v != null && v.isReel(); }
	public boolean isMonetaire() { WDObjet v = inner(); return v != null && v.isMonetaire(); }
	public boolean isDecimal() { WDObjet v = inner(); return v != null && v.isDecimal(); }
	public boolean isDate() { WDObjet v = inner(); return v != null && v.isDate(); }
	public boolean isHeure() { WDObjet v = inner(); return v != null && v.isHeure(); }
	public boolean isDateHeure() { WDObjet v = inner(); return v != null && v.isDateHeure(); }
	public boolean isDuree() { WDObjet v = inner(); return v != null && v.isDuree(); }
	public boolean isMemoBinaire() { WDObjet v = inner(); return v != null && v.isMemoBinaire(); }

	/** Integer, real, monetary or boolean: a value that takes part in arithmetic as a number. */
	public boolean isNumerique()
	{
		// Booleans count as numbers, so true + 1 takes the integer path of arithmetic instead of
		// joining text.
		return isEntier() || isReel() || isMonetaire() || isBooleen();
	}

	public boolean isNull()
	{
		WDObjet v = inner();
		// A plain value is Null when its text is empty; an object that neither holds a value nor
		// overrides getString fails here through getString.
		return v != null ? v.isNull() : getString().isEmpty();
	}

	public boolean isNotNull()
	{
		return !isNull();
	}

	/** True for instances of classes written in the application's code. */
	public boolean isObjetAPCode()
	{
		return false;
	}

	public String getNomType()
	{
		WDObjet v = inner();
		// Without a held value the Java simple class name serves as the type name.
		return v != null ? v.getNomType() : getClass().getSimpleName();
	}

	public int getTypeVar()
	{
		WDObjet v = inner();
		return v != null ? v.getTypeVar() : 0;
	}

	public String getTypeXMLPourSerialisation()
	{
		WDObjet v = inner();
		return v != null ? v.getTypeXMLPourSerialisation() : "";
	}

	/** The object itself when it is of the given type (or what it holds is), else null. */
	public <T> T checkType(Class<T> type)
	{
		// This object is tested first, so a wrapper that is itself of the requested type wins over
		// the value it holds.
		if (type.isInstance(this))
			return type.cast(this);
		WDObjet v = inner();
		return v != null ? v.checkType(type) : null;
	}

	// ---------------------------------------------------------------- conversions

	public String getString()
	{
		// This is the minimal override: getLong, getDouble, getBoolean, the date forms and the
		// JSON value all fall back to the text of a plain value.
		WDObjet v = inner();
		if (v == null)
			throw unsupported("getString");
		return v.getString();
	}

	public long getLong()
	{
		WDObjet v = inner();
		// A plain value reads its own text as a number through WDChaine.parseNumber.
		return v != null ? v.getLong() : WDChaine.parseNumber(getString()).longValue();
	}

	public int getInt()
	{
		// A plain int cast keeps the low 32 bits, so 4294967297 becomes 1.
		return (int) getLong();
	}

	public double getDouble()
	{
		WDObjet v = inner();
		return v != null ? v.getDouble() : WDChaine.parseNumber(getString()).doubleValue();
	}

	public BigDecimal getMonetaire()
	{
		WDObjet v = inner();
		// The BigDecimal is built from the Number's text, not from its double, so 0.1 stays
		// exactly 0.1 instead of 0.1000000000000000055....
		return v != null ? v.getMonetaire() : new BigDecimal(WDChaine.parseNumber(getString()).toString());
	}

	public boolean getBoolean()
	{
		WDObjet v = inner();
		return v != null ? v.getBoolean() : WDChaine.toBoolean(getString());
	}

	public String getDate()
	{
		WDObjet v = inner();
		return v != null ? v.getDate() : getString();
	}

	public String getHeure()
	{
		WDObjet v = inner();
		return v != null ? v.getHeure() : getString();
	}

	public String getDateHeure()
	{
		WDObjet v = inner();
		return v != null ? v.getDateHeure() : getString();
	}

	public long getDuree()
	{
		WDObjet v = inner();
		// A plain value reads its duration as its long.
		return v != null ? v.getDuree() : getLong();
	}

	public byte[] getDonneeBinaire()
	{
		WDObjet v = inner();
		return v != null ? v.getDonneeBinaire() : WDChaine.toBytes(getString());
	}

	public Object getJSONValue()
	{
		WDObjet v = inner();
		return v != null ? v.getJSONValue() : getString();
	}

	@Override
	public String toString()
	{
		// Debug printing of an object with no text form must not throw, so the fatal error from
		// getString gives way to Object's class@hash form.
		try
		{
			return getString();
		}
		catch (RuntimeException e)
		{
			return super.toString();
		}
	}

	// ---------------------------------------------------------------- assignment

	public void setValeur(WDObjet valeur)
	{
		// Assignment only reaches a held value; a plain value type must override this to store
		// anything.
		WDObjet v = inner();
		if (v == null)
			throw unsupported("setValeur");
		v.setValeur(valeur);
	}

	/**
	 * These overloads box Java values into the language's values: long gives a WDEntier8, int a
	 * WDEntier.
	 */
	public void setValeur(String valeur) { setValeur(new WDChaine(valeur)); }
	public void setValeur(int valeur) { setValeur(new WDEntier(valeur)); }
	public void setValeur(long valeur) { setValeur(new WDEntier8(valeur)); }
	public void setValeur(double valeur) { setValeur(new WDReel(valeur)); }
	public void setValeur(boolean valeur) { setValeur(new WDBooleen(valeur)); }

	/** Back to the type's initial value. */
	public void razVariable()
	{
		// Resetting a plain value does nothing unless a subclass overrides it.
		WDObjet v = inner();
		if (v != null)
			v.razVariable();
	}

	public void release()
	{
	}

	// ---------------------------------------------------------------- arithmetic

	public h opPlus(WDObjet o)
	{
		// For example, text "3" + integer 4 gives "34", while integers 3 + 4 give 7 through
		// arithmetic.
		WDObjet v = inner();
		if (v != null)
			return v.opPlus(o);
		WDObjet b = o.getValeur();
		// A WDChaineOptionnelle on the right is handled before the text test, and it receives this
		// side's text.
		if (b instanceof fr.pcsoft.wdjava.core.types.WDChaineOptionnelle)
			return ((fr.pcsoft.wdjava.core.types.WDChaineOptionnelle) b).ajouterA(getString());
		// Numbers are added only when both sides are numeric and neither is text; any other
		// operand, such as a date, joins as text.
		if (isChaine() || b.isChaine() || !isNumerique() || !b.isNumerique())
			return new WDChaine(getString() + b.getString());
		return arithmetic('+', this, b);
	}

	public h opMoins(WDObjet o)
	{
		WDObjet v = inner();
		// Minus has no text branch: text operands go to arithmetic, which converts them to
		// numbers.
		return v != null ? v.opMoins(o) : arithmetic('-', this, o.getValeur());
	}

	public h opMult(WDObjet o)
	{
		WDObjet v = inner();
		return v != null ? v.opMult(o) : arithmetic('*', this, o.getValeur());
	}

	/** Division is real division. */
	public h opDiv(WDObjet o)
	{
		WDObjet v = inner();
		return v != null ? v.opDiv(o) : arithmetic('/', this, o.getValeur());
	}

	public h opMod(WDObjet o)
	{
		WDObjet v = inner();
		return v != null ? v.opMod(o) : arithmetic('%', this, o.getValeur());
	}

	public h opMoinsUnaire()
	{
		WDObjet v = inner();
		// Unary minus is computed as 0 - this, so the result keeps this value's kind (integer,
		// real or monetary).
		return v != null ? v.opMoinsUnaire() : arithmetic('-', new WDEntier(0), this);
	}

	/** Adds one to the variable itself and returns it. */
	public h opInc()
	{
		// The increment goes through opPlus, so the same rule of joining text or adding numbers
		// applies.
		setValeur(opPlus(new WDEntier(1)));
		// The new value is read back through getValeur because setValeur may have stored it in a
		// held value rather than in this object.
		return valeurCourante();
	}

	/** Takes one from the variable itself and returns it. */
	public h opDec()
	{
		setValeur(opMoins(new WDEntier(1)));
		return valeurCourante();
	}

	private h valeurCourante()
	{
		WDObjet v = getValeur();
		// A value that is not an h is returned as a text of its own text form.
		return v instanceof h ? (h) v : new WDChaine(v.getString());
	}

	public h opPlus(String o) { return opPlus(new WDChaine(o)); }
	public h opPlus(int o) { return opPlus(new WDEntier(o)); }
	public h opPlus(long o) { return opPlus(new WDEntier8(o)); }
	public h opPlus(double o) { return opPlus(new WDReel(o)); }
	public h opMoins(int o) { return opMoins(new WDEntier(o)); }
	public h opMoins(long o) { return opMoins(new WDEntier8(o)); }
	public h opMoins(double o) { return opMoins(new WDReel(o)); }
	public h opMult(int o) { return opMult(new WDEntier(o)); }
	public h opMult(long o) { return opMult(new WDEntier8(o)); }
	public h opMult(double o) { return opMult(new WDReel(o)); }
	public h opDiv(int o) { return opDiv(new WDEntier(o)); }
	public h opDiv(long o) { return opDiv(new WDEntier8(o)); }
	public h opDiv(double o) { return opDiv(new WDReel(o)); }
	public h opMod(int o) { return opMod(new WDEntier(o)); }

	/** Number arithmetic: monetary when a side is monetary, real when a side is real, integer otherwise. */
	protected static h arithmetic(char op, WDObjet a, WDObjet b)
	{
		// Because && binds tighter than ||, this fails when either side is neither numeric nor
		// text; text is accepted because the conversions below read it as a number.
		if (!a.isNumerique() && !a.isChaine() || !b.isNumerique() && !b.isChaine())
			throw new fr.pcsoft.wdjava.core.erreur.WDException("Operator " + op + " cannot apply to " + a.getNomType() + " and " + b.getNomType());
		// Monetary wins over real: a real 1.5 times a monetary 2 is computed as monetary.
		if (a.isMonetaire() || b.isMonetaire())
		{
			WDMonetaire m = new WDMonetaire(a.getMonetaire());
			WDObjet r;
			switch (op)
			{
				case '+': r = m.opPlus(new WDMonetaire(b.getMonetaire())); break;
				case '-': r = m.opMoins(new WDMonetaire(b.getMonetaire())); break;
				case '*': r = m.opMult(new WDMonetaire(b.getMonetaire())); break;
				case '/': r = m.opDiv(new WDMonetaire(b.getMonetaire())); break;
				default: r = m.opMod(new WDMonetaire(b.getMonetaire())); break;
			}
			return (h) r;
		}
		// Division is always real, so integers 7 / 2 give 3.5; a text operand counts as real when
		// its parse gives a Double.
		boolean real = op == '/' || isRealOperand(a) || isRealOperand(b);
		if (real)
		{
			double x = a.getDouble(), y = b.getDouble();
			switch (op)
			{
				case '+': return new WDReel(x + y);
				case '-': return new WDReel(x - y);
				case '*': return new WDReel(x * y);
				case '/':
					// Without this check double division would give Infinity or NaN instead of an
					// error.
					if (y == 0)
						throw new fr.pcsoft.wdjava.core.erreur.WDException("Division by zero");
					return new WDReel(x / y);
				default:
					if (y == 0)
						throw new fr.pcsoft.wdjava.core.erreur.WDException("Division by zero");
					return new WDReel(x % y);
			}
		}
		// Only +, - and * and % arrive here, since '/' always takes the real path; the default
		// case is therefore '%' alone.
		long x = a.getLong(), y = b.getLong();
		long r;
		switch (op)
		{
			case '+': r = x + y; break;
			case '-': r = x - y; break;
			// Long arithmetic wraps on overflow as Java's does.
			case '*': r = x * y; break;
			default:
				if (y == 0)
					throw new fr.pcsoft.wdjava.core.erreur.WDException("Division by zero");
				// Java's % takes the sign of the dividend: -7 % 3 gives -1.
				r = x % y;
				break;
		}
		// An int-sized result is narrowed to WDEntier unless an operand is a WDEntier8; 2000000000
		// + 2000000000 = 4000000000 does not fit an int and stays a WDEntier8.
		return r == (int) r && !(a instanceof WDEntier8) && !(b instanceof WDEntier8) ? new WDEntier((int) r) : new WDEntier8(r);
	}

	private static boolean isRealOperand(WDObjet o)
	{
		if (o.isReel())
			return true;
		if (o.isChaine())
		{
			// Only a parse result of type Double makes the text count as real; any other Number
			// keeps the integer path.
			Number n = WDChaine.parseNumber(o.getString());
			return n instanceof Double;
		}
		return false;
	}

	// ---------------------------------------------------------------- comparison

	/**
	 * Compares two values: booleans as booleans, numbers as numbers (a text beside a number counts as a number
	 * when it reads as one), everything else as text.
	 */
	public static int compare(WDObjet a, WDObjet b)
	{
		// Both sides are unwrapped first so that controls and items compare by the values they
		// hold.
		a = a.getValeur();
		b = b.getValeur();
		// When either side is boolean both sides are read as booleans, and false orders before
		// true.
		if (a.isBooleen() || b.isBooleen())
			return Boolean.compare(a.getBoolean(), b.getBoolean());
		boolean na = a.isNumerique(), nb = b.isNumerique();
		// A number beside a text that WDChaine.isNumber accepts compares numerically; two operands
		// that are not numeric compare as text, so "10" sorts before "9".
		if (na && nb || na && WDChaine.isNumber(b.getString()) || nb && WDChaine.isNumber(a.getString()))
		{
			// BigDecimal keeps integers exact past 2^53, where 9007199254740993 and
			// 9007199254740992 become the same double.
			if (a.isMonetaire() || b.isMonetaire() || a.isEntier() && b.isEntier())
				return a.getMonetaire().compareTo(b.getMonetaire());
			return Double.compare(a.getDouble(), b.getDouble());
		}
		// String.compareTo is case-sensitive and orders by UTF-16 code units, so "B" sorts before
		// "a".
		return a.getString().compareTo(b.getString());
	}

	public boolean opEgal(WDObjet o)
	{
		WDObjet v = inner();
		// Each comparison operator forwards to the held value, or else maps the sign of compare
		// onto its test.
		return v != null ? v.opEgal(o) : compare(this, o) == 0;
	}

	public boolean opDiff(WDObjet o)
	{
		WDObjet v = inner();
		return v != null ? v.opDiff(o) : compare(this, o) != 0;
	}

	public boolean opInf(WDObjet o)
	{
		WDObjet v = inner();
		return v != null ? v.opInf(o) : compare(this, o) < 0;
	}

	public boolean opInfEgal(WDObjet o)
	{
		WDObjet v = inner();
		return v != null ? v.opInfEgal(o) : compare(this, o) <= 0;
	}

	public boolean opSup(WDObjet o)
	{
		WDObjet v = inner();
		return v != null ? v.opSup(o) : compare(this, o) > 0;
	}

	public boolean opSupEgal(WDObjet o)
	{
		WDObjet v = inner();
		return v != null ? v.opSupEgal(o) : compare(this, o) >= 0;
	}

	public boolean opEgal(String o) { return opEgal(new WDChaine(o)); }
	public boolean opEgal(int o) { return opEgal(new WDEntier(o)); }
	public boolean opEgal(long o) { return opEgal(new WDEntier8(o)); }
	public boolean opEgal(double o) { return opEgal(new WDReel(o)); }
	public boolean opEgal(boolean o) { return opEgal(new WDBooleen(o)); }
	public boolean opDiff(String o) { return opDiff(new WDChaine(o)); }
	public boolean opDiff(int o) { return opDiff(new WDEntier(o)); }
	public boolean opDiff(double o) { return opDiff(new WDReel(o)); }
	public boolean opDiff(boolean o) { return opDiff(new WDBooleen(o)); }
	public boolean opInf(String o) { return opInf(new WDChaine(o)); }
	public boolean opInf(int o) { return opInf(new WDEntier(o)); }
	public boolean opInf(double o) { return opInf(new WDReel(o)); }
	public boolean opInfEgal(String o) { return opInfEgal(new WDChaine(o)); }
	public boolean opInfEgal(int o) { return opInfEgal(new WDEntier(o)); }
	public boolean opInfEgal(double o) { return opInfEgal(new WDReel(o)); }
	public boolean opSup(String o) { return opSup(new WDChaine(o)); }
	public boolean opSup(int o) { return opSup(new WDEntier(o)); }
	public boolean opSup(double o) { return opSup(new WDReel(o)); }
	public boolean opSupEgal(String o) { return opSupEgal(new WDChaine(o)); }
	public boolean opSupEgal(int o) { return opSupEgal(new WDEntier(o)); }
	public boolean opSupEgal(double o) { return opSupEgal(new WDReel(o)); }

	/** The language's "~=": equal when case and the spaces around both sides are ignored. */
	public boolean opEgalSouple(WDObjet o)
	{
		// Both texts come through getString, so wrappers compare by their held text; " Abc " ~=
		// "abc" is true.
		return getString().trim().equalsIgnoreCase(o.getString().trim());
	}

	public boolean opEgalSouple(String o)
	{
		return opEgalSouple(new WDChaine(o));
	}

	/** True when the value equals one of the given ones. */
	public boolean opDans(WDObjet[] valeurs)
	{
		// The first match ends the loop; an empty array gives false.
		for (WDObjet o : valeurs)
			if (opEgal(o))
				return true;
		return false;
	}

	// ---------------------------------------------------------------- text parts (1-based)

	/** The character at a 1-based position, "" outside the text. */
	public WDObjet extraireChaine(int position)
	{
		String s = getString();
		// For "abc", position 2 gives "b", and positions 0 and 4 give "".
		return new WDChaine(position >= 1 && position <= s.length() ? s.substring(position - 1, position) : "");
	}

	/** Replaces the character at a 1-based position (the text grows with spaces when shorter). */
	public void extraireChaine(int position, WDObjet caractere)
	{
		// For "ab", position 5 and "x", the text is padded to five characters and becomes "ab  x";
		// a longer replacement such as "XY" at 2 in "abc" gives "aXYc".
		StringBuilder s = new StringBuilder(getString());
		while (s.length() < position)
			s.append(' ');
		// A position below 1 changes nothing, but the unchanged text is still written back through
		// setValeur.
		if (position >= 1)
			s.replace(position - 1, position, caractere.getString());
		setValeur(s.toString());
	}

	/** Characters from one 1-based position to another, both included; "" when out of range. */
	public WDObjet extraireSousChaine(int debut, int fin)
	{
		String s = getString();
		// The range is clamped to the text: for "abcdef", 0..3 gives "abc", 4..10 gives "def", and
		// 5..2 gives "".
		int from = Math.max(debut, 1), to = Math.min(fin, s.length());
		return new WDChaine(from <= to ? s.substring(from - 1, to) : "");
	}

	/** The first n characters. */
	public WDObjet extraireDebutChaine(int n)
	{
		String s = getString();
		// A negative n gives "", and an n past the length gives the whole text.
		return new WDChaine(s.substring(0, Math.max(0, Math.min(n, s.length()))));
	}

	/** From a 1-based position to the end. */
	public WDObjet extraireFinChaine(int debut)
	{
		String s = getString();
		// A start of 1 or less gives the whole text; a start past the end gives "".
		int from = Math.max(debut, 1);
		return new WDChaine(from <= s.length() ? s.substring(from - 1) : "");
	}

	// ---------------------------------------------------------------- elements, members, properties

	public WDObjet get(String nom)
	{
		WDObjet v = inner();
		if (v == null)
			throw unsupported("[" + nom + "]");
		return v.get(nom);
	}

	public WDObjet get(int indice)
	{
		WDObjet v = inner();
		if (v == null)
			throw unsupported("[" + indice + "]");
		return v.get(indice);
	}

	public WDObjet get(WDObjet cle)
	{
		WDObjet v = inner();
		if (v != null)
			return v.get(cle);
		WDObjet k = cle.getValeur();
		// A numeric key selects by index through get(int); any other key selects by name through
		// get(String).
		return k.isNumerique() ? get(k.getInt()) : get(k.getString());
	}

	/** Number of elements of an array or a list. */
	public int getOccurrence()
	{
		WDObjet v = inner();
		if (v == null)
			throw unsupported("Occurrence");
		return v.getOccurrence();
	}

	public WDObjet getProp(EWDPropriete propriete)
	{
		WDObjet v = inner();
		if (v != null)
			return v.getProp(propriete);
		// A plain object answers only Value (itself) and Occurrence; Occurrence still needs
		// getOccurrence to be overridden.
		switch (propriete)
		{
			case PROP_VALEUR:
				return this;
			case PROP_OCCURRENCE:
				return new WDEntier(getOccurrence());
			default:
				throw unsupported(propriete.name());
		}
	}

	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		WDObjet v = inner();
		// On a plain object only the Value property can be set, and setting it assigns the
		// variable.
		if (v != null)
			v.setProp(propriete, valeur);
		else if (propriete == EWDPropriete.PROP_VALEUR)
			setValeur(valeur);
		else
			throw unsupported(propriete.name());
	}

	/**
	 * These overloads box Java values before setting the property.
	 */
	public void setProp(EWDPropriete propriete, String valeur) { setProp(propriete, new WDChaine(valeur)); }
	public void setProp(EWDPropriete propriete, int valeur) { setProp(propriete, new WDEntier(valeur)); }
	public void setProp(EWDPropriete propriete, boolean valeur) { setProp(propriete, new WDBooleen(valeur)); }
	public void setProp(EWDPropriete propriete, double valeur) { setProp(propriete, new WDReel(valeur)); }

	/** Month of a date value (1-12). */
	public int getMois()
	{
		WDObjet v = inner();
		if (v == null)
			throw unsupported("Mois");
		return v.getMois();
	}

	/** (Re)allocates the array held by this variable. */
	public void allouerTableau(int nbDimensions, int[] dimensions, int options, int typeElement)
	{
		// The allocation is forwarded to the held variable; a plain value cannot hold an array.
		WDObjet v = inner();
		if (v == null)
			throw unsupported("allouerTableau");
		v.allouerTableau(nbDimensions, dimensions, options, typeElement);
	}

	/** Item of a data file, by name without case or accents. */
	public WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		WDObjet v = inner();
		if (v == null)
			throw unsupported(nom);
		return v.getRubriqueSansCasseNiAccent(nom);
	}

	// Connection description members, reached through variables typed WDObjet.
	public void setProvider(String provider) { delegate("Provider").setProvider(provider); }
	public void setUtilisateur(String utilisateur) { delegate("Utilisateur").setUtilisateur(utilisateur); }
	public void setMotDePasse(WDObjet motDePasse) { delegate("MotDePasse").setMotDePasse(motDePasse); }
	public void setMotDePasse(String motDePasse) { setMotDePasse(new WDChaine(motDePasse)); }
	public void setServeur(String serveur) { delegate("Serveur").setServeur(serveur); }
	public void setBaseDeDonnees(String base) { delegate("BaseDeDonnees").setBaseDeDonnees(base); }

	// Control and window members, reached through MySelf, MyWindow and the like (typed WDObjet).
	public WDObjet getNom() { return delegate("Nom").getNom(); }
	public WDObjet getAlias() { return delegate("Alias").getAlias(); }
	public WDObjet getNote() { return delegate("Note").getNote(); }
	public WDObjet getEtat() { return delegate("Etat").getEtat(); }
	public WDObjet getTitre() { return delegate("Titre").getTitre(); }
	public WDObjet getLargeur() { return delegate("Largeur").getLargeur(); }
	public WDObjet getHauteur() { return delegate("Hauteur").getHauteur(); }
	public WDObjet getValeurRenvoyee() { return delegate("ValeurRenvoyee").getValeurRenvoyee(); }
	public void setEtat(int etat) { delegate("Etat").setEtat(etat); }
	public void setPlan(int plan) { delegate("Plan").setPlan(plan); }
	public void setVisible(boolean visible) { delegate("Visible").setVisible(visible); }
	public void setTitre(String titre) { delegate("Titre").setTitre(titre); }
	public void setLigne(int ligne) { delegate("Ligne").setLigne(ligne); }
	public void setLibelle(String libelle) { delegate("Libelle").setLibelle(libelle); }

	/**
	 * Each member method above forwards to the held value, so a plain object fails with the
	 * member's name, for example "Titre: not available on ...".
	 */
	private WDObjet delegate(String membre)
	{
		WDObjet v = inner();
		if (v == null)
			throw unsupported(membre);
		return v;
	}

	protected final RuntimeException unsupported(String quoi)
	{
		// The message uses getNomType, which itself forwards, so it names the type of the held
		// value.
		return WDErreurManager.erreurFatale(quoi + ": not available on " + getNomType());
	}

	/** Null of the language: empty text, zero, false. */
	private static final class Null extends WDObjet
	{
		/**
		 * Null overrides the conversions so that it reads as "", 0, zero money and false, and
		 * never falls back to the base getString.
		 */
		@Override public String getString() { return ""; }
		@Override public long getLong() { return 0; }
		@Override public double getDouble() { return 0; }
		@Override public BigDecimal getMonetaire() { return BigDecimal.ZERO; }
		@Override public boolean getBoolean() { return false; }
		@Override public boolean isNull() { return true; }
		@Override public String getNomType() { return "Null"; }
		/**
		 * JSON output writes Null as the org.json null marker, not as an empty text.
		 */
		@Override public Object getJSONValue() { return org.json.JSONObject.NULL; }
		@Override public void setValeur(WDObjet valeur) { throw unsupported("setValeur"); }
		/**
		 * Null equals any value that is Null or whose text is empty; the ordering operators still
		 * go through compare, which reads Null as "".
		 */
		@Override public boolean opEgal(WDObjet o) { WDObjet b = o.getValeur(); return b.isNull() || b.getString().isEmpty(); }
		@Override public boolean opDiff(WDObjet o) { return !opEgal(o); }
	}
}
