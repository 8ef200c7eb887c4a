/*
 * Callback that receives the field's whole current text after a change.
 */
package app.search;

/**
 * Told each time the user changes a SearchField's text.
 */
public interface FilterListener {
    void onFilterChanged(String filterText);
}
