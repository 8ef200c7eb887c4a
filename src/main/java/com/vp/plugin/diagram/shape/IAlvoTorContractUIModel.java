package com.vp.plugin.diagram.shape;

/**
 * The plug-in API's view of an AlvoTor contract shape.
 */
public interface IAlvoTorContractUIModel {
}
