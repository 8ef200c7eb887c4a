/*
 * A plain holder. ModelIndex and LinkHandler use kind as both the model type and the diagram type,
 * and ElementIndex filters on it.
 */
package app.diagram.json2;

/**
 * One kind of element or relationship of element and relationship JSON: the model type it is
 * built as, and the names the JSON gives it (PlantUML types, or a layer with a type).
 */
public class ElementDescriptor
{
	public final String kind;
	public final String[] plantUmlTypes;
	public final String[] layers;
	public final String[] types;

	public ElementDescriptor(String kind, String[] plantUmlTypes, String[] layers, String[] types)
	{
		this.kind = kind;
		this.plantUmlTypes = plantUmlTypes;
		this.layers = layers;
		this.types = types;
	}
}
