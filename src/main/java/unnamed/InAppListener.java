/*
 * Marker interface with no methods, used for listeners passed to ListenerRegistrar.attachListener.
 */
package unnamed;

public interface InAppListener {
}
