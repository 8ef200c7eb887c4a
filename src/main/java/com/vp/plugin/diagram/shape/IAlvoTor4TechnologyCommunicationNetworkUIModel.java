/*
 * Plug-in code sets and reads this network shape's show option as an int.
 */
package com.vp.plugin.diagram.shape;

/**
 * The plug-in API's view of an AlvoTor 4 technology communication network shape.
 */
public interface IAlvoTor4TechnologyCommunicationNetworkUIModel {

    void setShowOption(int showOption);

    int getShowOption();
}
