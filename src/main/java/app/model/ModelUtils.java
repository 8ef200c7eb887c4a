/*
 * A holder of static helpers over model elements; its private constructor keeps it from being
 * made.
 */
package app.model;

import app.account.validation.ClassModel;

/**
 * Helpers over model elements.
 */
public final class ModelUtils {

    private ModelUtils() {
    }

    /** True when both stand for one class: the same element, or two elements of one name. */
    public static boolean isSameClass(ClassModel first, ClassModel second) {
        // Identity is tested first, so an element matches itself even with a null name; otherwise
        // a null first name gives false. Two distinct elements both named "Order" give true.
        return first == second
                || (first.getName() != null && first.getName().equals(second.getName()));
    }
}
