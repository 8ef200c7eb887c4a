/*
 * Works as a raw Consumer that is given a timing diagram's message JSON one message at a time. It
 * makes one TimeMessage link per message, places it in the frame and adds it to the context, where
 * finishLayout will later link and build it.
 */
package diagram.asm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

import app.diagram.parse.JsonHelper;
import diagram.importer.LinkElement;

/**
 * Turns each message of a timing diagram into a link from one player's lifeline to another's,
 * labelled by the message's label.
 */
class TimeMessageConsumer implements Consumer {

	final TimingDiagram owner;
	final DiagramContext context;
	final TimingFrame frame;

	TimeMessageConsumer(TimingDiagram owner, DiagramContext context, TimingFrame frame) {
		this.owner = owner;
		this.context = context;
		this.frame = frame;
	}

	public void createMessage(JsonElement data) {
		JsonObject message = data.getAsJsonObject();
		// The message's uid names the link; player1Uid and player2Uid give its source and target
		// lifelines.
		LinkElement link = new LinkElement(this.context, message, false, "TimeMessage", "TimeMessage", null,
				JsonHelper.getString(message, "uid"), JsonHelper.getString(message, "player1Uid"), JsonHelper.getString(message, "player2Uid"));
		// The link is placed in the same frame as the lifelines it joins.
		link.setParent(this.frame);
		// Adding the link here does nothing more; it is linked and built only if this runs before
		// the context's finishLayout.
		this.context.addElement(link);
	}

	@Override
	public void accept(Object data) {
		// Anything other than a JsonElement fails here with a ClassCastException.
		createMessage((JsonElement) data);
	}
}
