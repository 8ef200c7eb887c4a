/*
 * Picks the icon of a work-item diagram artifact or definition from the type of diagram it refers
 * to. The type comes first from the definition; failing that, artifacts look up the diagram behind
 * their diagram ID, and anything still unresolved uses "AlvoTorDiagram". The node route searches
 * nodes through ModelNodeLookup, while the model route asks the data model's DiagramFactory. Both
 * end in applyDiagramType, which asks IconRegistry for a diagram-type icon and calls setIcon.
 */
package app.diagram.icons;

import java.util.Hashtable;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

import app.diagram.DiagramFactory;
import app.diagram.DiagramModel;
import app.lookup.ModelNodeLookup;
import app.account.validation.DiagramArtifact;
import app.account.validation.DiagramDefinition;
import app.account.validation.DiagramWithDetailArtifact;
import app.account.validation.DiagramWithDetailDefinition;
import app.account.validation.ModelElement;
import app.account.validation.ModelRepository;
import app.node.ModelKey;
import app.node.ModelNode;
import diagram.data.DataModel;
import app.project.IconRegistry;

/**
 * Provides icons for Diagram Artifacts and Diagram Artifact Definitions
 */
public class DiagramArtifactIconProvider extends DiagramIconProvider<DiagramArtifactContext> {

    public DiagramArtifactIconProvider(ModelRepository modelRepository,
                                       DiagramModel diagramModel,
                                       DataModel dataModel) {
        super(new DiagramArtifactContext(modelRepository, diagramModel, dataModel));
    }

    @Override
    protected void applyNodeIcon(ModelNode node, DiagramArtifactContext context) {
        DataModel dataModel = context.getDataModel();
        String diagramType = null;
        String diagramId = null;

        String nodeType = node.getType();

        // Definition nodes never read a diagram ID, so their only fallback is the default type.
        if ("EAWorkItemDiagramArtifactDefinition".equals(nodeType) ||
                "EAWorkItemDiagramWithDetailArtifactDefinition".equals(nodeType)) {
            diagramType = getStringProperty(node, "diagramType");
        } else {
            // Every other node type is treated as an artifact: its type comes from the referenced
            // definition and its ID from "diagramId".
            ModelNode definition = getReferencedNode(node, "definition", dataModel);
            if (definition != null) {
                diagramType = getStringProperty(definition, "diagramType");
            }

            diagramId = getStringProperty(node, "diagramId");
        }

        // If diagram type not found, try to resolve from diagram ID
        if (diagramType == null && diagramId != null && diagramId.length() > 0) {
            // Reached only when no type came from a definition and the ID is non-empty; the node
            // lookup also requires a data model and its diagram factory.
            if (dataModel != null && dataModel.getDiagramFactory() != null) {
                // The found node's own type is taken as the diagram type.
                ModelNode diagram = new ModelNodeLookup(dataModel).find(new ModelKey(diagramId));
                if (diagram != null) {
                    diagramType = diagram.getType();
                }
            }
        }

        // Fallback to default type
        if (diagramType == null) {
            // Anything still unresolved gets the icon registered for "AlvoTorDiagram".
            diagramType = "AlvoTorDiagram";
        }

        // diagramType is never null at this point.
        applyDiagramType(diagramType, context);
    }

    @Override
    protected void applyModelIcon(ModelElement modelElement, DiagramArtifactContext context) {
        DataModel dataModel = context.getDataModel();
        String diagramType = null;
        String diagramId = null;

        // Element types matching none of the four checks leave both values null and end with the
        // default type.
        if (modelElement instanceof DiagramDefinition) {
            diagramType = ((DiagramDefinition) modelElement).getDiagramType();
        } else if (modelElement instanceof DiagramArtifact) {
            DiagramArtifact artifact = (DiagramArtifact) modelElement;
            // The definition's type, when not null, takes precedence; the diagram ID matters only
            // when that type is null.
            DiagramDefinition definition = artifact.getDefinition();

            if (definition != null) {
                diagramType = definition.getDiagramType();
            }

            diagramId = artifact.getDiagramId();
        } else if (modelElement instanceof DiagramWithDetailDefinition) {
            diagramType = ((DiagramWithDetailDefinition) modelElement).getDiagramType();
        } else if (modelElement instanceof DiagramWithDetailArtifact) {
            DiagramWithDetailArtifact artifact = (DiagramWithDetailArtifact) modelElement;
            DiagramWithDetailDefinition definition = artifact.getDefinition();

            if (definition != null) {
                diagramType = definition.getDiagramType();
            }

            diagramId = artifact.getDiagramId();
        }

        // If diagram type not found, try to resolve from diagram ID
        if (diagramType == null && diagramId != null && diagramId.length() > 0) {
            // Example: an artifact without a definition and with a null or empty diagram ID skips
            // this lookup and gets "AlvoTorDiagram".
            if (dataModel != null) {
                DiagramFactory diagramFactory = dataModel.getDiagramFactory();
                if (diagramFactory != null) {
                    // Unlike the node route, this asks the factory for the diagram itself and uses
                    // its diagram type rather than a node type.
                    DiagramModel diagram = diagramFactory.findDiagram(diagramId);
                    if (diagram != null) {
                        diagramType = diagram.getDiagramType();
                    }
                }
            }
        }

        // Fallback to default type
        if (diagramType == null) {
            diagramType = "AlvoTorDiagram";
        }

        applyDiagramType(diagramType, context);
    }

    private void applyDiagramType(String diagramType, DiagramArtifactContext context) {
        // Use IconRegistry to find icon for diagram type
        String iconName = IconRegistry.getInstance().getDiagramIconName(diagramType);
        // The lookup is keyed by diagram type, not by the element's model type, so artifacts for
        // the same diagram type share one icon.
        Class iconClass = IconRegistry.getInstance().getDiagramIconClass(diagramType);

        setIcon(iconName, iconClass);
    }

    /**
     * Registers nothing, so the tables passed in are left unchanged.
     */
    @Override
    protected void registerIcons(Hashtable<String, String> iconNameTable,
                                 Hashtable<String, Class<? extends ResizableIcon>> iconClassTable) {
        // Icons are resolved dynamically via IconRegistry
    }
}
