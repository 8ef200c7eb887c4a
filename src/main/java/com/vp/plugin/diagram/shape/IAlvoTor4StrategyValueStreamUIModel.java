/*
 * Plug-in code asks about image support and sets or reads this shape's show option as an int.
 */
package com.vp.plugin.diagram.shape;

/**
 * The plug-in API's view of an AlvoTor 4 strategy value stream shape.
 */
public interface IAlvoTor4StrategyValueStreamUIModel {

    /** Whether the shape can show an image. */
    boolean isSupportDisplayImage();

    void setShowOption(int showOption);

    int getShowOption();
}
