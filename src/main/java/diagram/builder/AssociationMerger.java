package diagram.builder;

import app.connector.ConnectableLink;
import app.connector.DiagramLinkEndpoint;
import diagram.data.DataModel;
import app.diagram.ComponentBase;
import app.diagram.DiagramElement2;
import app.link.LinkLayoutState;
import app.shape.ClassElement;
import app.account.validation.ClassModel;
import app.account.validation.ModelAssociation;
import app.account.validation.ModelCopier;

/**
 * Works on one generic shape at a time. The diagram is left unchanged unless the exact link
 * pattern is found.
 */
class AssociationMerger {
  private final DiagramElement2 element;
  private final app.uml.ClassDiagramBuilder presenter;
  private final LinkLayoutState linkState;

  public AssociationMerger(DiagramElement2 element, app.uml.ClassDiagramBuilder presenter,
      LinkLayoutState linkState) {
    this.element = element;
    this.presenter = presenter;
    this.linkState = linkState;
  }

  // Joins the two associations meeting at the generic shape into one and
  // attaches the third class to it as association class.
  public void mergeAssociation() {
    ComponentBase[] endpoints = element.getEndpoints();
    ComponentBase[] attached = element.getAttachedLinks();
    // Needs exactly two endpoints and one attached link.
    if (endpoints.length != 2 || attached.length != 1) {
      return;
    }
    ComponentBase left = endpoints[0];
    ComponentBase right = endpoints[1];
    ComponentBase attachedLink = attached[0];
    // The left endpoint must be a link, the right one a link endpoint, and the attached element a
    // link. All three far ends must be classes.
    if (!(left instanceof ConnectableLink) || !(right instanceof DiagramLinkEndpoint)
        || !(attachedLink instanceof ConnectableLink)) {
      return;
    }
    ConnectableLink link1 = (ConnectableLink) left;
    ConnectableLink link2 = (ConnectableLink) attachedLink;
    DiagramLinkEndpoint assocLink = (DiagramLinkEndpoint) right;
    DiagramElement2 classA = link1.getStartElement();
    DiagramElement2 classB = link2.getEndElement();
    DiagramElement2 classAssoc = assocLink.getStartElement();
    if (!(classA instanceof ClassElement) || !(classB instanceof ClassElement)
        || !(classAssoc instanceof ClassElement)) {
      return;
    }
    ClassElement uA = (ClassElement) classA;
    ClassElement uB = (ClassElement) classB;
    ClassElement uC = (ClassElement) classAssoc;
    // Link1 is re-pointed to class B, both in the view and on the to-end of its association
    // model.
    link1.setEndElement(uB);
    ((ModelAssociation) link1.getModelElement()).getTo()
        .setClassModel((ClassModel) uB.getModelElement());
    DataModel dataModel =
        link1.getModelElement().getModelRepository().getDataModel();
    ModelCopier copier = new ModelCopier(dataModel, dataModel);
    // Ids are not copied. Only the property values of link2's to-end, the end at B, are copied
    // onto link1's to-end.
    copier.setCopyIds(false);
    ((ModelAssociation) link2.getModelElement()).getTo().r_copyModelPropertyValueTo(
        ((ModelAssociation) link1.getModelElement()).getTo(), copier);
    // Link1 now runs from A to B and becomes the association of class C.
    presenter.createAssociationClass(uC, link1);
    link2.applyLinkState(linkState);
    assocLink.applyLinkState(linkState);
  }
}
