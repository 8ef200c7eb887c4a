/*
 * Passes the show option of an AlvoTor4MotivationPrincipleModel through to the UI model interface.
 * Setting calls prepareModel, then writes between ModelChangeScope.enter and exit, then calls
 * track; getting calls track and then returns the model's value.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4MotivationPrincipleUIModel;

import app.account.validation.ModelChangeScope;
import app.model.DiagramElement;
import app.shapemodel.AlvoTor4MotivationPrincipleModel;
import app.uimodel.AbstractShape;

public class AlvoTor4MotivationPrincipleShape extends AbstractShape implements IAlvoTor4MotivationPrincipleUIModel {

 protected final AlvoTor4MotivationPrincipleModel model;

 /**
  * The cast throws ClassCastException unless the element is an AlvoTor4MotivationPrincipleModel.
  * super and this field share one object.
  */
 public AlvoTor4MotivationPrincipleShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( AlvoTor4MotivationPrincipleModel ) modelElement;
 }

 @Override
 public DiagramElement getModel() {
  return this.model;
 }

 public void setShowOption( int showType ) {
  prepareModel();
  // The finally block closes this scope even when the model's setter fails.
  ModelChangeScope.enter();
  try {
   this.model.setShowOption( showType );
  } finally {
   ModelChangeScope.exit();
  }
  // Left out when the setter throws, because the exception propagates after the finally block.
  model.track( "6UdFrPl2Dg" );
 }

 public int getShowOption() {
  model.track( "7UdFrDg2Pl" );
  return this.model.getShowOption();
 }
}
