/*
 * Places a connection's note, sequence-number and comment children around a reference point on its
 * path. layout picks a routine by runtime type. Both routines use computeBounds to take the
 * midpoint and signed extent of the longest segment, and treat the path as horizontal unless its
 * height exceeds its width. Each returns that point with a map from child to rectangles computed
 * around (0,0).
 */
package app.layout2;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.diagram.ComponentBase;
import app.model.DiagramElement;
import app.diagram.DiagramElement2;
import app.connections.AssociationConnection;
import app.connections.AlvotorConnection;
import v.cpn.NoteNode;
import app.nodes.SequenceLinkNode;
import app.elements.CommentNode;
import app.nodes.ConnectorNode;

public class LayoutCalculator {
	/**
	 * AlvotorConnection is tested first, so it wins if a component matches both types; any other
	 * type gets null.
	 */
	public LayoutResult layout(ComponentBase component) {
		if (component instanceof AlvotorConnection)
			return layoutEdge ((AlvotorConnection)component);
		if (component instanceof  AssociationConnection)
			return layoutNode ((AssociationConnection)component);
		return null;
	}

	private LayoutResult layoutEdge(AlvotorConnection edge) {
		Bounds bounds = computeBounds(edge);
		// Example: midpoint (50,20) on a 100x40 segment moves to (30,-20).
		if (Math.abs(bounds.size.height) <= Math.abs(bounds.size.width)) { // horizontal
			bounds.origin.y -= 40; // shift the middlePoint up
			bounds.origin.x -= 20;
		}

		Map<DiagramElement, Rectangle[]> rectangles = new HashMap<>();

		Bounds edgeBounds = computeBounds(edge);

		DiagramElement2[] children = edge.getChildren();
		if (children != null) {
			ArrayList<NoteNode> notes = new ArrayList<>();
			ArrayList<SequenceLinkNode> sequenceNumbers = new ArrayList<>();
			// Backward iteration puts the last matching child at list index 0, and that child
			// sizes its group's shared anchor rectangle; other child types are ignored.
			for(int i = children.length - 1; i >= 0; --i) { // reverse order
				DiagramElement2 child = children[i];
				if (child instanceof NoteNode) {
					NoteNode note = (NoteNode)child;
					notes.add(note);
				}
				else if (child instanceof SequenceLinkNode) {
					SequenceLinkNode sn = (SequenceLinkNode)child;
					sequenceNumbers.add(sn);
				}
			}

			int currentY = 0;
			if (sequenceNumbers.size() > 0) {
				ConnectorNode firstNumber = sequenceNumbers.get(0);
				Rectangle anchor = new Rectangle(new Rectangle(0, currentY, firstNumber.getWidth(), firstNumber.getHeight())); // fresh rectangle
				int shift = 0;
				for(ConnectorNode number : sequenceNumbers) {
					Rectangle r = new Rectangle(-shift/2, currentY, number.getSize().width, number.getSize().height);
					// Every entry in a group holds this same anchor object in slot 0, so changing
					// it through one entry changes it for all.
					Rectangle[] rectangleArray = { anchor, r };
					rectangles.put(number, rectangleArray);
					// Three numbers land at y 0, -20 and -40, leaving currentY at -60.
					currentY -= 20;
				}
			}

			if (notes.size() > 0) {
				if (sequenceNumbers.size() > 0) {
					currentY -= 30; // extra space between the groups
				}
				// With two numbers currentY is -40 and the gap makes it -70, so the notes sit at
				// -70, -90 and so on.
				ConnectorNode firstNote = notes.get(0);
				Rectangle anchor = new Rectangle(new Rectangle(0, currentY, firstNote.getWidth(), firstNote.getHeight())); // fresh rectangle
				int shift = 0;
				for(ConnectorNode note : notes) {
					Rectangle r = new Rectangle(-shift/2, currentY, note.getSize().width, note.getSize().height);
					Rectangle[] rectangleArray = { anchor, r };
					rectangles.put(note, rectangleArray);
					currentY -= 20;
				}
			}
		}
		return new LayoutResult(bounds.origin, rectangles);
	}

	private LayoutResult layoutNode(AssociationConnection node) {
		final int MIN_SPACING = 20;
		Bounds bounds = computeBounds(node);
		Map<DiagramElement, Rectangle[]> rectangles = new HashMap<>();
		DiagramElement2[] children = node.getChildren();
		if (children != null) {
			ArrayList<CommentNode> comments = new ArrayList<>();
			// Every comment gets a cell sized by the largest comment width and height, with
			// MIN_SPACING as the floor.
			int commentWidth = MIN_SPACING;
			int commentHeight = MIN_SPACING;
			for(DiagramElement2 child : children) {
				if (child instanceof CommentNode) {
					CommentNode comment = (CommentNode)child;
					comments.add(comment);
					commentWidth = Math.max(commentWidth, child.getWidth());
					commentHeight = Math.max(commentHeight, child.getHeight());
				}
			}

			int startX, startY, shiftX, shiftY;
			// Comments are centred on the reference point along the longer axis; ties use the row
			// layout.
			if (Math.abs(bounds.size.height) > Math.abs(bounds.size.width)) { // vertical
				startX = -commentWidth/2;
				startY = -(comments.size() * commentHeight)/2;
				shiftX = 0;
				shiftY = commentHeight;
			}
			else { // horizontal
				// Example: three comments with a 50x20 cell get startX -75, startY -10 and x
				// values -75, -25 and 25.
				startX = -(comments.size() * commentWidth)/2;
				startY = -commentHeight/2;
				shiftX = commentWidth;
				shiftY = 0;
			}

			int x = startX;
			int y = startY;

			for(CommentNode comment : comments) {
				// Slot 0 holds the child's own rectangle and slot 1 is null, whereas layoutEdge
				// puts the shared anchor in slot 0.
				Rectangle[] rectangleArray = { new Rectangle(x, y, comment.getWidth(), comment.getHeight()), null };
				rectangles.put(comment, rectangleArray);
				x += shiftX;
				y += shiftY;
			}
		}
		return new LayoutResult(bounds.origin, rectangles);
	}

	/**
	 * With two or more points, the result is the longest segment's midpoint and signed extent
	 * (length along the segment's longer axis, either direction; the first wins a tie): pre (0,0)
	 * and post (100,40) give origin (50,20) and size 100x40. One point gives that point with the
	 * component size, and no points give the box centre.
	 */
	private static Bounds computeBounds(ComponentBase edge) {
		Point points[] = edge.getPoints();
		if (points.length >= 2) {
			// This starting value is kept only when every segment has zero length; round(n/2) lies
			// in 1..n-1 for any n of 2 or more, so both indices below stay in range.
			int middleIndex = Math.round(points.length / 2f);
			int maxDistance = 0;
			for(int index=1; index < points.length; ++index) {
				Point pre = points[index - 1];
				Point post = points[index];
				int dx = Math.abs(post.x - pre.x);
				int dy = Math.abs(post.y - pre.y);
				if (dx > maxDistance || dy > maxDistance) {
					middleIndex = index;
					maxDistance = Math.max(dx, dy);
				}
			}

			Point pre = points[middleIndex - 1];
			Point post = points[middleIndex];

            // These stay signed, so callers compare Math.abs values.
            int dx = post.x - pre.x;
            int dy = post.y - pre.y;

			// Division truncates toward zero: pre (0,0) and post (-5,3) give midpoint (-2,1).
			Point middlePoint = new Point(pre.x+dx/2, pre.y+dy/2);
			return new Bounds(middlePoint, new Dimension(dx, dy));
		}
		else if (points.length == 1) {
			return new Bounds(points[0], new Dimension(edge.getWidth(), edge.getHeight()));
		}
		else { // no points - use the center of the box
			// Halves truncate: a 5x5 box at (10,10) gives centre (12,12).
			int middleX = edge.getX() + edge.getWidth()/2;
			int middleY = edge.getY() + edge.getHeight()/2;
			return new Bounds(new Point(middleX, middleY), new Dimension(edge.getWidth(), edge.getHeight()));
		}
	}
}
