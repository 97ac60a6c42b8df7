package unnamed;

import java.util.ArrayList;
import java.util.function.Consumer;

/** Holds the callback that a lessons load reports to. */
public final class CallbackHolder {

    public final byte kind;
    public Consumer<ArrayList<ItemSource>> callback;

    public CallbackHolder(byte kind, boolean flag) {
        this.kind = kind;
    }
}
