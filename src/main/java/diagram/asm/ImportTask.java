package diagram.asm;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import app.diagram.DiagramModel;
import app.i18n.Localizer;
import diagram.lock.LockToken;
import diagram.lock.Locks;
import diagram.ui.Dialogs;
import app.log.ErrorLog;

/**
 * Runs one diagram import. It shows the target model when there is one, then, while holding the
 * context lock, gets or creates the diagram and populates it, and finally hands the diagram to the
 * callback.
 */
class ImportTask implements Runnable {
	final BaseDiagram owner;
	final DiagramModel model;
	final ElementMap elementMap;
	final LayoutCallback callback;
	ImportTask(BaseDiagram owner, DiagramModel model, ElementMap elementMap, LayoutCallback callback) {
		this.owner = owner;
		this.model = model;
		this.elementMap = elementMap;
		this.callback = callback;
	}
	@Override
	public void run() {
		if (!this.owner.shouldLayout()) {
			return;
		}
		if (model != null) {
			this.owner.editor.display(model);
			SwingUtilities.invokeLater(new DiagramRefreshTask(this));
		}
		// The lock is released in finally, so a failure while getting the diagram still frees it.
		// Population errors are logged and reported in a dialog instead of propagating.
		LockToken lock = Locks.acquire(this.owner.context);
		try {
			this.owner.getOrCreateDiagram(model, elementMap);
			try {
				DiagramContext context = new DiagramContext(this.owner.getDiagram(), this.elementMap);
				this.owner.populateDiagram(context);
			} catch (Exception e) {
				ErrorLog.log(e);
				Dialogs.showError(this.owner.parentComponent, Localizer.localize("Oops! Someting wrong was detected in importing."), 
					Localizer.localize("Diagram Importer"), JOptionPane.OK_OPTION);
			}
		} finally {
			lock.release();
		}
		// Called after the lock is released, even when population failed.
		if (this.callback != null) {
			this.callback.apply(this.owner.getDiagram());
		}
	}
}
