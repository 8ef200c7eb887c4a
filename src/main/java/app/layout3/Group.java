package app.layout3;

/**
 * An entry of a sketch Model's group list. Nothing reads a member of it, so it has none.
 */
public class Group {
}
