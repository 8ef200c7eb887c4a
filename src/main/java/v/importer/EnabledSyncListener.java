package v.importer;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class EnabledSyncListener implements PropertyChangeListener {
	final Component component;
	final ImportDialog owner;

	EnabledSyncListener(final ImportDialog owner, final Component component) {
		this.owner = owner;
		this.component = component;
	}

	/**
	 * Copies the watched component's enabled state onto the AlvoTor menu button. Other property changes
	 * are ignored.
	 */
	public void propertyChange(final PropertyChangeEvent evt) {
		if ("enabled".equals(evt.getPropertyName())) {
			owner.alvoTorMenuButton.setEnabled(component.isEnabled());
		}
	}
}
