/*
 * Chooses the icon path and icon class for an access connector from an integer access type. The
 * type comes either from a node's "accessType" property or from an AccessConnector element. Both
 * routes end in applyAccessTypeIcon, which starts from the IconRegistry entry for the model type,
 * replaces it for types 1 to 4 and passes the pair to setIcon. registerIcons puts the same four
 * path and class pairs into the tables it receives.
 */
package app.diagram.icons;

import java.util.Hashtable;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

import app.alvotor.AccessIcon;
import app.alvotor.BiDirectionalAccessIcon;
import app.alvotor.ReadAccessIcon;
import app.alvotor.WriteAccessIcon;
import app.diagram.DiagramModel;
import app.account.validation.AccessConnector;
import app.account.validation.ModelElement;
import app.account.validation.ModelRepository;
import app.node.ModelNode;
import diagram.data.DataModel;
import app.project.IconRegistry;

/**
 * Provides icons for Access connections
 */
public class AccessIconProvider extends DiagramIconProvider<AccessContext> {

    /**
     * The provider has no fields of its own; everything the apply methods need comes from the
     * AccessContext built here from the three models.
     */
    public AccessIconProvider(ModelRepository modelRepository,
                              DiagramModel diagramModel,
                              DataModel dataModel) {
        super(new AccessContext(modelRepository, diagramModel, dataModel));
    }

    @Override
    protected void applyNodeIcon(ModelNode node, AccessContext context) {
        int accessType = getIntProperty(node, "accessType");
        applyAccessTypeIcon(accessType, node.getType(), context);
    }

    @Override
    protected void applyModelIcon(ModelElement modelElement, AccessContext context) {
        // The cast is unchecked, so an element that is not an AccessConnector fails here with
        // ClassCastException.
        AccessConnector accessConnector = (AccessConnector) modelElement;
        int accessType = accessConnector.getAccessType();
        applyAccessTypeIcon(accessType, accessConnector.getModelType(), context);
    }

    /**
     * Any access type other than 1, 2, 3 or 4, such as 0, keeps the registry pair for modelType.
     * For example, 4 gives BiDirectionalAccess.png with BiDirectionalAccessIcon, while 3 gives the
     * plain Access.png.
     */
    private void applyAccessTypeIcon(int accessType, String modelType, AccessContext context) {
        String iconName = IconRegistry.getInstance().getIconName(modelType);
        Class iconClass = IconRegistry.getInstance().getIconClass(modelType);

        if (accessType == 1) {
            // Read
            iconName = "icons/VPUML/diagram/archimatediagram/ReadAccess.png";
            iconClass = ReadAccessIcon.class;
        } else if (accessType == 2) {
            // Write
            iconName = "icons/VPUML/diagram/archimatediagram/WriteAccess.png";
            iconClass = WriteAccessIcon.class;
        } else if (accessType == 4) {
            // Read/Write
            iconName = "icons/VPUML/diagram/archimatediagram/BiDirectionalAccess.png";
            iconClass = BiDirectionalAccessIcon.class;
        } else if (accessType == 3) {
            // Plain access
            iconName = "icons/VPUML/diagram/archimatediagram/Access.png";
            iconClass = AccessIcon.class;
        }

        setIcon(iconName, iconClass);
    }

    @Override
    protected void registerIcons(Hashtable<String, String> iconNameTable,
                                 Hashtable<String, Class<? extends ResizableIcon>> iconClassTable) {
        // Each pair registered here matches one branch of applyAccessTypeIcon, with the same path
        // literal and icon class.
        registerIcon("icons/VPUML/diagram/archimatediagram/ReadAccess.png",
                ReadAccessIcon.class, iconNameTable, iconClassTable);
        registerIcon("icons/VPUML/diagram/archimatediagram/WriteAccess.png",
                WriteAccessIcon.class, iconNameTable, iconClassTable);
        registerIcon("icons/VPUML/diagram/archimatediagram/BiDirectionalAccess.png",
                BiDirectionalAccessIcon.class, iconNameTable, iconClassTable);
        registerIcon("icons/VPUML/diagram/archimatediagram/Access.png",
                AccessIcon.class, iconNameTable, iconClassTable);
    }
}
