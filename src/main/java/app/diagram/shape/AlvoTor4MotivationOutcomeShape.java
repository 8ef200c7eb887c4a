/*
 * Exposes an AlvoTor4MotivationOutcomeModel to its UI model interface, covering the show option
 * and whether an image can be displayed. Writes go through prepareModel and a ModelChangeScope
 * bracket before track; both reads call track first.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4MotivationOutcomeUIModel;

import app.account.validation.ModelChangeScope;
import app.model.DiagramElement;
import app.shapemodel.AlvoTor4MotivationOutcomeModel;
import app.uimodel.AbstractShape;

public class AlvoTor4MotivationOutcomeShape extends AbstractShape implements IAlvoTor4MotivationOutcomeUIModel {

 protected final AlvoTor4MotivationOutcomeModel model;

 /**
  * The cast throws ClassCastException unless the element is an AlvoTor4MotivationOutcomeModel.
  * super and this field share one object.
  */
 public AlvoTor4MotivationOutcomeShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( AlvoTor4MotivationOutcomeModel ) modelElement;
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
  // exit is in finally, so the scope closes even if the setter throws.
  ModelChangeScope.enter();
  try {
   this.model.setShowOption( showType );
  } finally {
   ModelChangeScope.exit();
  }
  // Reached only after the setter returns normally.
  model.track( "6UdFrPl2Dg" );
 }

 public int getShowOption() {
  model.track( "7UdFrDg2Pl" );
  return this.model.getShowOption();
 }
}
