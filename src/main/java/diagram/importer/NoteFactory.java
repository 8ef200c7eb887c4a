/*
 * Turns each JSON entry it receives into a NoteElement builder, keyed by the entry's "uid" field.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;

public class NoteFactory extends ElementConsumer
{
	public NoteFactory(DiagramContext context)
	{
		super(context);
	}

	@Override
	public ElementBuilder createBuilder(DiagramContext context, JsonObject json)
	{
		return new NoteElement(context, json);
	}
}
