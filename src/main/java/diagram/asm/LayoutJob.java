/*
 * Lays out a diagram with ElkDiagramLayouter. Call setCompact, if needed, before run, because run
 * reads the flag when it starts.
 */
package diagram.asm;

import app.diagram.DiagramModel;
import app.layout.ElkDiagramLayouter;

/**
 * The ELK layout of an imported diagram. A compact layout gives shapes with many connectors no
 * extra room for the connectors' labels.
 */
public class LayoutJob {
	private final DiagramModel diagram;
	private boolean compact = false;
	public LayoutJob(DiagramModel diagram) {
		this.diagram = diagram;
	}
	public void setCompact(boolean compact) {
		this.compact = compact;
	}
	public void run() {
		// Labels get extra room unless compact was set, and compact is off by default.
		new ElkDiagramLayouter(this.diagram).setExpandForLabels(!this.compact).layout();
	}
}
