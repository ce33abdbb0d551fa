/*
 * Receiver for text passed one string at a time. TextBoundsMeasurer implements it to measure text.
 */
package fr.pcsoft.wdjava.ui.svg;

interface TextSink
{
  public void accumulateText( String text ) ;
}
