/*
 * Handles the rule button in the rules game. A card with type 14 goes to addToCorrect, and any
 * other card goes to showFeedback with false.
 */
package unnamed;

import android.view.View;

import com.funeasylearn.chinese_traditional.R;

public final class RuleClickAction implements View.OnClickListener {

    public RulesExceptionsGameFragment fragment;
    public RuleListAdapter adapter;

    public RuleClickAction(RulesExceptionsGameFragment fragment, RuleListAdapter adapter, byte kind) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Clicks after the last card are ignored, which keeps the get within the list's range.
        if (fragment.currentIndex < fragment.gameData.size()) {
            if (((RuleItem) fragment.gameData.get(fragment.currentIndex)).typeId == 14) {
                fragment.addToCorrect(fragment.ruleButton, adapter);
            } else {
                fragment.showFeedback(R.drawable.feedback_right, R.drawable.feedback_wrong, fragment.ruleButton, false);
            }
        }
    }
}
