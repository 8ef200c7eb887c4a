/*
 * Passes the show option of an AlvoTor4MotivationDriverModel through to the UI model interface. A
 * write calls prepareModel, then the setter between ModelChangeScope.enter and exit, then track; a
 * read calls track before it returns the model's value.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4MotivationDriverUIModel;

import app.account.validation.ModelChangeScope;
import app.model.DiagramElement;
import app.shapemodel.AlvoTor4MotivationDriverModel;
import app.uimodel.AbstractShape;

public class AlvoTor4MotivationDriverShape extends AbstractShape implements IAlvoTor4MotivationDriverUIModel {

 protected final AlvoTor4MotivationDriverModel model;

 /**
  * The cast throws ClassCastException unless the element is an AlvoTor4MotivationDriverModel.
  * super and this field share one object.
  */
 public AlvoTor4MotivationDriverShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( AlvoTor4MotivationDriverModel ) modelElement;
 }

 @Override
 public DiagramElement getModel() {
  return this.model;
 }

 public void setShowOption( int showType ) {
  prepareModel();
  // The try/finally pairs this enter with exit whether or not the setter succeeds.
  ModelChangeScope.enter();
  try {
   this.model.setShowOption( showType );
  } finally {
   ModelChangeScope.exit();
  }
  // Runs only after a normal return from the setter; a thrown exception skips it.
  model.track( "6UdFrPl2Dg" );
 }

 public int getShowOption() {
  model.track( "7UdFrDg2Pl" );
  return this.model.getShowOption();
 }
}
