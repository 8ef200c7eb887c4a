package app.elkmapping;

/**
 * Made for each run of ElkLayoutBuilder; it holds nothing.
 */
public class LayoutMapping {
}
