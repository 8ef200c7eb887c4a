/*
 * Exposes the show option of an AlvoTor4MotivationRequirementModel to its UI model interface. A
 * write is prepared with prepareModel, made inside a ModelChangeScope, and followed by track; a
 * read calls track before returning the model's value.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4MotivationRequirementUIModel;

import app.account.validation.ModelChangeScope;
import app.model.DiagramElement;
import app.shapemodel.AlvoTor4MotivationRequirementModel;
import app.uimodel.AbstractShape;

public class AlvoTor4MotivationRequirementShape extends AbstractShape implements IAlvoTor4MotivationRequirementUIModel {

 protected final AlvoTor4MotivationRequirementModel model;

 /**
  * The cast throws ClassCastException unless the element is an
  * AlvoTor4MotivationRequirementModel. super and this field share one object.
  */
 public AlvoTor4MotivationRequirementShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( AlvoTor4MotivationRequirementModel ) modelElement;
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
  // Runs only when the setter completed without throwing.
  model.track( "6UdFrPl2Dg" );
 }

 public int getShowOption() {
  model.track( "7UdFrDg2Pl" );
  return this.model.getShowOption();
 }
}
