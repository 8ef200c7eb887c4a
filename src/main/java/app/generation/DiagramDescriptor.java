package app.generation;

/**
 * One kind of diagram that AI generation offers: its name, its diagram type, and the command
 * that tells the generator what to build. A descriptor that generates code has the AI write
 * diagram code; the others are built by a model builder of their own.
 */
public class DiagramDescriptor {
    public final boolean generatesCode;
    private final String name;
    private final String type;
    private final String command;

    public DiagramDescriptor(boolean generatesCode, String name, String type, String command) {
        this.generatesCode = generatesCode;
        this.name = name;
        this.type = type;
        this.command = command;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getCommand() {
        return command;
    }
}
