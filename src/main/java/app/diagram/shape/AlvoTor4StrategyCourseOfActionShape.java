/*
 * Passes the show option and image display support of an AlvoTor4StrategyCourseOfActionModel
 * through to its UI model interface. A write goes through prepareModel, then a ModelChangeScope
 * enter and exit around the setter, then track; each read calls track first.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4StrategyCourseOfActionUIModel;

import app.account.validation.ModelChangeScope;
import app.model.DiagramElement;
import app.shapemodel.AlvoTor4StrategyCourseOfActionModel;
import app.uimodel.AbstractShape;

public class AlvoTor4StrategyCourseOfActionShape extends AbstractShape implements IAlvoTor4StrategyCourseOfActionUIModel {

 protected final AlvoTor4StrategyCourseOfActionModel model;

 /**
  * The cast throws ClassCastException unless the element is an
  * AlvoTor4StrategyCourseOfActionModel. super and this field share one object.
  */
 public AlvoTor4StrategyCourseOfActionShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( AlvoTor4StrategyCourseOfActionModel ) modelElement;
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
  // Because exit is in finally, a failing setter still closes the scope.
  ModelChangeScope.enter();
  try {
   this.model.setShowOption( showType );
  } finally {
   ModelChangeScope.exit();
  }
  // Not reached if the setter throws.
  model.track( "6UdFrPl2Dg" );
 }

 public int getShowOption() {
  model.track( "7UdFrDg2Pl" );
  return this.model.getShowOption();
 }
}
