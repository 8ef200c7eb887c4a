/*
 * Tests that UniqueNameValidator refuses a diagram name already taken in the same scope. The first
 * test sets up diagrams in two groups and one in no group. It then checks names for the draft
 * diagram within its group and for the ungrouped one. The second test checks that a diagram made
 * through DiagramContext cannot take the name of another made the same way. Each check runs
 * between ModelChangeScope.begin and end, with end in finally so a failed assertion still closes
 * the scope.
 */
package app.account.validation;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import app.diagram.DiagramFactory;
import app.diagram.DiagramModel;
import app.project.ProjectContext;
import diagram.builder.DiagramContext;
import diagram.data.DataModel;

class UniqueNameValidatorTest {

    @Test
    void aNameTakenInTheSameGroupIsRefused() {
        DataModel project = new DataModel();
        DiagramFactory factory = project.getDiagramFactory();
        DiagramModel orders = factory.createDocument("ClassDiagram", "Orders", false, false);
        DiagramModel draft = factory.createDocument("ClassDiagram", "Draft", false, false);
        DiagramModel billing = factory.createDocument("ClassDiagram", "Billing", false, false);
        DiagramModel loose = factory.createDocument("ClassDiagram", "Loose", false, false);
        orders.setGroupId("sales");
        draft.setGroupId("sales");
        billing.setGroupId("finance");
        loose.setGroupId(null);
        // The validator is bound to one diagram by its id and judges names that diagram would
        // take.
        NameValidator draftNames = new UniqueNameValidator(new ProjectContext(project, draft.getId()));

        ModelChangeScope.begin();
        try {
            // Orders belongs to another diagram of the sales group, so the draft may not take it;
            // Billing is used only in the finance group.
            assertFalse(draftNames.canSetName("Orders"));
            assertTrue(draftNames.canSetName("Billing"));
            // A diagram in no group is checked by the base rules only.
            assertTrue(new UniqueNameValidator(new ProjectContext(project, loose.getId()))
                    .canSetName("Orders"));
        } finally {
            ModelChangeScope.end();
        }
    }

    @Test
    void aNameAnotherImportedDiagramHasIsRefused() {
        DataModel project = new DataModel();
        DiagramContext context = new DiagramContext(project);
        // Both diagrams are created with a null name; whatever name first ends up with is read
        // back through getName.
        DiagramModel first = context.createDocument("UseCaseDiagram", null);
        DiagramModel second = context.createDocument("UseCaseDiagram", null);
        NameValidator secondNames = new UniqueNameValidator(new ProjectContext(project, second.getId()));

        ModelChangeScope.begin();
        try {
            assertFalse(secondNames.canSetName(first.getName()));
            assertTrue(secondNames.canSetName("Checkout"));
        } finally {
            ModelChangeScope.end();
        }
    }
}
