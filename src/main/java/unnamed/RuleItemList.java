/*
 * Wraps an untyped list so it can be passed as one Serializable value.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class RuleItemList implements Serializable {

    public ArrayList items;

    public RuleItemList(ArrayList items) {
        this.items = items;
    }
}
