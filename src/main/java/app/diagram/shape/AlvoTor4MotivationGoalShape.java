/*
 * Lets the UI model interface read and set the show option of an AlvoTor4MotivationGoalModel.
 * Setting prepares the model, changes it inside a ModelChangeScope, then calls track; reading
 * calls track first and returns the model's own value.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4MotivationGoalUIModel;

import app.account.validation.ModelChangeScope;
import app.model.DiagramElement;
import app.shapemodel.AlvoTor4MotivationGoalModel;
import app.uimodel.AbstractShape;

public class AlvoTor4MotivationGoalShape extends AbstractShape implements IAlvoTor4MotivationGoalUIModel {

 protected final AlvoTor4MotivationGoalModel model;

 /**
  * The cast throws ClassCastException unless the element is an AlvoTor4MotivationGoalModel.
  * super and this field share one object.
  */
 public AlvoTor4MotivationGoalShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( AlvoTor4MotivationGoalModel ) modelElement;
 }

 @Override
 public DiagramElement getModel() {
  return this.model;
 }

 public void setShowOption( int showType ) {
  prepareModel();
  // Because exit sits in finally, a failing setter still leaves the scope closed.
  ModelChangeScope.enter();
  try {
   this.model.setShowOption( showType );
  } finally {
   ModelChangeScope.exit();
  }
  // Skipped when the setter throws, since control leaves through the finally block.
  model.track( "6UdFrPl2Dg" );
 }

 public int getShowOption() {
  model.track( "7UdFrDg2Pl" );
  return this.model.getShowOption();
 }
}
