/*
 * Imports a timing diagram. A TimingFrame built from the diagram JSON is added first, players
 * become lifelines under it, and messages are handled by TimeMessageConsumer. The frame's tick
 * option is then set from the shared mode flag, followed by layout, a named diagram action and
 * finishing.
 */
package diagram.asm;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.diagram.parse.JsonHelper;
import diagram.data.DataModel;

import java.awt.Component;
import java.util.concurrent.atomic.AtomicInteger;

public class TimingDiagram extends BaseDiagram {

	public TimingDiagram(DataModel model, JsonObject data, Component parent) {
		super(model, data, "TimingDiagram", parent);
	}

	@Override
	protected void populateDiagram(DiagramContext context) {
		final AtomicInteger modeFlag = new AtomicInteger(-1);
        final TimingFrame timingFrame = new TimingFrame(context, diagramData);
        context.addElement(timingFrame);
		JsonArray players = JsonHelper.getArray(diagramData, "players");
		players.forEach(new PlayerConsumer(this, context, timingFrame, modeFlag));
		JsonArray messages = JsonHelper.getArray(diagramData, "messages");
        messages.forEach(new TimeMessageConsumer(this, context, timingFrame));
        // The flag is read only after all players are consumed: -1 when there were none, 1 when
        // all were concise, and 0 otherwise.
        timingFrame.setTickOption(modeFlag.get());
        context.finishLayout();
        // The action runs after finishLayout and before finishDiagram.
        getDiagram().performAction("baUtolAyout");
        this.finishDiagram();
	}
}
