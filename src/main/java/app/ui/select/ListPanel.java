/*
 * Lays out the selection dialog's checkboxes in a flow layout and keeps that dialog as its owner.
 */
package app.ui.select;

import java.awt.FlowLayout;

import v.panel.ScrollablePanel;

/**
 * The panel of the dialog's checkboxes; refreshList lays it out. It keeps to the width of its
 * scroll pane.
 */
class ListPanel extends ScrollablePanel {

    final SelectionDialog owner;

    ListPanel (final SelectionDialog owner) {
        super (new FlowLayout());
        this.owner = owner;
    }
}
