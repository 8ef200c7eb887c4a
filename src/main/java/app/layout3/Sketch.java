/*
 * Stores a sketch's name, description, tag and point list. Setters cover the three strings and
 * getters cover name and points, each reading or writing its field directly with no checks.
 */
package app.layout3;

import java.awt.Point;
import java.util.List;

public class Sketch {
    private String name;
    private String description;
    private String tag;
    private List<Point> points;
    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return this.name;
    }

    public List<Point> getPoints() {
        return this.points;
    }
}
