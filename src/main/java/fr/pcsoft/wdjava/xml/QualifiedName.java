package fr.pcsoft.wdjava.xml;

/**
 * A qualified name (QName, in XML Namespace terminology) is an expanded name,
 * identified by its namespace URI and local name but recording also the
 * prefix used in the document.
 */
public class QualifiedName {

    /** Not used: namespace and local names are always compared case-insensitively. */
    private static final boolean strictFlag = false;

    /** Prefix '' means default namespace */
    private static final String emptyPrefix = "";

    /** The null namespace is represented as an empty string */
    private static final String emptySuffix = "";

    /** The namespace of this QName, non-null (but may be empty). */
    private final String namespace;

    /** The local name of this QName, may be empty. */
    private final String localName;

    /** The prefix string of this QName, may be empty for default namespace. */
    private final String prefix;

    /**
     * Creates a qualified name with the specified local name and
     * the empty namespace URI.
     *
     * @param localName the local name without prefix.
     */
    public QualifiedName(final String localName) {
        // Both namespace and prefix are empty, so this name equals any other empty-namespace name
        // with the same local name.
        this(emptySuffix, localName, emptyPrefix);
    }

    /**
     * Creates a qualified name with the specified namespace and
     * local name, the prefix is set empty.
     *
     * @param namespace the namespace URI
     * @param localName the local name without prefix.
     */
    public QualifiedName(final String namespace, final String localName) {
        this(namespace, localName, emptyPrefix);
    }

    /**
     * Creates a qualified name with the specified arguments. Null arguments
     * are converted to empty strings.
     *
     * @param namespace the namespace URI for this QName.
     * @param localName the local name for this QName.
     * @param prefix the prefix string of this QName.
     */
    public QualifiedName(final String namespace, final String localName, final String prefix) {
        // Nulls become empty strings here so equals and hashCode can dereference every field
        // without null checks.
        this.namespace = ((namespace == null) ? emptySuffix : namespace);
        this.localName = ((localName == null) ? emptySuffix : localName);
        this.prefix    = ((prefix == null)    ? emptyPrefix : prefix);
    }

    /**
     * Gets the namespace of this QualifiedName.
     *
     */
    public final String getNamespace() {
        return this.namespace;
    }

    /**
     * Gets the prefix of this QualifiedName.
     *
     */
    public final String getPrefix() {
        return this.prefix;
    }

    /**
     * Gets the local name of this QualifiedName.
     *
     */
    public final String getLocalName() {
        return this.localName;
    }

  /**
   * Checks for equality.
   * 
   * @param other the QualifiedName object to check for equality with this 
   * 
   * @return true if the qualified name's namespaces and local name are equal,
   * ignoring case, false otherwise. 
   */
  @Override
  public boolean equals(Object other) {

      boolean result = false;
      // A null argument fails instanceof, so equals(null) returns false.
      if (other instanceof QualifiedName) {
          // The prefix is left out of the comparison, so the same namespace and local name under
          // different prefixes are equal.
          result =  ( namespace.equalsIgnoreCase(  ((QualifiedName) other).namespace )
              && localName.equalsIgnoreCase( ((QualifiedName) other).localName )
          );
      }
      return result;
  }

  /*
     * Gets the hash code for the QualifiedName, which is
     * lowercase(namespace)^lowercase(localName).
     * So names differing only in case will result in the 
     * same hash code.
     */
  @Override
  public int hashCode() {
    
      // Both parts are lowercased so names equal under equalsIgnoreCase hash alike; XOR makes
      // swapped parts collide, e.g. ("a","b") and ("b","a") hash the same yet are unequal.
      return namespace.toLowerCase().hashCode() ^ localName.toLowerCase().hashCode();
  }

}
