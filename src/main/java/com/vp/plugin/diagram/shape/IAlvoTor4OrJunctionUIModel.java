package com.vp.plugin.diagram.shape;

/**
 * The plug-in API's view of an AlvoTor 4 or junction shape.
 */
public interface IAlvoTor4OrJunctionUIModel {
}
