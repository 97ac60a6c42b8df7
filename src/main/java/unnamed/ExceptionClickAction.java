/*
 * Handles clicks on the exceptions button in the rules-and-exceptions game. For the current item
 * it either adds that item to the exceptions through the adapter or, when the item's type is 14,
 * shows feedback on the button.
 */
package unnamed;

import android.view.View;

import com.funeasylearn.chinese_traditional.R;

public final class ExceptionClickAction implements View.OnClickListener {

    public RulesExceptionsGameFragment fragment;
    public RuleListAdapter adapter;

    public ExceptionClickAction(RulesExceptionsGameFragment fragment, RuleListAdapter adapter, byte kind) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Clicks after the last item, when currentIndex is at or past the list size, do nothing,
        // so get is never called out of range.
        if (fragment.currentIndex < fragment.gameData.size()) {
            if (((RuleItem) fragment.gameData.get(fragment.currentIndex)).typeId != 14) {
                fragment.addToExceptions(fragment.exceptionButton, adapter);
            } else {
                fragment.showFeedback(R.drawable.feedback_right, R.drawable.feedback_wrong, fragment.exceptionButton, false);
            }
        }
    }
}
