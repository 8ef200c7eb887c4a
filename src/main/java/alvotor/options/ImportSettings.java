package alvotor.options;

/**
 * The settings of an import, handed on to the plug-in launcher.
 */
public class ImportSettings {
}
