/*
 * Holds the running program's project, workbench, extension registry, display settings and lazily
 * read user settings, and publishes itself through a static field when built. The constructor must
 * run before getInstance answers anything but null; it builds the workbench around the project and
 * then registers the web viewer bridge.
 */
package app.core;

import browser.bridge.ViewerBridge;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import app.config.SettingsStore;
import diagram.data.DataModel;
import v.settings.DisplaySettings;

/**
 * The running program: the project open in the workspace and the workbench that shows it.
 */
public class ApplicationContext {

    private static ApplicationContext instance;

    private final DataModel project;
    private final Workbench workbench;

    ApplicationContext(DataModel project) {
        this.project = project;
        this.workbench = new Workbench(project);
        // Set before the bridge is registered, so the bridge and anything it calls already find
        // this context; a second context would replace the first.
        instance = this;
        // Field initializers run before this body, so extensionManager is ready here though it is
        // declared further down.
        extensionManager.getRegistry().register(new ViewerBridge(this));
    }

    /** The context of the running program, or null before the program has started. */
    public static ApplicationContext getInstance() {
        return instance;
    }

    public DataModel getProject() {
        return project;
    }

    public Workbench getWorkbench() {
        return workbench;
    }

    private final ExtensionManager extensionManager = new ExtensionManager();

    /** The program's extensions; the web viewer bridge is its WebViewerFactory. */
    public ExtensionManager getExtensionManager() {
        return extensionManager;
    }

    private final DisplaySettings settings = new DisplaySettings();

    /** How dates and times are shown. */
    public DisplaySettings getSettings() {
        return settings;
    }

    private SettingsStore settingsStore;

    /**
     * The user's settings, read from the settings file at first use and written back to it when
     * the workbench closes.
     */
    public SettingsStore getSettingsStore() {
        // The close listener is added only with the first read, so it is registered once; settings
        // never read are never written.
        if (settingsStore == null) {
            settingsStore = new SettingsStore(SettingsStore.getSettingsFile());
            workbench.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    settingsStore.save();
                }
            });
        }
        return settingsStore;
    }
}
