/*
 * Wraps an ActionStateModel as a shape for IActionStateUIModel, so getModel returns the same
 * element object the constructor was given.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IActionStateUIModel;

import app.model.DiagramElement;
import app.shapemodel.ActionStateModel;
import app.uimodel.AbstractShape;

public class ActionStateShape extends AbstractShape implements IActionStateUIModel {

 protected final ActionStateModel model;

 public ActionStateShape( DiagramElement modelElement ) {
  super( modelElement );

  model = ( ActionStateModel ) modelElement;
 }

 @Override
 public DiagramElement getModel() {
  return this.model;
 }
}
