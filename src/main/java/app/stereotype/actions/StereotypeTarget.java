/*
 * Builds the Stereotypes popup menus: the two static menuFor methods pick a builder by what was
 * clicked, and each builder calls menu with its own pair of action factories. The target element
 * is held as a Supplier, so getElement resolves the element and its stereotype collection each
 * time it is called, not when the menu is built. getTarget and getProfile return the same
 * collection as getElement.
 */
package app.stereotype.actions;

import java.awt.event.ActionListener;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import com.vp.plugin.model.IStereotype;

import app.account.validation.ModelElement;
import app.account.validation.ModelStereotypeCollection;
import app.account.validation.SkinParams;
import app.diagram.DiagramModel;
import app.i18n.Localizer;

/**
 * What a stereotype menu works on: the stereotypes of a model element and the repository that
 * holds the stereotypes. The menus' actions read both when they run. A diagram's menus work on
 * the diagram's profile, the root "Profile" element of the diagram's name.
 */
public final class StereotypeTarget {

    private final Supplier<ModelElement> element;
    private final SkinParams repository;

    StereotypeTarget(Supplier<ModelElement> element, SkinParams repository) {
        this.element = element;
        this.repository = repository;
    }

    /** The stereotype menu of the workbench's popup on a model element shown on a diagram. */
    public static JMenu menuFor(ModelElement element, SkinParams repository) {
        StereotypeTarget target = new StereotypeTarget(() -> element, repository);
        // A Class element gets the class builder, a Package the group builder, and anything else
        // the general popup builder; model types are compared as exact strings.
        if ("Class".equals(element.getModelType())) {
            return new ClassMenuBuilder(target).build();
        }
        if ("Package".equals(element.getModelType())) {
            return new ProfileMenuBuilder(target).build();
        }
        return new PopupMenuBuilder2(target).build();
    }

    /**
     * The stereotype menu of the workbench's popup on a diagram: from the diagram list, or from
     * the open diagram away from its shapes.
     */
    public static JMenu menuFor(DiagramModel diagram, boolean open) {
        SkinParams repository = diagram.getProject().getSkinParams();
        // The lookup runs inside the supplier, so it is repeated on every getElement call rather
        // than done once while the menu is built.
        StereotypeTarget target = new StereotypeTarget(() -> repository.findOrCreateElement(
                "Profile", diagram.getName(), true), repository);
        // open picks the open-diagram builder, otherwise the diagram-list builder; both work on
        // the same profile target.
        return open ? new StereotypeActions(target).build()
                : new DiagramMenuBuilder2(target).build();
    }

    ModelStereotypeCollection getElement() {
        return element.get().getStereotypeCollection(true);
    }

    ModelStereotypeCollection getTarget() {
        return getElement();
    }

    ModelStereotypeCollection getProfile() {
        return getElement();
    }

    SkinParams getModelRepository() {
        return repository;
    }

    /**
     * A "Stereotypes" menu: an item for each stereotype of the repository, which makes sure the
     * target has it, and under "Add Metamodel Element" an item for each, which adds it.
     */
    JMenu menu(Function<String, ActionListener> ensure, Function<IStereotype, ActionListener> add) {
        JMenu menu = new JMenu(Localizer.translate("Stereotypes"));
        JMenu addMenu = new JMenu(Localizer.translate("Add Metamodel Element"));
        // Only elements of model type Stereotype make items; each one yields two items labelled
        // with its name in double angle brackets, one in each menu, in the repository's order.
        // Example: stereotypes A and B give <<A>> and <<B>>, followed by the submenu holding <<A>>
        // and <<B>>.
        for (ModelElement stereotype : repository.getElements()) {
            if ("Stereotype".equals(stereotype.getModelType())) {
                JMenuItem item = new JMenuItem("<<" + stereotype.getName() + ">>");
                item.addActionListener(ensure.apply(stereotype.getName()));
                menu.add(item);
                JMenuItem addItem = new JMenuItem("<<" + stereotype.getName() + ">>");
                addItem.addActionListener(add.apply(new MetaModelElementWrapper(stereotype)));
                addMenu.add(addItem);
            }
        }
        menu.add(addMenu);
        // With no stereotype in the repository, the menu holds only this submenu, greyed out.
        addMenu.setEnabled(addMenu.getItemCount() > 0);
        return menu;
    }
}
