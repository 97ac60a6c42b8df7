/*
 * Mutable slot for a consumer of loaded item lists; the constructor arguments are not kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class CallbackHolder {

    public Consumer<ArrayList<ItemSource>> callback;

    public CallbackHolder(byte kind, boolean flag) {
    }
}
