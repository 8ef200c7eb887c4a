/*
 * Lays out the diagram model with the ELK layout engine and writes the computed geometry back into
 * the model's elements. Each call to layout() builds a fresh ELK graph. Constraint groups are
 * indexed first, then nodes and ports are created under their resolved parents, and edges are
 * added between shapes that already have an ELK counterpart. After the engine runs and the model
 * commits, node and port bounds and edge routes are copied back. ELK's parent-relative coordinates
 * become absolute by summing ancestor positions, and the label refresh is posted to the Swing
 * thread through EdgeRefreshTask.
 */
package diagram.elk;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.eclipse.elk.core.RecursiveGraphLayoutEngine;
import org.eclipse.elk.core.util.BasicProgressMonitor;
import org.eclipse.elk.graph.ElkBendPoint;
import org.eclipse.elk.graph.ElkConnectableShape;
import org.eclipse.elk.graph.ElkEdge;
import org.eclipse.elk.graph.ElkEdgeSection;
import org.eclipse.elk.graph.ElkNode;
import org.eclipse.elk.graph.ElkPort;
import org.eclipse.elk.graph.util.ElkGraphUtil;

import app.connections.AlvotorConnection;
import app.connections.AssociationConnection;
import app.diagram.ComponentBase;
import app.diagram.ConstraintGroup;
import app.model.DiagramElement;
import app.diagram.DiagramElement2;
import app.diagram.DiagramModel;
import app.elkmapping.EdgeOffsets;
import app.elkmapping.ElkIdMapper;
import app.elkmapping.LayoutMapping;
import app.elements.CommentNode;
import app.elements.ConnectablePort;
import app.nodes.ConnectorNode;

/**
 * All ELK lookups are kept in per-run maps on the instance, and layout() clears them at the start
 * of each call, so a builder can be reused for repeated layouts of the same model.
 */
public class ElkLayoutBuilder
{

    /**
     * Supplies the elements and root that are read during a run, and receives commitChanges once
     * the engine has finished.
     */
    private final DiagramModel model;

    public ElkLayoutBuilder(DiagramModel model)
    {
        this.model = model;
    }

    /**
     * Maps each member of a ConstraintGroup to its group, and resolveParent prefers this over the
     * element's own parent. If an element is listed in two groups, the group that comes later in
     * element order wins, because put overwrites the earlier entry.
     */
    private final Map<DiagramElement2, ConstraintGroup> groupOf = new HashMap<DiagramElement2, ConstraintGroup>();

   // Registers the ELK graph elements under the ids of the diagram elements
    private final ElkIdMapper elkIds = new ElkIdMapper();

    /**
     * Returns the element's group when it has one, otherwise its model parent. Node creation and
     * the bounds offset walk both use this, so both nest members under their group in the same
     * way.
     */
    private DiagramElement resolveParent( DiagramElement2 e)
    {
        ConstraintGroup g = this.groupOf.get( e);
        if ( g != null) return (DiagramElement) g;
        return e.getParent();
    }

    /**
     * The first pass must finish before any node is created, because createNode asks resolveParent
     * for parents. If a member came before its group and groups were recorded on the fly, the
     * member would land under its model parent instead.
     */
    private void indexElements()
    {
        // Elements may be added to the model in any order - first record the group of every group member,
        // then create the nodes and ports so that members are placed under their group
        DiagramElement[] allElements = this.getAllElements();

        for ( DiagramElement e : allElements)
        {
            if ( e instanceof ConstraintGroup)
            {
                ConstraintGroup g = (ConstraintGroup) e;

                DiagramElement2[] members = g.getMembers();
                if ( members != null)
                    for ( DiagramElement2 m : members)
                        this.groupOf.put( m, g);
            }
        }

        for ( DiagramElement e : allElements)
            if ( e instanceof DiagramElement2)
            {
                DiagramElement2 e2 = (DiagramElement2) e;

                // These kinds get no ELK node or port. Any connector touching one therefore finds
                // a null end in createEdges and gets no edge, and applyNodeBounds leaves their
                // bounds as they were.
                if ( e2 instanceof ConnectorNode || e2 instanceof CommentNode)
                    continue;

                convertElement( e2);
            }
    }

    /**
     * An element counts as a port when its type name is "Port" or "SysMLFlowPort", or when it is a
     * ConnectablePort whose isPort() returns true; everything else becomes a node.
     */
    private static boolean isPort(DiagramElement2 e)
    {
        if ( "Port".equals( e.getTypeName()) || "SysMLFlowPort".equals( e.getTypeName()))
            return true;

        // Fallback: a ConnectablePort that reports itself as a port
        if ( e instanceof ConnectablePort && ((ConnectablePort) e).isPort())
            return true;

        return false;
    }

    private void convertElement( DiagramElement2 e)
    {
        if ( isPort( e))
            this.createPort( e);
        else
            this.createNode( e);
    }

    /**
     * Memoized through nodeMap and recursive on the resolved parent, so a node's whole ancestor
     * chain exists before the node does. Repeated calls for the same element return the same ELK
     * node.
     */
    private ElkNode createNode( DiagramElement2 e)
    {
        ElkNode existing = this.findNode( e);

        if ( existing != null)
            return existing;

        // Resolve the parent node first; elements without a DiagramElement2 parent go under the root node
        DiagramElement p = resolveParent( e);
        ElkNode parent = p instanceof DiagramElement2
                ?
                this.createNode( (DiagramElement2) p)
                :
                 this.rootNode;

        // The first time a node is used as a parent it is registered as a container, and
        // placedNodes keeps that to once per run. The cast holds because a parent other than
        // rootNode only comes from the DiagramElement2 branch.
        if ( parent != this.rootNode && !placedNodes.contains( parent))
        {
            placedNodes.add( parent);
            this.registerContainerId( parent, (DiagramElement2) p);
        }

        // Only the size is given to ELK; the position is left for the engine to assign.
        ElkNode result = ElkGraphUtil.createNode( parent);
        result.setDimensions( e.getWidth(), e.getHeight());
        // register the elk id for export
        this.registerNodeId( result, e);

        this.mapNode( e, result);

        return result;
    }

    private final Map<DiagramElement2, ElkNode> nodeMap = new HashMap<DiagramElement2, ElkNode>();

    private ElkNode findNode( DiagramElement2 e)
    {
        return this.nodeMap.get( e);
    }

    /**
     * Same memoized pattern as createNode. The port is attached to the resolved parent's ELK node,
     * which may be created here, or to rootNode when the parent is not a DiagramElement2.
     */
    private ElkPort createPort( DiagramElement2 e)
    {
        ElkPort existing = this.findPort( e);

        if ( existing != null)
            return existing;

        DiagramElement p = resolveParent( e);
        ElkNode parent = p instanceof DiagramElement2
                ?
                this.createNode( (DiagramElement2) p)
                :
                 this.rootNode;

        ElkPort result = ElkGraphUtil.createPort( parent);
        result.setDimensions( e.getWidth(), e.getHeight());
        // register the elk id for export
        this.registerPortId( result, e);

        this.mapPort( e, result);

        return result;
    }

    private final Map<DiagramElement2, ElkPort> portMap = new HashMap<DiagramElement2, ElkPort>();

    private ElkPort findPort( DiagramElement2 e)
    {
        return this.portMap.get( e);
    }

    /**
     * Replaced at the start of every layout() call and null before the first one; all nodes, ports
     * and edges of a run hang under it.
     */
    private ElkNode rootNode;

    private LayoutMapping idMapping;

    /**
     * The steps depend on their order: maps must be filled before edges are looked up, and the
     * engine must run before any geometry is copied back into the model.
     */
    public void layout()
    {
        // A new graph each run, so shapes from an earlier run never take part; the maps cleared
        // below would otherwise point into the old graph.
        this.rootNode = ElkGraphUtil.createGraph();

        this.nodeMap.clear();
        this.portMap.clear();
        this.edgeMap.clear();
        this.placedNodes.clear();
        this.groupOf.clear();

        this.idMapping = new LayoutMapping();

        // Must follow the creation of rootNode so the model root is mapped to the current graph.
        this.mapModelRoots();
        indexElements();

        // Runs after indexElements because each edge end is looked up in nodeMap and portMap.
        this.createEdges();

        // After this call each node and port position is relative to its ELK parent, and edge
        // points are relative to the edge's containing node.
        new RecursiveGraphLayoutEngine().layout( this.rootNode, new BasicProgressMonitor());

        // The model commit comes before the bounds and routes are written into the elements.
        this.commitLayout();

        this.applyNodeBounds();

        this.applyEdgeLayout();

        // Update the connecting points of connectors attached to other connectors
        clearConnectingPoints();
    }


    /**
     * Updates the connecting point properties of connectors that start or end on another connector.
     */
    private void clearConnectingPoints()
    {
        // Connectors attached to another connector got no ELK edge, and applyEdgeLayout skips
        // them, so this pass is the only notice they get after the layout.
        for ( DiagramElement element : this.getAllElements())
        {
            if ( element instanceof ComponentBase)
            {
                ComponentBase component = (ComponentBase) element;

                ComponentBase sourceComponent = component.getFromConnector();
                ComponentBase targetComponent = component.getToConnector();

                if ( sourceComponent != null)
                    component.firePropertyChange("layoutConnectingPointForFromConnector");

                if ( targetComponent != null)
                    component.firePropertyChange("layoutConnectingPointForToConnector");
            }
        }
    }

    private void commitLayout()
    {
        this.model.commitChanges();
    }

    /**
     * Adds the position of the context node and of every ancestor up to the root. For example,
     * (5,7) in a node at (10,20) whose parent sits at (100,0) and whose root is at (0,0) gives
     * (115,27).
     */
    private Point2D toAbsolutePoint(double ox, double oy, ElkNode context)
    {
        while ( context != null)
        {
            ox += context.getX();
            oy += context.getY();
            context = context.getParent();
        }

        return new Point2D.Double( ox, oy);
    }

    /**
     * Edge points are made absolute against the edge's containing node, the node ELK gives them
     * relative to.
     */
    private void applyEdgeLayout()
    {
        DiagramElement[] elements = this.getAllElements();

        // Edges with labels, refreshed later on the Swing thread
        final List<ComponentBase> labelOffsetEdges = new ArrayList<ComponentBase>();

        for ( DiagramElement e : elements)
            if ( e instanceof ComponentBase)
            {
                ComponentBase c = (ComponentBase) e;
                ElkEdge edge = findEdge( c);

                if ( edge == null)
                    continue;

                // Only the first section is used. When ELK produced none, the connector is left
                // with no points, and the property change below is fired in both cases.
                if ( edge.getSections().size() > 0)
                {
                    ElkEdgeSection section = edge.getSections().get( 0);

                    // Section coordinates are relative to this node, which updateContainment chose
                    // in createEdges, so the absolute conversion starts here.
                    ElkNode adjust = edge.getContainingNode();

                    c.clearPoints();

                    Point2D p = this.toAbsolutePoint( section.getStartX(), section.getStartY(), adjust);

                    // The int casts truncate, so 12.9 becomes 12.
                    c.addPoint( (int)p.getX(), (int)p.getY());

                    for ( ElkBendPoint b : section.getBendPoints())
                    {
                        Point2D b2 = this.toAbsolutePoint( b.getX(), b.getY(), adjust);
                        c.addPoint( (int)b2.getX(), (int)b2.getY());
                    }

                    p = this.toAbsolutePoint( section.getEndX(), section.getEndY(), adjust);
                    c.addPoint( (int)p.getX(), (int)p.getY());

                    c.firePropertyChange( "6UdFrPl2Dg");
                }
                else
                {
                    c.clearPoints();
                    c.firePropertyChange( "6UdFrPl2Dg");
                }

                c.refreshPoints();


                // Apply the stored offsets of the elements attached to this connector
                if ( c instanceof AlvotorConnection || c instanceof AssociationConnection)
                {
                    // The offsets hold an origin plus, for each attached element, a pair of
                    // rectangles: the first places the element and the second, which may be null,
                    // places its joint. For example, origin (100,50) with r1 at (10,-5) puts the
                    // element at (110,45).
                    EdgeOffsets eo = EdgeOffsets.forConnector( c);
                    if ( eo != null)
                    {
                        Point origin = eo.origin;
                        for ( DiagramElement inner : eo.elementBounds.keySet())
                        {
                            Rectangle[] re = eo.elementBounds.get( inner);

                            Rectangle r1 = re[0];
                            Rectangle r2 = re[1];

                            inner.setX( origin.x + r1.x);
                            inner.setY( origin.y + r1.y);

                            // apply to joint
                            if ( r2 != null)
                            {
                                inner.getJoint().setX( origin.x + r2.x);
                                inner.getJoint().setY( origin.y + r2.y);
                            }

                            inner.firePropertyChange( "6UdFrPl2Dg");

                            // This second property change is fired only for elements that have no
                            // joint rectangle.
                            if ( r2 == null)
                            {
                                inner.firePropertyChange( "nRtCp");
                            }

                       }
                   }
                }

                // Labeled edges are refreshed after the layout in one shared task
                if ( c.getFromLabel() != null || c.getToLabel() != null)
                    labelOffsetEdges.add( c);
            }

        // ONE invokeLater for all labeled edges, not one per edge.
        if ( !labelOffsetEdges.isEmpty())
            SwingUtilities.invokeLater( new EdgeRefreshTask( this, labelOffsetEdges));
    }

    /**
     * Holds only connectors that got an ELK edge in createEdges; findEdge returns null for all
     * others.
     */
    private final Map<ComponentBase, ElkEdge> edgeMap = new HashMap<ComponentBase, ElkEdge>();

    private ElkEdge findEdge( ComponentBase c)
    {
        return this.edgeMap.get( c);
    }

    /**
     * Node bounds come straight from ELK. Port bounds are nudged relative to their parent's
     * border. Both are then shifted by the summed positions of the resolved ancestors to make them
     * absolute.
     */
    private void applyNodeBounds()
    {
        for ( DiagramElement e : this.getAllElements())
            if ( e instanceof DiagramElement2)
            {
                DiagramElement2 e2 = (DiagramElement2) e;

                if ( e2 instanceof ConnectorNode || e2 instanceof CommentNode)
                    continue;

                Rectangle2D.Double bounds = new Rectangle2D.Double();

                ElkNode node = this.findNode( e2);
                if ( node != null)
                {
                    bounds.x = node.getX();
                    bounds.y = node.getY();
                    bounds.width = node.getWidth();
                    bounds.height = node.getHeight();
                }
                else
                {
                    ElkPort port = findPort( e2);

                    if ( port != null)
                    {
                        double x = port.getX();
                        double y = port.getY();
                        double w = port.getWidth();
                        double h = port.getHeight();

                        // Uses the model parent, not the group. A port sticking out on one side is
                        // moved inward by half its size. For example, a port 10 wide at x=-10
                        // moves to -5. On a 100-wide parent, a port at x=95 has 105 > 100 and
                        // moves to 90.
                        if ( e2.getParent() instanceof DiagramElement2)
                        {
                            DiagramElement2 parent = (DiagramElement2) e2.getParent();

                            ElkNode nodeParent = findNode( parent);

                            if ( nodeParent != null)
                            {
                                // With zero offsets, the port is compared against the parent's own
                                // border in the parent's coordinates.
                                double tx = 0; // offset.x
                                double ty = 0; // offset.y

                                double epw = nodeParent.getWidth();
                                double eph = nodeParent.getHeight();

                                if ( x < tx)
                                    x += w / 2;
                                else if ( x + w > tx + epw)
                                    x -= w / 2;

                                if ( y < ty)
                                    y += h / 2;
                                else if ( y + h > (ty + eph))
                                    y -= h / 2;
                            }
                        }

                        bounds.x = x;
                        bounds.y = y;
                        bounds.width = w;
                        bounds.height = h;
                    }
                }

                // Walks the ancestors through resolveParent, so group nodes count too. For
                // example, a node at (10,10) inside a group at (50,20) ends up at (60,30).
                double xoffset = 0;
                double yoffset = 0;
                DiagramElement p = resolveParent( e2);
                while ( p instanceof DiagramElement2)
                {
                    DiagramElement2 parent = (DiagramElement2) p;

                    node = findNode( parent);

                    xoffset += node.getX();
                    yoffset += node.getY();

                    p = resolveParent( parent);
                }

                // The int casts truncate fractional positions and sizes.
                e2.setBounds( (int)(xoffset + bounds.getX()),
                        (int)(yoffset + bounds.getY()),
                        (int)bounds.getWidth(),
                        (int)bounds.getHeight());
                e2.firePropertyChange( "6UdFrPl2Dg");
                e2.firePropertyChange( "nRtCp");
            }
    }

    /**
     * ELK nodes already registered as containers in this run.
     */
    private final HashSet<ElkNode> placedNodes = new HashSet<ElkNode>();

    /**
     * Connectors that start or end on another connector, or on a shape with no ELK node or port,
     * get no ELK edge; applyEdgeLayout skips them because findEdge returns null. Each end is looked
     * up as a node first, then as a port. Each edge lives in the lowest common ancestor of its
     * ends.
     */
    private void createEdges()
    {
        for ( DiagramElement e : this.getAllElements())
            if ( e instanceof ComponentBase)
            {
                ComponentBase c2 = (ComponentBase) e;

                // Only connectors with neither end on another connector are considered.
                if ( c2.getFromConnector() == null && c2.getToConnector() == null)
                {
                    ElkConnectableShape s = findNode( c2.getSource());
                    if ( s == null)
                        s = findPort( c2.getSource());

                    ElkConnectableShape t = findNode( c2.getTarget());
                    if ( t == null)
                        t = findPort( c2.getTarget());

                    if ( s == null || t == null)
                        continue;

                    // The edge is created under the root with one source and one target. Both must
                    // be set before updateContainment, which uses them to move the edge into the
                    // right containing node.
                    ElkEdge edge = ElkGraphUtil.createEdge( this.rootNode);
                    edge.getSources().add( s);
                    edge.getTargets().add( t);
                    ElkGraphUtil.updateContainment( edge);

                    this.mapEdge( c2, edge);
                }
            }
    }

    private void mapEdge( ComponentBase c, ElkEdge elkEdge)
    {
        this.edgeMap.put( c, elkEdge);
    }

    private void mapNode( DiagramElement2 e, ElkNode elkNode)
    {
        this.nodeMap.put( e, elkNode);
    }

    private void mapPort( DiagramElement2 e, ElkPort elkPort)
    {
        this.portMap.put( e, elkPort);
    }

    /**
     * Called afresh by every pass, so each pass sees the model's element list as it is at that
     * moment.
     */
    private DiagramElement[] getAllElements()
    {
        return this.model.getElements();
    }

    // Map the model root to the ElkNode rootNode.
    private void mapModelRoots()
    {
        this.elkIds.mapRoot( this.model.getRoot(), this.rootNode);
    }

// Register the elk node/port of an element under the element's type name.
    private void registerNodeId( ElkNode node, DiagramElement2 element)
    {
        this.elkIds.registerNode( element.getTypeName(), node);
    }

    private void registerPortId( ElkPort port, DiagramElement2 element)
    {
        this.elkIds.registerPort( element.getTypeName(), port);
    }

    /**
     * Used only from createNode, the first time a node becomes the parent of another node.
     */
    private void registerContainerId( ElkNode node, DiagramElement2 element)
    {
        this.elkIds.registerContainer( element.getTypeName(), node);
    }

}
