/*
 * Builds a stereotype menu through StereotypeTarget.menu, giving each name an
 * EnsureStereotypeFromToolbarAction and each wrapped stereotype an
 * AddMetaModelElementFromToolbarAction.
 */
package app.stereotype.actions;

import javax.swing.JMenu;

/**
 * Builds the stereotype menu of a toolbar; the workbench has no toolbar.
 */
class ToolbarMenuBuilder {

    final StereotypeTarget context;

    ToolbarMenuBuilder(StereotypeTarget context) {
        this.context = context;
    }

    JMenu build() {
        return context.menu(name -> new EnsureStereotypeFromToolbarAction(this, name),
                stereotype -> new AddMetaModelElementFromToolbarAction(this, stereotype));
    }
}
