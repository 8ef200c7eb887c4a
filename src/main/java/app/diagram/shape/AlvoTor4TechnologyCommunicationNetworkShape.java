/*
 * Passes the show option of an AlvoTor4TechnologyCommunicationNetworkModel through to its UI model
 * interface. A write is prepared with prepareModel, made inside a ModelChangeScope, and followed
 * by track; a read calls track first and then returns the model's value.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTor4TechnologyCommunicationNetworkUIModel;

import app.account.validation.ModelChangeScope;
import app.model.DiagramElement;
import app.shapemodel.AlvoTor4TechnologyCommunicationNetworkModel;
import app.uimodel.AbstractShape;

public class AlvoTor4TechnologyCommunicationNetworkShape extends AbstractShape implements IAlvoTor4TechnologyCommunicationNetworkUIModel {

 protected final AlvoTor4TechnologyCommunicationNetworkModel model;

 /**
  * The cast throws ClassCastException unless the element is an
  * AlvoTor4TechnologyCommunicationNetworkModel. super and this field share one object.
  */
 public AlvoTor4TechnologyCommunicationNetworkShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( AlvoTor4TechnologyCommunicationNetworkModel ) modelElement;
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
  // Reached only when the write returned without throwing; a failed write skips it.
  model.track( "6UdFrPl2Dg" );
 }

 public int getShowOption() {
  model.track( "7UdFrDg2Pl" );
  return this.model.getShowOption();
 }
}
