/*
 * Each implementation receives the finished diagram model in apply.
 */
package diagram.asm;

import app.diagram.DiagramModel;

/**
 * Told when an import has finished its diagram.
 */
public interface LayoutCallback {
	void apply(DiagramModel diagram);
}
