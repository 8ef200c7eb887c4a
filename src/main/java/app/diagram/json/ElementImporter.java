/*
 * Element factory for the elements array of DiagramModelLoader. It finds an ElementDescriptor for
 * each entry from its type fields and skips entries whose kind the importer excludes. Otherwise it
 * creates a ModelIndex handler that also takes child references from childrenIdref.
 */
package app.diagram.json;

import com.google.gson.JsonObject;

import app.diagram.json2.ActivityDiagramWorkspace;
import app.diagram.json2.ElementDescriptor;
import app.diagram.json2.ElementFactory;
import app.diagram.json2.ElementHandler;
import app.diagram.json2.IdGenerator;
import app.diagram.json2.ModelIndex;

class ElementImporter extends ElementFactory {
    final DiagramModelLoader owner;

    ElementImporter(DiagramModelLoader owner, ActivityDiagramWorkspace workspace) {
        super(workspace);
        this.owner = owner;
    }

    @Override
    public ElementHandler createHandler(ActivityDiagramWorkspace workspace, JsonObject object) {
        String plantUmlType = ElementHandler.getString(object, "plantUmlType");
        String layer = ElementHandler.getString(object, "layer");
        String type = ElementHandler.getString(object, "type");
        ElementDescriptor descriptor;
        // plantUmlType wins when present. Otherwise layer plus type is tried, then type alone; for
        // example, an entry with an unmatched layer still resolves through its type.
        if (plantUmlType != null) {
            descriptor = ElementRegistry.forContext(owner.importer).find(plantUmlType);
        } else {
            descriptor = ElementRegistry.forContext(owner.importer).find(layer, type);
            if (descriptor == null) {
                descriptor = ElementRegistry.forContext(owner.importer).find(type);
            }
        }
        if (descriptor != null
                && owner.importer.isExcluded(descriptor.kind)
        ) {
            // Returning null yields no handler for this entry. A null descriptor is not treated as
            // excluded and is still passed on to ModelIndex.
            return null;
        }
        ElementHandler.renameProperty(object, "name", "label");
        return new ModelIndex(owner.importer, workspace, object, IdGenerator.getId(object), descriptor)
                .withChildren("childrenIdref");
    }
}
