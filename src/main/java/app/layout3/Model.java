/*
 * Plain holder for a list of groups and a list of sketches; each getter returns the list reference
 * last passed to its setter, or null before that.
 */
package app.layout3;

import java.util.List;

public class Model {
    private List<Group> groups;
    private List<Sketch> sketches;
    public List<Group> getGroups() {
        return this.groups;
    }

    public List<Sketch> getSketches() {
        return this.sketches;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public void setSketches(List<Sketch> sketches) {
        this.sketches = sketches;
    }
}
