package app.webapi;

/** A page shown in a web viewer. */
public interface WebViewer {
}
