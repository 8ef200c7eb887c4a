/*
 * Runs on a background thread started for each tile. It formats the sample's code, loads an icon
 * for it from the image cache and hands the icon to IconUpdater on the event thread.
 */
package v.plantuml;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import app.diagram.json.DiagramSourceFormatter;
import app.log.ErrorLog;
import v.resources.ImageCache;

/**
 * Loads the thumbnail image.
 */
class ThumbnailLoader implements Runnable {
    final SampleTile tile;

    ThumbnailLoader(SampleTile tile) {
        this.tile = tile;
    }

    @Override
    public void run() {
        try {
            DiagramSourceFormatter formatter =
                    new DiagramSourceFormatter(tile.sample.getCode());
            String code = formatter.format();
            // Null or empty formatted code, or a null icon, leaves the Loading placeholder in
            // place, and exceptions are reported rather than propagated.
            if (code != null && code.length() > 0) {
                Icon icon = ImageCache.getInstance().load(code);
                if (icon != null) {
                    SwingUtilities.invokeLater(new IconUpdater(this, icon));
                }
            }
        } catch (Exception ex) {
            ErrorLog.report(ex);
        }
    }
}
