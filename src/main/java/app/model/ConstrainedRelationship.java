/*
 * A LinkModel that decides from its own model type alone whether it may start or end at a
 * class-like element. Derive and copy relations may neither start nor end there, while satisfy and
 * verify may start there but not end there.
 */
package app.model;

import java.util.Arrays;
import java.util.List;

import app.account.validation.ClassModel;

/**
 * A requirement relationship (satisfy, verify, refine, trace, copy, derive), which says which
 * elements it may start and end at.
 */
public class ConstrainedRelationship extends LinkModel {

    /** The relationships that start at a requirement. */
    private static final List<String> FROM_REQUIREMENT = Arrays.asList("RequirementDerive", "SysMLCopy");
    /** The relationships that end at a requirement. */
    private static final List<String> TO_REQUIREMENT = Arrays.asList("RequirementDerive", "SysMLCopy",
            "Satisfy", "Verify");

    public ConstrainedRelationship(String modelType, String name) {
        super(modelType, name);
    }

    /** A class-like element is no requirement. */
    public boolean canConnectFrom(ClassModel element) {
        // The element argument is not read; for example "Satisfy" is not in FROM_REQUIREMENT, so
        // this gives true, while "SysMLCopy" gives false.
        return !FROM_REQUIREMENT.contains(getModelType());
    }

    public boolean canConnectTo(ClassModel element) {
        // For example "Verify" is in TO_REQUIREMENT, so this gives false; a model type in neither
        // list gives true.
        return !TO_REQUIREMENT.contains(getModelType());
    }
}
