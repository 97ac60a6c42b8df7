/*
 * Single-method callback, held by StoreListener, for a finished operation.
 */
package unnamed;

public interface StoreCallback {
    void onFinished();
}
