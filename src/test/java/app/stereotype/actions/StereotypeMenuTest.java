/*
 * Exercises the stereotype popup menus built for a model element and for a diagram. Clicking an
 * existing stereotype entry assigns it to the element, and a second click leaves one copy. A
 * package's menu applies it through a submenu. A diagram's menu puts it on the Profile that bears
 * the diagram's name.
 */
package app.stereotype.actions;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

import app.account.validation.ModelElement;
import app.account.validation.SkinParams;
import app.diagram.DiagramModel;
import diagram.data.DataModel;

class StereotypeMenuTest {

    @Test
    void thePopupsEnsureAStereotypeOnceAndAddAMetamodelElement() {
        DataModel project = new DataModel();
        SkinParams repository = project.getSkinParams();
        ModelElement entity = repository.findOrCreateElement("Stereotype", "entity", true);
        ModelElement order = repository.createModelElement("Class", "Order", true);

        JMenu menu = StereotypeTarget.menuFor(order, repository);
        assertEquals("<<entity>>", menu.getItem(0).getText());
        // Clicked twice on purpose: the assertion below expects the stereotype only once, so a
        // repeated click must not add a duplicate.
        menu.getItem(0).doClick();
        menu.getItem(0).doClick();
        assertArrayEquals(new ModelElement[] {entity},
                order.getStereotypeCollection(false).toArray());

        ModelElement shop = repository.createModelElement("Package", "Shop", true);
        // For the package, the entry that applies the stereotype is the first item of the second
        // menu entry, a submenu; the test depends on that layout.
        JMenuItem add = ((JMenu) StereotypeTarget.menuFor(shop, repository).getItem(1)).getItem(0);
        add.doClick();
        assertArrayEquals(new ModelElement[] {entity},
                shop.getStereotypeCollection(false).toArray());

        DiagramModel diagram =
                project.getDiagramFactory().createDocument("ClassDiagram", "Shop", false, false);
        // The diagram is named Shop, and its first menu item leaves the stereotype on a Profile of
        // that same name in the repository.
        StereotypeTarget.menuFor(diagram, false).getItem(0).doClick();
        ModelElement profile = repository.findElement("Profile", "Shop");
        assertArrayEquals(new ModelElement[] {entity},
                profile.getStereotypeCollection(false).toArray());
    }
}
