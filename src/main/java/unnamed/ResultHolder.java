/*
 * Holds the consumer that ProgressTask hands its loaded items to.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ResultHolder {

    public Consumer<ArrayList<ItemSource>> listener;

    public ResultHolder(byte kind) {
    }
}
