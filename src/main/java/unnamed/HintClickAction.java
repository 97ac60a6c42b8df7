/*
 * Click listener that asks the rules-and-exceptions game fragment to show its hint; the two
 * adapters and the kind passed in are not kept.
 */
package unnamed;

import android.view.View;

public final class HintClickAction implements View.OnClickListener {

    public RulesExceptionsGameFragment fragment;

    public HintClickAction(RulesExceptionsGameFragment fragment, RuleListAdapter exceptions, RuleListAdapter rules, byte kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showHint();
    }
}
