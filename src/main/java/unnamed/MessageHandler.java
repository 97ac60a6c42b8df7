/*
 * Marker interface with no methods for the handlers kept in MessageRegistry.
 */
package unnamed;

public interface MessageHandler {
}
