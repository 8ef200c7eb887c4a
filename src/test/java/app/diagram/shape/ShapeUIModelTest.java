/*
 * Checks that setting a show option through a shape's UI model reaches the model object and runs
 * inside a ModelChangeScope. The first part watches the property events fired by a shape created
 * on a DiagramModel. The second overrides setShowOption on a BusinessActorElement to record
 * whether the scope is open and to throw on negative values. That shows the scope is closed again
 * after the setter fails.
 */
package app.diagram.shape;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.vp.plugin.diagram.shape.IAlvoTor4MotivationOutcomeUIModel;
import com.vp.plugin.diagram.shape.IAlvoTorBusinessActorUIModel;
import org.junit.jupiter.api.Test;

import app.account.validation.ModelChangeScope;
import app.diagram.DiagramModel;
import app.element.BusinessActorElement;
import app.shapemodel.AlvoTor4MotivationOutcomeModel;

class ShapeUIModelTest {

    @Test
    void theShowOptionChangesThroughTheUIModelInsideAChangeScope() {
        DiagramModel diagram = new DiagramModel("AlvoTorNEXTDiagram", "Motivation");
        List<String> changes = new ArrayList<>();
        // Each event is recorded by property name, with a tag added when it fires while the change
        // scope is active.
        diagram.addPropertyChangeListener(e -> changes.add(e.getPropertyName()
                + (ModelChangeScope.isActive(true, true, true, true) ? " in scope" : "")));
        AlvoTor4MotivationOutcomeModel outcome = (AlvoTor4MotivationOutcomeModel)
                diagram.createShape("AlvoTorNEXTMotivationOutcome", true);
        IAlvoTor4MotivationOutcomeUIModel ui =
                (IAlvoTor4MotivationOutcomeUIModel) outcome.getShapeUIModel();
        // The UI call must write through to the model, so both getters then return 2.
        ui.setShowOption(2);
        assertEquals(2, outcome.getShowOption());
        assertEquals(2, ui.getShowOption());
        assertTrue(ui.isSupportDisplayImage());
        // The names must arrive in exactly this order, and none carries the scope tag, so none of
        // these events fired while the scope was active.
        assertEquals(List.of("6UdFrPl2Dg", "7UdFrDg2Pl", "7UdFrDg2Pl"), changes);

        boolean[] inScope = new boolean[1];
        // The anonymous subclass lets the test see the call arrive and make it fail on demand.
        BusinessActorElement actor = new BusinessActorElement("AlvoTorBusinessActor") {
            @Override
            public void setShowOption(int showOption) {
                inScope[0] = ModelChangeScope.isActive(true, true, true, true);
                super.setShowOption(showOption);
                // The throw comes after super has stored the value, so the exception leaves
                // through the UI model after the model has changed.
                if (showOption < 0) {
                    throw new IllegalArgumentException("no such show option");
                }
            }
        };
        IAlvoTorBusinessActorUIModel actorUi =
                (IAlvoTorBusinessActorUIModel) actor.getShapeUIModel();
        actorUi.setShowOption(1);
        assertTrue(inScope[0]);
        assertEquals(1, actor.getShowOption());
        assertThrows(IllegalArgumentException.class, () -> actorUi.setShowOption(-1));
        // This check runs after the throw: the UI model must close the scope even when the setter
        // fails.
        assertFalse(ModelChangeScope.isActive(true, true, true, true), "the scope closes");
    }
}
