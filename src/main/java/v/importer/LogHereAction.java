/*
 * Key action bound to plain 1 in the image viewer; it writes a fixed marker line to the error log.
 */
package v.importer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.log.ErrorLog;

@SuppressWarnings("serial")
class LogHereAction extends AbstractAction {
	final ImageViewerAction owner;

	LogHereAction(final ImageViewerAction owner) {
		this.owner = owner;
	}

	public void actionPerformed(final ActionEvent e) {
		ErrorLog.logMessage(">> Here: 1");
	}
}
