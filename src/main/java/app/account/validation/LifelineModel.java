package app.account.validation;

/**
 * A lifeline model element as the sequence importer's lifeline builder sees it.
 */
public interface LifelineModel {

    /** Marks the participant as destroyed at the end of its lifeline. */
    void setDestroyed(boolean destroyed);
}
