package app.view;

/**
 * The point a connector's label hangs from; (0, 0) while the connector has none.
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
}
