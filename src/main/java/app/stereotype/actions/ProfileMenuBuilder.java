/*
 * Builds the package popup's stereotype menu through StereotypeTarget.menu, giving each name an
 * EnsureStereotypeFromGroupAction and each wrapped stereotype an
 * AddMetaModelElementFromGroupAction.
 */
package app.stereotype.actions;

import javax.swing.JMenu;

/**
 * Builds the stereotype menu of the popup on a package, the group that a profile is.
 */
class ProfileMenuBuilder {

    final StereotypeTarget context;

    ProfileMenuBuilder(StereotypeTarget context) {
        this.context = context;
    }

    JMenu build() {
        return context.menu(name -> new EnsureStereotypeFromGroupAction(this, name),
                stereotype -> new AddMetaModelElementFromGroupAction(this, stereotype));
    }
}
