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
			
		DiagramElement2 ergLine1 = link.getFromElement();
		DiagramElement2 ergLine2 = link.getToElement();
		
		if (ergLine1 == null || ergLine2 == null) {
			// There was a problem creating the link. Not both end points were defined as visual elements
			deleteElements(getResult().modelElement, link);
			return;
		}
		
		int ergLine1Width = ergLine1.getWidth();
		int ergLine1X1 = ergLine1.getX();
		int ergLine1X2 = ergLine1.getX() + ergLine1Width;
		// Integer division rounds the half down. For example, x=10 and width=5 give a center of
		// 12.
		int ergLine1Xc = ergLine1X1 + (ergLine1X2 - ergLine1X1)/2;
		int ergLine1Height = ergLine1.getHeight();
		int ergLine1Y1 = ergLine1.getY();
		int ergLine1Y2 = ergLine1.getY() + ergLine1Height;
		int ergLine1Yc = ergLine1Y1 + (ergLine1Y2 - ergLine1Y1)/2;
		
		int ergLine2Width = ergLine2.getWidth();
		int ergLine2X1 = ergLine2.getX();
		int ergLine2X2 = ergLine2.getX() + ergLine2Width;
		int ergLine2Xc = ergLine2X1 + (ergLine2X2 - ergLine2X1)/2;
		int ergLine2Height = ergLine2.getHeight();
		int ergLine2Y1 = ergLine2.getY();
		int ergLine2Y2 = ergLine2.getY() + ergLine2Height;
		int ergLine2Yc = ergLine2Y1 + (ergLine2Y2 - ergLine2Y1)/2;
		
		// Centers that differ by exactly 1 are treated as equal
		if (Math.abs(ergLine1Xc - ergLine2Xc) == 1)
			ergLine2Xc = ergLine1Xc;
		if (Math.abs(ergLine1Yc - ergLine2Yc) == 1)
			ergLine2Yc = ergLine1Yc;
		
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
			int maxWidth = (int)JsonHelper.getDouble(e2json, "x", 0);
			
			// This route leaves from the source's left edge and enters at the target's left edge.
			points.add(new Point(ergLine1X1, ergLine1Yc));
			points.add(new Point(maxWidth, ergLine1Yc));
			points.add(new Point(maxWidth, ergLine2Yc));
			points.add(new Point(ergLine2X1, ergLine2Yc));
		} else if (swimlaneSource && swimlaneTarget && e1json != null) {
			// Both ends are in swimlanes: route around the right border of the source swimlane
			Collection<Point>swimlanePoints = routeAroundSwimlane(e1json, ergLine1X1, ergLine1X2, ergLine1Xc, ergLine1Y1, ergLine1Y2, ergLine1Yc, ergLine2X1, ergLine2X2, ergLine2Xc, ergLine2Y1, ergLine2Y2, ergLine2Yc, ergLine1Width, ergLine2Width);

			for (Point p : swimlanePoints)
				points.add(p);			
		} else if (isBetween(ergLine2Yc, ergLine1Y1, ergLine1Y2) || isBetween(ergLine1Yc, ergLine2Y1, ergLine2Y2)) {
			// Simple case, both ends of the link are in the same line, even aprox, so link it with a
			// straight line. 
			
			// Use the center of the element with the smaller height, so the line does not
			// go through either element.
			int y = ergLine1Height >= ergLine2Height ? ergLine2Yc : ergLine1Yc;
			
			// The edges facing each other are chosen by comparing the horizontal centers.
			if (ergLine1Xc < ergLine2Xc) {
				points.add(new Point(ergLine1X2, y));
				points.add(new Point(ergLine2X1, y));
			} else {
				points.add(new Point(ergLine1X1, y));
				points.add(new Point(ergLine2X2, y));
			}
		} else if (isBetween(ergLine2Xc, ergLine1X1, ergLine1X2) || isBetween(ergLine1Xc, ergLine2X1, ergLine2X2)) {
			// Use the center of the element with the smaller width, so the line does not
			// go through either element.
			int x = ergLine1Width >= ergLine2Width ? ergLine2Xc : ergLine1Xc;
			boolean routedAround = false;
			
			// Only swimlane-related links check for obstacles. Any other link gets the straight
			// vertical segment.
			if (swimlaneSource || routeAroundSwimlane) {
				// Let's see first if the link could cross any objects, and if not, then no need to route it around it, but 
				// directly, otherwise, let's route it around.
				boolean crossesElement = false;
				// The crossing test runs only when the centers are aligned, after the one-pixel
				// snap. Otherwise crossesElement stays false.
				if (ergLine1Xc == ergLine2Xc) {
					int xAxis = ergLine1Xc;
					int yMin = Math.min(ergLine1Yc, ergLine2Yc);
					int yMax = Math.max(ergLine1Yc, ergLine2Yc);
					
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
						if (elem == ergLine1 || elem == ergLine2)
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
					JsonObject swinLaneObj = swimlaneSource ? e1json : e2json;
					
					if (swinLaneObj != null) {
						int swinLaneRight = (int)(JsonHelper.getDouble(swinLaneObj, "x", 0) + JsonHelper.getDouble(swinLaneObj, "width", 0));
						
						// The link goes around only if the swimlane's right border lies to the
						// right of the source's right edge. Otherwise it falls back to the
						// straight vertical segment.
						if (swinLaneRight > ergLine1X2) {
							if (swimlaneSource) {
								for (Point p : routeAroundSwimlane(swinLaneObj, ergLine1X1, ergLine1X2, ergLine1Xc, ergLine1Y1, ergLine1Y2, ergLine1Yc, ergLine2X1, ergLine2X2, ergLine2Xc, ergLine2Y1, ergLine2Y2, ergLine2Yc, ergLine1Width, ergLine2Width))
									points.add(p);
							} else {
								// The link leaves the source's right edge and enters the target at
								// its right edge.
								points.add(new Point(ergLine1X2, ergLine1Yc));
								points.add(new Point(swinLaneRight, ergLine1Yc));
								
								int y = ergLine2Yc;
								
								points.add(new Point(swinLaneRight, y));
								points.add(new Point(ergLine2X2, y));
							}
							routedAround = true;
						}
					}
				}
			}
			
			if (!routedAround) {
				if (ergLine1Yc < ergLine2Yc) {
					// Go straight down from the bottom of the source to the top of the target
					
					points.add(new Point(x, ergLine1Y2));
					points.add(new Point(x, ergLine2Y1));
				} else {
					points.add(new Point(x, ergLine1Y1));
					points.add(new Point(x, ergLine2Y2));
				}
			}
		} else if (end1isOnTop) {
			// Leave the source at the side facing the target
			if (ergLine2Xc < ergLine1Xc)
				points.add(new Point(ergLine1X1, ergLine1Yc));
			else
				points.add(new Point(ergLine1X2, ergLine1Yc));
			
			// Then go to the target center horizontally and on to the upper side of the target element
			points.add(new Point(ergLine2Xc, ergLine1Yc));
			points.add(new Point(ergLine2Xc, ergLine2Y1));
		} else if (end1isOnSide  && ergLine2Yc < ergLine1Yc) {
			// Leave the source at the side facing the target
			if (ergLine2Xc < ergLine1Xc)
				points.add(new Point(ergLine1X1, ergLine1Yc));
			else
				points.add(new Point(ergLine1X2, ergLine1Yc));
			
			// But always go to the target center horizontally
			points.add(new Point(ergLine2Xc, ergLine1Yc));
			
			// And from there, go to the lower side of the target element
			points.add(new Point(ergLine2Xc, ergLine2Y2));
		} else {
			// This is the x of the segment that leaves the source.
			int currentPosition;
			
			if (end2 != null && end2 instanceof AnchoredElement && ((AnchoredElement)end2).isObstacle()) {
				// Leave the source at its right side and pass to the right of the target's bounds
				if (e2json != null)
					currentPosition = (int)Math.max(ergLine1Xc + 20, JsonHelper.getDouble(e2json, "x", 0) + JsonHelper.getDouble(e2json, "width", 0) + 20.0);
				else
					currentPosition = ergLine1X2 + 20;
				
				points.add(new Point(ergLine1X2, ergLine1Yc));
				points.add(new Point(currentPosition, ergLine1Yc));
			} else {
				// Leave the source at the bottom of its center
				currentPosition = ergLine1Xc;
				
				if (ergLine1 instanceof LifelineShape) {
					// Use the target's x, shifted by the difference of both swimlane positions
					currentPosition = (int) ( ( (ergLine2Xc) - (JsonHelper.getDouble(e2json, "swimlaneXpos", 0)) + (JsonHelper.getDouble(e1json, "swimlaneXpos", 0))) );
				}
				points.add(new Point(currentPosition, ergLine1Y2));
			}
			
			int offset;
			// A gap of 20 or more gives an offset of 20, and a gap of 15 to 19 gives 15. Anything
			// smaller gives 0, including a target that sits above the source.
			if (ergLine2Y1 - ergLine1Y2 >= 20)
				offset = 20;
			else if (ergLine2Y1 - ergLine1Y2 >= 15)
				offset = 15;
			else
				offset = 0;
			
			if (offset > 0) {
				// Do the descending / ascending trick with different y for an extra point
				// The actual x has to be adapted to be the same distance from each of the elements centers
				int nextX = ergLine2Xc;
								
				if (ergLine2 instanceof LaneShape) // Take the X from ergLine1, converted to the new X coords
					nextX = (int) ( (ergLine1Xc) - (JsonHelper.getDouble(e1json, "swimlaneXpos", 0)) + (JsonHelper.getDouble(e2json, "swimlaneXpos", 0)));
				
				// The horizontal segment runs offset pixels above the target's top edge.
				int y = ergLine2Y1 - offset;
				
				points.add(new Point(currentPosition, y));
				points.add(new Point(nextX, y));
				points.add(new Point(nextX, ergLine2Y1));
			} else {
				// It is really close, individual line, go straight to the arrow in angle with the target element
				points.add(new Point(currentPosition, ergLine2Yc));
				
				if (ergLine2Xc < ergLine1Xc)
					points.add(new Point(ergLine2X2, ergLine2Yc));
				else
					points.add(new Point(ergLine2X1, ergLine2Yc));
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
	private static Collection<Point> routeAroundSwimlane(JsonObject swimlaneObj, int ergLine1X1, int ergLine1X2, int ergLine1Xc, int ergLine1Y1, int ergLine1Y2, int ergLine1Yc, int ergLine2X1,  int ergLine2X2, int ergLine2Xc, int ergLine2Y1, int ergLine2Y2, int ergLine2Yc, int ergLine1Width, int ergLine2Width) {
		Collection<Point> points = new ArrayList<Point>();
		int swinLaneRight = (int)(JsonHelper.getDouble(swimlaneObj, "x", 0) + JsonHelper.getDouble(swimlaneObj, "width", 0)) - 5; // stay just inside the swimlane's right border
		int x = ergLine1Width >= ergLine2Width ? ergLine2Xc : ergLine1Xc;
		
		points.add(new Point(ergLine1X2, ergLine1Yc));
		points.add(new Point(swinLaneRight, ergLine1Yc));
		
		int y = ergLine2Y1 - 20;
		
		points.add(new Point(swinLaneRight, y));
		points.add(new Point(x, y));
		points.add(new Point(x, ergLine2Y1));
		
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
