/*
 * Defines string keys for dialogs, each a slash-separated path made of a group such as "General"
 * or "Export" and a dialog name. Fields in an interface are public, static and final by default,
 * so the modifiers here change nothing. Most keys have two segments, while importAlvoTorDialog has
 * three.
 */
package app.settings;

/**
 * Centralized dialog name constants for settings persistence
 * Single Responsibility: Define all dialog identifiers as constants
 */
public interface DialogNames {

    // General dialogs
    public static final String optionDialog = "General/Option Dialog";
    public static final String projectOptionDialog = "General/Project Option Dialog";
    public static final String configureStereotypeDialog = "General/Configure Stereotype Dialog";
    public static final String configureRequirementDialog = "General/Configure Requirement Dialog";
    public static final String showOtherViewsDialog = "General/Show Other Views Dialog";

    // Report generation
    public static final String generatePdfDialog = "Report/Generate PDF Dialog";
    public static final String generateHtmlDialog = "Report/Generate HTML Dialog";
    public static final String generateWordDialog = "Report/Generate Word Dialog";

    // Export operations
    public static final String exportProjectDialog = "Export/Export Project Dialog";
    public static final String exportDiagramImageDialog = "Export/Export Diagram to Image Dialog";
    /**
     * Has the same text as DialogNameHolder's dialogName field, so both name one key only while
     * they stay equal.
     */
    public static final String exportXmlDialog = "Export/Export XML Dialog";
    public static final String exportAlvoTorDialog = "Export/Export AlvoTor Model Dialog";

    // Import operations
    public static final String importAlvoTorDialog = "Import/Import AlvoTor Model Dialog/Select File Dialog";

    // Other exports
    public static final String exportExcelDialog = "Export/Export to Excel Dialog";
    public static final String exportBpmnDialog = "Export/Export to BPMN 2.0 Dialog";

    // Diagram dialogs
    public static final String editNicknameDialog = "Diagram/Edit Nickname Dialog";
    public static final String visualizeRelatedDialog = "Diagram/Visualize Related Model Element Dialog";
    public static final String editDomainDialog = "Diagram/Edit Domain Dialog";

    // Teamwork
    public static final String teamworkClientDialog = "Teamwork/Teamwork Client Dialog";

    // Instant generator
    public static final String instantGeneratorPreviewDialog = "Instant Generator/Instant Generator Preview Dialog";
}
