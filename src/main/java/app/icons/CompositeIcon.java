/*
 * Stacks several icons into one, painting them in array order so later slots cover earlier ones.
 * Width and height are each the largest among the slots, and each slot's fraction places its icon
 * within the space left over.
 */
package app.icons;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Icons drawn over one another in their slots, the first at the bottom. The composite is as
 * large as its largest icon.
 */
public class CompositeIcon implements Icon {

    private final IconSlot[] slots;

    public CompositeIcon(IconSlot[] slots) {
        this.slots = slots;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        int width = getIconWidth();
        int height = getIconHeight();
        for (IconSlot slot : slots) {
            // The spare width times the slot's fraction gives the left offset; a 10-pixel icon at
            // 0.5 in a 20-pixel composite starts 5 pixels in.
            int left = Math.round((width - slot.icon.getIconWidth()) * slot.x);
            int top = Math.round((height - slot.icon.getIconHeight()) * slot.y);
            slot.icon.paintIcon(c, g, x + left, y + top);
        }
    }

    @Override
    public int getIconWidth() {
        // An empty slot array gives a zero-size icon.
        int width = 0;
        for (IconSlot slot : slots) {
            width = Math.max(width, slot.icon.getIconWidth());
        }
        return width;
    }

    @Override
    public int getIconHeight() {
        int height = 0;
        for (IconSlot slot : slots) {
            height = Math.max(height, slot.icon.getIconHeight());
        }
        return height;
    }
}
