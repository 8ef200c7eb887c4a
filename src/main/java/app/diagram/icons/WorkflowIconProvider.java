/*
 * Chooses an icon for a business-workflow element from the renderer key of the shape that draws
 * it, falling back to the registry icon of its model type. The shape key is looked for first in
 * the current diagram and, failing that, in the master model. Nodes follow their "_masterViewId"
 * through a master session, while model elements ask their ModelViewReference for the master view
 * element. selectWorkflowIcon then maps four known keys to icons and calls setIcon.
 */
package app.diagram.icons;

import java.util.Hashtable;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

import app.basicshape.DiamondIcon;
import app.basicshape.DocumentIcon;
import app.model.DiagramElement;
import app.diagram.DiagramModel;
import app.account.validation.ModelElement;
import app.account.validation.ModelRepository;
import app.account.validation.ModelViewReference;
import app.node.ModelNode;
import diagram.data.DataModel;
import app.project.IconRegistry;
import app.renderer.RendererException;
import app.renderer.RendererResolver;
import app.schema.ModelSession;
import app.schema.SessionUtil;
import app.schema.ViewElementRef;
import app.log.ErrorLog;
import app.view.ShapeDiagramElement;
import app.workflow.BusinessActorIcon;
import app.workflow.ProcessIcon;

/**
 * Provides icons for Business Workflow elements
 */
public class WorkflowIconProvider extends DiagramIconProvider<WorkflowContext> {

    public WorkflowIconProvider(ModelRepository modelRepository,
                                DiagramModel diagramModel,
                                DataModel dataModel) {
        super(new WorkflowContext(modelRepository, diagramModel, dataModel));
    }

    @Override
    protected void applyNodeIcon(ModelNode node, WorkflowContext context) {
        DataModel dataModel = context.getDataModel();
        DiagramModel diagramModel = context.getDiagramModel();
        // found is set on an id match even when the element is not a shape; this stops the
        // master-model search with shape still null.
        boolean found = false;
        String shape = null;

        // Try to find shape from diagram model
        if (diagramModel != null) {
            DiagramElement[] diagramElements = diagramModel.getDiagramElements();

            if (diagramElements != null) {
                for (DiagramElement diagramElement : diagramElements) {
                    ModelElement modelElement = diagramElement.getModelElement();

                    // Elements are matched by model element id against the node's id, and the
                    // first match ends the scan.
                    if ((modelElement != null) && modelElement.getId().equals(node.getId())) {
                        if (diagramElement instanceof ShapeDiagramElement) {
                            shape = ((ShapeDiagramElement) diagramElement).getRendererKey();
                        }

                        found = true;
                        break;
                    }
                }
            }
        }

        // If not found in diagram, try to find from master model
        if (!found && (dataModel != null)) {
            // The master lookup needs a non-empty "_masterViewId"; otherwise shape stays null and
            // the registry icon is used.
            String masterViewConnectionId = getStringProperty(node, "_masterViewId");

            if ((masterViewConnectionId != null) && (masterViewConnectionId.length() > 0)) {
                // The session comes from the data model and is used only within this block.
                ModelSession masterModelSession = dataModel.getSession();
                try {
                    // Failures to prepare or open the session are only logged, and the lookup
                    // below still runs on the session.
                    try {
                        SessionUtil.prepare(masterModelSession);
                        masterModelSession.open();
                    } catch (Exception e) {
                        ErrorLog.log(e);
                    }

                    ViewElementRef masterViewConnectionRef = masterModelSession.getViewElements().find(masterViewConnectionId);
                    if (masterViewConnectionRef != null) {
                        try {
                            // The view element's content is resolved into a node whose
                            // "rendererKey" property gives the shape. A RendererException is
                            // logged and leaves shape null.
                            ModelNode masterViewNode = RendererResolver.resolve(masterViewConnectionRef.getContent());
                            shape = getStringProperty(masterViewNode, "rendererKey");
                        } catch (RendererException e) {
                            ErrorLog.log(e);
                        }
                    }
                } finally {
                    try {
                        // This finally block closes the session whether or not the lookup
                        // succeeded, and a failure to close is only logged.
                        masterModelSession.close();
                    } catch (Exception e) {
                        ErrorLog.log(e);
                    }
                }
            }
        }

        selectWorkflowIcon(shape, node.getType(), context);
    }

    @Override
    protected void applyModelIcon(ModelElement modelElement, WorkflowContext context) {
        // The cast is unchecked, so an element that is not a ModelViewReference throws
        // ClassCastException.
        ModelViewReference modelViewReference = (ModelViewReference) modelElement;
        DiagramModel diagramModel = context.getDiagramModel();
        DataModel dataModel = context.getDataModel();
        DiagramElement diagramElement = null;

        // Try to find diagram element in current diagram
        if (diagramModel != null) {
            diagramElement = diagramModel.findDiagramElement(modelViewReference);
        }

        // If not found, try master model
        if ((diagramElement == null) && (dataModel != null)) {
            // The master model is asked only when the current diagram has no element for the
            // reference; the data model's diagram factory is passed on as returned.
            diagramElement = modelViewReference.getMasterModelViewDiagramElement(dataModel.getDiagramFactory());
        }

        String shape = null;

        // instanceof is false for null, so a missing element or a non-shape element leaves shape
        // null.
        if (diagramElement instanceof ShapeDiagramElement) {
            shape = ((ShapeDiagramElement) diagramElement).getRendererKey();
        }

        selectWorkflowIcon(shape, modelElement.getModelType(), context);
    }

    private void selectWorkflowIcon(String shape, String modelType, WorkflowContext context) {
        // The registry icon of the model type is the baseline, and any key other than the four
        // below, or null, keeps it. Example: "worker" gives BusinessActor.png with
        // BusinessActorIcon.
        String iconName = IconRegistry.getInstance().getIconName(modelType);
        Class iconClass = IconRegistry.getInstance().getIconClass(modelType);

        if (shape != null) {
            if ("process".equals(shape)) {
                iconName = "icons/VPUML/diagram/businessworkflow/Process.png";
                iconClass = ProcessIcon.class;
            } else if ("diamond".equals(shape)) {
                iconName = "icons/VPUML/diagram/basicshape/BSDiamond.png";
                iconClass = DiamondIcon.class;
            } else if ("worker".equals(shape)) {
                iconName = "icons/VPUML/diagram/businessworkflow/BusinessActor.png";
                iconClass = BusinessActorIcon.class;
            } else if ("document".equals(shape)) {
                iconName = "icons/VPUML/diagram/basicshape/BSDocument.png";
                iconClass = DocumentIcon.class;
            }
        }

        setIcon(iconName, iconClass);
    }

    @Override
    protected void registerIcons(Hashtable<String, String> iconNameTable,
                                 Hashtable<String, Class<? extends ResizableIcon>> iconClassTable) {
        // Each pair matches one branch of selectWorkflowIcon.
        registerIcon("icons/VPUML/diagram/businessworkflow/Process.png",
                ProcessIcon.class, iconNameTable, iconClassTable);
        registerIcon("icons/VPUML/diagram/basicshape/BSDiamond.png",
                DiamondIcon.class, iconNameTable, iconClassTable);
        registerIcon("icons/VPUML/diagram/businessworkflow/BusinessActor.png",
                BusinessActorIcon.class, iconNameTable, iconClassTable);
        registerIcon("icons/VPUML/diagram/basicshape/BSDocument.png",
                DocumentIcon.class, iconNameTable, iconClassTable);
    }
}
