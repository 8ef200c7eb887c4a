/*
 * Keeps one shared registry built from a fixed table of element types. Its constructor fills two
 * maps from the table, one for a case-blind lookup of the name and one from each exact type name
 * to its model type. resolveAliases turns imported text into the canonical spelling, and
 * getModelType must then be given that spelling, because its map is keyed by exact case.
 */
package app.account.validation;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The element types the program knows, each with the model type of the element it shows (none
 * for a type drawn without a model element). Names written in imported text are resolved to
 * these types whatever their case.
 */
public final class AliasRegistry {

    /** Element type and model type, in pairs; a null model type: no model element. */
    private static final String[] TYPES = {
        "Class", "Class",
        "NOTE", "Note",
        "Package", "Package",
        "NARY", "NARY",
        "GenericShape", null,
        "System", "System",
        "Actor", "Actor",
        "UseCase", "UseCase",
        "Association", "Association",
        "AssociationClass", "AssociationClass",
        "Generalization", "Generalization",
        "Realization", "Realization",
        "Dependency", "Dependency",
        "Containment", null,
        "Anchor", null,
        "Include", "Include",
        "Extend", "Extend",
        "InteractionActor", "InteractionActor",
        "InteractionLifeLine", "InteractionLifeLine",
        "Activation", "Activation",
        "CombinedFragment", "CombinedFragment",
        "InteractionOperand", "InteractionOperand",
        "InteractionOccurrence", "InteractionOccurrence",
        "LostFoundMessageEnd", null,
        "Message", "Message",
        "InteractionDiagramDurationConstraintConnector", "InteractionDiagramDurationConstraint",
        "InitialNode", "InitialNode",
        "ActivityFinalNode", "ActivityFinalNode",
        "FlowFinalNode", "FlowFinalNode",
        "ActivityAction", "ActivityAction",
        "DecisionNode", "DecisionNode",
        "ForkNode", "ForkNode",
        "JoinNode", "JoinNode",
        "Swimlane", "Swimlane",
        "ControlFlow", "ControlFlow",
    };

    /** Made after TYPES, which its constructor reads. */
    private static final AliasRegistry INSTANCE = new AliasRegistry();

    /** Type name, keyed by its lower-case spelling. */
    private final Map<String, String> types = new HashMap<>();
    /**
     * Model type, keyed by the exact spelling of the element type; a null value marks a type drawn
     * without a model element.
     */
    private final Map<String, String> modelTypes = new HashMap<>();

    private AliasRegistry() {
        // Steps by two, so the table must keep an even length; an odd one would make the last
        // TYPES[i + 1] go out of range.
        for (int i = 0; i < TYPES.length; i += 2) {
            // Locale.ROOT keeps the lowering steady whatever the default locale; were two entries
            // to share a lower-case spelling, the later one would replace the earlier.
            types.put(TYPES[i].toLowerCase(Locale.ROOT), TYPES[i]);
            modelTypes.put(TYPES[i], TYPES[i + 1]);
        }
    }

    public static AliasRegistry getInstance() {
        return INSTANCE;
    }

    /** The types a name stands for, or null when it names none. */
    public String[] resolveAliases(String name) {
        // A null name throws a NullPointerException here. For example, "usecase" and "USECASE"
        // both find "UseCase".
        String type = types.get(name.toLowerCase(Locale.ROOT));
        // Always an array of at most one type, returned fresh on each call.
        return type == null ? null : new String[] {type};
    }

    /** The model type of the element an element type shows, or null when it shows none. */
    public String getModelType(String type) {
        // Returns null both for an unknown type and for a known one with no model element, such as
        // "Anchor"; "usecase" also gives null, since only "UseCase" is a key here.
        return modelTypes.get(type);
    }
}
