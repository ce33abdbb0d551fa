/*
 * Marker interface that extends SvgNode and declares no members.
 */
package fr.pcsoft.wdjava.ui.svg;

interface SvgElementContract extends SvgNode
{
}
