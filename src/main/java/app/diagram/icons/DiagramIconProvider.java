/*
 * Base class for icon choosers of one model kind. The constructor registers the subclass's icons
 * in the shared IconRegistry tables. Each getIcon call lets the subclass pick an icon for a node
 * or element, which it records through setIcon, and then creates that icon at ICON_SIZE. The
 * chosen name and class are instance state that each call overwrites, so getIconName and
 * getIconClass report the last choice. iconOf picks a provider by the element's runtime type, and
 * without one uses the registry's icon class for the element's model type.
 */
package app.diagram.icons;

import java.util.Hashtable;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

import app.account.validation.AccessConnector;
import app.account.validation.ActionArtifact;
import app.account.validation.ActionDefinition;
import app.account.validation.DiagramArtifact;
import app.account.validation.DiagramDefinition;
import app.account.validation.DiagramWithDetailArtifact;
import app.account.validation.DiagramWithDetailDefinition;
import app.account.validation.EnterpriseArchitectureArtifact;
import app.account.validation.ModelElement;
import app.account.validation.ModelViewReference;
import app.account.validation.SkinParams;
import app.diagram.DiagramModel;
import app.lookup.ModelNodeLookup;
import app.node.ModelKey;
import app.node.ModelNode;
import app.project.IconRegistry;
import diagram.data.DataModel;

/**
 * Chooses the icon of a model-tree node or a model element of one kind: an icon name and the
 * class that draws it. A provider registers the icons it can choose in the IconRegistry.
 */
public abstract class DiagramIconProvider<C extends IconContext> {

    /** The size in pixels of the icons the model tree and the diagrams show. */
    public static final int ICON_SIZE = 16;

    /**
     * Fixed at construction and handed back to the subclass on every apply call.
     */
    private final C context;
    /**
     * Changed only through setIcon, so it keeps its previous value when an apply call chooses
     * nothing.
     */
    private String iconName;
    private Class<? extends ResizableIcon> iconClass;

    protected DiagramIconProvider(C context) {
        this.context = context;
        IconRegistry registry = IconRegistry.getInstance();
        // registerIcons runs inside the base constructor, before any subclass field initialisers,
        // so implementations cannot rely on subclass fields. Each construction registers again,
        // and registration through registerIcon overwrites the same keys.
        registerIcons(registry.getIconNameTable(), registry.getIconClassTable());
    }

    protected abstract void applyNodeIcon(ModelNode node, C context);

    protected abstract void applyModelIcon(ModelElement modelElement, C context);

    protected abstract void registerIcons(Hashtable<String, String> iconNameTable,
            Hashtable<String, Class<? extends ResizableIcon>> iconClassTable);

    /** The icon chosen for the node, or null when none is. */
    public ResizableIcon getIcon(ModelNode node) {
        applyNodeIcon(node, context);
        // Uses whatever class applyNodeIcon last recorded through setIcon; if it recorded none,
        // the class from an earlier call, or null, is used.
        return IconRegistry.createIcon(iconClass, ICON_SIZE);
    }

    /** The icon chosen for the element, or null when none is. */
    public ResizableIcon getIcon(ModelElement modelElement) {
        applyModelIcon(modelElement, context);
        return IconRegistry.createIcon(iconClass, ICON_SIZE);
    }

    /** The name of the icon chosen last, or null. */
    public String getIconName() {
        return iconName;
    }

    public Class<? extends ResizableIcon> getIconClass() {
        return iconClass;
    }

    /**
     * The raw Class parameter is assigned unchecked, so nothing here verifies that it is a
     * ResizableIcon class.
     */
    @SuppressWarnings("unchecked")
    protected void setIcon(String iconName, Class iconClass) {
        this.iconName = iconName;
        this.iconClass = iconClass;
    }

    /** An icon name is its own key in the registry. */
    protected void registerIcon(String iconName, Class<? extends ResizableIcon> iconClass,
            Hashtable<String, String> iconNameTable,
            Hashtable<String, Class<? extends ResizableIcon>> iconClassTable) {
        iconNameTable.put(iconName, iconName);
        // The class table uses the same key as the name table, so a name found in one can be used
        // to look up its class in the other.
        iconClassTable.put(iconName, iconClass);
    }

    /** The node's property as a number; 0 when it has none. */
    protected int getIntProperty(ModelNode node, String name) {
        Object value = node.getProperty(name);
        // Any Number is narrowed with intValue, so 2.7 gives 2. A missing property, or a
        // non-numeric value such as the string "5", gives 0.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** The node's property as text, or null when it has none. */
    protected String getStringProperty(ModelNode node, String name) {
        Object value = node.getProperty(name);
        // Values that are not strings are converted with toString, so an Integer 42 gives "42".
        return value == null ? null : value.toString();
    }

    /** The node that the node's property refers to by id, or null when it refers to none. */
    protected ModelNode getReferencedNode(ModelNode node, String name, DataModel dataModel) {
        String id = getStringProperty(node, name);
        // A missing id or a missing data model returns null without a lookup. Otherwise the id is
        // wrapped in a ModelKey and searched with a new ModelNodeLookup on every call.
        return id == null || dataModel == null ? null
                : new ModelNodeLookup(dataModel).find(new ModelKey(id));
    }

    /**
     * The icon of a model element shown on a diagram of the project: chosen by the provider of
     * its kind, else the registry's icon of its model type; null when it has none.
     */
    public static ResizableIcon iconOf(ModelElement element, DiagramModel diagram,
            DataModel project) {
        // The repository is read from the element and handed to each provider together with the
        // diagram and the project.
        SkinParams repository = element.getModelRepository();
        DiagramIconProvider<?> provider = null;
        // The instanceof checks run in order and the first match wins, so an element of more than
        // one of these types gets the earlier provider.
        if (element instanceof AccessConnector) {
            provider = new AccessIconProvider(repository, diagram, project);
        } else if (element instanceof ActionDefinition || element instanceof ActionArtifact) {
            provider = new ActionArtifactIconProvider(repository, diagram, project);
        } else if (element instanceof DiagramDefinition || element instanceof DiagramArtifact
                || element instanceof DiagramWithDetailDefinition
                || element instanceof DiagramWithDetailArtifact) {
            provider = new DiagramArtifactIconProvider(repository, diagram, project);
        } else if (element instanceof EnterpriseArchitectureArtifact) {
            provider = new EnterpriseArchitectureIconProvider(repository, diagram, project);
        } else if (element instanceof ModelViewReference) {
            provider = new WorkflowIconProvider(repository, diagram, project);
        }
        // Each call builds a new provider, which registers its icons again. Without a matching
        // provider, the icon class comes from the registry entry for the element's model type.
        return provider != null ? provider.getIcon(element) : IconRegistry.createIcon(
                IconRegistry.getInstance().getIconClass(element.getModelType()), ICON_SIZE);
    }
}
