/*
 * Lets the UI model interface set and read the show option of an AlvoTor4TechnologyDeviceModel.
 * Writes run prepareModel, then the setter inside a ModelChangeScope bracket, then track; reads
 * call track first.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4TechnologyDeviceUIModel;

import app.account.validation.ModelChangeScope;
import app.model.DiagramElement;
import app.shapemodel.AlvoTor4TechnologyDeviceModel;
import app.uimodel.AbstractShape;

public class AlvoTor4TechnologyDeviceShape extends AbstractShape implements IAlvoTor4TechnologyDeviceUIModel {

 protected final AlvoTor4TechnologyDeviceModel model;

 /**
  * The cast throws ClassCastException unless the element is an AlvoTor4TechnologyDeviceModel.
  * super and this field share one object.
  */
 public AlvoTor4TechnologyDeviceShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( AlvoTor4TechnologyDeviceModel ) modelElement;
 }

 @Override
 public DiagramElement getModel() {
  return this.model;
 }

 public void setShowOption( int showType ) {
  prepareModel();
  // exit runs in finally, so the scope closes even if the setter throws.
  ModelChangeScope.enter();
  try {
   this.model.setShowOption( showType );
  } finally {
   ModelChangeScope.exit();
  }
  // Not reached if the setter throws, since the exception leaves before this call.
  model.track( "6UdFrPl2Dg" );
 }

 public int getShowOption() {
  model.track( "7UdFrDg2Pl" );
  return this.model.getShowOption();
 }
}
