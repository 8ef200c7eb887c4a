/*
 * Holds one URL string in a public final field, set once by the constructor.
 */
package app.resource;

/**
 * Where a diagram descriptor's content is kept: the address of its JSON document.
 */
public class SourceReference {
    public final String url;

    public SourceReference(String url) {
        this.url = url;
    }
}
