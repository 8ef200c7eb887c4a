/*
 * Binds a business interaction element to the interaction UI model and relays its show option in
 * both directions.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTorBusinessInteractionUIModel;

import app.account.validation.ModelChangeScope;
import app.element.BusinessInteractionElement;
import app.model.DiagramElement;
import app.uimodel.AbstractShape;

public class BusinessInteractionShape extends AbstractShape implements IAlvoTorBusinessInteractionUIModel {

    protected final BusinessInteractionElement element;

    public BusinessInteractionShape(DiagramElement modelElement) {
        super(modelElement);
        element = (BusinessInteractionElement) modelElement;
    }

    @Override
    public DiagramElement getModel() {
        return element;
    }

    /**
     * Write path: beforeChange, then the element setter inside begin/end, then the write-tag
     * access mark. If the setter throws, end still runs but the mark does not.
     */
    public void setShowOption(int option) {
        beforeChange();
        ModelChangeScope.begin();
        try {
            element.setShowOption(option);
        } finally {
            ModelChangeScope.end();
        }
        element.markAccess("6UdFrPl2Dg");
    }

    public int getShowOption() {
        element.markAccess("7UdFrDg2Pl");
        return element.getShowOption();
    }
}
