package app.model;

/**
 * Marker for a model converted from a PlantUML diagram.
 */
public interface DiagramModel
    {
    }
