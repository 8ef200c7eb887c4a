package app.account.validation;

/**
 * An enterprise-architecture artifact: a model element that owns the elements of its diagram, the
 * project's diagram of its name. The diagram opens in a child window whose kind the type id
 * names; an artifact of the callback sub-type opens a window that only calls back.
 */
public class EnterpriseArchitectureArtifact extends ModelElement {

    public static final int LINK_TYPE = 1;
    public static final int MAP_TYPE = 2;
    public static final int TRACE_TYPE = 3;
    public static final String CALLBACK_SUB_TYPE = "callback";

    private final int typeId;
    private final String subType;

    public EnterpriseArchitectureArtifact(String name, int typeId, String subType) {
        super("EnterpriseArchitectureArtifact", name);
        this.typeId = typeId;
        this.subType = subType;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getSubType() {
        return subType;
    }

    public static boolean isLinkWindowKind(int typeId, String subType) {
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
        return CALLBACK_SUB_TYPE.equals(subType);
    }
}
