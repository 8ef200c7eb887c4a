/*
 * Mutable holder for one text piece and its x, y and textLength values.
 */
package svg.model;

public class TextRun
{
    public String text = null;

    public float   x,
                   y,
                   textLength;
}
