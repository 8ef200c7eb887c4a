/*
 * Persists dialog bounds in the application's SettingsStore under a string key, storing them
 * without zoom and applying the zoom when restoring. saveWindowBounds unscales the bounds and
 * delegates to saveBounds. restoreWindowBounds applies either a default size and position mode or
 * the saved bounds rescaled.
 */
package app.settings;

import java.awt.Rectangle;

import app.config.SettingsStore;
import app.core.ApplicationContext;
import v.dialogs.BaseDialog;
import app.preference.RectangleSetting;
import app.util.ZoomScaler;

/**
 * Manages window/dialog size and position persistence
 * Single Responsibility: Window state storage and restoration
 */
public class WindowStateStore {

    /**
     * Save window bounds
     */
    public static void saveWindowBounds(BaseDialog window, String key) {
        saveBounds(ZoomScaler.getInstance().unscaleBounds(window.getDialogBounds()), key);
    }

    public static void saveBounds(Rectangle bounds, String key) {
        SettingsStore settings = ApplicationContext.getInstance().getSettingsStore();

        // Creates and adds a setting for a new key; otherwise it overwrites the existing setting's
        // bounds.
        RectangleSetting setting = settings.findRectangleSetting(key);
        if (setting == null) {
            setting = new RectangleSetting();
            settings.addRectangleSetting(setting);
            setting.setKey(key);
        }

        setting.setBounds(bounds);
    }

    /**
     * Restore window bounds
     */
    public static void restoreWindowBounds(BaseDialog window, String key,
                                           int defaultWidth, int defaultHeight) {
        SettingsStore settings = ApplicationContext.getInstance().getSettingsStore();

        RectangleSetting setting = settings.findRectangleSetting(key);
        // A dialog never saved gets the default size, position mode 4 and a location update.
        if (setting == null) {
            window.setDialogSize(defaultWidth, defaultHeight);
            window.setPositionMode(4);
            window.updateLocation();
        } else {
            // Stored bounds use position mode 1 and are scaled for the current zoom before being
            // set.
            window.setPositionMode(1);

            Rectangle rect = setting.getBounds();
            window.setDialogBounds(ZoomScaler.getInstance().scaleBounds(rect));
        }
    }
}
