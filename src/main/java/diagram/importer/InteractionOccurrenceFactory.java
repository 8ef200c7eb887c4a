/*
 * Creates interaction occurrence builders from the shared InteractionIdGenerator: it takes one
 * step before the builder reads its row index and two more steps after.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;
import diagram.asm.InteractionIdGenerator;

public class InteractionOccurrenceFactory extends ElementConsumer
{
	public InteractionOccurrenceFactory(DiagramContext context, InteractionIdGenerator idGenerator)
	{
		super(context);
		this.idGenerator = idGenerator;
	}

	private final InteractionIdGenerator idGenerator;

	@Override
	public ElementBuilder createBuilder(DiagramContext context, JsonObject json)
	{
		this.idGenerator.next();

		InteractionOccurrenceElement element = new InteractionOccurrenceElement(context, json, this.idGenerator.current());

		// The two extra steps put the next element's index past this occurrence's row.
		this.idGenerator.next();
		this.idGenerator.next();
		return element;
	}
}
