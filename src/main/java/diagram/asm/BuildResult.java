/*
 * All fields are final and set once in the constructor, so the alias names cannot drift apart.
 * create is the shortcut for results made by this import and always passes existing as false; the
 * four-argument constructor is the way to record one taken over from before.
 */
package diagram.asm;

import app.account.validation.ModelElement;
import app.model.DiagramElement;

/**
 * What a builder made for one key: a model element, its shape or connector, or both. Builders
 * read the model element as modelElement, element, model or node, and the graphic as graphic,
 * graphicNode, view, diagramElement or shape; each pair of names holds the same object.
 */
public class BuildResult {
	public final String key;
	public final ModelElement modelElement;
	public final ModelElement element;
	public final ModelElement model;
	public final ModelElement node;
	public final DiagramElement graphic;
	public final DiagramElement graphicNode;
	public final DiagramElement view;
	public final DiagramElement diagramElement;
	public final DiagramElement shape;
	/** Set when the result was not made by this import but taken over from before. */
	public final boolean existing;

	/**
	 * Either part may be null when only a model element or only a graphic was built; no check is
	 * made here.
	 */
	public BuildResult(String key, ModelElement modelElement, DiagramElement graphic, boolean existing) {
		this.key = key;
		this.modelElement = modelElement;
		this.element = modelElement;
		this.model = modelElement;
		this.node = modelElement;
		this.graphic = graphic;
		this.graphicNode = graphic;
		this.view = graphic;
		this.diagramElement = graphic;
		this.shape = graphic;
		this.existing = existing;
	}

	public static BuildResult create(String key, ModelElement modelElement, DiagramElement graphic) {
		return new BuildResult(key, modelElement, graphic, false);
	}
}
