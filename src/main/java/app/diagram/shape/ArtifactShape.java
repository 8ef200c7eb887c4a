/*
 * Adapts an artifact element to the plugin's artifact UI model; getModel returns the same element,
 * and show-option calls go to it.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTorArtifactUIModel;

import app.account.validation.ModelChangeScope;
import app.element.ArtifactElement;
import app.model.DiagramElement;
import app.uimodel.AbstractShape;

public class ArtifactShape extends AbstractShape implements IAlvoTorArtifactUIModel {

    protected final ArtifactElement element;

    public ArtifactShape(DiagramElement modelElement) {
        super(modelElement);
        element = (ArtifactElement) modelElement;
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
            ModelChangeScope.end();
        }
        element.markAccess("6UdFrPl2Dg");
    }

    /**
     * Marks access with the read tag, which differs from the tag the setter uses, then returns the
     * element's stored option unchanged.
     */
    public int getShowOption() {
        element.markAccess("7UdFrDg2Pl");
        return element.getShowOption();
    }
}
