package v.shapes;

/**
 * A shape whose links leave from below at a position relative to its lane.
 */
public interface LifelineShape {
}
