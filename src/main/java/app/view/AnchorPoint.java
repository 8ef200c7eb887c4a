/*
 * Stores an integer point that starts at 0,0; setLeft and setTop are other names that write the
 * same x and y.
 */
package app.view;

/**
 * Where the label (or joint) of a diagram element is drawn, the point a connector's label hangs
 * from: its top-left point.
 */
public class AnchorPoint {

    private int x;
    private int y;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setLeft(int left) {
        setX(left);
    }

    public void setTop(int top) {
        setY(top);
    }
}
