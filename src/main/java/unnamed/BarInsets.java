/*
 * Immutable holder of four inset values, one per side, all set once in the constructor.
 */
package unnamed;

public final class BarInsets {
    public final int left, top, right, bottom;

    public BarInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
