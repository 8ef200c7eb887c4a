/*
 * Stores a sequence message as a connector of model type "Message". Number, kind, inclination,
 * style and the two activations are plain fields, while the action type goes into the model
 * property store. The pairs setSourceActivation/setFromActivation,
 * setTargetActivation/setToActivation, setSequenceNumber/setMessageNumber and
 * setMessageSort/setKind write the same fields, so callers may use either name.
 */
package app.account.validation;

import app.model.ConnectorModel;

/**
 * The model element of a sequence message: its number, kind (0 plain, 1 inclined, 2 create,
 * 3 self), inclination, style and the activations it leaves and reaches.
 */
public class ArrowElement extends ConnectorModel {

    /**
     * Only written here; no getter for it is defined in this class.
     */
    private String messageNumber;
    /**
     * An int field, so a message whose kind was never set reads as 0, the plain kind.
     */
    private int kind;
    /**
     * Like messageNumber, it has only a setter.
     */
    private int inclination;
    private ModelElement style;
    /**
     * Left null until set; the from and to activations are separate fields and nothing here checks
     * that they differ.
     */
    private ActivationBox fromActivation;
    private ActivationBox toActivation;

    public ArrowElement(String name) {
        super("Message", name);
    }

    public void setMessageNumber(String messageNumber) {
        this.messageNumber = messageNumber;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setInclination(int inclination) {
        this.inclination = inclination;
    }

    public ModelElement getStyle() {
        return style;
    }

    public void setStyle(ModelElement style) {
        this.style = style;
    }

    public ActivationBox getFromActivation() {
        return fromActivation;
    }

    public void setFromActivation(ActivationBox activation) {
        this.fromActivation = activation;
    }

    public void setSourceActivation(ActivationBox activation) {
        setFromActivation(activation);
    }

    public ActivationBox getToActivation() {
        return toActivation;
    }

    public void setToActivation(ActivationBox activation) {
        this.toActivation = activation;
    }

    public void setTargetActivation(ActivationBox activation) {
        setToActivation(activation);
    }

    public void setSequenceNumber(String sequenceNumber) {
        setMessageNumber(sequenceNumber);
    }

    /** The message's kind (see above); 4 a self message between two activations. */
    public void setMessageSort(int kind) {
        setKind(kind);
    }

    /** What the message does, as an element: a return, ...; null when it is a plain call. */
    public void setActionType(ModelElement actionType) {
        // Unlike the fields above, this goes into the model property store under "actionType".
        setModelProperty("actionType", actionType);
    }
}
