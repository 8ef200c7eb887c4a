package v.importer;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import app.i18n.Localizer;

class AlvoTorMenuListener implements ActionListener {
	final ImportDialog owner;

	AlvoTorMenuListener(final ImportDialog owner) {
		this.owner = owner;
	}

	/**
	 * Builds a new popup on each press, with one item per AlvoTor import variant. Both items
	 * import the currently selected diagram.
	 */
	public void actionPerformed(final ActionEvent e) {
		final JPopupMenu menu = new JPopupMenu();
		JMenuItem item = new JMenuItem(Localizer.translate("AlvoTor 3.2 (Current)"));
		item.addActionListener(new AlvoTorDiagramListener(this));
		menu.add(item);
		item = new JMenuItem(Localizer.translate("AlvoTor 4"));
		item.addActionListener(new AlvoTorNextDiagramListener(this));
		menu.add(item);
		// The size must be known before show(). A y offset of minus its height puts the popup's
		// bottom at the button's top.
		final Dimension d = menu.getPreferredSize();
		// Open the menu above the button, aligned to its right edge
		menu.show(owner.alvoTorMenuButton, owner.alvoTorMenuButton.getWidth() - d.width, -d.height);
	}
}
