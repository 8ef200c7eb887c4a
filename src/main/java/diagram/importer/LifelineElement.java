/*
 * Builds a lifeline or an actor from participant JSON and lays it out in a column chosen by its
 * index. createResult picks the element type and the stereotype from the "type" field, sizes the
 * node 120 by 100, and places it at the y of the layout origin. Two hooks called by other builders
 * change the result. markDestroyed must run before the build for the model to be flagged as
 * destroyed. setOrder, called by MessageElement, makes postBuild move the node down to that
 * message's row.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import app.account.validation.LifelineModel;
import app.account.validation.ModelElement;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import app.diagram.parse.TextBlock;
import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import diagram.asm.DiagramLayout;
import app.shape.ActorNode;
import app.diagram.DiagramElement2;

public class LifelineElement extends ElementBuilder
{
	public LifelineElement(DiagramContext context, JsonObject json, String uid, int index)
	{
		super(context, json, uid);
		this.lifelineIndex = index;
	}

	/**
	 * Column index from the factory's counter; it sets only x.
	 */
	private final int lifelineIndex;

	public boolean isActor()
	{
		return "ACTOR".equals(JsonHelper.getString(this.json, "type"));
	}

	/**
	 * -1 means no message has set a row, so postBuild leaves y as built.
	 */
	private int order = -1;

	public void setOrder(int visitedIndex)
	{
		this.order = visitedIndex;
	}

	private boolean destroyed;

	public void markDestroyed()
	{
		this.destroyed = true;
	}

	@Override
	protected BuildResult createResult()
	{
		String type = JsonHelper.getString(this.json, "type");
		String label = "ACTOR".equals(type) ? "InteractionActor" : "InteractionLifeLine";
		String displayType = "ACTOR".equals(type) ? "InteractionActor" : "InteractionLifeLine";
		// Types outside these six give a null stereotype, which is passed on to getStereotype
		// unchanged.
		String stereotype = (
				("ENTITY".equals(type)) ? "entity" :
					("BOUNDARY".equals(type)) ? "boundary" :
						("CONTROL".equals(type)) ? "control" :
							("DATABASE".equals(type)) ? "database" :
								("COLLECTIONS".equals(type)) ? "collections" :
									("QUEUE".equals(type)) ? "queue" : null);

		TextBlock displayText = LabelParser.parseText(this.json, "display");
		// A display of exactly "<$person>" takes its title from C4ContainerShape.buildLabelInfo
		// instead of the joined display lines.
		String title = (!"<$person>".equals(displayText.text)) ? displayText.joinLines(true).text : C4ContainerShape.buildLabelInfo(1, -2, -1, this.json, null).text;
		BuildResult result = super.buildResult(label, title, displayType);

		ModelElement element = result.model;
		DiagramElement2 node = (DiagramElement2)result.view;
		// Has effect only when the model is a LifelineModel.
		if (this.destroyed)
			if (element instanceof LifelineModel)
				((LifelineModel)element).setDestroyed(true);

		// apply the stereotype derived from the participant type
		getStereotype(element, stereotype, this.modelFactory);

		// Actor nodes get auto-size, but the fixed width and height below are still set after it.
		if (node instanceof ActorNode)
			node.setAutoSize(true);

		node.setWidth(120);
		node.setHeight(100);
		node.setX(DiagramLayout.columnX(this.lifelineIndex));
		node.setY(DiagramLayout.origin().y);
		return result;
	}

	@Override
	public void postBuild()
	{
		super.postBuild();
		// Places the node 20 pixels above the row of the message that called setOrder.
		if (this.order > -1)
			this.getGraphicNode().setY(DiagramLayout.rowY(this.order) - 20);
	}
}
