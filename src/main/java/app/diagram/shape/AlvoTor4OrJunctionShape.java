package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4OrJunctionUIModel;

import app.model.DiagramElement;
import app.shapemodel.AlvoTor4OrJunctionModel;
import app.uimodel.AbstractShape;

public class AlvoTor4OrJunctionShape extends AbstractShape implements IAlvoTor4OrJunctionUIModel {

 protected final AlvoTor4OrJunctionModel model;

 /**
  * The cast throws ClassCastException unless the element is an AlvoTor4OrJunctionModel. super
  * and this field hold the same object.
  */
 public AlvoTor4OrJunctionShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( AlvoTor4OrJunctionModel ) modelElement;
 }

 @Override
 public DiagramElement getModel() {
  return this.model;
 }
}
