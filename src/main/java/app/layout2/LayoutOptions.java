/*
 * Holds ELK layout property sets in four groups (diagram, shape, port and container), each a base
 * set plus overrides keyed by type name. The constructor fills the base sets and registers the
 * overrides. The apply methods then copy the base set and the matching override into a holder the
 * caller supplies, so an override beats the base and an unknown key gets the base alone.
 * Registered holders are only read when merging. The public base holders can be changed by any
 * caller, and those changes reach every later merge.
 */
package app.layout2;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.elk.alg.layered.options.CycleBreakingStrategy;
import org.eclipse.elk.alg.layered.options.LayerConstraint;
import org.eclipse.elk.alg.layered.options.LayeredOptions;
import org.eclipse.elk.core.math.ElkPadding;
import org.eclipse.elk.core.math.KVector;
import org.eclipse.elk.core.options.CoreOptions;
import org.eclipse.elk.core.options.Direction;
import org.eclipse.elk.core.options.EdgeRouting;
import org.eclipse.elk.core.options.HierarchyHandling;
import org.eclipse.elk.core.options.SizeConstraint;
import org.eclipse.elk.graph.properties.IProperty;
import org.eclipse.elk.graph.properties.IPropertyHolder;
import org.eclipse.elk.graph.properties.MapPropertyHolder;

import app.log.ErrorLog;

public class LayoutOptions {
    /**
     * Copied into every diagram holder first, then overlaid by the diagramOptions entry for the
     * type.
     */
    private final IPropertyHolder baseDiagramOptions;
    /**
     * Maps a diagram type name to just the properties it overrides.
     */
    private final Map<String, IPropertyHolder> diagramOptions = new HashMap<String, IPropertyHolder>();

    /**
     * Starts empty, so a shape gets only its registered override unless a caller adds properties
     * here.
     */
    public final IPropertyHolder shapeBaseOptions;
    private Map<String, IPropertyHolder> shapeOptions = new HashMap<String, IPropertyHolder>();

    public final IPropertyHolder portBaseOptions;
    private Map<String, IPropertyHolder> portOptions = new HashMap<String, IPropertyHolder>();

    public final IPropertyHolder containerBaseOptions;
    private Map<String, IPropertyHolder> containerOptions = new HashMap<String, IPropertyHolder>();

    public LayoutOptions() {
        // INCLUDE_CHILDREN lays out nested containers in the same ELK run as the top level rather
        // than in one run per level.
        baseDiagramOptions = new MapPropertyHolder()
                .setProperty(CoreOptions.ALGORITHM, "org.eclipse.elk.layered")
                .setProperty(CoreOptions.HIERARCHY_HANDLING, HierarchyHandling.INCLUDE_CHILDREN)
                .setProperty(CoreOptions.PADDING, new ElkPadding(100.0, 50.0))
                .setProperty(LayeredOptions.SPACING_NODE_NODE_BETWEEN_LAYERS, 100.0)
                .setProperty(CoreOptions.SPACING_NODE_NODE, 50.0)
                .setProperty(LayeredOptions.SPACING_EDGE_NODE_BETWEEN_LAYERS, 40.0);
        // Only the listed keys are overridden; the algorithm and the other base keys still come
        // from the base set. Node spacing rises to 300 from the base 50.
        registerDiagram("CommunicationDiagram", new MapPropertyHolder()
                .setProperty(CoreOptions.PADDING, new ElkPadding(100.0, 300.0))
                .setProperty(LayeredOptions.SPACING_NODE_NODE_BETWEEN_LAYERS, 200.0)
                .setProperty(CoreOptions.SPACING_NODE_NODE, 300.0)
        );
        registerDiagram("ConversationDiagram", new MapPropertyHolder()
                .setProperty(LayeredOptions.SPACING_NODE_NODE_BETWEEN_LAYERS, 250.0)
                .setProperty(CoreOptions.SPACING_NODE_NODE, 150.0)
        );

        // Each type gets its own holder containing only a downward direction.
        String directionDownDiagrams[] = { "ObjectDiagram", "EPCDiagram", "ProcessMapDiagram", "BlockDefinitionDiagram" };
        for(String directionDownDiagram : directionDownDiagrams) {
            registerDiagram(directionDownDiagram, new MapPropertyHolder().setProperty(CoreOptions.DIRECTION, Direction.DOWN));
        }
        // MODEL_ORDER breaks cycles by reversing edges that point backwards in the input order of
        // the nodes.
        registerDiagram("StateDiagram", new MapPropertyHolder()
                .setProperty(CoreOptions.DIRECTION, Direction.DOWN)
                .setProperty(LayeredOptions.CYCLE_BREAKING_STRATEGY, CycleBreakingStrategy.MODEL_ORDER));

        // Between-layer spacing drops to 30 from the base 100, and edges are routed as polylines.
        registerDiagram("Flowchart", new MapPropertyHolder()
                .setProperty(CoreOptions.DIRECTION, Direction.DOWN)
                .setProperty(LayeredOptions.SPACING_NODE_NODE_BETWEEN_LAYERS, 30.0)
                .setProperty(LayeredOptions.EDGE_ROUTING, EdgeRouting.POLYLINE)
                .setProperty(LayeredOptions.SPACING_EDGE_NODE, 50.0)
        );

        // Partitioning only changes the layering of nodes that carry a partition value.
        String alvoTorDiagrams[] = { "AlvoTorDiagram", "AlvoTorNEXTDiagram" };
        for(String alvoTorDiagram : alvoTorDiagrams) {
            registerDiagram(alvoTorDiagram, new MapPropertyHolder()
                            .setProperty(CoreOptions.DIRECTION, Direction.DOWN)
                            .setProperty(LayeredOptions.SPACING_NODE_NODE_BETWEEN_LAYERS, 30.0)
                            .setProperty(CoreOptions.PARTITIONING_ACTIVATE, true)
            );
        }

        shapeBaseOptions = new MapPropertyHolder();
        // FIRST keeps initial pseudo-states in the first layer, which is the top when the
        // direction is DOWN, as StateDiagram sets.
        registerShape("InitialPseudoState", new MapPropertyHolder().setProperty(LayeredOptions.LAYERING_LAYER_CONSTRAINT, LayerConstraint.FIRST));

        portBaseOptions = new MapPropertyHolder();

        // The MINIMUM_SIZE constraint is what makes ELK enforce NODE_SIZE_MINIMUM, so containers
        // stay at least 100x100. No padding is set here; it comes only from the per-container
        // entries.
        containerBaseOptions = new MapPropertyHolder()
            .setProperty(LayeredOptions.SPACING_NODE_NODE_BETWEEN_LAYERS, 100.0)
            .setProperty(CoreOptions.SPACING_NODE_NODE, 50.0)
            .setProperty(LayeredOptions.SPACING_EDGE_NODE_BETWEEN_LAYERS, 40.0)
            .setProperty(CoreOptions.NODE_SIZE_CONSTRAINTS, java.util.EnumSet.of(SizeConstraint.MINIMUM_SIZE))
            .setProperty(CoreOptions.NODE_SIZE_MINIMUM, new KVector(100.0, 100.0) ); // width, height
        // Node also tightens sibling spacing to 30 from 50; every other container entry changes
        // only the padding.
        registerContainer("Node", new MapPropertyHolder().setProperty(CoreOptions.PADDING, new ElkPadding(50.0, 20.0, 10.0, 10.0)).setProperty(CoreOptions.SPACING_NODE_NODE, 30.0));
        registerContainer("Package", new MapPropertyHolder().setProperty(CoreOptions.PADDING, new ElkPadding(50.0, 10.0, 10.0, 10.0)));
        registerContainer("System", new MapPropertyHolder().setProperty(CoreOptions.PADDING, new ElkPadding(30.0, 10.0, 10.0, 10.0)));
        String structuredShapes[] = { "StructuredClass", "Part" };
        for(String structuredShape : structuredShapes) {
            registerContainer(structuredShape, new MapPropertyHolder().setProperty(CoreOptions.PADDING, new ElkPadding(26.0, 10.0, 10.0, 10.0)));
        }
        registerContainer("Component", new MapPropertyHolder().setProperty(CoreOptions.PADDING, new ElkPadding(40.0, 10.0, 10.0, 10.0)));
        registerContainer("State2", new MapPropertyHolder().setProperty(CoreOptions.PADDING, new ElkPadding(20.0, 10.0, 10.0, 10.0)));
        registerContainer("BPPool", new MapPropertyHolder().setProperty(CoreOptions.PADDING, new ElkPadding(20.0, 10.0, 20.0, 30.0)));
        registerContainer("BPSubProcess", new MapPropertyHolder().setProperty(CoreOptions.PADDING, new ElkPadding(40.0, 20.0, 20.0, 20.0)));
        String groupings[] = { "AlvoTorGrouping", "AlvoTorNEXTCommonGrouping" };
        for(String grouping : groupings) {
            registerContainer(grouping, new MapPropertyHolder().setProperty(CoreOptions.PADDING, new ElkPadding(30.0, 10.0, 10.0, 10.0)));
        }
        registerContainer("SysMLBlock", new MapPropertyHolder().setProperty(CoreOptions.PADDING, new ElkPadding(36.0, 10.0, 10.0, 10.0)));

        String c4Shapes[] = { "C4modelSoftwareSystem", "C4modelContainer", "C4modelDeploymentNode", "C4modelGroup" };
        for(String c4Shape : c4Shapes) {
            // These shapes put 60 in the third padding value, while C4modelComponent puts it in
            // the first, so the larger gap falls on a different side.
            registerContainer(c4Shape, new MapPropertyHolder().setProperty(CoreOptions.PADDING, new ElkPadding(20.0, 20.0, 60.0, 20.0)));
        }
        registerContainer("C4modelComponent", new MapPropertyHolder().setProperty(CoreOptions.PADDING, new ElkPadding(60.0, 20.0, 20.0, 20.0)));
    }

    /**
     * A repeated key logs a warning and the later holder replaces the earlier one. The register
     * methods are private and are called only from the constructor, so the entries are fixed once
     * it ends.
     */
    private void registerDiagram(String diagramTypeKey, IPropertyHolder options) {
        if (diagramOptions.keySet().contains(diagramTypeKey))
            ErrorLog.warn("!!!!!!!!!! WARNING !!!!!!!!!!!!!!!!!!!!!!!!!! registered 2 times, diagram: " + diagramTypeKey);
        diagramOptions.put(diagramTypeKey, options);
    }

    private void registerShape(String shapeKey, IPropertyHolder options) {
        if (shapeOptions.keySet().contains(shapeKey))
            ErrorLog.warn("!!!!!!!!!! WARNING !!!!!!!!!!!!!!!!!!!!!!!!!! registered 2 times, shape: " + shapeKey);
        shapeOptions.put(shapeKey, options);
    }

    private void registerPort(String portKey, IPropertyHolder options) {
        if (portOptions.keySet().contains(portKey))
            ErrorLog.warn("!!!!!!!!!! WARNING !!!!!!!!!!!!!!!!!!!!!!!!!! registered 2 times, port: " + portKey);
        portOptions.put(portKey, options);
    }

    private void registerContainer(String containerKey, IPropertyHolder options) {
        if (containerOptions.keySet().contains(containerKey))
            ErrorLog.warn("!!!!!!!!!! WARNING !!!!!!!!!!!!!!!!!!!!!!!!!! registered 2 times, container: " + containerKey);
        containerOptions.put(containerKey, options);
    }

    public void applyDiagramOptions(String diagramTypeKey, IPropertyHolder options) {
        mergeOptions(diagramTypeKey, options, baseDiagramOptions, diagramOptions);
    }

    public void applyShapeOptions(String shapeTypeKey, IPropertyHolder options) {
        mergeOptions(shapeTypeKey, options, shapeBaseOptions, shapeOptions);
    }

    public void applyPortOptions(String portTypeKey, IPropertyHolder options) {
        mergeOptions(portTypeKey, options, portBaseOptions, portOptions);
    }

    public void applyContainerOptions(String containerTypeKey, IPropertyHolder options) {
        mergeOptions(containerTypeKey, options, containerBaseOptions, containerOptions);
    }

    /**
     * Order matters: the base set goes in first and the override second, so a key present in both
     * ends with the override value. For example, Flowchart yields between-layer spacing 30 over
     * the base 100 while keeping the base padding. Properties the caller had already set survive
     * unless either source names them, in which case they are overwritten.
     */
    public void mergeOptions(String specificOptionKey, IPropertyHolder options, IPropertyHolder baseOptions, Map<String, IPropertyHolder> specificOptions) {
        for (IProperty property : baseOptions.getAllProperties().keySet()) {
            options.setProperty(property, baseOptions.getProperty(property));
        }
        // A type with no registered override, including an unknown name, leaves the holder with
        // the base values only.
        IPropertyHolder specificDiagramOptions = specificOptions.get(specificOptionKey);
        if (specificDiagramOptions != null) {
            for (IProperty property : specificDiagramOptions.getAllProperties().keySet()) {
                options.setProperty(property, specificDiagramOptions.getProperty(property));
            }
        }
    }
}
