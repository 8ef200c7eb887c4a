package alvotor.options;

/**
 * An option chosen for an import, handed on to the plug-in launcher.
 */
public class ImportOption {
}
