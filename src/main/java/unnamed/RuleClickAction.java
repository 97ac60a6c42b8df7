package unnamed;

import android.view.View;

/** Kind 13: the rule button files a rule card (TypeID 14) under rules; any other card is a wrong pick. */
public final class RuleClickAction implements View.OnClickListener {

    public final byte kind;
    public RulesExceptionsGameFragment fragment;
    public RuleListAdapter adapter;

    public RuleClickAction(RulesExceptionsGameFragment fragment, RuleListAdapter adapter, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (fragment.currentIndex < fragment.gameData.size()) {
            if (((RuleItem) fragment.gameData.get(fragment.currentIndex)).typeId == 14) {
                fragment.addToCorrect(fragment.ruleButton, adapter);
            } else {
                fragment.showFeedback(2131230909, 2131230910, fragment.ruleButton, false);
            }
        }
    }
}
