/*
 * Chooses one of three icons for an enterprise-architecture element from its integer kind. The
 * kind is read from a node's "kind" property or from an EnterpriseArchitectureArtifact. Both
 * routes call selectKindIcon, which maps the kind to a path and class and calls setIcon.
 * registerIcons puts the same three pairs into the given tables.
 */
package app.diagram.icons;

import java.util.Hashtable;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

import app.diagram.DiagramModel;
import app.enterprise.EnterpriseArchitectureIcon;
import app.enterprise.ProjectManagementProcessIcon;
import app.enterprise.TogafIcon;
import app.account.validation.EnterpriseArchitectureArtifact;
import app.account.validation.ModelElement;
import app.account.validation.ModelRepository;
import app.node.ModelNode;
import diagram.data.DataModel;

/**
 * Provides icons for Enterprise Architecture elements
 */
public class EnterpriseArchitectureIconProvider extends DiagramIconProvider<EnterpriseArchitectureContext> {

    public EnterpriseArchitectureIconProvider(ModelRepository modelRepository,
                                              DiagramModel diagramModel,
                                              DataModel dataModel) {
        super(new EnterpriseArchitectureContext(modelRepository, diagramModel, dataModel));
    }

    @Override
    protected void applyNodeIcon(ModelNode node, EnterpriseArchitectureContext context) {
        // The node route and the model route share selectKindIcon, so a node and an artifact with
        // the same kind get the same icon.
        int kind = getIntProperty(node, "kind");
        selectKindIcon(kind, context);
    }

    @Override
    protected void applyModelIcon(ModelElement modelElement, EnterpriseArchitectureContext context) {
        // The cast is unchecked, so any other element type throws ClassCastException.
        EnterpriseArchitectureArtifact artifact = (EnterpriseArchitectureArtifact) modelElement;
        int kind = artifact.getKind();
        selectKindIcon(kind, context);
    }

    private void selectKindIcon(int kind, EnterpriseArchitectureContext context) {
        // No initial value is needed, because every switch branch assigns both variables before
        // setIcon.
        String iconName;
        Class iconClass;

        // Only 0 and 1 have their own icons; for example, kind 1 gives
        // ProjectManagementProcess.png with ProjectManagementProcessIcon.
        switch (kind) {
            case 0:
                iconName = "icons/VPUML/diagram/enterprisearchitecture/TOGAF.png";
                iconClass = TogafIcon.class;
                break;

            case 1:
                iconName = "icons/VPUML/diagram/enterprisearchitecture/ProjectManagementProcess.png";
                iconClass = ProjectManagementProcessIcon.class;
                break;

            // Every other kind, including negative values and values of 2 or more, gets the
            // general enterprise-architecture icon.
            default:
                iconName = "icons/VPUML/diagram/enterprisearchitecture/EnterpriseArchitecture.png";
                iconClass = EnterpriseArchitectureIcon.class;
                break;
        }

        setIcon(iconName, iconClass);
    }

    @Override
    protected void registerIcons(Hashtable<String, String> iconNameTable,
                                 Hashtable<String, Class<? extends ResizableIcon>> iconClassTable) {
        // Each pair matches one case of selectKindIcon.
        registerIcon("icons/VPUML/diagram/enterprisearchitecture/TOGAF.png",
                TogafIcon.class, iconNameTable, iconClassTable);
        registerIcon("icons/VPUML/diagram/enterprisearchitecture/ProjectManagementProcess.png",
                ProjectManagementProcessIcon.class, iconNameTable, iconClassTable);
        registerIcon("icons/VPUML/diagram/enterprisearchitecture/EnterpriseArchitecture.png",
                EnterpriseArchitectureIcon.class, iconNameTable, iconClassTable);
    }
}
