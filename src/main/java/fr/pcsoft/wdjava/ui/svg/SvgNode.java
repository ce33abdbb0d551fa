/*
 * The contract each parsed SVG node meets: it exposes its element and its parent, takes attributes
 * from a parent group, and can be reset for reuse.
 */
package fr.pcsoft.wdjava.ui.svg;

public interface SvgNode {
   SvgImage getElement();

   void setAttributes(SvgGroup parent) throws SvgParseException;

   SvgNode getParent();

   void reset();
}
