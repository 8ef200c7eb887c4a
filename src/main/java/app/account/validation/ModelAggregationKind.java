/*
 * Lists the two aggregation kinds an association end can hold.
 */
package app.account.validation;

/**
 * The aggregation of an association end: the end of a whole (AGGREGATION) or of a composite.
 */
public enum ModelAggregationKind {
    AGGREGATION,
    COMPOSITE;

    /** The shared aggregation, under its other name. */
    public static final ModelAggregationKind SHARED = AGGREGATION;
}
