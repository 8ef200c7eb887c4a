package diagram.importer;

import com.google.gson.JsonObject;

import app.diagram.parse.JsonHelper;
import diagram.asm.DiagramContext;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collection;

import app.diagram.ComponentBase;
import app.diagram.DiagramElement2;
import v.shapes.LifelineShape;
import v.shapes.LaneShape;
import v.shapes.CompartmentShape;
import v.shapes.SwimlaneShape;
import app.model.DiagramElement;
import app.nodes.ConnectorNode;

/**
 * Builds a link whose route is a fixed list of orthogonal bend points computed from the bounds of
 * both end elements. Once the points are set, automatic routing is switched off.
 */
public class OrthogonalLink extends LinkElement {

	public OrthogonalLink(DiagramContext context, JsonObject json, String diagramName, String tool) {
		super(context, json, diagramName, tool, null);
	}
	
	private boolean swimlaneSource = false;
	
	public void setSwimlaneSource(boolean val) {
		swimlaneSource = val;
	}

	private boolean swimlaneTarget = false;
	
	public void setSwimlaneTarget(boolean val) {
		swimlaneTarget = val;
	}

	private boolean routeAroundSwimlane = false;
	
	public void setRouteAroundSwimlane(boolean val) {
		routeAroundSwimlane  = val;
	}
	
	private boolean targetOnRight = false;

	public void setTargetOnRight(boolean val) {
		targetOnRight  = val;
	}
	
	@Override
	public void postBuild() {
		super.postBuild();
		
		ComponentBase link = (ComponentBase)getResult().graphicNode;
		
		// A link that is already routed keeps its existing points.
		if (link.isRouted()) {
			return;
		}
			
		DiagramElement2 source = link.getFromElement();
		DiagramElement2 target = link.getToElement();
		
		if (source == null || target == null) {
			// There was a problem creating the link. Not both end points were defined as visual elements
			deleteElements(getResult().modelElement, link);
			return;
		}
		
		int sourceWidth = source.getWidth();
		int sourceX1 = source.getX();
		int sourceX2 = source.getX() + sourceWidth;
		// Integer division rounds the half down. For example, x=10 and width=5 give a center of
		// 12.
		int sourceXc = sourceX1 + (sourceX2 - sourceX1)/2;
		int sourceHeight = source.getHeight();
		int sourceY1 = source.getY();
		int sourceY2 = source.getY() + sourceHeight;
		int sourceYc = sourceY1 + (sourceY2 - sourceY1)/2;
		
		int targetWidth = target.getWidth();
		int targetX1 = target.getX();
		int targetX2 = target.getX() + targetWidth;
		int targetXc = targetX1 + (targetX2 - targetX1)/2;
		int targetHeight = target.getHeight();
		int targetY1 = target.getY();
		int targetY2 = target.getY() + targetHeight;
		int targetYc = targetY1 + (targetY2 - targetY1)/2;
		
		// Centers that differ by exactly 1 are treated as equal
		if (Math.abs(sourceXc - targetXc) == 1)
			targetXc = sourceXc;
		if (Math.abs(sourceYc - targetYc) == 1)
			targetYc = sourceYc;
		
		ElementBuilder end1 = context.getBuilder(this.sourceName);
		ElementBuilder end2 = context.getBuilder(this.targetName);
		boolean end1isOnTop = false;
		boolean end1isOnSide = false;
		// Both anchor flags stay false unless the first end's builder is an AnchoredElement with
		// an anchor. In that case exactly one of them is true.
		if (end1 != null && end1 instanceof AnchoredElement && ((AnchoredElement)end1).hasAnchor()) {
			end1isOnTop = !((AnchoredElement)end1).isAnchoredOnSide();
			end1isOnSide = ((AnchoredElement)end1).isAnchoredOnSide();
		}
		
		// These are null when the builder for that end is missing.
		JsonObject e1json = end1 == null ? null : JsonHelper.getObject(end1.json, "bounds");
		JsonObject e2json = end2 == null ? null : JsonHelper.getObject(end2.json, "bounds");
		Collection<Point> points = new ArrayList<Point>();
		// The branch order sets precedence. The explicit flags are checked before the geometric
		// tests. The anchor-based branches apply only when the ends overlap neither vertically nor
		// horizontally.
		if (targetOnRight && end2 != null) {
			// Route through the x position of the target's bounds
			int targetBoundsX = (int)JsonHelper.getDouble(e2json, "x", 0);
			
			// This route leaves from the source's left edge and enters at the target's left edge.
			points.add(new Point(sourceX1, sourceYc));
			points.add(new Point(targetBoundsX, sourceYc));
			points.add(new Point(targetBoundsX, targetYc));
			points.add(new Point(targetX1, targetYc));
		} else if (swimlaneSource && swimlaneTarget && e1json != null) {
			// Both ends are in swimlanes: route around the right border of the source swimlane
			Collection<Point>swimlanePoints = routeAroundSwimlane(e1json, sourceX1, sourceX2, sourceXc, sourceY1, sourceY2, sourceYc, targetX1, targetX2, targetXc, targetY1, targetY2, targetYc, sourceWidth, targetWidth);

			for (Point p : swimlanePoints)
				points.add(p);			
		} else if (isBetween(targetYc, sourceY1, sourceY2) || isBetween(sourceYc, targetY1, targetY2)) {
			// Simple case, both ends of the link are in the same line, even aprox, so link it with a
			// straight line. 
			
			// Use the center of the element with the smaller height, so the line does not
			// go through either element.
			int y = sourceHeight >= targetHeight ? targetYc : sourceYc;
			
			// The edges facing each other are chosen by comparing the horizontal centers.
			if (sourceXc < targetXc) {
				points.add(new Point(sourceX2, y));
				points.add(new Point(targetX1, y));
			} else {
				points.add(new Point(sourceX1, y));
				points.add(new Point(targetX2, y));
			}
		} else if (isBetween(targetXc, sourceX1, sourceX2) || isBetween(sourceXc, targetX1, targetX2)) {
			// Use the center of the element with the smaller width, so the line does not
			// go through either element.
			int x = sourceWidth >= targetWidth ? targetXc : sourceXc;
			boolean routedAround = false;
			
			// Only swimlane-related links check for obstacles. Any other link gets the straight
			// vertical segment.
			if (swimlaneSource || routeAroundSwimlane) {
				// Let's see first if the link could cross any objects, and if not, then no need to route it around it, but 
				// directly, otherwise, let's route it around.
				boolean crossesElement = false;
				// The crossing test runs only when the centers are aligned, after the one-pixel
				// snap. Otherwise crossesElement stays false.
				if (sourceXc == targetXc) {
					int xAxis = sourceXc;
					int yMin = Math.min(sourceYc, targetYc);
					int yMax = Math.max(sourceYc, targetYc);
					
					// Links, connectors, swimlanes, compartments and the two ends themselves are
					// never counted as obstacles.
					for (DiagramElement elem : graphicFactory.getElements()) {
						if (elem instanceof ComponentBase)
							continue;
						if (elem instanceof ConnectorNode)
							continue;
						if (elem instanceof SwimlaneShape)
							continue;
						if (elem instanceof CompartmentShape)
							continue;
						if (elem == source || elem == target)
							continue;
						int eX = elem.getX();
						int eY = elem.getY();
						// The overlap test is inclusive, so an element that only touches the
						// vertical line counts as crossed.
						if (eX <= xAxis && eX+elem.getWidth() >= xAxis && eY <= yMax && eY+elem.getHeight() >= yMin) {
							crossesElement = true;
							break;
						}
					}
				}
				
				if (crossesElement) {
					// Route around the right border of the swimlane of the source, or else of the target
					JsonObject swimlaneObj = swimlaneSource ? e1json : e2json;
					
					if (swimlaneObj != null) {
						int swimlaneRight = (int)(JsonHelper.getDouble(swimlaneObj, "x", 0) + JsonHelper.getDouble(swimlaneObj, "width", 0));
						
						// The link goes around only if the swimlane's right border lies to the
						// right of the source's right edge. Otherwise it falls back to the
						// straight vertical segment.
						if (swimlaneRight > sourceX2) {
							if (swimlaneSource) {
								for (Point p : routeAroundSwimlane(swimlaneObj, sourceX1, sourceX2, sourceXc, sourceY1, sourceY2, sourceYc, targetX1, targetX2, targetXc, targetY1, targetY2, targetYc, sourceWidth, targetWidth))
									points.add(p);
							} else {
								// The link leaves the source's right edge and enters the target at
								// its right edge.
								points.add(new Point(sourceX2, sourceYc));
								points.add(new Point(swimlaneRight, sourceYc));
								
								int y = targetYc;
								
								points.add(new Point(swimlaneRight, y));
								points.add(new Point(targetX2, y));
							}
							routedAround = true;
						}
					}
				}
			}
			
			if (!routedAround) {
				if (sourceYc < targetYc) {
					// Go straight down from the bottom of the source to the top of the target
					
					points.add(new Point(x, sourceY2));
					points.add(new Point(x, targetY1));
				} else {
					points.add(new Point(x, sourceY1));
					points.add(new Point(x, targetY2));
				}
			}
		} else if (end1isOnTop) {
			// Leave the source at the side facing the target
			if (targetXc < sourceXc)
				points.add(new Point(sourceX1, sourceYc));
			else
				points.add(new Point(sourceX2, sourceYc));
			
			// Then go to the target center horizontally and on to the upper side of the target element
			points.add(new Point(targetXc, sourceYc));
			points.add(new Point(targetXc, targetY1));
		} else if (end1isOnSide  && targetYc < sourceYc) {
			// Leave the source at the side facing the target
			if (targetXc < sourceXc)
				points.add(new Point(sourceX1, sourceYc));
			else
				points.add(new Point(sourceX2, sourceYc));
			
			// But always go to the target center horizontally
			points.add(new Point(targetXc, sourceYc));
			
			// And from there, go to the lower side of the target element
			points.add(new Point(targetXc, targetY2));
		} else {
			// This is the x of the segment that leaves the source.
			int currentPosition;
			
			if (end2 != null && end2 instanceof AnchoredElement && ((AnchoredElement)end2).isObstacle()) {
				// Leave the source at its right side and pass to the right of the target's bounds
				if (e2json != null)
					currentPosition = (int)Math.max(sourceXc + 20, JsonHelper.getDouble(e2json, "x", 0) + JsonHelper.getDouble(e2json, "width", 0) + 20.0);
				else
					currentPosition = sourceX2 + 20;
				
				points.add(new Point(sourceX2, sourceYc));
				points.add(new Point(currentPosition, sourceYc));
			} else {
				// Leave the source at the bottom of its center
				currentPosition = sourceXc;
				
				if (source instanceof LifelineShape) {
					// Use the target's x, shifted by the difference of both swimlane positions
					currentPosition = (int) ( ( (targetXc) - (JsonHelper.getDouble(e2json, "swimlaneXpos", 0)) + (JsonHelper.getDouble(e1json, "swimlaneXpos", 0))) );
				}
				points.add(new Point(currentPosition, sourceY2));
			}
			
			int offset;
			// A gap of 20 or more gives an offset of 20, and a gap of 15 to 19 gives 15. Anything
			// smaller gives 0, including a target that sits above the source.
			if (targetY1 - sourceY2 >= 20)
				offset = 20;
			else if (targetY1 - sourceY2 >= 15)
				offset = 15;
			else
				offset = 0;
			
			if (offset > 0) {
				// Do the descending / ascending trick with different y for an extra point
				// The actual x has to be adapted to be the same distance from each of the elements centers
				int nextX = targetXc;
								
				if (target instanceof LaneShape) // Take the X from source, converted to the new X coords
					nextX = (int) ( (sourceXc) - (JsonHelper.getDouble(e1json, "swimlaneXpos", 0)) + (JsonHelper.getDouble(e2json, "swimlaneXpos", 0)));
				
				// The horizontal segment runs offset pixels above the target's top edge.
				int y = targetY1 - offset;
				
				points.add(new Point(currentPosition, y));
				points.add(new Point(nextX, y));
				points.add(new Point(nextX, targetY1));
			} else {
				// It is really close, individual line, go straight to the arrow in angle with the target element
				points.add(new Point(currentPosition, targetYc));
				
				if (targetXc < sourceXc)
					points.add(new Point(targetX2, targetYc));
				else
					points.add(new Point(targetX1, targetYc));
			}
		}
		if (points.size() > 0) {
			int minx = Integer.MAX_VALUE;
			int miny = Integer.MAX_VALUE;
			int maxx = Integer.MIN_VALUE;
			int maxy = Integer.MIN_VALUE;

			link.clearPoints();
			for (Point p : points) {
				link.addPoint(p);
				
				minx = Math.min(minx, p.x);
				maxx = Math.max(maxx, p.x);
				miny = Math.min(miny, p.y);
				maxy = Math.max(maxy, p.y);
			}
			// The bounds are the bounding box of the points padded by 10 on every side. For
			// example, points spanning x 100..300 give x=90 and width=220.
			link.setBounds(minx-10, miny-10, maxx - minx + 20, maxy - miny + 20);
			link.setAutoRoute(false);
		}
	}
	
	/**
	 * Produces five points. The route leaves the source's right edge and runs to 5 pixels inside
	 * the swimlane's right border. It then turns to 20 pixels above the target's top, crosses to
	 * the center of the narrower element, and drops onto the target's top.
	 */
	private static Collection<Point> routeAroundSwimlane(JsonObject swimlaneObj, int sourceX1, int sourceX2, int sourceXc, int sourceY1, int sourceY2, int sourceYc, int targetX1,  int targetX2, int targetXc, int targetY1, int targetY2, int targetYc, int sourceWidth, int targetWidth) {
		Collection<Point> points = new ArrayList<Point>();
		int swimlaneRight = (int)(JsonHelper.getDouble(swimlaneObj, "x", 0) + JsonHelper.getDouble(swimlaneObj, "width", 0)) - 5; // stay just inside the swimlane's right border
		int x = sourceWidth >= targetWidth ? targetXc : sourceXc;
		
		points.add(new Point(sourceX2, sourceYc));
		points.add(new Point(swimlaneRight, sourceYc));
		
		int y = targetY1 - 20;
		
		points.add(new Point(swimlaneRight, y));
		points.add(new Point(x, y));
		points.add(new Point(x, targetY1));
		
		return points;
	}
	
	/**
	 * The interval is half-open, so a value equal to max counts as outside.
	 */
	private boolean isBetween(int value, int min, int max) {
		if (value >= min && value < max)
			return true;
		return false;
	}
}
