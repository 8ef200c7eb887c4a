package app.account.validation;

/**
 * An artifact of an enterprise architecture. Its kind: 0 a framework, 1 a project management
 * process; other kinds are general.
 */
public class EnterpriseArchitectureArtifact extends ModelElement {

    public EnterpriseArchitectureArtifact(String modelType, String name) {
        super(modelType, name);
    }

    public int getKind() {
        Object kind = getModelProperty("kind");
        return kind == null ? 0 : (Integer) kind;
    }

    public void setKind(int kind) {
        setModelProperty("kind", kind);
    }
}
