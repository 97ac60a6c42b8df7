/*
 * Builds a MessageHandler for an incoming message.
 */
package unnamed;

public interface RequestFactory {
    MessageHandler createRequest(IncomingMessage message);
}
