package alvotor.model;

/**
 * The model an importer plug-in loaded from its file, handed back to the program as it is.
 */
public class ImportedModel {
}
