/*
 * An empty package-private class with no fields, methods or behavior.
 */
package diagram.builder;

class EmptyMarker {
}
