package app.webapi;

/** A web page in which a model is designed. */
public interface WebDesigner {
}
