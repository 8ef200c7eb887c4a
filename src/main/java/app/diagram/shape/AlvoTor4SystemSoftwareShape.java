/*
 * Adapts a system software model element to the plugin's UI model interface, forwarding
 * show-option reads and writes to the element. Writes run beforeChange, then the element update
 * inside a ModelChangeScope begin/end pair, then an access mark; reads mark access before
 * returning the element's value.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4TechnologySystemSoftwareUIModel;

import app.account.validation.ModelChangeScope;
import app.element.AlvoTor4SystemSoftwareElement;
import app.model.DiagramElement;
import app.uimodel.AbstractShape;

public class AlvoTor4SystemSoftwareShape extends AbstractShape implements IAlvoTor4TechnologySystemSoftwareUIModel {

    protected final AlvoTor4SystemSoftwareElement element;

    public AlvoTor4SystemSoftwareShape(DiagramElement modelElement) {
        super(modelElement);
        // Any other element type fails here with ClassCastException.
        element = (AlvoTor4SystemSoftwareElement) modelElement;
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

    public int getShowOption() {
        element.markAccess("7UdFrDg2Pl");
        return element.getShowOption();
    }
}
