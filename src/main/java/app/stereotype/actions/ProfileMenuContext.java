/*
 * Builds a stereotype menu through the owner's menu method, giving each name an
 * EnsureNamedStereotypeAction and each wrapped stereotype a ProfileMetaModelElementAddAction.
 */
package app.stereotype.actions;

import javax.swing.JMenu;

/**
 * Builds a profile's stereotype menu; the workbench has no profile editor.
 */
class ProfileMenuContext {

    final StereotypeTarget owner;

    ProfileMenuContext(StereotypeTarget owner) {
        this.owner = owner;
    }

    JMenu build() {
        return owner.menu(name -> new EnsureNamedStereotypeAction(this, name),
                stereotype -> new ProfileMetaModelElementAddAction(this, stereotype));
    }
}
