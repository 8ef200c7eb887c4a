/*
 * Wraps text already in memory as a Source. The content, path and label given at construction come
 * back unchanged, and readContent returns the stored text without reading anything.
 */
package app.importer;

/**
 * PlantUML text typed in by the user, with the path and label it is reported and named by.
 */
public class TextSource implements Source
    {

    private final String content;
    private final String path;
    private final String label;

    public TextSource( String content, String path, String label )
        {
        this.content = content;
        this.path = path;
        this.label = label;
        }

    @Override
    public String getPath()
        {
        return path;
        }

    @Override
    public String getLabel()
        {
        return label;
        }

    @Override
    public String readContent()
        {
        return content;
        }
    }
