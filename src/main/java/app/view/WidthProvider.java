/*
 * Lets a layout ask a component for the width it must fit.
 */
package app.view;

/**
 * Tells the width a layout has to fit.
 */
public interface WidthProvider {
    int getVisibleWidth();
}
