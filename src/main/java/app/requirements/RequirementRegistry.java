/*
 * Hands out sequential ids, counting separately in each registry instance.
 */
package app.requirements;

import app.model.RequirementElement;

/**
 * Numbers the requirements of a project in the order they are registered: REQ001, REQ002, ...
 */
public class RequirementRegistry {

    private int count;

    public void register(RequirementElement requirement) {
        // Pre-increment makes the first id REQ001; the 1000th gives REQ1000, since %03d only pads.
        requirement.setRequirementId(String.format("REQ%03d", ++count));
    }
}
