/*
 * Connects an AlvoTor4MotivationMeaningModel to its UI model interface through the show option.
 * The setter path is prepareModel, then a ModelChangeScope enter and exit around the model write,
 * then track; the getter calls track before it reads.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4MotivationMeaningUIModel;

import app.account.validation.ModelChangeScope;
import app.model.DiagramElement;
import app.shapemodel.AlvoTor4MotivationMeaningModel;
import app.uimodel.AbstractShape;

public class AlvoTor4MotivationMeaningShape extends AbstractShape implements IAlvoTor4MotivationMeaningUIModel {

 protected final AlvoTor4MotivationMeaningModel model;

 /**
  * The cast throws ClassCastException unless the element is an AlvoTor4MotivationMeaningModel.
  * super and this field share one object.
  */
 public AlvoTor4MotivationMeaningShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( AlvoTor4MotivationMeaningModel ) modelElement;
 }

 @Override
 public DiagramElement getModel() {
  return this.model;
 }

 public void setShowOption( int showType ) {
  prepareModel();
  // enter and exit stay balanced: exit runs in finally even when the model's setter throws.
  ModelChangeScope.enter();
  try {
   this.model.setShowOption( showType );
  } finally {
   ModelChangeScope.exit();
  }
  // Called only once the write has returned normally; an exception skips it.
  model.track( "6UdFrPl2Dg" );
 }

 public int getShowOption() {
  model.track( "7UdFrDg2Pl" );
  return this.model.getShowOption();
 }
}
