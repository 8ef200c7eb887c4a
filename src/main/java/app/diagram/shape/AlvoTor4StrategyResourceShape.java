/*
 * Exposes an AlvoTor4StrategyResourceModel to its UI model interface for the show option and image
 * display. Setting prepares the model, writes inside a ModelChangeScope, then calls track; both
 * getters call track before delegating.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4StrategyResourceUIModel;

import app.account.validation.ModelChangeScope;
import app.model.DiagramElement;
import app.shapemodel.AlvoTor4StrategyResourceModel;
import app.uimodel.AbstractShape;

public class AlvoTor4StrategyResourceShape extends AbstractShape implements IAlvoTor4StrategyResourceUIModel {

 protected final AlvoTor4StrategyResourceModel model;

 /**
  * The cast throws ClassCastException unless the element is an AlvoTor4StrategyResourceModel.
  * super and this field share one object.
  */
 public AlvoTor4StrategyResourceShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( AlvoTor4StrategyResourceModel ) modelElement;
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
  // exit runs in finally, so enter and exit stay paired if the setter throws.
  ModelChangeScope.enter();
  try {
   this.model.setShowOption( showType );
  } finally {
   ModelChangeScope.exit();
  }
  // Skipped when the setter throws, since the exception leaves the method first.
  model.track( "6UdFrPl2Dg" );
 }

 public int getShowOption() {
  model.track( "7UdFrDg2Pl" );
  return this.model.getShowOption();
 }
}
