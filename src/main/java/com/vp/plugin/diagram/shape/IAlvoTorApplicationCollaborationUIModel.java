/*
 * Plug-in code sets and reads this shape's show option as an int.
 */
package com.vp.plugin.diagram.shape;

/**
 * The plug-in API's view of an AlvoTor application collaboration shape.
 */
public interface IAlvoTorApplicationCollaborationUIModel {

    void setShowOption(int showOption);

    int getShowOption();
}
