package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** Carries a list of RuleItem through the saved state. */
public class RuleItemList implements Serializable {

    public ArrayList items;

    public RuleItemList(ArrayList items) {
        this.items = items;
    }
}
