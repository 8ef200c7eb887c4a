/*
 * Stores and restores table column widths in the application's SettingsStore under a string key.
 * applyColumnWidth reads the stored width or a default, optionally scales it by the zoom and sets
 * it as the preferred width. saveColumnWidth does the reverse, taking the column's current width
 * and optionally unscaling it.
 */
package app.settings;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import app.config.SettingsStore;
import app.core.ApplicationContext;
import app.preference.WidthSetting;
import app.util.ZoomScaler;

/**
 * Manages table column width settings
 * Single Responsibility: Column width storage and restoration
 */
public class ColumnWidthSettings {

    /**
     * Restore column width from settings
     */
    public static void applyColumnWidth(TableColumnModel tableColumn,
                                        int columnIndex,
                                        String key,
                                        int defaultWidth,
                                        boolean applyZoom) {
        SettingsStore settings = ApplicationContext.getInstance().getSettingsStore();

        WidthSetting setting = settings.findWidthSetting(key);

        int width;
        // A key never saved uses defaultWidth, which is then scaled like a stored value.
        if (setting == null) {
            width = defaultWidth;
        } else {
            width = setting.getWidth();
        }

        if (applyZoom) {
            width = ZoomScaler.getInstance().scale(width);
        }

        TableColumn column = tableColumn.getColumn(columnIndex);
        column.setPreferredWidth(width);
    }

    /**
     * Save column width to settings
     */
    public static void saveColumnWidth(TableColumnModel tableColumn,
                                       int columnIndex,
                                       String key,
                                       boolean removeZoom) {
        TableColumn column = tableColumn.getColumn(columnIndex);
        // The current width, not the preferred width, is what gets stored.
        int width = column.getWidth();

        // Removing the zoom here and applying it on restore keeps stored widths independent of the
        // zoom when both flags are set.
        if (removeZoom) {
            width = ZoomScaler.getInstance().unscale(width);
        }

        SettingsStore settings = ApplicationContext.getInstance().getSettingsStore();

        WidthSetting setting = settings.findWidthSetting(key);
        // The first save of a key creates and adds its setting; later saves overwrite that
        // setting's width.
        if (setting == null) {
            setting = new WidthSetting();
            setting.setKey(key);
            settings.addWidthSetting(setting);
        }

        setting.setWidth(width);
    }
}
