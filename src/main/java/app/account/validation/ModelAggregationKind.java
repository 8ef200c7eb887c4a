package app.account.validation;

/**
 * The aggregation of an association end: the end of a whole (AGGREGATION) or of a composite.
 */
public enum ModelAggregationKind {
    AGGREGATION,
    COMPOSITE
}
