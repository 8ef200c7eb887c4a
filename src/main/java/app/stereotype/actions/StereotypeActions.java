/*
 * Builds the open diagram's stereotype menu through StereotypeTarget.menu, giving each name an
 * EnsureStereotypeListener and each wrapped stereotype an AddMetaModelElementListener, both
 * holding this builder.
 */
package app.stereotype.actions;

import javax.swing.JMenu;

/**
 * Builds the stereotype menu of the popup on the open diagram, for the diagram's profile.
 */
class StereotypeActions {

    final StereotypeTarget diagram;

    StereotypeActions(StereotypeTarget diagram) {
        this.diagram = diagram;
    }

    JMenu build() {
        return diagram.menu(name -> new EnsureStereotypeListener(this, name),
                stereotype -> new AddMetaModelElementListener(this, stereotype));
    }
}
