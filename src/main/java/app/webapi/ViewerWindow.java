package app.webapi;

/** The window that holds a web viewer or designer. */
public interface ViewerWindow {
}
