/*
 * Passes the show option and image display support of an AlvoTor4TechnologyEquipmentModel through
 * to its UI model interface. Writes go through prepareModel, a ModelChangeScope bracket and then
 * track; each read calls track before it delegates.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4TechnologyEquipmentUIModel;

import app.account.validation.ModelChangeScope;
import app.model.DiagramElement;
import app.shapemodel.AlvoTor4TechnologyEquipmentModel;
import app.uimodel.AbstractShape;

public class AlvoTor4TechnologyEquipmentShape extends AbstractShape implements IAlvoTor4TechnologyEquipmentUIModel {

 protected final AlvoTor4TechnologyEquipmentModel model;

 /**
  * The cast throws ClassCastException unless the element is an AlvoTor4TechnologyEquipmentModel.
  * super and this field share one object.
  */
 public AlvoTor4TechnologyEquipmentShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( AlvoTor4TechnologyEquipmentModel ) modelElement;
 }

 @Override
 public DiagramElement getModel() {
  return this.model;
 }

 @Override
 public boolean isSupportDisplayImage() {
  model.track( "7UdFrDg2Pl" );
  return this.model.supportsDisplayImage();
 }

 public void setShowOption( int showType ) {
  prepareModel();
  // exit sits in finally, so enter and exit stay balanced if the setter throws.
  ModelChangeScope.enter();
  try {
   this.model.setShowOption( showType );
  } finally {
   ModelChangeScope.exit();
  }
  // Skipped when the setter throws, because control leaves through the finally block.
  model.track( "6UdFrPl2Dg" );
 }

 public int getShowOption() {
  model.track( "7UdFrDg2Pl" );
  return this.model.getShowOption();
 }
}
