/*
 * An immutable holder of three strings, read directly through its public final fields.
 */
package app.diagram.json2;

/**
 * The model type, the diagram type and the stereotype (or null) an element is built with.
 */
public class TypeSpec
{
	public final String modelType;
	public final String diagramType;
	public final String stereotype;

	public TypeSpec(String modelType, String diagramType, String stereotype)
	{
		this.modelType = modelType;
		this.diagramType = diagramType;
		this.stereotype = stereotype;
	}
}
