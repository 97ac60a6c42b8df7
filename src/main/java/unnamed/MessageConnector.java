/*
 * Keeps one listener per origin string. Registering the same origin again replaces the old
 * listener, and the origin itself is returned as the handle.
 */
package unnamed;

import java.util.HashMap;

public final class MessageConnector {
    public final HashMap<String, ValueHolder> listeners = new HashMap<>();

    public Object register(String origin, ValueHolder listener) {
        listeners.put(origin, listener);
        return origin;
    }
}
