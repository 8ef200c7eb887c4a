/*
 * Holds one fixed, unmodifiable list of diagram descriptors, reached through getInstance.
 * getDescriptor searches the list in order for an entry of the same type. For a type starting with
 * "C4model" that no earlier entry matches, it builds a fresh descriptor whose command carries the
 * C4 level taken from the type name. Only the business process entry is made with false as its
 * first argument.
 */
package app.aigen;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.generation.DiagramDescriptor;

/**
 * The kinds of diagram that AI generation offers. A command's prefix says which inputs a kind
 * takes: "generateAlvoTorDiagram" a viewpoint, "generateDFD_" a level with the system's name,
 * "generateC4Model_" a C4 diagram, "generateBPMN" whether pools and lanes are drawn; the others
 * take a topic alone.
 */
public final class DiagramRegistry {

    private static final DiagramRegistry INSTANCE = new DiagramRegistry();

    /**
     * Order matters, because getDescriptor returns the first match. Several types share one
     * command, such as the three data flow types on "generateDFD_0" and both AlvoTor types on
     * "generateAlvoTorDiagram".
     */
    private final List<DiagramDescriptor> diagramTypes = Collections.unmodifiableList(Arrays.asList(
            new DiagramDescriptor(true, "Class", "ClassDiagram", "generateClassDiagram"),
            new DiagramDescriptor(true, "Use Case", "UseCaseDiagram", "generateUseCaseDiagram"),
            new DiagramDescriptor(true, "Sequence", "InteractionDiagram", "generateSequenceDiagram"),
            new DiagramDescriptor(true, "State Machine", "StateDiagram", "generateStateDiagram"),
            new DiagramDescriptor(true, "Component", "ComponentDiagram", "generateComponentDiagram"),
            new DiagramDescriptor(true, "Deployment", "DeploymentDiagram", "generateDeploymentDiagram"),
            new DiagramDescriptor(true, "Object", "ObjectDiagram", "generateObjectDiagram"),
            new DiagramDescriptor(true, "Package", "PackageDiagram", "generatePackageDiagram"),
            new DiagramDescriptor(true, "Entity Relationship", "ERDiagram", "generateERDiagram"),
            new DiagramDescriptor(true, "Requirement", "RequirementDiagram", "generateRequirementDiagram"),
            new DiagramDescriptor(true, "AlvoTor", "AlvoTorDiagram", "generateAlvoTorDiagram"),
            new DiagramDescriptor(true, "AlvoTor NEXT", "AlvoTorNEXTDiagram", "generateAlvoTorDiagram"),
            new DiagramDescriptor(true, "C4 Model", "C4modelSystemContextDiagram", "generateC4Model_SystemContext"),
            new DiagramDescriptor(true, "Data Flow (Yourdon and Coad)", "YourdonAndCoadDFD", "generateDFD_0"),
            new DiagramDescriptor(true, "Data Flow (Yourdon and DeMarco)", "YourdonDeMarcoDFD", "generateDFD_0"),
            new DiagramDescriptor(true, "Data Flow (Gane and Sarson)", "GaneSarsonDFD", "generateDFD_0"),
            new DiagramDescriptor(true, "Flowchart", "Flowchart", "generateFlowchart"),
            new DiagramDescriptor(true, "Mind Map", "MindMapDiagram", "generateMindMap"),
            new DiagramDescriptor(true, "Fishbone", "IshikawaDiagram", "generateFishbone"),
            new DiagramDescriptor(false, "Business Process", "BusinessProcessDiagram", "generateBPMN")));

    private DiagramRegistry() {
    }

    public static DiagramRegistry getInstance() {
        return INSTANCE;
    }

    public List<DiagramDescriptor> getDiagramTypes() {
        return diagramTypes;
    }

    /**
     * The kind that generates diagrams of the type, a C4 diagram's level in its command; null for
     * a type no kind generates.
     */
    public DiagramDescriptor getDescriptor(String diagramType) {
        // Both tests run per entry. "C4modelSystemContextDiagram" returns the stored C4 entry
        // through the exact match, while any other "C4model" type falls through to the prefix test
        // when the loop reaches the C4 entry.
        for (DiagramDescriptor descriptor : diagramTypes) {
            if (descriptor.getType().equals(diagramType)) {
                return descriptor;
            }
            if (descriptor.getCommand().startsWith("generateC4Model_") && diagramType.startsWith("C4model")) {
                // Strips the "C4model" prefix and the last seven characters, whatever they are.
                // "C4modelContainerDiagram" gives level "Container" and command
                // "generateC4Model_Container"; a type shorter than fourteen characters, such as
                // "C4model", makes substring throw.
                String level = diagramType.substring("C4model".length(), diagramType.length() - "Diagram".length());
                // The new descriptor keeps the C4 entry's name and type, so its type stays
                // "C4modelSystemContextDiagram" whatever level was asked for.
                return new DiagramDescriptor(true, descriptor.getName(), descriptor.getType(),
                        "generateC4Model_" + level);
            }
        }
        // Reached when no entry's type equals the argument and the argument does not start with
        // "C4model".
        return null;
    }
}
