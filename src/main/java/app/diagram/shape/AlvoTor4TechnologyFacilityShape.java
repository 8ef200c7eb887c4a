/*
 * Exposes an AlvoTor4TechnologyFacilityModel to its UI model interface, covering the show option
 * and image display support. Setting prepares the model, writes inside a ModelChangeScope, then
 * calls track; both getters call track and then return the model's answer.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4TechnologyFacilityUIModel;

import app.account.validation.ModelChangeScope;
import app.model.DiagramElement;
import app.shapemodel.AlvoTor4TechnologyFacilityModel;
import app.uimodel.AbstractShape;

public class AlvoTor4TechnologyFacilityShape extends AbstractShape implements IAlvoTor4TechnologyFacilityUIModel {

 protected final AlvoTor4TechnologyFacilityModel model;

 /**
  * The cast throws ClassCastException unless the element is an AlvoTor4TechnologyFacilityModel.
  * super and this field share one object.
  */
 public AlvoTor4TechnologyFacilityShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( AlvoTor4TechnologyFacilityModel ) modelElement;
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
  // The finally block guarantees exit after enter, even if the setter fails.
  ModelChangeScope.enter();
  try {
   this.model.setShowOption( showType );
  } finally {
   ModelChangeScope.exit();
  }
  // Reached only after the setter has returned normally.
  model.track( "6UdFrPl2Dg" );
 }

 public int getShowOption() {
  model.track( "7UdFrDg2Pl" );
  return this.model.getShowOption();
 }
}
