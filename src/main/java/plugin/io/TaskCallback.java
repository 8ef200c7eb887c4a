/*
 * Start and finish hooks that PluginLauncher keeps statically for its subclasses.
 */
package plugin.io;

public interface TaskCallback {
    public void start ();
    public void finish ();
}
