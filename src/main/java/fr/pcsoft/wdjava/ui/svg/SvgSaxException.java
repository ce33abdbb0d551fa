/*
 * A SAXException subtype with no message, usable wherever SAX handler methods may throw
 * SAXException.
 */
package fr.pcsoft.wdjava.ui.svg;

import org.xml.sax.SAXException;

public final class SvgSaxException extends SAXException {
   public SvgSaxException() {}
}
