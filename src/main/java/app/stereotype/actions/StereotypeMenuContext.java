/*
 * Builds a stereotype menu through the owner's menu method, giving each name an
 * EnsureStereotypeAction and each wrapped stereotype a MetaModelElementAddAction, both holding
 * this builder.
 */
package app.stereotype.actions;

import javax.swing.JMenu;

/**
 * Builds a stereotype menu; the workbench has no place of its own for it.
 */
class StereotypeMenuContext {

    final StereotypeTarget owner;

    StereotypeMenuContext(StereotypeTarget owner) {
        this.owner = owner;
    }

    JMenu build() {
        return owner.menu(name -> new EnsureStereotypeAction(this, name),
                stereotype -> new MetaModelElementAddAction(this, stereotype));
    }
}
