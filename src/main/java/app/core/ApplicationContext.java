package app.core;

import diagram.data.DataModel;

/**
 * The running program: the project open in the workspace and the workbench that shows it.
 */
public class ApplicationContext {

    private static ApplicationContext instance;

    private final DataModel project;
    private final Workbench workbench;

    ApplicationContext(DataModel project) {
        this.project = project;
        this.workbench = new Workbench(project);
        instance = this;
    }

    /** The context of the running program, or null before the program has started. */
    public static ApplicationContext getInstance() {
        return instance;
    }

    public DataModel getProject() {
        return project;
    }

    public Workbench getWorkbench() {
        return workbench;
    }
}
