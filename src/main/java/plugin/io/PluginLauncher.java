/*
 * Static factory for the launcher that runs an import. configure must run before create, which
 * instantiates the configured class reflectively through its no-argument constructor.
 */
package plugin.io;

import java.awt.Component;

import diagram.data.DataModel;
import alvotor.options.ImportOption;
import alvotor.options.ImportSettings;
import app.log.ErrorLog;
import app.diagram.DiagramModel;

public abstract class PluginLauncher {

    private static Class implementationClass;
    /**
     * Protected so subclasses can reach the callback passed to configure.
     */
    protected static TaskCallback launcherFactory;
    
    public static PluginLauncher create () {
        try {
            // If configure was never called the class is null and this throws
            // NullPointerException. Instantiation or access failures are logged and yield null
            // instead.
            return (PluginLauncher) implementationClass.newInstance();  
        } catch (InstantiationException ex) {
            ErrorLog.log(ex);
        } catch (IllegalAccessException ex) {
            ErrorLog.log(ex);
        }
        return null;
    }
    
    public static void configure (Class implementationClass, TaskCallback launcherFactory) {
        PluginLauncher.implementationClass = implementationClass;
        PluginLauncher.launcherFactory = launcherFactory;
    }
        
    public abstract void launch (Component parent, ImportSettings is,
            ImportOption[] options, String plugin, String filePath, DataModel model,
            DiagramModel diagram);
        
}
