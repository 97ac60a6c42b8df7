/*
 * Mutable slot for a callback that consumes a loaded ItemSource list; kind is ignored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ListenerHolder {

    public Consumer<ArrayList<ItemSource>> listener;

    public ListenerHolder(byte kind) {
    }
}
