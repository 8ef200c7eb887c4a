/*
 * Holds a contract element and returns it as the model of a contract diagram shape.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTorContractUIModel;

import app.element.ContractElement;
import app.model.DiagramElement;
import app.uimodel.AbstractShape;

public class ContractShape extends AbstractShape implements IAlvoTorContractUIModel {

    protected final ContractElement element;

    public ContractShape(DiagramElement modelElement) {
        super(modelElement);
        // Other element types fail this cast with ClassCastException.
        element = (ContractElement) modelElement;
    }

    @Override
    public DiagramElement getModel() {
        return element;
    }
}
