/*
 * Skip button handler: clears the highlight on both the rule button and the exception button
 * before moving the game to its next item, so neither answer stays marked.
 */
package unnamed;

import android.view.View;

public final class SkipClickAction implements View.OnClickListener {

    public RulesExceptionsGameFragment fragment;

    public SkipClickAction(RulesExceptionsGameFragment fragment, byte kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.highlightAnswer(fragment.ruleButton, false);
        fragment.highlightAnswer(fragment.exceptionButton, false);
        fragment.moveToNext();
    }
}
