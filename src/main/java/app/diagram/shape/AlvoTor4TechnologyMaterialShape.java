/*
 * Exposes an AlvoTor4TechnologyMaterialModel to its UI model interface for the show option and
 * image display. A write calls prepareModel, then the setter between ModelChangeScope.enter and
 * exit, then track; each read calls track before it delegates to the model.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4TechnologyMaterialUIModel;

import app.account.validation.ModelChangeScope;
import app.model.DiagramElement;
import app.shapemodel.AlvoTor4TechnologyMaterialModel;
import app.uimodel.AbstractShape;

public class AlvoTor4TechnologyMaterialShape extends AbstractShape implements IAlvoTor4TechnologyMaterialUIModel {

 protected final AlvoTor4TechnologyMaterialModel model;

 /**
  * The cast throws ClassCastException unless the element is an AlvoTor4TechnologyMaterialModel.
  * super and this field share one object.
  */
 public AlvoTor4TechnologyMaterialShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( AlvoTor4TechnologyMaterialModel ) modelElement;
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
  // Because exit is in finally, the scope closes even when the setter throws.
  ModelChangeScope.enter();
  try {
   this.model.setShowOption( showType );
  } finally {
   ModelChangeScope.exit();
  }
  // Runs only when the setter completed without throwing.
  model.track( "6UdFrPl2Dg" );
 }

 public int getShowOption() {
  model.track( "7UdFrDg2Pl" );
  return this.model.getShowOption();
 }
}
