/*
 * Holds a list of message handlers that is empty at creation; kind is ignored.
 */
package unnamed;

import java.util.ArrayList;

public final class MessageRegistry {
    public final ArrayList<MessageHandler> handlers = new ArrayList<>();

    public MessageRegistry(byte kind) {
    }
}
