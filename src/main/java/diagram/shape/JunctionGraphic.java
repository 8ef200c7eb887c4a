package diagram.shape;

/**
 * A flow node drawn as a small junction mark, placed by its entry point.
 */
public interface JunctionGraphic {
}
