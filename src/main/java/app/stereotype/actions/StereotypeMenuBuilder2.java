/*
 * Builds a stereotype menu through StereotypeTarget.menu, giving each name an
 * EnsureStereotypeFromStereotypeMenuAction and each wrapped stereotype an
 * AddMetaModelElementAction.
 */
package app.stereotype.actions;

import javax.swing.JMenu;

/**
 * Builds a stereotype menu; the workbench has no place of its own for it.
 */
class StereotypeMenuBuilder2 {

    final StereotypeTarget context;

    StereotypeMenuBuilder2(StereotypeTarget context) {
        this.context = context;
    }

    JMenu build() {
        return context.menu(name -> new EnsureStereotypeFromStereotypeMenuAction(this, name),
                stereotype -> new AddMetaModelElementAction(this, stereotype));
    }
}
