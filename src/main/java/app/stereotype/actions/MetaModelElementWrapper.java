/*
 * StereotypeTarget.menu wraps each repository element of model type Stereotype in this, so the
 * element can go where an IStereotype is expected; actions get the element back with
 * getMetaModelElement.
 */
package app.stereotype.actions;

import com.vp.plugin.model.IStereotype;

import app.account.validation.ModelElement;

/**
 * A stereotype of the repository as the plug-in API sees it, holding the model element that is
 * the stereotype.
 */
class MetaModelElementWrapper implements IStereotype {

    private final ModelElement metaModelElement;

    MetaModelElementWrapper(ModelElement metaModelElement) {
        this.metaModelElement = metaModelElement;
    }

    ModelElement getMetaModelElement() {
        return metaModelElement;
    }
}
