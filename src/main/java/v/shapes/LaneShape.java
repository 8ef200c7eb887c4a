package v.shapes;

/**
 * A lane: a band whose flow elements are placed relative to the lane's own position.
 */
public interface LaneShape {
}
