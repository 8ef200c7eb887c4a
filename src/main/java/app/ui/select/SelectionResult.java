/*
 * Bundles the answer of a closed dialog as four public final fields that the constructor sets
 * once.
 */
package app.ui.select;

/**
 * What the user chose in a SelectionDialog closed with OK.
 */
public class SelectionResult {

    public final boolean allSelected;

    public final boolean noneSelected;

    public final String[] selectedValues;

    /** The filter text the list was shown with, so the dialog can reopen with it. */
    public final String filterText;

    public SelectionResult (final boolean allSelected, final boolean noneSelected,
            final String[] selectedValues, final String filterText) {
        this.allSelected = allSelected;
        this.noneSelected = noneSelected;
        // The array is stored as given, so changes the caller makes to it show through this
        // result.
        this.selectedValues = selectedValues;
        this.filterText = filterText;
    }
}
