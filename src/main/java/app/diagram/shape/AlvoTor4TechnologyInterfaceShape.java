/*
 * Passes the show option of an AlvoTor4TechnologyInterfaceModel through to its UI model interface.
 * Setting runs prepareModel, then a bracketed model write, then track; getting calls track before
 * returning the model's value.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4TechnologyInterfaceUIModel;

import app.account.validation.ModelChangeScope;
import app.model.DiagramElement;
import app.shapemodel.AlvoTor4TechnologyInterfaceModel;
import app.uimodel.AbstractShape;

public class AlvoTor4TechnologyInterfaceShape extends AbstractShape implements IAlvoTor4TechnologyInterfaceUIModel {

 protected final AlvoTor4TechnologyInterfaceModel model;

 /**
  * The cast throws ClassCastException unless the element is an AlvoTor4TechnologyInterfaceModel.
  * super and this field share one object.
  */
 public AlvoTor4TechnologyInterfaceShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( AlvoTor4TechnologyInterfaceModel ) modelElement;
 }

 @Override
 public DiagramElement getModel() {
  return this.model;
 }

 public void setShowOption( int showType ) {
  prepareModel();
  // exit runs in finally, so an exception from the setter cannot leave the scope open.
  ModelChangeScope.enter();
  try {
   this.model.setShowOption( showType );
  } finally {
   ModelChangeScope.exit();
  }
  // Not reached if the setter throws, since the exception leaves the method first.
  model.track( "6UdFrPl2Dg" );
 }

 public int getShowOption() {
  model.track( "7UdFrDg2Pl" );
  return this.model.getShowOption();
 }
}
