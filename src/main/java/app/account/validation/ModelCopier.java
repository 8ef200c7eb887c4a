/*
 * Copies one element's properties map onto another: matching keys are overwritten and the target's
 * other keys are kept. It then copies the id as well, unless setCopyIds(false) was called first.
 * Names, children, owner and reference collections are never copied.
 */
package app.account.validation;

import diagram.data.DataModel;

/**
 * Copies the property values (and, unless told otherwise, the id) of one model element to another.
 */
public class ModelCopier {

    private boolean copyIds = true;

    /** The property values copied are plain values, so the projects take no part in the copy. */
    public ModelCopier(DataModel source, DataModel target) {
    }

    public void setCopyIds(boolean copyIds) {
        this.copyIds = copyIds;
    }

    /** Copies the property values of one element onto another, and its id when ids are copied. */
    public void copyProperties(ModelElement from, ModelElement to) {
        to.getModelProperties().putAll(from.getModelProperties());
        if (copyIds) {
            to.setId(from.getId());
        }
    }
}
