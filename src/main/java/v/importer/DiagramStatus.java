package v.importer;

public enum DiagramStatus {
	// Default value
	pending(false),
	// Compatible configuration
	supported(true),
	// Unable to find data object
	dataNotFound(false),
	// Missing type identifier
	missingDiagramType(false),
	// Unsupported diagram type
	unsupportedDiagramType(false),
	// Warnings
	duplicatedIdDetected(true);

	/**
	 * True where the diagram can still be imported. A duplicated id is only a warning.
	 */
	public final boolean usable;

	DiagramStatus(final boolean usable) {
		this.usable = usable;
	}
}
