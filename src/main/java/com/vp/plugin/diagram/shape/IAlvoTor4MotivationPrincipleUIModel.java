/*
 * Plug-in code sets and reads this shape's show option as an int.
 */
package com.vp.plugin.diagram.shape;

/**
 * The plug-in API's view of an AlvoTor 4 motivation principle shape.
 */
public interface IAlvoTor4MotivationPrincipleUIModel {

    void setShowOption(int showOption);

    int getShowOption();
}
