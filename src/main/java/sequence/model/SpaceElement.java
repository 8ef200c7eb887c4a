/*
 * Item holding a gap size in pixels, from a spacing event or an empty delay.
 */
package sequence.model;

public class SpaceElement {

  private final int pixel;

  public SpaceElement(int pixel) {
    this.pixel = pixel;
  }

  public int getPixel() {
    return pixel;
  }
}
