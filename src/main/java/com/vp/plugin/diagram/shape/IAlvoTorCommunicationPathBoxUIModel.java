package com.vp.plugin.diagram.shape;

/**
 * The plug-in API's view of an AlvoTor communication path box shape.
 */
public interface IAlvoTorCommunicationPathBoxUIModel {
}
