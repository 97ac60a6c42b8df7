package unnamed;

import android.view.View;

public final class ExceptionClickAction implements View.OnClickListener {

    public RulesExceptionsGameFragment fragment;
    public RuleListAdapter adapter;

    public ExceptionClickAction(RulesExceptionsGameFragment fragment, RuleListAdapter adapter, byte kind) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (fragment.currentIndex < fragment.gameData.size()) {
            if (((RuleItem) fragment.gameData.get(fragment.currentIndex)).typeId != 14) {
                fragment.addToExceptions(fragment.exceptionButton, adapter);
            } else {
                fragment.showFeedback(2131230909, 2131230910, fragment.exceptionButton, false);
            }
        }
    }
}
