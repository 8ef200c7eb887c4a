package com.vp.plugin.diagram.shape;

/**
 * The plug-in API's view of a UML action state shape.
 */
public interface IActionStateUIModel {
}
