/*
 * Accepts InAppListener instances through attachListener.
 */
package unnamed;

public interface ListenerRegistrar {
    void attachListener(InAppListener listener);
}
