/*
 * Builds SQL text that defines a table from its columns. Each column gets its SQL name, a type
 * fragment chosen by its numeric type code, and then a default clause or a mandatory clause. Index
 * requests come from IndexScriptBuilder, and the create request is placed ahead of them in the
 * returned array. Every builder splices in entries of the static fragments table, which is filled
 * once when the class loads; convertValue separately turns text into date or time values.
 */
package fr.pcsoft.wdjava.database.hf.schema;

import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DatabaseDialect;
import fr.pcsoft.wdjava.database.hf.IndexScriptBuilder;
import fr.pcsoft.wdjava.database.hf.Table;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public class SqlScriptBuilder
implements DatabaseDialect
{
	/**
	 * Each entry goes through maskChars and then unmask; the builders pick entries by position, so
	 * reordering them changes every generated clause.
	 */
	private static final String fragments[]=new String [] {
		 unmask(maskChars("")),
		 unmask(maskChars("")),
		 unmask(maskChars("")),
		 unmask(maskChars("")),
		 unmask(maskChars("")),
		 unmask(maskChars("")),
		 unmask(maskChars("")),
		 unmask(maskChars("")),
		 unmask(maskChars("")),
		 unmask(maskChars("")),
		 unmask(maskChars("")),
		 unmask(maskChars("")),
		 unmask(maskChars(""))
	};

	/**
	 * Only codes 11, 14 and 34 are converted, by parsing the value's toString() as a date-time,
	 * time or date, so oValue must be non-null for those codes; any other code returns the value
	 * unchanged.
	 */
	public static final Object convertValue(Object oValue,int iTypeFieldWL) {
		switch(iTypeFieldWL) {
		case 11:
			oValue = PathUtils.parseDateTime(oValue.toString());
			break;
		case 14:
			oValue = PathUtils.parseTime(oValue.toString());
			break;
		case 34:
			oValue = PathUtils.parseDate(oValue.toString());
			break;
		default:
			break;
		}
		return oValue;
	}
	/**
	 * Type codes that are not listed add no type fragment, leaving just the name followed by any
	 * default or mandatory clause.
	 */
	public static final String columnDefinition(Table tablePere,Column column) {
		StringBuffer sbScript = new StringBuffer("");
		sbScript.append(column.getSqlName(true, null)).append(" ");
		switch(column.getType()) {
		case 2:
		case 11:
		case 12:
		case 14:
		case 17:
		case 29:
		case 34:
		case 35:
		case 39:
		case 40:
			sbScript.append(fragments[8]);
			break;
		case 3:
		case 4:
		case 5:
		case 9:
		case 25:
		case 26:
		case 27:
		case 36:
		case 37:
			sbScript.append(fragments[10]);
			break;
		case 6:
		case 7:
		case 41:
			sbScript.append(fragments[11]);
			break;
		case 24:
		case 38:
			sbScript.append(fragments[7]);
			break;
		case 28:
		case 30:
			sbScript.append(fragments[6]);
			break;
		default:
			break;
		}
		String sDefValCol = column.getDefaultValue();
		// A usable default takes priority over the mandatory flag, so a column with both gets only
		// the default clause, formatted through the parent table's value formatter.
		if(sDefValCol!=null && !column.isDefaultValueIgnored()) {
			sbScript.append(fragments[12]).append(tablePere.getValueFormatter().formatValue(column, sDefValCol, 0));
		} else if(column.isMandatory()) {
			sbScript.append(fragments[9]);
		}
		return sbScript.toString();
	}
	
	public static final String prefix(String sTableName) {
		return fragments[5] + sTableName;
	}

	/**
	 * The guide number is appended only when it is zero or more, so a negative value such as -1
	 * leaves it out.
	 */
	public static final String buildIndexClause(String sName,String sOption,String sTable,String sColumns,int iGuide) {
		StringBuffer sbScript = new StringBuffer("");
		sbScript.append(fragments[3]).append(sName).append(fragments[0]).append(sOption).
		append(sTable).append(sColumns);
		if (iGuide > -1) {
			sbScript.append(fragments[1]).append(iGuide);
		}
		return sbScript.toString();
	}
	/**
	 * Unlike buildIndexClause, both bounds are always appended, joined by fragment 2.
	 */
	public static final String buildRangeClause(String sName,String sOption,String sTable,String sColumns,long lStart,long lLast,String sPath,boolean bAnyFlag) {
		StringBuffer sbScript = new StringBuffer("");
		sbScript.append(fragments[3]).append(sName).append(fragments[0]).append(sOption).
		append(sTable).append(sColumns).append(fragments[1]).append(lStart).append(fragments[2]).append(lLast);
		return sbScript.toString();
	}
	public static final String[] buildTableScript(Table table) {
		LinkedList lsRequests = new LinkedList();
		StringBuffer sbScript = new StringBuffer(fragments[4]);
		sbScript.append(table.getSqlName(true, null)).append("");

		Iterator<Column> itCol = ((Collection<Column>) table.getColumns().values()).iterator();
		Column columnCourante;
		while(itCol.hasNext()) {
			columnCourante = itCol.next();
			// Excluded columns are left out of the definition but are still checked for an index
			// below.
			if(!columnCourante.isExcludedFromDefinition()) {
				sbScript.append(columnDefinition(table, columnCourante));
				sbScript.append(fragments[2]);
			}
			// Construction des index
			if (columnCourante.isIndexed()) {
				String sIndex = IndexScriptBuilder.buildIndexRequest(table, columnCourante);
				if (sIndex != null && !sIndex.equals("")) {
					lsRequests.add(sIndex);
				}
			}
		}

		// Trimming first means a final comma followed only by whitespace is still found and cut.
		String sBuf = sbScript.toString().trim();		
		int iLen = sBuf.length();

		// Retire la virgule finale
		if (sBuf.lastIndexOf(',') == iLen -1) {
			sBuf = sBuf.substring(0, iLen-1);
		}
		// La requête de création de la table passe en tête
		lsRequests.add(0, sBuf + "");
		// Passing a presized array makes toArray fill and return it as a String[].
		String [] sRequests = new String [lsRequests.size()];
		return (String[]) lsRequests.toArray(sRequests);
	}

	/**
	 * Only a one-character input is altered, with its single char XORed once; an input of any
	 * other length comes back as its unchanged char array.
	 */
	private static char[] maskChars(String chaine) {
		char[] rc = chaine.toCharArray();
		if (rc.length == 1) {
			rc[0] ^= 51;
		}
		return rc;
	}
	// Décode la chaîne par un XOR sur une clé tournante de 5 valeurs
	private static String unmask(char[] chars) {
		final int len = chars.length;
		// The key for each position is chosen by i%5, and the array is changed in place.
		for (int i = 0; len > i; i++) {
			int ivalue = 0;
			switch(i%5) {
			case 0:
				ivalue = 38;
				break;
			case 1:
				ivalue = 106;
				break;
			case 2:
				ivalue = 103;
				break;
			case 3:
				ivalue = 121;
				break;
			default:
				ivalue = 51;
			}
			chars[i] ^= ivalue;
		}
		// Interning makes equal fragments share one String instance.
		return new String(chars).intern();
	}

}
