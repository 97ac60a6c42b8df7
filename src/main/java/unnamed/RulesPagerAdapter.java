/*
 * RuleListAdapter fixed to kind 0, for full-page rule cards.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class RulesPagerAdapter extends RuleListAdapter {

    public RulesPagerAdapter(Context context, ArrayList items) {
        super(context, items, (byte) 0);
    }
}
