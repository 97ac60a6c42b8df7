package unnamed;

import java.util.ArrayList;
import java.util.function.Consumer;

/** Holds the listener that a background load reports to. */
public final class ResultHolder {

    public final byte kind;
    public Consumer<ArrayList<ItemSource>> listener;

    public ResultHolder(byte kind) {
        this.kind = kind;
    }
}
