/*
 * Exposes a capability element through the capability UI model, answering image support and show
 * option from the element. Reads mark access with one tag before delegating; writes call
 * beforeChange, change the element inside a ModelChangeScope and then mark access with another
 * tag.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTorCapabilityUIModel;

import app.account.validation.ModelChangeScope;
import app.element.CapabilityElement;
import app.model.DiagramElement;
import app.uimodel.AbstractShape;

public class CapabilityShape extends AbstractShape implements IAlvoTorCapabilityUIModel {

    protected final CapabilityElement element;

    public CapabilityShape(DiagramElement modelElement) {
        super(modelElement);
        element = (CapabilityElement) modelElement;
    }

    @Override
    public DiagramElement getModel() {
        return element;
    }

    @Override
    public boolean isSupportDisplayImage() {
        element.markAccess("7UdFrDg2Pl");
        // The element decides image support; this shape adds only the read mark.
        return element.isSupportDisplayImage();
    }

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
