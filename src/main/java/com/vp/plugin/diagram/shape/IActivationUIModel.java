package com.vp.plugin.diagram.shape;

/**
 * The plug-in API's view of a UML activation shape.
 */
public interface IActivationUIModel {
}
