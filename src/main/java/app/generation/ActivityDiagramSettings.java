package app.generation;

/**
 * The settings of a diagram generation or import run: what the user asked for (the topic, or the
 * system name with its process for a data flow diagram, the C4 container or component to focus
 * on, whether pools and lanes are drawn) and the content of the diagram it starts from.
 */
public class ActivityDiagramSettings {
    private String topic;
    private String systemName;
    private String process;
    private String container;
    private String component;
    private boolean includePools;
    private String existingContent;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public String getContainer() {
        return container;
    }

    public void setContainer(String container) {
        this.container = container;
    }

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public boolean isIncludePools() {
        return includePools;
    }

    public void setIncludePools(boolean includePools) {
        this.includePools = includePools;
    }

    /** The existing diagram's content that a re-generation starts from; null for a new diagram. */
    public String getExistingContent() {
        return existingContent;
    }
}
