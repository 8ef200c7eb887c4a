/*
 * Computes a horizontal span over several participants, used for notes and frames. computeBounds
 * sorts the array in place by x and then centers the span between the outer participants' centers,
 * reaching at least 15 pixels beyond each center.
 */
package diagram.builder;

import java.util.Arrays;

import diagram.nodes.DiagramLeaf;

class ParticipantSpan {
  private static final int MARGIN = 15;
  private final DiagramLeaf[] items;
  private int start = 0;
  private int width;

  public ParticipantSpan(DiagramLeaf[] items, int width) {
    this.items = items;
    this.width = width;
  }

  private DiagramLeaf itemAt(int i) {
    return items[i];
  }

  private int count() {
    return items.length;
  }

  /**
   * Example: with centers at 100 and 300, the center is 200 and the required width is 230, so a
   * width of 90 grows to 230 and start becomes 85. The array must be non-empty.
   */
  public void computeBounds() {
    // Sort participants by X position
    Arrays.sort(items, new ParticipantComparator(this));

    // Compute center point between leftmost and rightmost participants with margin
    DiagramLeaf leftParticipant = itemAt(0);
    DiagramLeaf rightParticipant = itemAt(count()-1);

    int leftCenter = leftParticipant.getX() + leftParticipant.getWidth()/2;
    int rightCenter = rightParticipant.getX() + rightParticipant.getWidth()/2;
    int computedCenter = leftCenter + (rightCenter - leftCenter)/2;
    int requiredWidth = (rightCenter + MARGIN) - (leftCenter - MARGIN);

    // Calculate start position and use larger width if needed
    if (requiredWidth > width) {
      width = requiredWidth;
    }

    start = computedCenter - width/2;
  }

  public int getStart() {
    return start;
  }

  public int getWidth() {
    return width;
  }
}
