package app.webapi;

/** The child window of a trace artifact. */
public interface TraceWindow extends LinkWindow {
}
