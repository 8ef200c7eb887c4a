/*
 * A timing frame element that carries one tick option int, which is 0 until set; nothing here
 * checks that it is 0 or 1.
 */
package app.shape;

import app.diagram.DiagramElement2;

/**
 * The frame of a timing diagram; its players' lifelines lie in it, one under another.
 */
public class TimingFrameShape extends DiagramElement2 {

    private int tickOption;

    public TimingFrameShape(String typeName) {
        super(typeName);
    }

    /** How the time axis is marked: 1 when every player is drawn concise, else 0. */
    public int getTickOption() {
        return tickOption;
    }

    public void setTickOption(int tickOption) {
        this.tickOption = tickOption;
    }
}
