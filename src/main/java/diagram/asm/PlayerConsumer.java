/*
 * Builds a LifeLine for each timing player under the timing frame. Through the shared modeFlag it
 * records whether the players are concise: -1 before any player, 1 while every player so far is
 * concise, and 0 once any player is not.
 */
package diagram.asm;

import com.google.gson.JsonElement;

import app.diagram.parse.JsonHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

class PlayerConsumer implements Consumer {
    final DiagramContext context;
    final TimingFrame diagram;
    /**
     * AtomicInteger serves as a mutable holder that both this consumer and TimingDiagram read.
     */
    final AtomicInteger modeFlag;
    final TimingDiagram owner;

    PlayerConsumer(TimingDiagram owner, DiagramContext context, TimingFrame diagram, AtomicInteger modeFlag) {
        this.owner = owner;
        this.context = context;
        this.diagram = diagram;
        this.modeFlag = modeFlag;
    }

    public void createPlayer(JsonElement data) {
        LifeLine element = new LifeLine(this.context, data.getAsJsonObject());
        element.setParent(this.diagram);
        this.context.addElement(element);
        // Once the flag is 0 it is no longer re-evaluated, so later concise players cannot restore
        // 1.
        if (this.modeFlag.get() == -1 || this.modeFlag.get() == 1) {
            // A player without a type counts as robust and sets the flag to 0.
            String value = JsonHelper.getString(element.json, "type", "robust");
            if ("concise".equals(value)) {
                this.modeFlag.set(1);
            } else {
                this.modeFlag.set(0);
            }
        }
    }

    @Override
    public void accept(Object data) {
        this.createPlayer((JsonElement) data);
    }
}
