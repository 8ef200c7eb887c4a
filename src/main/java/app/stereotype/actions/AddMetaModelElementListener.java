/*
 * When its action fires, treats the stored stereotype as a MetaModelElementWrapper and adds the
 * wrapped metamodel element to the profile of the owning actions' diagram, looked up at that
 * moment.
 */
package app.stereotype.actions;

import com.vp.plugin.model.IStereotype;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for adding a metamodel entry to the profile.
 */
class AddMetaModelElementListener implements ActionListener {
    final IStereotype stereotype;
    final StereotypeActions owner;

    AddMetaModelElementListener(StereotypeActions owner, IStereotype stereotype) {
        this.owner = owner;
        this.stereotype = stereotype;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The cast is a precondition: a stereotype passed to the constructor that is not a
        // MetaModelElementWrapper throws ClassCastException here, at event time.
        MetaModelElementWrapper metaModelElementWrapper = (MetaModelElementWrapper)stereotype;
        owner.diagram.getProfile().addMetaModelElement(metaModelElementWrapper.getMetaModelElement());
    }
}
