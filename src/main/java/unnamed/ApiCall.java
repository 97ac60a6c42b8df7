/*
 * Request started by enqueue, which reports its outcome to an ApiCallback.
 */
package unnamed;

public interface ApiCall {
    void enqueue(ApiCallback callback);
}
