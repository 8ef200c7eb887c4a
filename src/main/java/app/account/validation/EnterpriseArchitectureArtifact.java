/*
 * Combines two kinds of state: the artifact kind in the "kind" model property, and a type id and
 * sub-type in plain fields set only by the three-argument constructor. The static window-kind
 * tests each look at one input: the link, map and trace tests compare only the type id, and the
 * callback test compares only the sub-type. Because of this, one artifact can pass two tests at
 * once.
 */
package app.account.validation;

/**
 * An artifact of an enterprise architecture: a model element that owns the elements of its
 * diagram, the project's diagram of its name. Its kind: 0 a framework, 1 a project management
 * process; other kinds are general. The diagram opens in a child window whose kind the type id
 * names; an artifact of the callback sub-type opens a window that only calls back.
 */
public class EnterpriseArchitectureArtifact extends ModelElement {

    /**
     * The type ids the window-kind tests compare against.
     */
    public static final int LINK_TYPE = 1;
    public static final int MAP_TYPE = 2;
    public static final int TRACE_TYPE = 3;
    public static final String CALLBACK_SUB_TYPE = "callback";

    /**
     * Zero and null when the two-argument constructor is used.
     */
    private int typeId;
    private String subType;

    public EnterpriseArchitectureArtifact(String modelType, String name) {
        super(modelType, name);
    }

    public EnterpriseArchitectureArtifact(String name, int typeId, String subType) {
        this("EnterpriseArchitectureArtifact", name);
        this.typeId = typeId;
        this.subType = subType;
    }

    public int getKind() {
        Object kind = getModelProperty("kind");
        // Unset gives 0, which counts as a framework.
        return kind == null ? 0 : (Integer) kind;
    }

    public void setKind(int kind) {
        setModelProperty("kind", kind);
    }

    public int getTypeId() {
        return typeId;
    }

    public String getSubType() {
        return subType;
    }

    public static boolean isLinkWindowKind(int typeId, String subType) {
        // The sub-type is ignored, so this test depends on the type id alone.
        return typeId == LINK_TYPE;
    }

    public static boolean isMapWindowKind(int typeId, String subType) {
        return typeId == MAP_TYPE;
    }

    public static boolean isTraceWindowKind(int typeId, String subType) {
        return typeId == TRACE_TYPE;
    }

    /** The flag is accepted for the callers' form. */
    public static boolean isCallbackWindowKind(int typeId, String subType, boolean flag) {
        // The constant is on the left, so a null sub-type gives false without an exception. Type
        // id and flag are ignored; for example, (1, "callback", false) is true here and is also
        // true for isLinkWindowKind.
        return CALLBACK_SUB_TYPE.equals(subType);
    }
}
