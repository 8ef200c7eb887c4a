/*
 * Extends the interaction sink so that the items it has collected can be read back.
 */
package app.model;

public interface InteractionContainer extends InteractionSink {

  Object[] getItems();
}
