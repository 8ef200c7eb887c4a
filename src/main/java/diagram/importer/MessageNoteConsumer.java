/*
 * For each note in a message's "notes" array, builds a NoteElement and an AnchorElement that links
 * the message to it, adds both to the context and resolves their links at once. Ids come from the
 * message uid and a shared counter: for a message "msg", the first note is "msg-0" and its anchor
 * is "msg-0-anchor". Only the notes are collected for the caller.
 */
package diagram.importer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

class MessageNoteConsumer implements Consumer
{
	MessageNoteConsumer(MessageElement owner, AtomicInteger count, Collection<NoteElement> accum)
	{
		this.owner = owner;
		this.counter = count;
		this.results = accum;
	}

	final MessageElement owner;
	final Collection<NoteElement> results;
	final AtomicInteger counter;

	public void consume(JsonElement items)
	{
		// form the uids for the note and its anchor
		int index = this.counter.incrementAndGet();
		String noteUid = this.owner.uid + "-" + index;
		String anchorUid = this.owner.uid + "-" + index + "-anchor";

		// create a note element from the json
		JsonObject noteJson = items.getAsJsonObject();
		// The uid is written into the note's own JSON object, which is the same object held in the
		// message's notes array.
		noteJson.addProperty("uid", noteUid);
		NoteElement note = new NoteElement(this.owner.context, noteJson);
		// Notes take the message's parent, so they nest in the same container as the message.
		note.setParent(this.owner.getParent2());
		this.owner.context.addElement(note);
		note.resolveLinks();

		// now create an anchor element entity
		JsonObject anchorJson = new JsonObject();
		anchorJson.addProperty("uid", anchorUid);
		anchorJson.addProperty("entity1Uid", this.owner.uid);
		anchorJson.addProperty("entity2Uid", noteUid);
		AnchorElement anchor = new AnchorElement(this.owner.context, anchorJson);
		this.owner.context.addElement(anchor);
		anchor.resolveLinks();
		this.results.add(note);
	}

	@Override
	public void accept(Object arg)
	{
		// Entry point for the raw Consumer; any argument that is not a JsonElement fails with
		// ClassCastException.
		this.consume((JsonElement)arg);
	}
}
