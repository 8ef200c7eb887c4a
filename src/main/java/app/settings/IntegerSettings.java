/*
 * Saves and loads Integer values in the application's SettingsStore by string key.
 */
package app.settings;

import app.config.SettingsStore;
import app.core.ApplicationContext;
import app.preference.IntegerSetting;

/**
 * Manages integer setting persistence
 * Single Responsibility: Integer value storage and retrieval
 */
public class IntegerSettings {

    /**
     * Save integer setting
     */
    public static void saveInteger(String key, Integer value) {
        SettingsStore settings = ApplicationContext.getInstance().getSettingsStore();

        IntegerSetting setting = settings.findIntegerSetting(key);
        // A key with no setting yet gets a new one added to the store before its key and value are
        // set; an existing setting is overwritten.
        if (setting == null) {
            setting = new IntegerSetting();
            settings.addIntegerSetting(setting);
            setting.setKey(key);
        }

        setting.setValue(value);
    }

    /**
     * Load integer setting with default value
     */
    public static Integer loadInteger(String key, int defaultValue) {
        SettingsStore settings = ApplicationContext.getInstance().getSettingsStore();

        IntegerSetting setting = settings.findIntegerSetting(key);
        // An unknown key yields defaultValue boxed as an Integer.
        if (setting == null) {
            return defaultValue;
        } else {
            return setting.getValue();
        }
    }
}
