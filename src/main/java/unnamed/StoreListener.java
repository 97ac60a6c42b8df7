/*
 * Holds one StoreCallback, kept as a plain Object, for the store panel.
 */
package unnamed;

public final class StoreListener {

    public final Object callback;

    public StoreListener(StoreCallback callback) {
        this.callback = callback;
    }
}
