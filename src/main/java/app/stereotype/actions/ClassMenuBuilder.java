/*
 * Builds the class popup's stereotype menu through StereotypeTarget.menu, giving each name an
 * EnsureStereotypeFromClassAction and each wrapped stereotype an
 * AddMetaModelElementFromClassAction.
 */
package app.stereotype.actions;

import javax.swing.JMenu;

/**
 * Builds the stereotype menu of the popup on a class.
 */
class ClassMenuBuilder {

    final StereotypeTarget context;

    ClassMenuBuilder(StereotypeTarget context) {
        this.context = context;
    }

    JMenu build() {
        return context.menu(name -> new EnsureStereotypeFromClassAction(this, name),
                stereotype -> new AddMetaModelElementFromClassAction(this, stereotype));
    }
}
