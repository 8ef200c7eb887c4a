/*
 * Plug-in code sets and reads the shape's show option as an int.
 */
package com.vp.plugin.diagram.shape;

/**
 * The plug-in API's view of an AlvoTor business role shape.
 */
public interface IAlvoTorBusinessRoleUIModel {

    void setShowOption(int showOption);

    int getShowOption();
}
