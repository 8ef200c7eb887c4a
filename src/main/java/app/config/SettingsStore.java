/*
 * Keeps three lists of settings and maps them to one properties file, each entry named by a prefix
 * for its kind, "width.", "integer." or "bounds.", followed by its key. The constructor parses the
 * file into the lists, callers look settings up or add new ones, and save writes every list back
 * in one pass. Lookups scan a list and return the first match, so a later entry with the same key
 * is never found.
 */
package app.config;

import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import app.log.ErrorLog;
import app.preference.IntegerSetting;
import app.preference.RectangleSetting;
import app.preference.Setting;
import app.preference.WidthSetting;

/**
 * The user's settings: stored widths, numbers and bounds, each under its key. They are read from
 * the settings file when the store is made and written back by save(). An entry is found by the
 * key it holds at the time, so a key set after the entry was added is found as well.
 */
public class SettingsStore {

    /** The system property that names the settings file. */
    public static final String FILE_PROPERTY = "app.settings.file";

    /**
     * Prefixes are stripped on reading and added back on saving, so a key "sidebar" is stored as
     * "width.sidebar".
     */
    private static final String WIDTH = "width.";
    private static final String INTEGER = "integer.";
    private static final String BOUNDS = "bounds.";

    private final File file;
    private final List<WidthSetting> widthSettings = new ArrayList<>();
    private final List<IntegerSetting> integerSettings = new ArrayList<>();
    private final List<RectangleSetting> rectangleSettings = new ArrayList<>();

    /**
     * The settings file: the one the system property names, else settings.properties in the
     * folder .diagram-modeller of the user's home.
     */
    public static File getSettingsFile() {
        String path = System.getProperty(FILE_PROPERTY);
        // Without the property, a home of /home/u gives
        // /home/u/.diagram-modeller/settings.properties.
        return path != null ? new File(path)
                : new File(new File(System.getProperty("user.home"), ".diagram-modeller"),
                        "settings.properties");
    }

    /** Reads the settings kept in the file; a missing file holds none. */
    public SettingsStore(File file) {
        this.file = file;
        Properties properties = new Properties();
        // A missing file, or a folder at that path, leaves the properties empty; a read error is
        // logged, not thrown.
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                ErrorLog.log(e);
            }
        }
        // Names with none of the three prefixes are ignored and are not written back by save.
        for (String name : properties.stringPropertyNames()) {
            String value = properties.getProperty(name);
            if (name.startsWith(WIDTH)) {
                WidthSetting setting = new WidthSetting();
                setting.setKey(name.substring(WIDTH.length()));
                // A value that is not a whole number throws NumberFormatException out of the
                // constructor.
                setting.setWidth(Integer.parseInt(value));
                addWidthSetting(setting);
            } else if (name.startsWith(INTEGER)) {
                IntegerSetting setting = new IntegerSetting();
                setting.setKey(name.substring(INTEGER.length()));
                setting.setValue(Integer.valueOf(value));
                addIntegerSetting(setting);
            } else if (name.startsWith(BOUNDS)) {
                // x,y,width,height
                String[] parts = value.split(",");
                RectangleSetting setting = new RectangleSetting();
                setting.setKey(name.substring(BOUNDS.length()));
                // "10,20,300,200" gives x 10, y 20, width 300 and height 200; fewer than four
                // parts throws ArrayIndexOutOfBoundsException.
                setting.setBounds(new Rectangle(Integer.parseInt(parts[0]),
                        Integer.parseInt(parts[1]), Integer.parseInt(parts[2]),
                        Integer.parseInt(parts[3])));
                addRectangleSetting(setting);
            }
        }
    }

    public WidthSetting findWidthSetting(String key) {
        return find(widthSettings, key);
    }

    public void addWidthSetting(WidthSetting setting) {
        widthSettings.add(setting);
    }

    public IntegerSetting findIntegerSetting(String key) {
        return find(integerSettings, key);
    }

    public void addIntegerSetting(IntegerSetting setting) {
        integerSettings.add(setting);
    }

    public RectangleSetting findRectangleSetting(String key) {
        return find(rectangleSettings, key);
    }

    public void addRectangleSetting(RectangleSetting setting) {
        rectangleSettings.add(setting);
    }

    /** The first entry that holds the key, or null. */
    private static <T extends Setting> T find(List<T> settings, String key) {
        for (T setting : settings) {
            // Compared as key.equals, so a null key throws, while a setting whose key is null
            // never matches.
            if (key.equals(setting.getKey())) {
                return setting;
            }
        }
        return null;
    }

    /** Writes the settings to the file; an entry without a value is left out. */
    public void save() {
        Properties properties = new Properties();
        // Width settings are written with no null check, unlike the other two lists.
        for (WidthSetting setting : widthSettings) {
            properties.setProperty(WIDTH + setting.getKey(), String.valueOf(setting.getWidth()));
        }
        for (IntegerSetting setting : integerSettings) {
            // Properties rejects null values, so unset entries must be skipped.
            if (setting.getValue() != null) {
                properties.setProperty(INTEGER + setting.getKey(), setting.getValue().toString());
            }
        }
        for (RectangleSetting setting : rectangleSettings) {
            Rectangle r = setting.getBounds();
            if (r != null) {
                properties.setProperty(BOUNDS + setting.getKey(),
                        r.x + "," + r.y + "," + r.width + "," + r.height);
            }
        }
        // getAbsoluteFile makes the parent non-null even for a bare file name, so the folder can
        // be created before writing.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // A write error is logged and save returns normally.
            properties.store(out, null);
        } catch (IOException e) {
            ErrorLog.log(e);
        }
    }
}
