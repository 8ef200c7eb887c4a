/*
 * Builds the element popup's stereotype menu through StereotypeTarget.menu, giving each name an
 * EnsureStereotypeFromPopupAction and each wrapped stereotype an
 * AddMetaModelElementFromPopupAction.
 */
package app.stereotype.actions;

import javax.swing.JMenu;

/**
 * Builds the stereotype menu of the popup on a model element.
 */
class PopupMenuBuilder2 {

    final StereotypeTarget context;

    PopupMenuBuilder2(StereotypeTarget context) {
        this.context = context;
    }

    JMenu build() {
        return context.menu(name -> new EnsureStereotypeFromPopupAction(this, name),
                stereotype -> new AddMetaModelElementFromPopupAction(this, stereotype));
    }
}
