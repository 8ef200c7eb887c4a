/*
 * Reads placement numbers for an imported element from JSON and turns them into the integer
 * rectangle used to place a diagram element. fromJson chooses which object holds the numbers, and
 * readBounds reads eight doubles that default to 0. computeRectangle then reshapes the box by
 * element kind, treating left, inY and outY as anchor offsets added to x and y.
 * FlowElementShape.createResult calls fromJson and then computeRectangle with its decision flag.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.awt.Rectangle;

import app.diagram.parse.JsonHelper;
import app.diagram.DiagramElement2;
import diagram.shape.ActionGraphic;
import diagram.shape.DecisionGraphic;
import diagram.shape.DiamondGraphic;
import diagram.shape.EventNodeGraphic;
import diagram.shape.JunctionGraphic;
import diagram.shape.PointGraphic;

class Bounds {
    public double x, y, width, height, left, right, inY, outY;

    /**
     * The lookup order is "specifiedBounds", then "bounds", then the element's own top-level
     * fields. DecisionBoundsConsumer writes specifiedBounds onto the owner, and the chained copies
     * it creates carry a "bounds" object.
     */
    public static Bounds fromJson(JsonObject json) {
        JsonObject boundsObj = JsonHelper.getObject(json, "specifiedBounds");
        if (boundsObj != null)
            return readBounds(boundsObj);
        boundsObj = JsonHelper.getObject(json, "bounds");
        if (boundsObj != null)
            return readBounds(boundsObj);
        return readBounds(json);
    }

    public Bounds(double x, double y, double width, double height,
           double left, double right, double inY, double outY) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.left = left;
        this.right = right;
        this.inY = inY;
        this.outY = outY;
    }

    /**
     * Any missing field reads as 0, so an empty object gives an all-zero box.
     */
    private static Bounds readBounds(JsonObject json) {
        double x = JsonHelper.getDouble(json, "x", 0);
        double y = JsonHelper.getDouble(json, "y", 0);
        double width = JsonHelper.getDouble(json, "width", 0);
        double height = JsonHelper.getDouble(json, "height", 0);
        double left = JsonHelper.getDouble(json, "left", 0);
        double right = JsonHelper.getDouble(json, "right", 0);
        double inY = JsonHelper.getDouble(json, "inY", 0);
        double outY = JsonHelper.getDouble(json, "outY", 0);
        return new Bounds(x, y, width, height, left, right, inY, outY);
    }

    public static Rectangle computeRectangle(DiagramElement2 entity, Bounds bounds, Boolean decision) {
        double x = bounds.x;
        double y = bounds.y;
        double width = bounds.width;
        double height = bounds.height;
        double left = bounds.left;
        double inY = bounds.inY;
        double outY = bounds.outY;
        if (entity instanceof PointGraphic) {
            // A point larger than 20 in either direction becomes 20x20, centred horizontally on
            // left and placed at the inY row. For example, x=100, left=30, inY=5 gives x=120 and
            // y+5. A point no larger than 20x20 keeps its box unchanged.
            if (width > 20 || height > 20) {
                x += left - 10;
                y += inY;
                width = height = 20;
            }
        } else if (entity instanceof EventNodeGraphic ||
                entity instanceof JunctionGraphic ||
                entity instanceof DiamondGraphic) {
            // Integer halves: a diamond with x=100, left=40, y=50, inY=10 and no true decision
            // gives x=100+40-12=128, y=50+10-12=48, size 24x24.
            int defWidth = (entity instanceof DiamondGraphic) ? 24 : 20;
            int defHeight = 24;
            x += left - (defWidth / 2);
            // Only a true flag anchors at outY; both null and false anchor at inY.
            if (decision != null && decision) {
                y += outY - (defHeight / 2);
            } else {
                y += inY - (defHeight / 2);
            }
            width = defWidth;
            height = defHeight;
        } else if (entity instanceof ActionGraphic || entity instanceof DecisionGraphic) {
            // Actions and decisions keep their x and width and become 8 high, with the top 20
            // above the anchor row.
            if (decision != null && decision) {
                y += outY - 20;
            } else {
                y += inY - 20;
            }
            height = 8;
        }
        // The casts truncate toward zero, so 12.9 becomes 12 and -0.5 becomes 0.
        return new Rectangle((int) x, (int) y, (int) width, (int) height);
    }
}
