/*
 * Imports a SysML model from JSON. Block sets, value types, units, quantity kinds, signals, flow
 * specifications and instance specifications become nodes. Compositions, aggregations,
 * dependencies, generalizations and realizations then become links between them. Each array is fed
 * to its own factory, nodes before links, after which the workspace is resolved, the diagram laid
 * out and the import finished.
 */
package app.diagram.json;

import diagram.data.DataModel;
import app.diagram.json2.ActivityDiagramWorkspace;
import app.diagram.json2.BlockSetHandler;
import app.diagram.json2.EdgeFactory;
import app.diagram.json2.ElementHandler;
import app.diagram.json2.NodeFactory;
import app.generation.DiagramDescriptor;

class SysmlModelLoader extends JsonImportTask {

    public SysmlModelLoader(DataModel dataModel, String content, DiagramDescriptor descriptor) {
        super(dataModel, content, descriptor);
    }

    @Override
    protected void build(ActivityDiagramWorkspace workspace) {
        BlockSetHandler blockSets = new BlockSetHandler(workspace);
        NodeFactory valueTypes = new NodeFactory(workspace, "SysMLValueType", "SysMLValueType");
        NodeFactory units = new NodeFactory(workspace, "SysMLUnit", "SysMLUnit");
        NodeFactory quantityKinds = new NodeFactory(workspace, "SysMLQuantityKind", "SysMLQuantityKind");
        // Unlike the other node factories, the one for signals receives Signal as its first type
        // and SysMLSignal as its second.
        NodeFactory signals = new NodeFactory(workspace, "Signal", "SysMLSignal");
        NodeFactory flowSpecifications = new NodeFactory(workspace, "SysMLFlowSpecification", "SysMLFlowSpecification");
        NodeFactory instanceSpecifications = new NodeFactory(workspace, "InstanceSpecification", "InstanceSpecification");

        CompositionImporter compositions = new CompositionImporter(this, workspace);
        AggregationImporter aggregations = new AggregationImporter(this, workspace);
        // Dependencies, generalizations and realizations go through configured EdgeFactory
        // instances, while compositions and aggregations use their own importer classes.
        EdgeFactory dependencies = new EdgeFactory(workspace, "Dependency", "Dependency").configured();
        EdgeFactory generalizations = new EdgeFactory(workspace, "Generalization", "Generalization").configured();
        EdgeFactory realizations = new EdgeFactory(workspace, "Realization", "Realization").configured();

        // blocks is read directly and must be present as an array; every other key is read through
        // ElementHandler.getArray.
        json.get("blocks").getAsJsonArray().forEach(blockSets);
        ElementHandler.getArray(json, "valueTypes").forEach(valueTypes);
        ElementHandler.getArray(json, "units").forEach(units);
        ElementHandler.getArray(json, "quantityKinds").forEach(quantityKinds);
        ElementHandler.getArray(json, "signals").forEach(signals);
        ElementHandler.getArray(json, "flowSpecifications").forEach(flowSpecifications);
        ElementHandler.getArray(json, "instanceSpecifications").forEach(instanceSpecifications);

        // The link passes start only after every node array has been fed, so both ends of each
        // link have already been handed to a node factory.
        ElementHandler.getArray(json, "compositions").forEach(compositions);
        ElementHandler.getArray(json, "aggregations").forEach(aggregations);
        ElementHandler.getArray(json, "dependencies").forEach(dependencies);
        ElementHandler.getArray(json, "generalizations").forEach(generalizations);
        ElementHandler.getArray(json, "realizations").forEach(realizations);

        workspace.resolve();
        DiagramLayoutHelper.layout(getDiagram());
        finishImport();
    }
}
