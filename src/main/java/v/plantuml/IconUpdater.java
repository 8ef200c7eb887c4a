/*
 * Runs on the event thread, queued by ThumbnailLoader, and replaces a tile's Loading placeholder
 * text with the loaded icon scaled to 120 by 120, which matches the tile size.
 */
package v.plantuml;

import javax.swing.Icon;

import v.widgets.ScaledIcon;

/**
 * Updates the UI with the loaded icon.
 */
class IconUpdater implements Runnable {
    final Icon icon;
    final ThumbnailLoader loader;

    IconUpdater(ThumbnailLoader loader, Icon icon) {
        this.loader = loader;
        this.icon = icon;
    }

    @Override
    public void run() {
        loader.tile.imageLabel.setText("");
        loader.tile.imageLabel.setIcon(new ScaledIcon(icon, 120.0, 120.0));
        loader.tile.imageLabel.revalidate();
        loader.tile.imageLabel.repaint();
    }
}
