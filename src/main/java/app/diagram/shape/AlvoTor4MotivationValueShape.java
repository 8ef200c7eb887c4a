/*
 * Passes the show option of an AlvoTor4MotivationValueModel through to its UI model interface.
 * Setting runs prepareModel, then a bracketed model write, then track; getting calls track and
 * returns the model's value.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4MotivationValueUIModel;

import app.account.validation.ModelChangeScope;
import app.model.DiagramElement;
import app.shapemodel.AlvoTor4MotivationValueModel;
import app.uimodel.AbstractShape;

public class AlvoTor4MotivationValueShape extends AbstractShape implements IAlvoTor4MotivationValueUIModel {

 protected final AlvoTor4MotivationValueModel model;

 /**
  * The cast throws ClassCastException unless the element is an AlvoTor4MotivationValueModel.
  * super and this field share one object.
  */
 public AlvoTor4MotivationValueShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( AlvoTor4MotivationValueModel ) modelElement;
 }

 @Override
 public DiagramElement getModel() {
  return this.model;
 }

 public void setShowOption( int showType ) {
  prepareModel();
  // The try/finally guarantees exit after enter, even if the setter throws.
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
