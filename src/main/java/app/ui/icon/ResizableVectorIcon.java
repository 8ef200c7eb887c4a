package app.ui.icon;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.MultipleGradientPaint;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class ResizableVectorIcon implements ResizableIcon {

    // Two-stop linear gradient between the transformed end points; only the first two colors are used
    private static Paint createGradientPaint(Point2D p1, Point2D p2, float[] fractions, Color[] colors, MultipleGradientPaint.CycleMethod cycleMethod, MultipleGradientPaint.ColorSpaceType colorSpace, AffineTransform gradientTransform) {
        // GradientPaint takes no transform, so the end points are mapped into user space instead.
        // colors must hold at least two entries or the indexing below throws.
        Point2D nodeP1 = gradientTransform.transform(p1, new Point2D.Double());
        Point2D nodeP2 = gradientTransform.transform(p2, new Point2D.Double());
        // Any cycle method other than NO_CYCLE becomes a cyclic GradientPaint. With NO_CYCLE,
        // points beyond either end take that end's color.
        return new GradientPaint(nodeP1, colors[0], nodeP2, colors[1], cycleMethod != MultipleGradientPaint.CycleMethod.NO_CYCLE);
    }


    /**
     * Paints the icon artwork on the specified graphics context. You
     * can install a custom transformation on the graphics context to scale the
     * image.
     *
     * @param g Graphics context.
     */
    public static void paintArtwork(Graphics2D g) {

        float origAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }

        LinkedList<AffineTransform> transformStack = new LinkedList<AffineTransform>();
        LinkedList<Shape> clipStack = new LinkedList<Shape>();

// _0
        transformStack.offer(g.getTransform());
        // Artwork coordinates reach about 48.7 units, so this 0.02 scale fits them inside a 1×1
        // square. With getDefaultWidth() of 1, paintIcon's coef is then the pixel size: 48.686 ×
        // 0.02 × 32 ≈ 31.2 px at 32 px.
        g.transform(new AffineTransform(0.02f, 0f, 0f, 0.02f, 0f, 0f));
        transformStack.offer(g.getTransform());
// _0_1
        g.transform(new AffineTransform(2.4582908153533936f, 0f, 0f, 2.4582908153533936f, -33.3619651794433594f, 0.7553492784500122f));
        // Under the 2.4583 scale this circle spans about x 2.65 to 43.1 and y 2.85 to 43.3 in
        // artwork units.
        Shape shape = new Ellipse2D.Double(14.648000717163086, 0.8529996871948242, 16.45800018310547, 16.45800018310547);

        g.setPaint(new Color(0xfff2eee3, true));
        g.fill(shape);

        // The outline is drawn after the fill so the fill cannot cover its inner half.
        g.setPaint(new Color(0xff5a758c, true));
        // Flag values 0 are CAP_BUTT and JOIN_MITER. Width 1.09 is in the circle's local units,
        // about 2.68 artwork units after its 2.4583 scale.
        java.awt.Stroke stroke5 = new BasicStroke(1.0900000333786011f, 0, 0, 10.0f);
        g.setStroke(stroke5);
        g.draw(shape);
        // Returns to the 0.02-scaled frame before the glyph group applies its own transform.
        g.setTransform(transformStack.pollLast());
// _0_2
        transformStack.offer(g.getTransform());
        // Combined with the next transform this gives scale 1.42168 × 1.72915 ≈ 2.4583 and offset
        // (−33.362, 0.755). That is the circle's transform, so every glyph part shares the
        // circle's coordinate frame.
        g.transform(new AffineTransform(1.4216799736022949f, 0f, 0f, 1.4216799736022949f, 0.3048059940338135f, 1.6400960683822632f));
// _0_2_1
        transformStack.offer(g.getTransform());
        g.transform(new AffineTransform(1.7291460037231445f, 0f, 0f, 1.7291460037231445f, -23.6809825897216797f, -0.6223260164260864f));

        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(18.441f, 12.146f);
        ((GeneralPath) shape).curveTo(18.153f, 12.146f, 17.92f, 11.913f, 17.92f, 11.625f);
        ((GeneralPath) shape).lineTo(17.92f, 8.194f);
        ((GeneralPath) shape).curveTo(17.92f, 7.907f, 18.153f, 7.673999999999999f, 18.441f, 7.673999999999999f);
        ((GeneralPath) shape).curveTo(18.728f, 7.673999999999999f, 18.961f, 7.907f, 18.961f, 8.194f);
        ((GeneralPath) shape).lineTo(18.961f, 11.625f);
        ((GeneralPath) shape).curveTo(18.961f, 11.913f, 18.728f, 12.146f, 18.441f, 12.146f);
        ((GeneralPath) shape).closePath();
        g.setPaint(new Color(0xff004673, true));
        g.fill(shape);
        g.setTransform(transformStack.pollLast());
// _0_2_2
        transformStack.offer(g.getTransform());
        g.transform(new AffineTransform(1.7291460037231445f, 0f, 0f, 1.7291460037231445f, -23.6809825897216797f, -0.6223260164260864f));
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(27.386f, 12.146f);
        ((GeneralPath) shape).curveTo(27.099f, 12.146f, 26.866f, 11.913f, 26.866f, 11.625f);
        ((GeneralPath) shape).lineTo(26.866f, 8.194f);
        ((GeneralPath) shape).curveTo(26.866f, 7.907f, 27.099f, 7.673999999999999f, 27.386f, 7.673999999999999f);
        ((GeneralPath) shape).curveTo(27.674f, 7.673999999999999f, 27.907f, 7.907f, 27.907f, 8.194f);
        ((GeneralPath) shape).lineTo(27.907f, 11.625f);
        ((GeneralPath) shape).curveTo(27.907f, 11.913f, 27.674f, 12.146f, 27.386f, 12.146f);
        ((GeneralPath) shape).closePath();
        // No setPaint here: this fill and the parts through _0_2_6 reuse the color set for _0_2_1.
        g.fill(shape);
        g.setTransform(transformStack.pollLast());
// _0_2_3
        transformStack.offer(g.getTransform());
        g.transform(new AffineTransform(1.7291460037231445f, 0f, 0f, 1.7291460037231445f, -23.6809825897216797f, -0.6223260164260864f));
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(26.194f, 10.916f);
        ((GeneralPath) shape).lineTo(19.705f, 10.916f);
        ((GeneralPath) shape).curveTo(19.453f, 10.916f, 19.248f, 10.712f, 19.248f, 10.459f);
        ((GeneralPath) shape).lineTo(19.248f, 9.143f);
        ((GeneralPath) shape).curveTo(19.248f, 8.891f, 19.453f, 8.686f, 19.705f, 8.686f);
        ((GeneralPath) shape).lineTo(26.194f, 8.686f);
        ((GeneralPath) shape).curveTo(26.446f, 8.686f, 26.651f, 8.891f, 26.651f, 9.143f);
        ((GeneralPath) shape).lineTo(26.651f, 10.459f);
        ((GeneralPath) shape).curveTo(26.651f, 10.712f, 26.446f, 10.916f, 26.194f, 10.916f);
        ((GeneralPath) shape).closePath();
        g.fill(shape);
        g.setTransform(transformStack.pollLast());
// _0_2_4
        transformStack.offer(g.getTransform());
        g.transform(new AffineTransform(1.7291460037231445f, 0f, 0f, 1.7291460037231445f, -23.6809825897216797f, -0.6223260164260864f));
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(23.372f, 12.126f);
        ((GeneralPath) shape).lineTo(22.527f, 12.126f);
        ((GeneralPath) shape).curveTo(22.004f, 12.126f, 21.581f, 11.703f, 21.581f, 11.18f);
        ((GeneralPath) shape).lineTo(21.581f, 7.981f);
        ((GeneralPath) shape).curveTo(21.581f, 7.801f, 21.727f, 7.654f, 21.908f, 7.654f);
        ((GeneralPath) shape).lineTo(23.992f, 7.654f);
        ((GeneralPath) shape).curveTo(24.172f, 7.654f, 24.318f, 7.801f, 24.318f, 7.981f);
        ((GeneralPath) shape).lineTo(24.318f, 11.18f);
        ((GeneralPath) shape).curveTo(24.318f, 11.703f, 23.895f, 12.126f, 23.372f, 12.126f);
        ((GeneralPath) shape).closePath();
        g.fill(shape);
        g.setTransform(transformStack.pollLast());
// _0_2_5
        transformStack.offer(g.getTransform());
        g.transform(new AffineTransform(1.7291460037231445f, 0f, 0f, 1.7291460037231445f, -23.6809825897216797f, -0.6223260164260864f));
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(25.093f, 4.83f);
        ((GeneralPath) shape).lineTo(20.806f, 4.83f);
        ((GeneralPath) shape).curveTo(20.677f, 4.83f, 20.572f, 4.935f, 20.572f, 5.0640000000000045f);
        ((GeneralPath) shape).curveTo(20.572f, 5.194f, 20.677f, 5.298999999999999f, 20.806f, 5.298999999999999f);
        ((GeneralPath) shape).lineTo(21.242f, 5.298999999999999f);
        ((GeneralPath) shape).lineTo(21.899f, 6.059f);
        ((GeneralPath) shape).curveTo(21.95f, 6.109f, 22.019f, 6.138f, 22.09f, 6.138f);
        ((GeneralPath) shape).lineTo(23.809f, 6.138f);
        ((GeneralPath) shape).curveTo(23.881f, 6.138f, 23.949f, 6.109f, 24.0f, 6.059f);
        ((GeneralPath) shape).lineTo(24.658f, 5.298999999999999f);
        ((GeneralPath) shape).lineTo(25.093f, 5.298999999999999f);
        ((GeneralPath) shape).curveTo(25.222f, 5.298999999999999f, 25.327f, 5.194f, 25.327f, 5.0640000000000045f);
        ((GeneralPath) shape).curveTo(25.327f, 4.935f, 25.222f, 4.83f, 25.093f, 4.83f);
        ((GeneralPath) shape).closePath();
        g.fill(shape);
        g.setTransform(transformStack.pollLast());
// _0_2_6
        transformStack.offer(g.getTransform());
        g.transform(new AffineTransform(1.7291460037231445f, 0f, 0f, 1.7291460037231445f, -23.6809825897216797f, -0.6223260164260864f));
        shape = new Rectangle2D.Double(22.472000122070312, 6.117000102996826, 0.9539999961853027, 0.9539999961853027);
        g.fill(shape);
        g.setTransform(transformStack.pollLast());
// _0_2_7
        transformStack.offer(g.getTransform());
        g.transform(new AffineTransform(1.7291460037231445f, 0f, 0f, 1.7291460037231445f, -23.6809825897216797f, -0.6223260164260864f));
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(18.441f, 12.146f);
        ((GeneralPath) shape).curveTo(18.153f, 12.146f, 17.92f, 11.913f, 17.92f, 11.625f);
        ((GeneralPath) shape).lineTo(17.92f, 8.194f);
        ((GeneralPath) shape).curveTo(17.92f, 7.907f, 18.153f, 7.673999999999999f, 18.441f, 7.673999999999999f);
        ((GeneralPath) shape).curveTo(18.728f, 7.673999999999999f, 18.961f, 7.907f, 18.961f, 8.194f);
        ((GeneralPath) shape).lineTo(18.961f, 11.625f);
        ((GeneralPath) shape).curveTo(18.961f, 11.913f, 18.728f, 12.146f, 18.441f, 12.146f);
        ((GeneralPath) shape).closePath();
        // Same geometry as _0_2_1, filled again in a second color over the first fill. With
        // antialiasing on, edge pixels of the earlier layer still blend in, so dropping either
        // layer changes the edges.
        g.setPaint(new Color(0xffb47668, true));
        g.fill(shape);
        g.setTransform(transformStack.pollLast());
// _0_2_8
        transformStack.offer(g.getTransform());
        g.transform(new AffineTransform(1.7291460037231445f, 0f, 0f, 1.7291460037231445f, -23.6809825897216797f, -0.6223260164260864f));
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(27.386f, 12.146f);
        ((GeneralPath) shape).curveTo(27.099f, 12.146f, 26.866f, 11.913f, 26.866f, 11.625f);
        ((GeneralPath) shape).lineTo(26.866f, 8.194f);
        ((GeneralPath) shape).curveTo(26.866f, 7.907f, 27.099f, 7.673999999999999f, 27.386f, 7.673999999999999f);
        ((GeneralPath) shape).curveTo(27.674f, 7.673999999999999f, 27.907f, 7.907f, 27.907f, 8.194f);
        ((GeneralPath) shape).lineTo(27.907f, 11.625f);
        ((GeneralPath) shape).curveTo(27.907f, 11.913f, 27.674f, 12.146f, 27.386f, 12.146f);
        ((GeneralPath) shape).closePath();
        // Reuses the color set for _0_2_7.
        g.fill(shape);
        g.setTransform(transformStack.pollLast());
// _0_2_9
        transformStack.offer(g.getTransform());
        g.transform(new AffineTransform(1.7291460037231445f, 0f, 0f, 1.7291460037231445f, -23.6809825897216797f, -0.6223260164260864f));
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(26.194f, 10.916f);
        ((GeneralPath) shape).lineTo(19.705f, 10.916f);
        ((GeneralPath) shape).curveTo(19.453f, 10.916f, 19.248f, 10.712f, 19.248f, 10.459f);
        ((GeneralPath) shape).lineTo(19.248f, 9.143f);
        ((GeneralPath) shape).curveTo(19.248f, 8.891f, 19.453f, 8.686f, 19.705f, 8.686f);
        ((GeneralPath) shape).lineTo(26.194f, 8.686f);
        ((GeneralPath) shape).curveTo(26.446f, 8.686f, 26.651f, 8.891f, 26.651f, 9.143f);
        ((GeneralPath) shape).lineTo(26.651f, 10.459f);
        ((GeneralPath) shape).curveTo(26.651f, 10.712f, 26.446f, 10.916f, 26.194f, 10.916f);
        ((GeneralPath) shape).closePath();
        g.setPaint(new Color(0xffffd359, true));
        g.fill(shape);
        g.setTransform(transformStack.pollLast());
// _0_2_10
        transformStack.offer(g.getTransform());
        g.transform(new AffineTransform(1.7291460037231445f, 0f, 0f, 1.7291460037231445f, -23.6809825897216797f, -0.6223260164260864f));
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(23.372f, 12.126f);
        ((GeneralPath) shape).lineTo(22.527f, 12.126f);
        ((GeneralPath) shape).curveTo(22.004f, 12.126f, 21.581f, 11.703f, 21.581f, 11.18f);
        ((GeneralPath) shape).lineTo(21.581f, 7.981f);
        ((GeneralPath) shape).curveTo(21.581f, 7.801f, 21.727f, 7.654f, 21.908f, 7.654f);
        ((GeneralPath) shape).lineTo(23.992f, 7.654f);
        ((GeneralPath) shape).curveTo(24.172f, 7.654f, 24.318f, 7.801f, 24.318f, 7.981f);
        ((GeneralPath) shape).lineTo(24.318f, 11.18f);
        ((GeneralPath) shape).curveTo(24.318f, 11.703f, 23.895f, 12.126f, 23.372f, 12.126f);
        ((GeneralPath) shape).closePath();
        // Reuses the color set for _0_2_9.
        g.fill(shape);
        g.setTransform(transformStack.pollLast());
// _0_2_11
        transformStack.offer(g.getTransform());
        g.transform(new AffineTransform(1.7291460037231445f, 0f, 0f, 1.7291460037231445f, -23.6809825897216797f, -0.6223260164260864f));
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(25.093f, 4.83f);
        ((GeneralPath) shape).lineTo(20.806f, 4.83f);
        ((GeneralPath) shape).curveTo(20.677f, 4.83f, 20.572f, 4.935f, 20.572f, 5.0640000000000045f);
        ((GeneralPath) shape).curveTo(20.572f, 5.194f, 20.677f, 5.298999999999999f, 20.806f, 5.298999999999999f);
        ((GeneralPath) shape).lineTo(21.242f, 5.298999999999999f);
        ((GeneralPath) shape).lineTo(21.899f, 6.059f);
        ((GeneralPath) shape).curveTo(21.95f, 6.109f, 22.019f, 6.138f, 22.09f, 6.138f);
        ((GeneralPath) shape).lineTo(23.809f, 6.138f);
        ((GeneralPath) shape).curveTo(23.881f, 6.138f, 23.949f, 6.109f, 24.0f, 6.059f);
        ((GeneralPath) shape).lineTo(24.658f, 5.298999999999999f);
        ((GeneralPath) shape).lineTo(25.093f, 5.298999999999999f);
        ((GeneralPath) shape).curveTo(25.222f, 5.298999999999999f, 25.327f, 5.194f, 25.327f, 5.0640000000000045f);
        ((GeneralPath) shape).curveTo(25.327f, 4.935f, 25.222f, 4.83f, 25.093f, 4.83f);
        ((GeneralPath) shape).closePath();
        g.setPaint(new Color(0xffffb048, true));
        g.fill(shape);
        g.setTransform(transformStack.pollLast());
// _0_2_12
        transformStack.offer(g.getTransform());
        g.transform(new AffineTransform(1.7291460037231445f, 0f, 0f, 1.7291460037231445f, -23.6809825897216797f, -0.6223260164260864f));
        shape = new Rectangle2D.Double(22.472000122070312, 6.117000102996826, 0.9539999961853027, 0.9539999961853027);
        g.setPaint(new Color(0xffb47668, true));
        g.fill(shape);
        g.setTransform(transformStack.pollLast());
        // The first pop leaves _0_2_12's frame and the second leaves _0_2's. The arrow below is
        // therefore drawn in the plain 0.02-scaled frame.
        g.setTransform(transformStack.pollLast());
// _0_3
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(28.656f, 27.633f);
        ((GeneralPath) shape).curveTo(28.656f, 27.633f, 37.267f, 30.177999999999997f, 36.0f, 41.380999999999986f);
        ((GeneralPath) shape).lineTo(32.096f, 41.383f);
        ((GeneralPath) shape).lineTo(39.396999999999984f, 48.686f);
        ((GeneralPath) shape).lineTo(46.507f, 41.576f);
        ((GeneralPath) shape).lineTo(43.004f, 41.577f);
        ((GeneralPath) shape).curveTo(43.004f, 41.572999999999965f, 44.104, 27.633f, 28.656f, 27.633f);
        ((GeneralPath) shape).closePath();
        // This outline is the gradient arrow shifted about 0.9 units left (28.656 vs 29.559). It
        // is filled first so the arrow lands on top of it; drawing it afterwards would cover the
        // arrow.
        g.setPaint(Color.GRAY);
        g.fill(shape);

        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(29.559f, 27.633f);
        ((GeneralPath) shape).curveTo(29.559f, 27.633f, 38.167999999999985f, 30.177999999999997f, 36.900999999999996f, 41.380999999999986f);
        ((GeneralPath) shape).lineTo(33.0f, 41.383f);
        ((GeneralPath) shape).lineTo(40.30099999999999f, 48.686f);
        ((GeneralPath) shape).lineTo(47.411999999999985f, 41.576f);
        ((GeneralPath) shape).lineTo(43.909f, 41.577f);
        ((GeneralPath) shape).curveTo(43.903999999999996f, 41.572999999999965f, 45.005, 27.633f, 29.559f, 27.633f);
        ((GeneralPath) shape).closePath();
        // The transform maps (0,0) to (38.486, 48.419) and (1,0) to (38.486, 24.140). The gradient
        // therefore runs straight up from the first color at y 48.419 to the second at y 24.140.
        g.setPaint(createGradientPaint(new Point2D.Double(0.0d, 0.0d), new Point2D.Double(1.0d, 0.0d), new float[]{0.0f, 1f}, new Color[]{new Color(0xff269128, true), new Color(0xff15ba26, true)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.0f, -24.279300689697266f, 24.279300689697266f, 0.0f, 38.48629760742188f, 48.418899536132812f)));
        g.fill(shape);

        g.setPaint(new Color(0xffb5b5b5, true));
        // Same flag values as the circle's stroke, with miter limit 4. Width 0.75 is in plain
        // artwork units, since no extra transform is active here.
        stroke5 = new BasicStroke(0.75f, 0, 0, 4.0f);
        g.setStroke(stroke5);
        g.draw(shape);

        // The final pop empties the stack and restores the caller's transform. Paint and stroke
        // keep the last values set here, so a direct caller of paintArtwork sees them changed.
        g.setTransform(transformStack.pollLast());
    }

    @Override
    public int getIconWidth() {
        return width;
    }

    @Override
    public int getIconHeight() {
        return height;
    }
   
    /**
     * A default size of 1 makes paintIcon's scale equal the requested pixel size. Changing it also
     * shrinks the artwork unless the 0.02 scale in paintArtwork changes with it.
     */
    public static int getDefaultWidth() { return 1; }
    
    public static int getDefaultHeight() { return 1; }
    
    public static int getOffsetX() { return 0; }
    
    public static int getOffsetY() { return 0; }
    
    @Override
    public void setDimension(Dimension dimension) {
        // The int casts truncate fractional sizes toward zero, so 31.9 becomes 31.
        width = (int)dimension.getWidth();
        height = (int)dimension.getHeight();
    }

    /**
     * Until setDimension is called, the icon reports and paints at 1×1 pixel.
     */
    int width  = getDefaultWidth();
    int height = getDefaultHeight();
    
    @Override
    public void paintIcon(Component comp, Graphics _g, int x, int y) {
        // Works on a copy so the hint, translation, clip and scale below never reach the caller's
        // Graphics. A Graphics that is not a Graphics2D fails here with ClassCastException.
        Graphics2D g = (Graphics2D) _g.create();

        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        g.translate(x, y);

        double coef1 = (double) width / (double) getDefaultWidth();
        double coef2 = (double) height / (double) getDefaultHeight();
        // The smaller factor keeps the artwork square. At 48×32 coef is 32, so the artwork fills a
        // 32×32 area at the left and the rest of the clip stays blank.
        double coef = Math.min(coef1, coef2);

        // The clip is set before scaling so it stays in pixels. Zero or negative sizes give an
        // empty clip and nothing shows.
        g.clipRect(0, 0, width, height);
        g.scale(coef, coef);

        paintArtwork(g);

        // Disposes only the copy made above.
        g.dispose();

    }
}
