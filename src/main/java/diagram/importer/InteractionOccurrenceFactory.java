package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;
import diagram.asm.InteractionIdGenerator;

public class InteractionOccurrenceFactory extends ElementConsumer
{
	public InteractionOccurrenceFactory(DiagramContext context, InteractionIdGenerator componentFactory)
	{
		super(context);
		this.componentFactory = componentFactory;
	}

	private final InteractionIdGenerator componentFactory;

	@Override
	public ElementBuilder createBuilder(DiagramContext context, JsonObject json)
	{
		// One advance before and two after. The element takes one slot, and the next two slots are
		// left empty for the next element.
		this.componentFactory.next();

		InteractionOccurrenceElement element = new InteractionOccurrenceElement(context, json, this.componentFactory.current());

		this.componentFactory.next();
		this.componentFactory.next();
		return element;
	}
}
