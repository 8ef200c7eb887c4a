/*
 * Lays out a diagram model with ELK by building a graph from its elements, running ELK's recursive
 * layout engine and writing the computed positions back onto the elements. layout() runs the whole
 * pass: it makes a fresh root graph and applies its options, creates nodes and ports (each parent
 * before its children, through recursion), creates edges for the connections, runs ELK, commits
 * the model, and then copies node bounds and edge routes back. The element-to-node,
 * element-to-port, node-to-layer, connection-to-edge and edge-to-flip maps tie these steps
 * together, so each later step finds the shapes that earlier steps made. Call setExpandForLabels
 * and setDirection before layout(), since they are read only while the graph is being built.
 */
package app.layout;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.eclipse.elk.alg.layered.options.LayerConstraint;
import org.eclipse.elk.alg.layered.options.LayeredOptions;
import org.eclipse.elk.core.RecursiveGraphLayoutEngine;
import org.eclipse.elk.core.options.CoreOptions;
import org.eclipse.elk.core.options.Direction;
import org.eclipse.elk.core.util.BasicProgressMonitor;
import org.eclipse.elk.graph.ElkBendPoint;
import org.eclipse.elk.graph.ElkConnectableShape;
import org.eclipse.elk.graph.ElkEdge;
import org.eclipse.elk.graph.ElkEdgeSection;
import org.eclipse.elk.graph.ElkNode;
import org.eclipse.elk.graph.ElkPort;
import org.eclipse.elk.graph.util.ElkGraphUtil;

import app.layout2.LayoutCalculator;
import app.layout2.LayoutOptions;
import app.layout2.LayoutResult;
import app.diagram.ComponentBase;
import app.diagram.ConstraintGroup;
import app.model.DiagramElement;
import app.diagram.DiagramElement2;
import app.diagram.DiagramModel;
import app.model.LayeredDiagramModel;
import app.model.NestingContainer;
import app.model.NodeContainer;
import app.connections.AlvotorConnection;
import app.connections.AssociationConnection;
import app.elements.CommentNode;
import app.elements.ConnectablePort;
import app.nodes.ConnectorNode;
import app.elements.ElementGroup;
import app.elements.PartitionLayer;
import app.elements.PartitionSublayer;
import app.elements.ViewReference;

public class ElkDiagramLayouter {
	private final DiagramModel model;
	/**
	 * When true, createNode enlarges nodes that have more than three connections, along the axis
	 * that runs across the flow direction.
	 */
	private boolean expandForLabels = false;
	/**
	 * Null leaves the root direction as the diagram-type options set it; any other value overrides
	 * it in initGraph.
	 */
	private Direction direction = null;
    /**
     * A new root graph is made on each layout() call; every node with no DiagramElement2 parent is
     * placed directly under it.
     */
    private ElkNode rootNode;
    private LayoutCalculator labelCalculator;
	
	public ElkDiagramLayouter(DiagramModel model) {
		this.model = model;
	}
	
	public ElkDiagramLayouter setExpandForLabels(boolean b) {
		this.expandForLabels = b;
		return this;
	}
	
	public ElkDiagramLayouter setDirection(Direction d) {
		this.direction = d;
		return this;
	}
    
    /**
     * Filled in by the first pass of mapGroups, before any node exists, so resolveParent can place
     * a group member inside its ConstraintGroup instead of its owner.
     */
    private final Map<DiagramElement2, ConstraintGroup> elementToGroup = new HashMap<>();
    private final LayoutOptions layoutOptions = new LayoutOptions();
    private final Map<DiagramElement2, ElkNode> elementNodes = new HashMap<>();
    /**
     * Keyed by ELK node. Ports have no entry, so edges that end on a port never take part in the
     * layer comparison in createEdges.
     */
    private final Map<ElkNode, NodeLayerInfo> nodeInfo = new HashMap<>();
    private final Map<DiagramElement2, ElkPort> elementPorts = new HashMap<>();
    private final Map<ComponentBase, ElkEdge> connectionEdges = new HashMap<>();
    /**
     * Read in applyEdgeRoutes to put a flipped edge's route back into the connection's own
     * source-to-target order.
     */
    private final Map<ElkEdge, EdgeFlip> edgeInfo = new HashMap<>();
    /**
     * Makes sure container options are applied only once to each node that holds children.
     */
    private final HashSet<ElkNode> visitedParents = new HashSet<>();
    
    /**
     * Group membership takes precedence over ownership. If an element belongs to several groups,
     * the group that comes last in the element array wins, because put overwrites the earlier
     * entry.
     */
    private DiagramElement resolveParent(DiagramElement2 element) {
    	ConstraintGroup group = this.elementToGroup.get(element);
    	if (group != null) return group;
    	
    	return element.getOwner();
    }
    
	/**
	 * Runs in two passes. Every group must be mapped before the first shape is created, or
	 * resolveParent would give an early element its owner instead of its group. ConnectorNode and
	 * CommentNode elements get no ELK shape, so createEdges later skips every connection that
	 * touches them.
	 */
	private void mapGroups() {
		DiagramElement[] elements = getElements();
		for (DiagramElement i: elements) {
			if (i instanceof ConstraintGroup) {
				ConstraintGroup group = (ConstraintGroup)i;
				DiagramElement2[] groupElements = group.getMembers();
				if (groupElements != null)
					for (DiagramElement2 element: groupElements)
						this.elementToGroup.put(element, group);
			}
		}
		
        for (DiagramElement i: elements) {
        	if (i instanceof DiagramElement2) {
                DiagramElement2 element = (DiagramElement2)i;
            	if ((element instanceof ConnectorNode) || (element instanceof CommentNode))
            		continue;
                
                this.layoutElement(element);
        	}
        }
	}
	
    /**
     * An element becomes an ELK port if its type name is one of the four listed or if it is a
     * ConnectablePort drawn with a port shape; everything else becomes a node.
     */
    private static boolean isPortLike(DiagramElement2 element) {
        String type = element.getTypeName();
        if ("Port".equals(type) || "SysMLFlowPort".equals(type)
                || "EntryPoint".equals(type) || "ExitPoint".equals(type))
            return true;
        if ((element instanceof ConnectablePort) && ((ConnectablePort)element).isPortShape())
        	return true;
        return false;
    }

    private void layoutElement(DiagramElement2 element) {
        if (isPortLike(element))
            this.createPort(element);
        else
            this.createNode(element);
    }
    
    /**
     * Walks up the parents to the nearest node that sets a direction explicitly. A node that sets
     * none reads ELK's default, UNDEFINED, which is also the answer when no node up to the root
     * sets one.
     */
    private Direction findDirection(ElkNode node) {
    	Direction d = node.getProperty(CoreOptions.DIRECTION);
    	if (Direction.UNDEFINED.equals(d) && (node.getParent() != null))
    		return this.findDirection(node.getParent());
    	return d;
    }

    /**
     * Memoized through elementNodes. The recursive call on the parent creates the parent's node
     * first, so ELK gets a real container for the new node; an element whose parent is not a
     * DiagramElement2 goes under the root.
     */
    private ElkNode createNode(DiagramElement2 element) {
        ElkNode result = getNode(element);
        if (result != null) return result;

        DiagramElement parent = this.resolveParent(element);

        ElkNode parentNode = (parent instanceof DiagramElement2)
                ? createNode((DiagramElement2) parent)
                : rootNode;

        // Container options are applied when a node first receives a child, after its own shape
        // options, so they can override them. The root is excluded because initGraph sets its
        // options.
        if (parentNode != rootNode && !visitedParents.contains(parentNode)) {
            visitedParents.add(parentNode);
            registerNode(parentNode, (DiagramElement2) parent);
        }

        result = ElkGraphUtil.createNode(parentNode);
        int width = element.getWidth();
        int height = element.getHeight();
        // Example: an element with 3 incoming and 2 outgoing connections gives 5*20+40 = 140, so
        // with a DOWN or UP direction its width becomes max(width, 140); with any other direction,
        // UNDEFINED included, its height does. An element with 3 connections is left unchanged.
        if (this.expandForLabels) {
            int conns = element.getIncomingCount() + element.getOutgoingCount();
            if (conns > 3) {
            	int v = conns * 20 + 40;
            	Direction dir = this.findDirection(parentNode);
            	if (Direction.DOWN.equals(dir) || Direction.UP.equals(dir))
            		width = Math.max(width, v);
            	else
            		height = Math.max(height, v);
            }
        }
        result.setDimensions(width, height);
        // createNodeInfo also applies the shape options and works out the partition layer.
        putNode(element, result, this.createNodeInfo(result, element));
        
        return result;
    }

    private ElkNode getNode(DiagramElement2 element) {
        return this.elementNodes.get(element);
    }

    /**
     * Memoized through elementPorts. The port is attached to its parent's node, which is created
     * on demand; a port whose parent is not a DiagramElement2 is attached to the root. Unlike
     * createNode, this path does not apply container options to the parent.
     */
    private ElkPort createPort(DiagramElement2 element) {
        ElkPort result = getPort(element);
        if (result != null)
            return result;

        DiagramElement parent = resolveParent(element);

        ElkNode parentNode = (parent instanceof DiagramElement2)
                ? createNode((DiagramElement2) parent)
                : rootNode;

        result = ElkGraphUtil.createPort(parentNode);
        result.setDimensions(element.getWidth(), element.getHeight());
        registerPort(result, element);
        putPort(element, result);

        return result;
    }

    private ElkPort getPort(DiagramElement2 element) {
        return this.elementPorts.get(element);
    }

    /**
     * The order matters: options must be on the root before shapes are built, nodes and ports must
     * exist before edges can reference them, and ELK must finish before any coordinates are read
     * back.
     */
    public void layout() {
    	this.rootNode = ElkGraphUtil.createGraph();
    	this.labelCalculator = new LayoutCalculator();
    	
		this.initGraph();
        this.mapGroups();
        this.createEdges();
        // In layered models, every node with no incoming edges, counting those on its own ports,
        // is pinned to the first layer. The count is taken after edges are flipped, so a reversed
        // edge counts as incoming at the connection's source.
        if (model instanceof LayeredDiagramModel) {
        	for (ElkNode node: elementNodes.values()) {
        		int incoming = node.getIncomingEdges().size();
        		for (ElkPort port: node.getPorts())
        			incoming += port.getIncomingEdges().size();
        		if (incoming == 0)
        			node.setProperty(LayeredOptions.LAYERING_LAYER_CONSTRAINT, LayerConstraint.FIRST);
        	}
        }
        // ELK writes each node's position relative to its parent, and each edge section relative
        // to the edge's containing node.
        new RecursiveGraphLayoutEngine().layout(rootNode, new BasicProgressMonitor());
        this.finishLayout();
        this.applyNodeBounds();
        this.applyEdgeRoutes();
    }

    private void finishLayout() {
    	this.model.commitLayout();
	}

	/**
	 * Adds the offsets of the container and of every ancestor up to the root. Example: point (10,
	 * 5) in a container at (100, 50) whose parent root sits at (0, 0) gives (110, 55).
	 */
	private Point2D absolutePosition(double x, double y, ElkNode container) {
		for (ElkNode i = container; i != null; i = i.getParent()) {
			x += i.getX();
			y += i.getY();
		}
		return new Point2D.Double(x, y);
	}

	/**
	 * Uses only the first edge section, so the start point, its bend points and the end point make
	 * up the whole route written back.
	 */
	private void applyEdgeRoutes() {
		DiagramElement[] elements = this.getElements();
        for (DiagramElement i: elements) {
        	if (i instanceof ComponentBase) {
        		ComponentBase connection = (ComponentBase)i;
        		ElkEdge edge = this.getEdge(connection);
        		// A connection with no ELK edge, such as one attached to a comment or connector
        		// node, or an edge that ELK gave no section, loses its bend points.
        		if ((edge == null) || (edge.getSections().size() <= 0)) {
        			connection.clearBendPoints();
                    connection.notifyChange("6UdFrPl2Dg");
        		} else {
	        		ElkEdgeSection section = edge.getSections().get(0);
	        		DiagramElement2 srcElm = connection.getSource();
	        		DiagramElement2 targetElm = connection.getTarget();
	        		
	        		ElkNode srcNode2 = this.getNode(srcElm);
	        		if (srcNode2 == null) {
	        			ElkPort port = this.getPort(srcElm);
	        			if (port != null)
	        				srcNode2 = port.getParent();
	        		}
	        		
	        		ElkNode dstNode2 = this.getNode(targetElm);
	        		if (dstNode2 == null) {
	        			ElkPort port = this.getPort(targetElm);
	        			if (port != null)
	        				dstNode2 = port.getParent();
	        		}
	        		
	        		ElkNode container = edge.getContainingNode();
	        		
	        		// The start and end points are stored as bend points too, so the connection's
	        		// point list holds the complete route.
	        		Collection<Point> points = new ArrayList<>();
	        		
	        		Point2D srcPoint = this.absolutePosition(section.getStartX(), section.getStartY(), container);
	        		// The int cast truncates toward zero, so fractional ELK coordinates lose their
	        		// fraction.
	        		points.add(new Point((int)srcPoint.getX(), (int)srcPoint.getY()));
	        		
	        		for (ElkBendPoint point: section.getBendPoints()) {
	        			Point2D p2 = this.absolutePosition(point.getX(), point.getY(), container);
	        			points.add(new Point((int)p2.getX(), (int)p2.getY()));
	        		}
	        		
	        		Point2D dstPoint = this.absolutePosition(section.getEndX(), section.getEndY(), container);
	        		points.add(new Point((int)dstPoint.getX(), (int)dstPoint.getY()));
		            
		            EdgeFlip flip = this.edgeInfo.get(edge);
		            // A flipped edge was built from target to source, so its points are reversed
		            // to run from the connection's source to its target again.
		            if (flip.reversed) {
			            ArrayList<Point> points2 = new ArrayList<>();
			            for (Point point: points)
			            	points2.add(0, point);
			            points = points2;
		            }
		            
	        		connection.clearBendPoints();
		            for (Point point: points)
		            	connection.addBendPoint(point);
		            connection.notifyChange("6UdFrPl2Dg");
        		}
        		
        		// Refreshed before label layout, so the calculator sees the new route.
        		connection.refresh();
        		
        		// For these two connection types, each child rectangle pair holds the child's
        		// offset from the anchor at index 0 and an optional label offset at index 1; a
        		// child without a label offset gets only the second change notification.
        		if ((connection instanceof AlvotorConnection) || (connection instanceof AssociationConnection)) {
		            LayoutResult lr = this.labelCalculator.layout(connection);
		            if (lr != null) {
		                Point anchor = lr.anchor;
		                for (DiagramElement child: lr.rectangles.keySet()) {
		                    Rectangle[] bounds = lr.rectangles.get(child);
		                    Rectangle b0 = bounds[0];
		                    Rectangle b1 = bounds[1];

		                    child.setX(anchor.x+b0.x);
		                    child.setY(anchor.y+b0.y);
		                    if (b1 != null) {
		                    	child.getLabelBounds().setLeft(anchor.x+b1.x);
		                        child.getLabelBounds().setTop(anchor.y+b1.y);
		                    }
		                    child.notifyChange("6UdFrPl2Dg");
		                    if (b1 == null)
		                        child.notifyChange("nRtCp");
		                }
		            }
        		}
        	}
        }        
	}

	private ElkEdge getEdge(ComponentBase connection) {
		return this.connectionEdges.get(connection);
	}

	/**
	 * Converts ELK's parent-relative coordinates into absolute ones by adding the offsets of the
	 * resolveParent chain. A port keeps its ELK position within its owner, adjusted so that it
	 * straddles the border.
	 */
	private void applyNodeBounds() {
		DiagramElement[] elements = this.getElements();
        for (DiagramElement i: elements) {
        	if (i instanceof DiagramElement2) {
                DiagramElement2 element = (DiagramElement2)i;
        		if ((element instanceof ConnectorNode) || (element instanceof CommentNode))
        			continue;
        		
        		Rectangle2D.Double g = new Rectangle2D.Double();
        		ElkNode node = this.getNode(element);
        		if (node != null) {
        			g.x = node.getX();
        			g.y = node.getY();
        			g.width = node.getWidth();
        			g.height = node.getHeight();
        		} else {
	        		ElkPort port = this.getPort(element);
	        		if (port != null) {
	        			double x = port.getX();
	        			double y = port.getY();
	        			double w = port.getWidth();
	        			double h = port.getHeight();
	        			
	    				// ELK can place a port wholly outside its parent's box. Shifting it by
	    				// half its size centres it on that edge. Example: a 10-wide port at x =
	    				// -10 spans -10..0 and moves to x = -5, spanning -5..5. Coordinates here
	    				// are in the parent's own frame, so the parent box starts at (0, 0).
	    				if (element.getOwner() instanceof DiagramElement2) {
		    				ElkNode parent = this.getNode((DiagramElement2)element.getOwner());
		    				if (parent != null) {
		    					double px = 0;
		    					double py = 0;
		    					double pw = parent.getWidth();
		    					double ph = parent.getHeight();
		    					
		    					if (x < px)
		    						x += w/2;
		    					else if ((x+w) > (px+pw))
		    						x -= w/2;
			    					
		    					if (y < py)
		    						y += h/2;
		    					else if ((y+h) > (py+ph))
		    						y -= h/2;
			    					
		    				}
		    			}
	        			    				
	        			g.x = x;
	        			g.y = y;
	        			g.width = w;
	        			g.height = h;
	        		}
        		}
        		
        		// Every ancestor in the resolveParent chain must have an ELK node, which
        		// createNode and createPort make sure of when they build parents first. The root's
        		// own offset is not added.
        		double px = 0;
        		double py = 0;
	            DiagramElement p = this.resolveParent(element);
	            while (p instanceof DiagramElement2) {
	            	DiagramElement2 parent = (DiagramElement2)p;
	            	ElkNode node2 = this.getNode(parent);
	            	px += node2.getX();
	            	py += node2.getY();
	            	p = this.resolveParent(parent);
	            }
	            
	            // The casts truncate, so positions and sizes are rounded toward zero.
	            element.setBounds((int)(px+g.getX()), (int)(py+g.getY()), (int)g.getWidth(), (int)g.getHeight());
		        element.notifyChange("6UdFrPl2Dg");
		        element.notifyChange("nRtCp");
        	}
        }
	}

	/**
	 * The first pass turns connections into ELK edges. The second pass links the children of
	 * groups made up only of ViewReferences with chain edges that are not stored, so no route is
	 * ever written back for them.
	 */
	private void createEdges() {
        DiagramElement[] elements = this.getElements();

        for (DiagramElement i: elements) {
        	if (i instanceof ComponentBase) {
                ComponentBase connection = (ComponentBase)i;
                
	    		// A node is preferred to a port; an end with neither shape means the connection
	    		// gets no edge.
	    		ElkConnectableShape srcObj = this.getNode(connection.getSource());
	    		if (srcObj == null)
	    			srcObj = this.getPort(connection.getSource());
	            
	    		ElkConnectableShape dstObj = this.getNode(connection.getTarget());
	    		if (dstObj == null)
	    			dstObj = this.getPort(connection.getTarget());
	            
	    		if ((srcObj != null) && (dstObj != null)) {
	    			boolean flip = false;
	    			
	    			// Example: a source in an "Application" layer (index 2) and a target in a
	    			// "Business" layer (index 1) give 2 > 1, so ELK receives the edge from the
	    			// business end to the application end. If either end has no layer, the edge is
	    			// not flipped.
	    			NodeLayerInfo srcLayer = this.nodeInfo.get(srcObj);
	    			NodeLayerInfo dstLayer = this.nodeInfo.get(dstObj);
	    			
	    			// Edges pointing from a higher partition to a lower one are laid out reversed
	    			if ((srcLayer != null) && (dstLayer != null) && (srcLayer.layer != null) && (dstLayer.layer != null)) {
	    				if (srcLayer.layer > dstLayer.layer)
	    					flip = true;
	    			}
	    			
	    			EdgeFlip flipInfo = new EdgeFlip();
	    			flipInfo.reversed = flip;
	    			
		            // createEdge(rootNode) makes the root the containing node until it is set below.
		            // An edge with a port end goes to the node that holds both ends, as ELK routes
		            // it in that node's coordinates.
		            ElkEdge edge = ElkGraphUtil.createEdge(rootNode);
		            if (flip) {
			            edge.getSources().add(dstObj);
			            edge.getTargets().add(srcObj);
		            } else {
		            	edge.getSources().add(srcObj);
		            	edge.getTargets().add(dstObj);
		            }
		            
		            if ((srcObj instanceof ElkNode) && (dstObj instanceof ElkNode)) {
		            	ElkNode node;
		            	// For a self-loop, the node's parent holds the edge; otherwise the lowest
		            	// common ancestor of the two nodes holds it.
		            	if (srcObj == dstObj)
		            		node = ((ElkNode)srcObj).getParent();
		            	else
		            		node = ElkGraphUtil.findLowestCommonAncestor((ElkNode)srcObj, (ElkNode)dstObj);
		            	
		            	edge.setContainingNode(node);
		            } else
		            	ElkGraphUtil.updateContainment(edge);
					
	                this.putEdge(connection, edge, flipInfo);
	    		}
        	}
        }
        	        
        for (DiagramElement i: elements) {
            if (i instanceof ElementGroup) {
                ElementGroup group = (ElementGroup)i;
                DiagramElement2[] groupElements = group.getChildren();
                if (groupElements != null) {
                	// flag stays null for an empty child array and becomes false at the first
                	// child that is not a ViewReference, so only a non-empty group made up
                	// entirely of view references passes the check below.
                	Boolean flag = null;
                	for (DiagramElement2 element: groupElements) {
                		if (element instanceof ViewReference)
                			flag = true;
                		else {
                			flag = false;
                			break;
                		}
                	}
                	if ((flag != null) && flag) {
	                	// Depends on mapGroups having given the group its own node. Setting all
	                	// three spacings to zero packs the chained references tightly together.
	                	this.getNode(group)
	                    	.setProperty(LayeredOptions.SPACING_NODE_NODE_BETWEEN_LAYERS, 0.0)
	                    	.setProperty(CoreOptions.SPACING_NODE_NODE, 0.0)
	                    	.setProperty(LayeredOptions.SPACING_EDGE_NODE_BETWEEN_LAYERS, 0.0);
	                	// For n children this creates n-1 edges, each linking a child to the next
	                	// one in array order, so ELK keeps them in that sequence.
	                	for (int i2 = 1; i2 < groupElements.length; i2++) {
	                		DiagramElement2 src = groupElements[i2-1];
	                		DiagramElement2 dst = groupElements[i2];
	                		
	                		ElkNode srcObj = this.getNode(src);
	                		ElkNode dstObj = this.getNode(dst);
	                		
				            ElkEdge edge = ElkGraphUtil.createEdge(rootNode);
			            	edge.getSources().add(srcObj);
			            	edge.getTargets().add(dstObj);
			            	
				            if ((srcObj instanceof ElkNode) && (dstObj instanceof ElkNode)) {
				            	ElkNode node;
				            	if (srcObj == dstObj)
				            		node = srcObj.getParent();
				            	else
				            		node = ElkGraphUtil.findLowestCommonAncestor(srcObj, dstObj);
				            	
				            	edge.setContainingNode(node);
				            }
	                	}
	                }
                }
            }
        }
	}

    /**
     * Both maps are written together, so every node in elementNodes has an entry in nodeInfo.
     */
    private void putNode(DiagramElement2 element, ElkNode node, NodeLayerInfo info) {
        this.elementNodes.put(element, node);
        this.nodeInfo.put(node, info);
    }

    private void putEdge(ComponentBase connection, ElkEdge edge, EdgeFlip flipInfo) {
        this.connectionEdges.put(connection, edge);
        this.edgeInfo.put(edge, flipInfo);
    }

    private void putPort(DiagramElement2 element, ElkPort port) {
        this.elementPorts.put(element, port);
    }

	private DiagramElement[] getElements() {
        return this.model.getElements();
	}

	/**
	 * Diagram-type options go first, so an explicit direction replaces whatever direction they
	 * set.
	 */
	private void initGraph() {
        this.layoutOptions.applyDiagramOptions(this.model.getDiagramType(), this.rootNode);
        if (this.direction != null)
        	this.rootNode.setProperty(CoreOptions.DIRECTION, this.direction);
	}

    /**
     * A partition layer is looked up only for elements whose container is a NodeContainer or a
     * NestingContainer; for all others the layer stays null.
     */
    private NodeLayerInfo createNodeInfo(ElkNode node, DiagramElement2 element) {
        this.layoutOptions.applyShapeOptions(element.getTypeName(), node);
        
        NodeLayerInfo result = new NodeLayerInfo();
        if ((element.getContainer() instanceof NodeContainer) || (element.getContainer() instanceof NestingContainer))
        	applyPartition(node, element, result);
        return result;
    }

	/**
	 * A partition layer or sublayer with a recognised name gets ELK's partition property and its
	 * own index. Any other element only inherits the index of its nearest owning layer, which is
	 * used for edge flipping and sets no ELK property. The walk stops at the first index found or
	 * at an owner that is not a DiagramElement2.
	 */
	private static void applyPartition(ElkNode node, DiagramElement2 element, NodeLayerInfo nodeInfo) {
        if ((element instanceof PartitionLayer) || (element instanceof PartitionSublayer)) {
        	Integer layerIndex = getLayerIndex(element);
        	if (layerIndex != null) {
        		node.setProperty(CoreOptions.PARTITIONING_PARTITION, layerIndex);
        		nodeInfo.layer = layerIndex;
        		return;
        	}
        }
        
        DiagramElement container = element.getOwner();
        Integer layerIndex = null;
        while ((container != null) && (layerIndex == null)) {
        	if ((container instanceof PartitionLayer) || (container instanceof PartitionSublayer))
        		layerIndex = getLayerIndex(container);
        	
        	if (container instanceof DiagramElement2)
        		container = ((DiagramElement2)container).getOwner();
        	else
        		container = null;
        }
        
        if (layerIndex != null) {
            nodeInfo.layer = layerIndex;
        	return;
        }
    }
	
	/**
	 * A case-insensitive substring test, checked in a fixed order, so "Business Application" gives
	 * 1 because "business" is tested first. A null name or a name with none of the four words
	 * gives null.
	 */
	public static Integer getLayerIndex(DiagramElement element) {
		String name = element.getName();	
		if (name != null) {
			name = name.toLowerCase();
			if (name.contains("motivation"))
				return 0;
			if (name.contains("business"))
				return 1;
			if (name.contains("application"))
				return 2;
			if (name.contains("technology"))
				return 3;
		}
		
		return null;
	}

    /**
     * Only the options for the port's type name are applied; the port's size was already set by
     * createPort.
     */
    private void registerPort(ElkPort port, DiagramElement2 element) {
        this.layoutOptions.applyPortOptions(element.getTypeName(), port);
    }

    private void registerNode(ElkNode node, DiagramElement2 element) {
    	this.layoutOptions.applyContainerOptions(element.getTypeName(), node);
    }
}
