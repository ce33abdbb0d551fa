package fr.pcsoft.wdjava.ui.svg;

import java.util.List;

/**
 * A node that holds children.
 */
public interface SvgGroup extends SvgNode {
	void addChild(SvgNodeBase child) throws SvgParseException;

	List<SvgNodeBase> getChildren();
}
