/*
 * Implements the HyperFile dialect: it builds CREATE TABLE, column, index and alter text by
 * placing its arguments between entries of a static fragment table, and it answers capability
 * questions with fixed values. The static initializer fills the fragment table and a quote pattern
 * once, passing each source through toDecodeBuffer and then decodeString, and every builder reads
 * from them. buildCreateTableStatements calls buildColumnDefinition for each column and collects
 * any extra statements. openConnection and queryLongValue use the inherited connection and report
 * failures either to the error manager or to the inherited error fields.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DatabaseDialect;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.requete.parsing.ExpressionParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.HyperFileParser;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Implémentation du dialecte HyperFile pour les instructions SQL.
 */
public class HyperFileDialect extends BaseDialect implements DatabaseDialect {
  /**
   * Holds forty-two text pieces addressed by position; builders only read it, and the static block
   * assigns it after every slot is filled.
   */
  private static final String[] sqlFragments;
  /**
   * Pattern that quoteIdentifier passes to StringUtils.format, together with the stripped name and
   * the original name.
   */
  private static final String quoteFormat;

  /**
   * Copies the characters into a new array; only a one-character input is first XORed with 126, so
   * decodeString then applies a second XOR at index 0.
   */
  private static char[] toDecodeBuffer(String string) {
    char[] result = string.toCharArray();
    if (result.length == 1) {
      result[0] ^= 126;
    }
    return result;
  }

  /**
   * XORs each character in place with a key picked by its position modulo 5, cycling 23, 74, 23,
   * 28, 126; index 7 gives 7 % 5 = 2 and key 23. A one-character input from toDecodeBuffer ends up
   * XORed with 126 ^ 23 = 105. The result is interned, so equal results share one String instance.
   */
  private static String decodeString(char[] buffer) {
    int length = buffer.length;
    for (int i = 0; length > i; i++) {
      char c = buffer[i];
      int key;
      switch (i % 5) {
        case 0:
          key = 23;
          break;
        case 1:
          key = 74;
          break;
        case 2:
          key = 23;
          break;
        case 3:
          key = 28;
          break;
        default:
          key = 126;
          break;
      }
      buffer[i] = (char) (key ^ c);
    }
    return new String(buffer).intern();
  }

  @Override
  public String buildConditionalIndex(String indexName, String tableName, String indexType, String indexConstraints, long basePkColumn, long length, String hint, boolean isPartitioned) {
    // Delegates to buildIndexStatement only when basePkColumn is zero, and any other value yields
    // an empty string; hint and isPartitioned are not used. The long length is narrowed to int,
    // which keeps only its low 32 bits, so 4294967297 arrives as 1.
    return basePkColumn == 0L ? buildIndexStatement(indexName, tableName, indexType, indexConstraints, (int) length) : "";
  }

  @Override
  protected Object readColumnValue(Column column, ResultSet resultSet, int columnIndex) throws SQLException {
    // Reads every column as a JDBC timestamp at the given index, whatever the Column's own type.
    return resultSet.getTimestamp(columnIndex);
  }

  @Override
  public boolean needsSeparateStatement(Table table, Column column) {
    return false;
  }

  @Override
  public ExpressionParser createParser() {
    return new HyperFileParser(this);
  }

  @Override
  public String getAutoIncrementKeyword() {
    return sqlFragments[2];
  }

  @Override
  public int getMaxNameLength() {
    return 0;
  }

  @Override
  public Object getDefaultValue() {
    return null;
  }

  @Override
  public String buildAlterClause(String column, String sourceName) {
    // The source name appears twice: fragment 4, source, fragment 5, column, fragment 7, source
    // again, then fragment 6 closes the text.
    return new StringBuffer(sqlFragments[4]).append(sourceName).append(sqlFragments[5]).append(column).append(sqlFragments[7]).append(sourceName).append(sqlFragments[6]).toString();
  }

  @Override
  public boolean supportsTransactions() {
    return false;
  }

  @Override
  public String getTypeName(int dataType) {
    String result;
    // Codes 54 and 55 share fragment 14, and 50 and 51 share fragment 15; any other code is
    // answered by the base dialect's mapping.
    switch (dataType) {
      case 54:
      case 55:
        result = sqlFragments[14];
        break;
      case 50:
      case 51:
        result = sqlFragments[15];
        break;
      default:
        result = super.getTypeName(dataType);
        break;
    }
    return result;
  }

  @Override
  public boolean openConnection(String driverName, String username, String password, String url, String options) {
    // Isolation tuning runs only after the base class reports a successful connection.
    boolean isConnected = super.openConnection(driverName, username, password, url, options);
    if (isConnected) {
      try {
        // Level 1 is JDBC's read-uncommitted constant, and it is requested only when the driver
        // metadata says it is supported.
        if (connection != null && connection.getMetaData().supportsTransactionIsolationLevel(1)) {
          connection.setTransactionIsolation(1);
        }
      }
      catch (SQLException sqlE) {
        // A failure while tuning isolation is reported with the driver, URL, vendor code and
        // message, but isConnected stays true, so the caller still gets an open connection.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(ErrorMessages.getMessage(sqlFragments[39], driverName, url));
        stringBuffer.append('\n');
        stringBuffer.append(ErrorMessages.formatMessage(sqlFragments[38], url, String.valueOf(sqlE.getErrorCode()), sqlE.getMessage()));
        WDErreurManager.reportError(stringBuffer.toString());
      }
    }
    return isConnected;
  }

  @Override
  public String buildIndexStatement(String indexName, String tableName, String indexType, String indexConstraints, int length) {
    StringBuffer stringBuffer = new StringBuffer("");
    // A length of zero or more uses fragment 17 followed by the number, so 20 appends "20"; -1 or
    // lower uses fragment 18 with no number.
    if (length > -1) {
      stringBuffer.append(sqlFragments[17]).append(length);
    }
    else {
      stringBuffer.append(sqlFragments[18]);
    }
    // No separators are added between the index type and constraints, so callers must supply any
    // spacing inside those arguments.
    stringBuffer.append(indexName).append(sqlFragments[16]).append(tableName).append(indexType).append(indexConstraints);
    return stringBuffer.toString();
  }

  @Override
  public boolean supportsSchemas() {
    return false;
  }

  @Override
  public boolean executeWithParams(String sql, Object[] params) {
    return super.executeWithParams(sql, params);
  }

  /**
   * Gives fragment 3, which differs from the fragment 2 returned by getAutoIncrementKeyword.
   */
  public String getAutoIncrementClause() {
    return sqlFragments[3];
  }

  @Override
  public String quoteIdentifier(String columnName) {
    String quoteChar = getQuoteChar();
    // Strips one character from each end only when a non-null, non-empty quote string both starts
    // and ends the name and the name is longer than one character; with quote " the name "A"
    // becomes A, while a lone " is left unchanged.
    String value = quoteChar != null && !quoteChar.equals("") && columnName.startsWith(quoteChar) && columnName.endsWith(quoteChar) && columnName.length() > 1 ? columnName.substring(1, columnName.length() - 1) : columnName;
    // Both the stripped and the original names go to the pattern, which decides which of them
    // appears.
    return StringUtils.format(quoteFormat, new String[] { value, columnName });
  }

  @Override
  public String[] buildCreateTableStatements(Table table) {
    // Collects the extra statements first; slot 0 is filled with the CREATE text once every column
    // has been seen.
    ArrayList statementList = new ArrayList();
    StringBuffer createBuffer = new StringBuffer(sqlFragments[1]);
    createBuffer.append(table.getSqlName(true, this)).append("");
    for (Column column : (Collection<Column>) table.getColumns().values()) {
      // Virtual columns get no definition in the CREATE text, but buildExtraStatement is still
      // called for them.
      if (!column.isVirtual()) {
        createBuffer.append(buildColumnDefinition(table, column));
        // Fragment 0 follows every definition, including the last one, so a trailing comma is
        // trimmed further down.
        createBuffer.append(sqlFragments[0]);
      }
      String extraStatement = buildExtraStatement(table, column);
      if (extraStatement != null && !extraStatement.equals("")) {
        statementList.add(extraStatement.toString());
      }
    }
    String createStatement = createBuffer.toString().trim();
    // After trimming whitespace, only a single final comma is removed; "T a,b," becomes "T a,b".
    if (createStatement.lastIndexOf(',') == createStatement.length() - 1) {
      createStatement = createStatement.substring(0, createStatement.length() - 1);
    }
    // Putting the CREATE text at index 0 makes it run before the extra statements, which keep
    // their column order.
    statementList.add(0, createStatement + "");
    statementList.trimToSize();
    String[] statements = new String[statementList.size()];
    Iterator iterator = statementList.iterator();
    int i = 0;
    while (iterator.hasNext()) {
      statements[i++] = (String) iterator.next();
    }
    return statements;
  }

  @Override
  public String buildColumnDefinition(Table table, Column column) {
    // Output is the SQL name and a space, a type fragment, then optional default and not-null
    // fragments.
    StringBuffer value = new StringBuffer("");
    value.append(column.getSqlName(true, this)).append(" ");
    switch (column.getType()) {
      case 29:
      case 40:
        value.append(sqlFragments[36]);
        break;
      case 2:
      case 39:
        // The size follows fragment 27 directly, so size 50 gives fragment 27 and then "50".
        value.append(sqlFragments[27]).append(column.getSize()).append("");
        break;
      case 28:
        value.append(sqlFragments[25]).append(column.getSize()).append("");
        break;
      case 9: {
        value.append(sqlFragments[21]);
        break;
      }
      default:
        // The inner switches run only when the outer cases miss. Codes 3 and 9 both give fragment
        // 21, codes 5 and 26 give fragment 30, and codes 25, 27 and 35 give fragment 22. A code
        // matched by no switch adds no type text.
        switch (column.getType()) {
          case 7:
          case 41: {
            value.append(sqlFragments[20]);
            break;
          }
          default:
            switch (column.getType()) {
              case 26: {
                value.append(sqlFragments[30]);
                break;
              }
              case 5: {
                value.append(sqlFragments[30]);
                break;
              }
              default:
                switch (column.getType()) {
                  case 27: {
                    value.append(sqlFragments[22]);
                    break;
                  }
                  case 25: {
                    value.append(sqlFragments[22]);
                    break;
                  }
                  case 35: {
                    value.append(sqlFragments[22]);
                    break;
                  }
                  case 3: {
                    value.append(sqlFragments[21]);
                    break;
                  }
                  case 4: {
                    value.append(sqlFragments[23]);
                    break;
                  }
                  case 6: {
                    value.append(sqlFragments[24]);
                    break;
                  }
                  case 12: {
                    value.append(sqlFragments[29]);
                    break;
                  }
                  case 30: {
                    value.append(sqlFragments[35]);
                    break;
                  }
                  case 37: {
                    value.append(sqlFragments[19]);
                    break;
                  }
                  case 17: {
                    value.append(sqlFragments[37]);
                    break;
                  }
                  case 38: {
                    value.append(sqlFragments[26]);
                    break;
                  }
                  case 11:
                  case 14:
                  case 34: {
                    value.append(sqlFragments[31]);
                    break;
                  }
                  case 36: {
                    value.append(sqlFragments[28]);
                    break;
                  }
                  case 24: {
                    value.append(sqlFragments[33]);
                    break;
                  }
                  default:
                    break;
                }
                break;
            }
            break;
        }
        break;
    }
    // A default is written only when one exists and is not suppressed; it is formatted through
    // formatValue with a zero third argument.
    if (column.getDefaultValue() != null && !column.isDefaultSuppressed()) {
      value.append(sqlFragments[32]).append(formatValue(column, column.getDefaultValue(), 0));
    }
    // Key columns never receive fragment 34, even when they are not nullable.
    if (!column.isNullable() && !column.isKey()) {
      value.append(sqlFragments[34]);
    }
    return value.toString();
  }

  /**
   * Codes 11, 14 and 34 each select a prefix and suffix pair around the clause; any other code
   * returns an empty string and the clause is dropped.
   */
  public static String wrapClause(String clause, int clauseType) {
    StringBuffer buffer = new StringBuffer();
    switch (clauseType) {
      case 11:
        buffer.append(sqlFragments[13]).append(clause).append(sqlFragments[9]);
        break;
      case 14:
        buffer.append(sqlFragments[11]).append(clause).append(sqlFragments[10]);
        break;
      case 34:
        buffer.append(sqlFragments[12]).append(clause).append(sqlFragments[8]);
    }
    return buffer.toString();
  }

  // Renvoie -1 en cas d'erreur SQL (y compris à la fermeture), 0 si aucune ligne.
  @Override
  public long queryLongValue(Table parentTable, Column primaryKeyColumn) {
    long result = -1L;
    Statement queryStatement = null;
    try {
      StringBuffer queryString = new StringBuffer();
      // Builds the query as fragment 41, the key's SQL name, fragment 40 and the table's SQL name,
      // then reads column 1 of the first row as a long.
      queryString.append(sqlFragments[41]).append(primaryKeyColumn.getSqlName(true, this)).append(sqlFragments[40]).append(parentTable.getSqlName(true, this));
      queryStatement = connection.createStatement();
      queryStatement.executeQuery(queryString.toString());
      if (queryStatement.getResultSet().next()) {
        result = queryStatement.getResultSet().getLong(1);
      }
      else {
        result = 0L;
      }
    }
    catch (SQLException sqlE) {
      // Saves the vendor code and localized message in the inherited fields so callers can inspect
      // them after receiving -1.
      errorCode = sqlE.getErrorCode();
      errorMessage = sqlE.getLocalizedMessage();
      result = -1L;
    }
    finally {
      // Closing runs on both success and failure so the statement is always released.
      try {
        if (queryStatement != null) {
          queryStatement.close();
        }
      }
      catch (SQLException sqlE) {
        errorCode = sqlE.getErrorCode();
        errorMessage = sqlE.getLocalizedMessage();
        // Returning from the finally block replaces any earlier result, so a value that was read
        // successfully still becomes -1 if close fails.
        return -1L;
      }
    }

    return result;
  }

  static {
    // Slots are filled by position, and quoteFormat is set first; the fragment table is published
    // only after all 42 entries are assigned.
    String[] dataTypeMapping = new String[42];
    quoteFormat = decodeString(toDecodeBuffer(""));
    dataTypeMapping[0] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[1] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[2] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[3] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[4] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[5] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[6] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[7] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[8] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[9] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[10] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[11] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[12] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[13] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[14] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[15] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[16] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[17] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[18] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[19] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[20] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[21] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[22] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[23] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[24] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[25] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[26] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[27] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[28] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[29] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[30] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[31] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[32] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[33] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[34] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[35] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[36] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[37] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[38] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[39] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[40] = decodeString(toDecodeBuffer(""));
    dataTypeMapping[41] = decodeString(toDecodeBuffer(""));
    sqlFragments = dataTypeMapping;
  }
}
