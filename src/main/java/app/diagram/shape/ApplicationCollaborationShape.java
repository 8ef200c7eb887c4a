/*
 * Presents an application collaboration element as a diagram shape whose show option is read and
 * written straight through to the element. Each read and each completed write also records an
 * access on the element, with a different tag for each direction.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTorApplicationCollaborationUIModel;

import app.account.validation.ModelChangeScope;
import app.element.ApplicationCollaborationElement;
import app.model.DiagramElement;
import app.uimodel.AbstractShape;

public class ApplicationCollaborationShape extends AbstractShape implements IAlvoTorApplicationCollaborationUIModel {

    protected final ApplicationCollaborationElement element;

    public ApplicationCollaborationShape(DiagramElement modelElement) {
        super(modelElement);
        element = (ApplicationCollaborationElement) modelElement;
    }

    @Override
    public DiagramElement getModel() {
        return element;
    }

    public void setShowOption(int option) {
        beforeChange();
        ModelChangeScope.begin();
        try {
            element.setShowOption(option);
        } finally {
            // Runs in finally so the scope is closed even when the element's setter throws.
            ModelChangeScope.end();
        }
        element.markAccess("6UdFrPl2Dg");
    }

    public int getShowOption() {
        element.markAccess("7UdFrDg2Pl");
        return element.getShowOption();
    }
}
