/*
 * Process-wide list of importer plugins, kept in a static array that register grows by one slot
 * per new plugin, preserving registration order. Duplicates are detected by identity, so two equal
 * but distinct instances both register. getPlugins hands out a fresh array, so callers cannot
 * reorder or drop entries.
 */
package plugin.io;

public class PluginRegistry {

    private static ImporterPlugin[] plugins;
    
    public static void register (ImporterPlugin ip) {
        // A null plugin is ignored, and registering the same instance a second time does nothing.
        if (ip != null && !PluginRegistry.isRegistered(ip)) {
            ImporterPlugin[] grown;
            if (plugins == null) {
                grown = new ImporterPlugin[1];
                grown[0] = ip;
            } else {
                grown = new ImporterPlugin[plugins.length + 1];
                for (int i = 0; i < plugins.length; i++) {
                    grown[i] = plugins[i];
                }
                grown[grown.length - 1] = ip;
            }
            plugins = grown;
        }
    }
    
    private static void reset () {
    }
    
    private static boolean isRegistered (ImporterPlugin ip) {
        if (plugins != null) {
            for (int i = plugins.length - 1; i >= 0; i--) {
                if (plugins[i] == ip)
                    return true;
            }
        }
        return false;
    }
    
    // Returns a copy of the registered plugins, or null if none are registered
    public static ImporterPlugin[] getPlugins () {
        if (plugins != null) {
            ImporterPlugin[] result = plugins;
            ImporterPlugin[] copy = new ImporterPlugin[plugins.length];
            for (int i = result.length - 1; i >= 0; i--) {
                copy[i] = result[i];
            }
            return copy;
        }
        return null;
    }

}
