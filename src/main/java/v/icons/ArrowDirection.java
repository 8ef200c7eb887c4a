/*
 * The directions an ArrowIcon can draw; only downward exists.
 */
package v.icons;

/**
 * The way an ArrowIcon points.
 */
public enum ArrowDirection {
	Down
}
