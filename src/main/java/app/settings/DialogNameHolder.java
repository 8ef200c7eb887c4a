/*
 * Holds one dialog-name string equal to DialogNames.exportXmlDialog.
 */
package app.settings;

public class DialogNameHolder {

    public final String dialogName = "Export/Export XML Dialog";
}
