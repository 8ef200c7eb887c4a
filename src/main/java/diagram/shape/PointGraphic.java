package diagram.shape;

/**
 * A flow node drawn as a point no larger than 20 by 20.
 */
public interface PointGraphic {
}
