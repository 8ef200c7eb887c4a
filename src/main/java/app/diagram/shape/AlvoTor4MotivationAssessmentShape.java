/*
 * Exposes an AlvoTor4MotivationAssessmentModel through its UI model interface and passes the show
 * option on to it. Setting runs prepareModel, writes inside a ModelChangeScope bracket, then calls
 * track; getting calls track first.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4MotivationAssessmentUIModel;

import app.account.validation.ModelChangeScope;
import app.model.DiagramElement;
import app.shapemodel.AlvoTor4MotivationAssessmentModel;
import app.uimodel.AbstractShape;

public class AlvoTor4MotivationAssessmentShape extends AbstractShape implements IAlvoTor4MotivationAssessmentUIModel {

 protected final AlvoTor4MotivationAssessmentModel model;

 /**
  * The cast throws ClassCastException unless the element is an
  * AlvoTor4MotivationAssessmentModel. super gets the same object.
  */
 public AlvoTor4MotivationAssessmentShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( AlvoTor4MotivationAssessmentModel ) modelElement;
 }

 @Override
 public DiagramElement getModel() {
  return this.model;
 }

 public void setShowOption( int showType ) {
  prepareModel();
  // exit runs in finally, so the scope is closed even when the model's setter throws.
  ModelChangeScope.enter();
  try {
   this.model.setShowOption( showType );
  } finally {
   ModelChangeScope.exit();
  }
  // Not reached if the setter throws, because the exception leaves the method before this line.
  model.track( "6UdFrPl2Dg" );
 }

 public int getShowOption() {
  model.track( "7UdFrDg2Pl" );
  return this.model.getShowOption();
 }
}
