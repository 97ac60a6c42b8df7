package unnamed;

/** Tells the store's screen (callback, a StoreCallback) that its panel is done. */
public final class StoreListener {

    public final Object callback;

    public StoreListener(StoreCallback callback) {
        this.callback = callback;
    }
}
