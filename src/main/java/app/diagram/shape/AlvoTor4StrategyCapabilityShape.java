/*
 * Exposes an AlvoTor4StrategyCapabilityModel to its UI model interface, covering the show option
 * and image display support. Setting calls prepareModel, writes inside a ModelChangeScope bracket,
 * then tracks; both reads call track before delegating to the model.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4StrategyCapabilityUIModel;

import app.account.validation.ModelChangeScope;
import app.model.DiagramElement;
import app.shapemodel.AlvoTor4StrategyCapabilityModel;
import app.uimodel.AbstractShape;

public class AlvoTor4StrategyCapabilityShape extends AbstractShape implements IAlvoTor4StrategyCapabilityUIModel {

 protected final AlvoTor4StrategyCapabilityModel model;

 /**
  * The cast throws ClassCastException unless the element is an AlvoTor4StrategyCapabilityModel.
  * super and this field share one object.
  */
 public AlvoTor4StrategyCapabilityShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( AlvoTor4StrategyCapabilityModel ) modelElement;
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
  // exit sits in finally, so the scope is closed even when the setter throws.
  ModelChangeScope.enter();
  try {
   this.model.setShowOption( showType );
  } finally {
   ModelChangeScope.exit();
  }
  // Runs only after a normal return from the model's setter.
  model.track( "6UdFrPl2Dg" );
 }

 public int getShowOption() {
  model.track( "7UdFrDg2Pl" );
  return this.model.getShowOption();
 }
}
