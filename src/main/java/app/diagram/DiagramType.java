package app.diagram;

/**
 * The diagram types that diagram code is written for, by the language of the code (PlantUML,
 * Graphviz, Mermaid or Markmap) and the kind of diagram drawn in it. A type stands for one or more
 * type names ("ClassDiagram", ...); its first name is the one its JSON carries.
 */
public enum DiagramType {
    CLASS("plantuml", "class", "ClassDiagram"),
    USE_CASE("plantuml", "usecase", "UseCaseDiagram"),
    SEQUENCE("plantuml", "sequence", "InteractionDiagram"),
    STATE("plantuml", "state", "StateDiagram"),
    COMPONENT("plantuml", "component", "ComponentDiagram"),
    DEPLOYMENT("plantuml", "deployment", "DeploymentDiagram"),
    OBJECT("plantuml", "object", "ObjectDiagram"),
    PACKAGE("plantuml", "package", "PackageDiagram"),
    ER("plantuml", "erd", "ERDiagram"),
    REQUIREMENT("plantuml", "requirement", "RequirementDiagram"),
    ALVOTOR("plantuml", "alvotor", "AlvoTorDiagram", "AlvoTorNEXTDiagram"),
    C4("plantuml", "c4", "C4Model"),
    DATA_FLOW("graphviz", "dfd", "DataFlowDiagram", "YourdonAndCoadDFD", "YourdonDeMarcoDFD", "GaneSarsonDFD"),
    FLOWCHART("mermaid", "flowchart", "Flowchart"),
    MIND_MAP("markmap", "mindmap", "MindMapDiagram"),
    FISHBONE("markmap", "fishbone", "IshikawaDiagram");

    private final String language;
    private final String kind;
    private final String[] typeNames;

    DiagramType(String language, String kind, String... typeNames) {
        this.language = language;
        this.kind = kind;
        this.typeNames = typeNames;
    }

    /** The type for a type name; null for a name no diagram code is written for. */
    public static DiagramType of(String typeName) {
        for (DiagramType type : values()) {
            for (String name : type.typeNames) {
                if (name.equals(typeName)) {
                    return type;
                }
            }
        }
        return null;
    }

    /** "plantuml", "graphviz", "mermaid" or "markmap". */
    public String getLanguage() {
        return language;
    }

    /** The type name the diagram's JSON carries. */
    public String getTypeName() {
        return typeNames[0];
    }

    /**
     * The key of the type, such as "plantuml-class"; a key for callers verified by a captcha ends
     * in "-public".
     */
    public String toKey(boolean captcha) {
        return language + "-" + kind + (captcha ? "-public" : "");
    }

    /** The path of the agent that writes this type's code. */
    public String agentPath(boolean captcha) {
        return toKey(captcha);
    }
}
