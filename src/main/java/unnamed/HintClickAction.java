package unnamed;

import android.view.View;

/** Kind 9: highlights the button the current card belongs under. */
public final class HintClickAction implements View.OnClickListener {

    public final byte kind;
    public RulesExceptionsGameFragment fragment;

    public HintClickAction(RulesExceptionsGameFragment fragment, RuleListAdapter exceptions, RuleListAdapter rules, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showHint();
    }
}
