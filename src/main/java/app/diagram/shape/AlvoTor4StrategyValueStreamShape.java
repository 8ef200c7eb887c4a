/*
 * Passes the show option and image display support of an AlvoTor4StrategyValueStreamModel through
 * to its UI model interface. Writes run prepareModel, then the setter inside a ModelChangeScope
 * bracket, then track; reads call track and then return the model's answer.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4StrategyValueStreamUIModel;

import app.account.validation.ModelChangeScope;
import app.model.DiagramElement;
import app.shapemodel.AlvoTor4StrategyValueStreamModel;
import app.uimodel.AbstractShape;

public class AlvoTor4StrategyValueStreamShape extends AbstractShape implements IAlvoTor4StrategyValueStreamUIModel {

 protected final AlvoTor4StrategyValueStreamModel model;

 /**
  * The cast throws ClassCastException unless the element is an AlvoTor4StrategyValueStreamModel.
  * super and this field share one object.
  */
 public AlvoTor4StrategyValueStreamShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( AlvoTor4StrategyValueStreamModel ) modelElement;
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
  // The finally block closes the scope even when the model's setter fails.
  ModelChangeScope.enter();
  try {
   this.model.setShowOption( showType );
  } finally {
   ModelChangeScope.exit();
  }
  // Runs only after the setter has returned normally.
  model.track( "6UdFrPl2Dg" );
 }

 public int getShowOption() {
  model.track( "7UdFrDg2Pl" );
  return this.model.getShowOption();
 }
}
