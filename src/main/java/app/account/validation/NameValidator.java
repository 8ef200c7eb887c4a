/*
 * Decides whether a diagram may take a name, using a base rule that subclasses refine by
 * overriding the protected checks. It also reaches the diagram id and the repository through the
 * project context.
 */
package app.account.validation;

import app.project.ProjectContext;
import diagram.data.DataModel;

/**
 * Decides whether a diagram of the project may take a new name or nickname: here a name must
 * not be blank; subclasses add their own rules.
 */
public abstract class NameValidator {

    private final ProjectContext context;

    protected NameValidator(ProjectContext context) {
        this.context = context;
    }

    /** Whether the diagram may be named so. */
    public boolean canSetName(String newName) {
        return checkCanSetName(newName);
    }

    protected boolean checkCanSetName(String newName) {
        // null, "" and "   " are refused; " Main " is allowed, and it is not trimmed.
        return newName != null && !newName.trim().isEmpty();
    }

    protected boolean checkCanSetNickname(String newNickname) {
        return true;
    }

    /** The id of the diagram being named. */
    public String getDiagramId() {
        return context.getDiagramId();
    }

    public SkinParams getModelRepository() {
        DataModel project = context.getProject();
        // With no project, this gives null rather than throwing.
        return project != null ? project.getSkinParams() : null;
    }
}
