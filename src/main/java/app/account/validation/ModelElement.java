/*
 * Holds one model element: a generated id, a fixed model type, a name, an owner with ordered
 * children, and two keyed stores. Plain or element-valued properties go in one map, and
 * element-reference collections go in another. A repository creates elements and sets itself as
 * their repository, which createChild then needs to build children. addChild and delete keep the
 * owner link and the children lists in step. Subclass property setters all write to the same
 * properties map, so ModelCopier's putAll carries every one of them.
 */
package app.account.validation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.ElementHandle;

/**
 * A model element of the project: its model type, name, owner and children. Shapes on diagrams
 * show model elements.
 */
public class ModelElement implements ElementHandle {

    /**
     * Shared by every element in the JVM and incremented before use, so ids run ME1, ME2, ME3 in
     * creation order across all repositories.
     */
    private static int lastId;

    private String id;
    private final String modelType;
    private String name;
    private SkinParams repository;
    private ModelElement owner;
    private final List<ModelElement> children = new ArrayList<>();
    /**
     * Reference collections by property name, kept apart from properties, so copying the
     * properties map leaves them behind.
     */
    private final Map<String, MetaModelElementCollection> collections = new HashMap<>();
    /** The element's property values, by property name. */
    private final Map<String, Object> properties = new HashMap<>();

    public ModelElement(String modelType, String name) {
        // The first element made gets "ME1"; setId may overwrite it later, and ModelCopier with
        // ids on gives two elements the same id.
        this.id = "ME" + (++lastId);
        this.modelType = modelType;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    /**
     * Package-private, so only code of this package can change an id; ModelCopier does.
     */
    void setId(String id) {
        this.id = id;
    }

    public String getModelType() {
        return modelType;
    }

    public String getName() {
        return name;
    }

    /** Names a newly created element. */
    public void setNameForCreate(String name) {
        this.name = name;
    }

    /** The repository that created the element, or null for an element made on its own. */
    public SkinParams getModelRepository() {
        return repository;
    }

    void setModelRepository(SkinParams repository) {
        this.repository = repository;
    }

    public ModelElement getOwner() {
        return owner;
    }

    /** Moves the child under this element, away from its former owner. */
    public void addChild(ModelElement child) {
        // The child is detached from any former owner first, so it never sits in two children
        // lists. Adding an existing child moves it to the end: children A, B plus addChild(A)
        // gives B, A.
        if (child.owner != null) {
            child.owner.children.remove(child);
        }
        child.owner = this;
        children.add(child);
    }

    /** Creates an element of the type through this element's repository, as a child of it. */
    public ModelElement createChild(String type, String name) {
        // Needs a repository: an element made on its own has none, and this call then throws
        // NullPointerException. The child is made with addToProject false, so the repository never
        // lists it as a root.
        ModelElement child = repository.createModelElement(type, name, false);
        addChild(child);
        return child;
    }

    public ModelElement[] getChildren() {
        return children.toArray(new ModelElement[0]);
    }

    /** The first child of the type and name, or null. */
    public ModelElement getChildByName(String type, String name) {
        for (ModelElement child : children) {
            // name must not be null, since name.equals would throw; a child whose name is null
            // never matches.
            if (child.modelType.equals(type) && name.equals(child.name)) {
                return child;
            }
        }
        return null;
    }

    /**
     * The property of the name that refers to other elements; when the element has none yet it
     * gets an empty one if create is set, else null.
     */
    public MetaModelElementCollection getModelPropertyAsMetaModelElementCollection(String name,
            boolean create) {
        MetaModelElementCollection collection = collections.get(name);
        if (collection == null && create) {
            // Only "stereotypes" gets the subclass, which is what makes the cast in
            // getStereotypeCollection hold. Later calls return the stored collection, so an
            // element never has two collections of one name.
            collection = "stereotypes".equals(name)
                    ? new ModelStereotypeCollection() : new MetaModelElementCollection();
            collections.put(name, collection);
        }
        return collection;
    }

    /** The value of the property, or null when it has none. */
    protected Object getModelProperty(String property) {
        return properties.get(property);
    }

    protected void setModelProperty(String property, Object value) {
        properties.put(property, value);
    }

    public Map<String, Object> getModelProperties() {
        // The live map, not a copy: writes through it change the element, which is how ModelCopier
        // copies values.
        return properties;
    }

    /** The stereotypes of the element; with create, an empty collection when it has none yet. */
    public ModelStereotypeCollection getStereotypeCollection(boolean create) {
        return (ModelStereotypeCollection) getModelPropertyAsMetaModelElementCollection(
                "stereotypes", create);
    }

    @Override
    public String toString() {
        return modelType + " " + name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ModelElement getParent() {
        return getOwner();
    }

    /**
     * Takes the element out of the model: away from its owner, or from the project's root
     * elements. The argument is accepted for the callers' form.
     */
    public void delete(Object context) {
        // An owned element is only detached; a root element leaves the repository's list; an
        // element with neither stays as it is.
        if (owner != null) {
            owner.children.remove(this);
            owner = null;
        } else if (repository != null) {
            repository.removeElement(this);
        }
    }

    /**
     * The property of the name: "stereotypes" and "documentation" for every element, others as
     * the element's type has them; null when it has none.
     */
    public ModelProperty getModelPropertyByName(String property) {
        if ("stereotypes".equals(property)) {
            // Asking for this property creates the stereotype collection when it is missing.
            return getStereotypeCollection(true);
        }
        // A new DocumentationProperty wraps this element on every call; any other name gives null.
        return "documentation".equals(property) ? new DocumentationProperty(this) : null;
    }

    /** The element kept as the property's value (the tagged values, ...), or null. */
    public ModelElement getModelPropertyAsCompositeMetaModelElement(String property) {
        // Composite elements share the properties map with plain values, so a property that holds
        // text makes this cast throw ClassCastException.
        return (ModelElement) properties.get(property);
    }

    public void setModelPropertyAsCompositeMetaModelElement(String property, ModelElement value) {
        properties.put(property, value);
    }

    /** Sets a property that holds text. */
    public void setModelPropertyText(String property, String text) {
        setModelProperty(property, text);
    }

    /** An element's other name; the program gives elements none. */
    public String getNickname() {
        return null;
    }

    public void setModelPropertyAsString(String property, String text) {
        setModelPropertyText(property, text);
    }
}
