/*
 * Reacts to edits in the filter field by storing the new text on the dialog and then rebuilding
 * the visible list. The stored text also goes back in the result.
 */
package app.ui.select;

import app.search.FilterListener;

class FilterChangeListener implements FilterListener {
    final SelectionDialog owner;

    FilterChangeListener (SelectionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onFilterChanged (final String newFilterText) {
        owner.filterText = newFilterText;
        owner.refreshList();
    }
}
