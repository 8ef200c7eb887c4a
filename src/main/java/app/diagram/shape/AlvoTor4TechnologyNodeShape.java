/*
 * Lets the UI model interface read and set the show option of an AlvoTor4TechnologyNodeModel.
 * Writes call prepareModel, then the setter inside a ModelChangeScope bracket, then track; reads
 * call track first.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4TechnologyNodeUIModel;

import app.account.validation.ModelChangeScope;
import app.model.DiagramElement;
import app.shapemodel.AlvoTor4TechnologyNodeModel;
import app.uimodel.AbstractShape;

public class AlvoTor4TechnologyNodeShape extends AbstractShape implements IAlvoTor4TechnologyNodeUIModel {

 protected final AlvoTor4TechnologyNodeModel model;

 /**
  * The cast throws ClassCastException unless the element is an AlvoTor4TechnologyNodeModel.
  * super and this field share one object.
  */
 public AlvoTor4TechnologyNodeShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( AlvoTor4TechnologyNodeModel ) modelElement;
 }

 @Override
 public DiagramElement getModel() {
  return this.model;
 }

 public void setShowOption( int showType ) {
  prepareModel();
  // enter and exit stay paired: exit runs in finally even if the model's setter throws.
  ModelChangeScope.enter();
  try {
   this.model.setShowOption( showType );
  } finally {
   ModelChangeScope.exit();
  }
  // Skipped when the setter throws, because the exception propagates after the finally block.
  model.track( "6UdFrPl2Dg" );
 }

 public int getShowOption() {
  model.track( "7UdFrDg2Pl" );
  return this.model.getShowOption();
 }
}
