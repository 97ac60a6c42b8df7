/*
 * Callback that receives bar insets to apply as padding.
 */
package unnamed;

public interface InsetsCallback {
    void applyPadding(BarInsets padding);
}
