/*
 * Plug-in code asks about image support and sets or reads the shape's int show option.
 */
package com.vp.plugin.diagram.shape;

/**
 * The plug-in API's view of an AlvoTor application event shape.
 */
public interface IAlvoTorApplicationEventUIModel {

    /** Whether the shape can show an image. */
    boolean isSupportDisplayImage();

    void setShowOption(int showOption);

    int getShowOption();
}
