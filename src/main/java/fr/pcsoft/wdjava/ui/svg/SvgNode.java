package fr.pcsoft.wdjava.ui.svg;

public interface SvgNode {
   SvgImage getElement();

   void setAttributes(Attributes attributes) throws SvgParseException;

   SvgNode getParent();

   void reset();
}
