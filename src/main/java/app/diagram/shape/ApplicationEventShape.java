/*
 * Exposes an application event element through the plugin's event UI model. Image support and the
 * show option are both answered by the element; each read first marks access with the read tag,
 * while a write marks access with another tag only after the scope closes.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTorApplicationEventUIModel;

import app.account.validation.ModelChangeScope;
import app.element.ApplicationEventElement;
import app.model.DiagramElement;
import app.uimodel.AbstractShape;

public class ApplicationEventShape extends AbstractShape implements IAlvoTorApplicationEventUIModel {

    protected final ApplicationEventElement element;

    public ApplicationEventShape(DiagramElement modelElement) {
        super(modelElement);
        element = (ApplicationEventElement) modelElement;
    }

    @Override
    public DiagramElement getModel() {
        return element;
    }

    @Override
    public boolean isSupportDisplayImage() {
        element.markAccess("7UdFrDg2Pl");
        // The answer comes from the element, not from this shape.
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
