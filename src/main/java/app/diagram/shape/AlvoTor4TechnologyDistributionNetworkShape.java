/*
 * Exposes an AlvoTor4TechnologyDistributionNetworkModel to its UI model interface for the show
 * option and image display. Setting calls prepareModel, writes between ModelChangeScope.enter and
 * exit, then tracks; both reads call track before they delegate to the model.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4TechnologyDistributionNetworkUIModel;

import app.account.validation.ModelChangeScope;
import app.model.DiagramElement;
import app.shapemodel.AlvoTor4TechnologyDistributionNetworkModel;
import app.uimodel.AbstractShape;

public class AlvoTor4TechnologyDistributionNetworkShape extends AbstractShape implements IAlvoTor4TechnologyDistributionNetworkUIModel {

 protected final AlvoTor4TechnologyDistributionNetworkModel model;

 /**
  * The cast throws ClassCastException unless the element is an
  * AlvoTor4TechnologyDistributionNetworkModel. super and this field share one object.
  */
 public AlvoTor4TechnologyDistributionNetworkShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( AlvoTor4TechnologyDistributionNetworkModel ) modelElement;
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
  // Because exit is in finally, the scope is closed even when the model's setter throws.
  ModelChangeScope.enter();
  try {
   this.model.setShowOption( showType );
  } finally {
   ModelChangeScope.exit();
  }
  // Runs only after a normal return from the setter; an exception skips it.
  model.track( "6UdFrPl2Dg" );
 }

 public int getShowOption() {
  model.track( "7UdFrDg2Pl" );
  return this.model.getShowOption();
 }
}
