package app.webapi;

/** The child window of a map artifact. */
public interface MapWindow extends LinkWindow {
}
