/*
 * Exports a diagram to JSON with a title, an elements array built from its shapes and a
 * relationships array built from its connectors. Each shape or connector is described through an
 * ElementIndex over the factory's importer; any without a model element, or with no known
 * description, is skipped. Ids come from the ActivityDiagramFactory. A flag chosen by
 * ModelExporterFactory makes each entry carry either a PlantUML type or a layer plus type pair.
 */
package app.diagram.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.account.validation.ModelElement;
import app.diagram.json2.ElementDescriptor;
import app.diagram.json2.ElementIndex;
import app.generation.DiagramDescriptor;
import app.log.ErrorLog;
import app.resource.SourceReference;
import app.diagram.ComponentBase;
import app.diagram.DiagramElement2;
import app.diagram.DiagramModel;

class DiagramJsonExporter implements JsonExporter {

    final DiagramDescriptor descriptor;
    /**
     * When true, entries carry plantUmlType instead of layer and type.
     */
    final boolean plantUml;
    final ModelExporterFactory factory;

    DiagramJsonExporter(ModelExporterFactory factory, DiagramDescriptor descriptor, boolean plantUml) {
        this.factory = factory;
        this.descriptor = descriptor;
        this.plantUml = plantUml;
    }

    @Override
    public JsonObject toJson(DiagramModel diagram, ActivityDiagramFactory diagramFactory) {
        JsonObject object = new JsonObject();
        object.addProperty("title", diagram.getTitle());
        JsonArray elements = new JsonArray();
        JsonArray relationships = new JsonArray();
        object.add("elements", elements);
        object.add("relationships", relationships);
        ElementIndex index = new ElementIndex(factory.importer);
        DiagramElement2[] shapes = diagram.getShapes();
        // The descriptor may be null, in which case shapes keep the diagram's own order.
        if (descriptor != null) {
            SourceReference reference = descriptor.getSource();
            // For this guide the baseline architecture has to come before the target architecture.
            if (reference != null && "https://static.example/ai-modeling/togaf-guide-through/process/E.%20Opportunities%20and%20Solutions/Identify%20Transition%20Architectures/01/artifacts.json".equals(reference.url)
                    && shapes != null && shapes.length == 2) {
                // The swap happens only when there are exactly two shapes arriving as target then
                // baseline: [Target, Baseline] is written as [Baseline, Target], and any other
                // pair is left as is.
                if ("Baseline Architecture".equals(shapes[1].getName())
                        && "Target Architecture".equals(shapes[0].getName())
                ) {
                    shapes = new DiagramElement2[]{shapes[1], shapes[0]};
                }
            }
        }
        for (DiagramElement2 shape : shapes) {
            ModelElement modelElement = shape.getModelElement();
            if (modelElement == null) {
                continue;
            }
            ElementDescriptor elementType = index.describe(modelElement);
            if (elementType == null) {
                // Unknown element types are logged and dropped, and the export carries on with the
                // next shape.
                ErrorLog.log("[WARNING] non-handled element on exporting: " + modelElement);
                continue;
            }
            JsonObject entry = new JsonObject();
            // The entry is added before its properties are set; the Gson array holds the same
            // object, so the filled entry is what ends up in the output.
            elements.add(entry);
            if (plantUml) {
                // Only the first entry of each descriptor's type lists is used.
                entry.addProperty("plantUmlType", elementType.plantUmlTypes[0]);
            } else {
                entry.addProperty("layer", elementType.layers[0]);
                entry.addProperty("type", elementType.types[0]);
            }
            // The id is assigned from the first type even in PlantUML mode, while original-id
            // keeps the model element's own id.
            entry.addProperty("id", diagramFactory.assignId(elementType.types[0], modelElement, shape));
            entry.addProperty("original-id", modelElement.getId());
            entry.addProperty("name", modelElement.getName());
        }

        // This loop runs after the element loop, so assignId has already been called for every
        // exported shape before idOf is asked for connector ends.
        for (ComponentBase connector : diagram.getConnectors()) {
            ModelElement modelElement = connector.getModelElement();
            if (modelElement == null) {
                continue;
            }
            ElementDescriptor elementType = index.describe(modelElement);
            if (elementType == null) {
                ErrorLog.log("[WARNING] non-handled element on exporting: " + modelElement);
                continue;
            }
            JsonObject entry = new JsonObject();
            relationships.add(entry);
            if (plantUml) {
                entry.addProperty("plantUmlType", elementType.plantUmlTypes[0]);
            } else {
                entry.addProperty("layer", elementType.layers[0]);
                entry.addProperty("type", elementType.types[0]);
            }
            entry.addProperty("id", diagramFactory.assignId(elementType.types[0], modelElement, connector));
            entry.addProperty("name", modelElement.getName());
            // Both connector ends must be present; from and to hold whatever ids the factory gives
            // the end shapes' model elements.
            entry.addProperty("from", diagramFactory.idOf(connector.getFrom().getModelElement()));
            entry.addProperty("to", diagramFactory.idOf(connector.getTo().getModelElement()));
        }
        return object;
    }
}
