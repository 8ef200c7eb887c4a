/*
 * Holds the four parts that name a titled table and joins them into one slash-separated text key.
 */
package app.task;

import app.bmm.importer.ElementScope;
import app.bmm.importer.ModelFolder;
import app.bmm.importer.ViewKind;

/**
 * Names one titled table of a view: its folder, view, scope and title.
 */
public class TableKey {
    private final ModelFolder folder;
    private final ViewKind view;
    private final ElementScope scope;
    private final String title;

    public TableKey(ModelFolder folder, ViewKind view, ElementScope scope, String title) {
        this.folder = folder;
        this.view = view;
        this.scope = scope;
        this.title = title;
    }

    /** The key as text, "BMM/MISSION/PRIMARY/Missions": the title comes last. */
    public String toKey() {
        return folder + "/" + view + "/" + scope + "/" + title;
    }
}
