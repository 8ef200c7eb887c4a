package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4ImplementationWorkPackageUIModel;

import app.account.validation.ModelChangeScope;
import app.model.DiagramElement;
import app.shapemodel.AlvoTor4ImplementationWorkPackageModel;
import app.uimodel.AbstractShape;

public class AlvoTor4ImplementationWorkPackageShape extends AbstractShape implements IAlvoTor4ImplementationWorkPackageUIModel {

 protected final AlvoTor4ImplementationWorkPackageModel model;

 /**
  * The cast throws ClassCastException unless the element is an
  * AlvoTor4ImplementationWorkPackageModel. The same object goes to super and is kept here with
  * its exact type.
  */
 public AlvoTor4ImplementationWorkPackageShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( AlvoTor4ImplementationWorkPackageModel ) modelElement;
 }

 @Override
 public DiagramElement getModel() {
  return this.model;
 }

 public void setShowOption( int showType ) {
  prepareModel();
  // prepareModel runs before the scope opens. The finally closes the scope even if the setter
  // throws, and then track is never reached.
  ModelChangeScope.enter();
  try {
   this.model.setShowOption( showType );
  } finally {
   ModelChangeScope.exit();
  }
  model.track( "6UdFrPl2Dg" );
 }

 public int getShowOption() {
  model.track( "7UdFrDg2Pl" );
  return this.model.getShowOption();
 }
}
