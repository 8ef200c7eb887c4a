/*
 * Enumerates diagram kinds by their exact constant names and maps between names and constants.
 * toKey gives a constant's name, lower-cased when asked. of looks a name up by an exact,
 * case-sensitive match, and agentPath builds a path from the lower-cased key.
 */
package app.diagram;

import java.util.Locale;

/**
 * The kinds of diagram the program builds from diagram JSON, each under the name it goes by
 * there ("vpdiagramtype") and with the online services.
 */
public enum DiagramType {
    ActivityDiagram, AlvoTorDiagram, AlvoTorNEXTDiagram, BlockDefinitionDiagram, BreakdownStructure,
    BusinessProcessDiagram, C4modelComponentDiagram, C4modelContainerDiagram,
    C4modelDeploymentDiagram, C4modelDynamicDiagram, C4modelSystemContextDiagram,
    C4modelSystemLandscapeDiagram, ChenERD, ChenNotationERD, ClassDiagram, CommunicationDiagram,
    ComponentDiagram, CompositeStructureDiagram, CRCCardDiagram, DataFlowDiagram, DeploymentDiagram,
    DFD, ERDiagram, Flowchart, GaneSarsonDFD, InteractionDiagram, InternalBlockDiagram,
    IshikawaDiagram, MindMapDiagram, ObjectDiagram, OrganizationChart, PackageDiagram, PERTChart,
    ProfileDiagram, RequirementDiagram, StateDiagram, TimingDiagram, UseCaseDiagram,
    YourdonAndCoadDFD, YourdonDeMarcoDFD;

    /** The type's name ("ClassDiagram"), in lower case when asked. */
    public String toKey(boolean lowerCase) {
        return lowerCase ? name().toLowerCase(Locale.ROOT) : name();
    }

    /** The type of a type name; null for a name that is none. */
    public static DiagramType of(String name) {
        // A linear scan with case-sensitive equals, so "classdiagram" or a null name matches
        // nothing and yields null; valueOf would throw in both cases instead.
        for (DiagramType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }

    /** The path of the AI agent that writes the type's code; a captcha's caller goes by "public/". */
    public String agentPath(boolean captcha) {
        // Example: ClassDiagram with captcha gives "public/classdiagram", and without it gives
        // "classdiagram".
        return (captcha ? "public/" : "") + toKey(true);
    }
}
