/*
 * Builds the diagram-list stereotype menu through StereotypeTarget.menu, giving each name an
 * EnsureStereotypeFromDiagramAction and each wrapped stereotype an
 * AddMetaModelElementFromDiagramAction.
 */
package app.stereotype.actions;

import javax.swing.JMenu;

/**
 * Builds the stereotype menu of the popup on a diagram in the diagram list.
 */
class DiagramMenuBuilder2 {

    final StereotypeTarget context;

    DiagramMenuBuilder2(StereotypeTarget context) {
        this.context = context;
    }

    JMenu build() {
        return context.menu(name -> new EnsureStereotypeFromDiagramAction(this, name),
                stereotype -> new AddMetaModelElementFromDiagramAction(this, stereotype));
    }
}
