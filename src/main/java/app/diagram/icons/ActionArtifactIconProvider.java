/*
 * Picks icons for work-item action artifacts and their definitions from an integer action type. A
 * definition carries the type itself, while an artifact takes it from its referenced definition,
 * and a missing definition leaves 0. Both the node route and the model route pass the type to
 * applyActionType, which sets a baseline icon, overrides it for known types and calls setIcon. The
 * context's default-icon flag switches every choice between path-plus-class pairs and default
 * classes with a null path.
 */
package app.diagram.icons;

import java.util.Hashtable;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

import app.diagram.DiagramModel;
import app.account.validation.ActionArtifact;
import app.account.validation.ActionDefinition;
import app.account.validation.ModelElement;
import app.account.validation.ModelRepository;
import app.node.ModelNode;
import diagram.data.DataModel;
import app.project.IconRegistry;
import app.workitem.DefaultWorkItemIcon;
import app.workitem.OpenBurndownChartIcon;
import app.workitem.OpenScrumBoardIcon;
import app.workitem.OpenTasifierIcon;
import app.workitem.OpenUserStoryMapIcon;
import app.workitem.TasifierDefaultIcon;
import app.workitem.UserStoryMapDefaultIcon;

/**
 * Provides icons for Action Artifacts and Action Artifact Definitions
 */
public class ActionArtifactIconProvider extends DiagramIconProvider<ActionArtifactContext> {

    public ActionArtifactIconProvider(ModelRepository modelRepository,
                                      DiagramModel diagramModel,
                                      DataModel dataModel) {
        super(new ActionArtifactContext(modelRepository, diagramModel, dataModel));
    }

    /**
     * Alternative constructor with default icon option
     */
    public ActionArtifactIconProvider(ModelRepository modelRepository,
                                      DiagramModel diagramModel,
                                      DataModel dataModel,
                                      boolean useDefaultIcon) {
        // useDefaultIcon is stored in the context and read again on every applyActionType call.
        super(new ActionArtifactContext(modelRepository, diagramModel, dataModel, useDefaultIcon));
    }

    @Override
    protected void applyNodeIcon(ModelNode node, ActionArtifactContext context) {
        DataModel dataModel = context.getDataModel();
        String nodeType = node.getType();
        // 0 matches no branch in applyActionType, so it yields the baseline icon.
        int actionType = 0;

        // Comparing with the literal first means a null node type matches neither branch, and the
        // action type stays 0.
        if ("EAWorkItemActionArtifactDefinition".equals(nodeType)) {
            actionType = getIntProperty(node, "actionType");
        } else if ("EAWorkItemActionArtifact".equals(nodeType)) {
            // For an artifact node the type lives on the node named by its "definition" reference,
            // not on the node itself.
            ModelNode definition = getReferencedNode(node, "definition", dataModel);
            if (definition != null) {
                actionType = getIntProperty(definition, "actionType");
            }
        }

        // Both node kinds converge here, so a definition and an artifact resolving to the same
        // type get the same icon.
        applyActionType(actionType, context);
    }

    @Override
    protected void applyModelIcon(ModelElement modelElement, ActionArtifactContext context) {
        int actionType = 0;

        // Any other element type, or an artifact without a definition, leaves actionType at 0 and
        // so gets the baseline icon.
        if (modelElement instanceof ActionDefinition) {
            actionType = ((ActionDefinition) modelElement).getActionType();
        } else if (modelElement instanceof ActionArtifact) {
            ActionDefinition definition = ((ActionArtifact) modelElement).getDefinition();
            if (definition != null) {
                actionType = definition.getActionType();
            }
        }

        applyActionType(actionType, context);
    }

    private void applyActionType(int actionType, ActionArtifactContext context) {
        String iconName = null;
        Class iconClass = null;
        // The baseline is set first: DefaultWorkItemIcon with no path in default mode, otherwise
        // the registry entry for the definition type. Types 0 and above 7 keep this baseline.
        boolean useDefault = context.usesDefaultIcon();

        if (useDefault) {
            iconName = null;
            iconClass = DefaultWorkItemIcon.class;
        } else {
            iconName = IconRegistry.getInstance().getIconName("EAWorkItemActionArtifactDefinition");
            iconClass = IconRegistry.getInstance().getIconClass("EAWorkItemActionArtifactDefinition");
        }

        // Example: type 7 with the flag off gives the OpenTasifier path and OpenTasifierIcon; with
        // the flag on it gives TasifierDefaultIcon.
        if (actionType == 1) {
            // User Story Map
            if (useDefault) {
                iconName = null;
                iconClass = UserStoryMapDefaultIcon.class;
            } else {
                iconName = "icons/VPUML/diagram/enterprisearchitecture/EAWorkItemActionArtifactDefinitionOpenUserStoryMap.png";
                iconClass = OpenUserStoryMapIcon.class;
            }
        } else if ((actionType == 2) || (actionType == 3) ||
                (actionType == 7) || (actionType == 4)) {
            // Tasifier
            if (useDefault) {
                iconName = null;
                iconClass = TasifierDefaultIcon.class;
            } else {
                iconName = "icons/VPUML/diagram/enterprisearchitecture/EAWorkItemActionArtifactDefinitionOpenTasifier.png";
                iconClass = OpenTasifierIcon.class;
            }
        } else if (actionType == 5) {
            // Burndown Chart
            if (useDefault) {
                // Types 5 and 6 have no default-mode icon of their own and reuse
                // DefaultWorkItemIcon, just as the baseline does.
                iconName = null;
                iconClass = DefaultWorkItemIcon.class;
            } else {
                iconName = "icons/VPUML/diagram/enterprisearchitecture/EAWorkItemActionArtifactDefinitionOpenBurndownChart.png";
                iconClass = OpenBurndownChartIcon.class;
            }
        } else if (actionType == 6) {
            // Scrum Board
            if (useDefault) {
                iconName = null;
                iconClass = DefaultWorkItemIcon.class;
            } else {
                iconName = "icons/VPUML/diagram/enterprisearchitecture/EAWorkItemActionArtifactDefinitionOpenScrumBoard.png";
                iconClass = OpenScrumBoardIcon.class;
            }
        }

        setIcon(iconName, iconClass);
    }

    @Override
    protected void registerIcons(Hashtable<String, String> iconNameTable,
                                 Hashtable<String, Class<? extends ResizableIcon>> iconClassTable) {
        // Only the four path-based icons are registered. The default-mode classes are chosen with
        // a null path and have no entry here.
        registerIcon("icons/VPUML/diagram/enterprisearchitecture/EAWorkItemActionArtifactDefinitionOpenUserStoryMap.png",
                OpenUserStoryMapIcon.class, iconNameTable, iconClassTable);
        registerIcon("icons/VPUML/diagram/enterprisearchitecture/EAWorkItemActionArtifactDefinitionOpenTasifier.png",
                OpenTasifierIcon.class, iconNameTable, iconClassTable);
        registerIcon("icons/VPUML/diagram/enterprisearchitecture/EAWorkItemActionArtifactDefinitionOpenBurndownChart.png",
                OpenBurndownChartIcon.class, iconNameTable, iconClassTable);
        registerIcon("icons/VPUML/diagram/enterprisearchitecture/EAWorkItemActionArtifactDefinitionOpenScrumBoard.png",
                OpenScrumBoardIcon.class, iconNameTable, iconClassTable);
    }
}
