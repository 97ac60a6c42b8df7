package unnamed;

import android.view.View;

/** Kind 8: moves on to the next card without filing the current one. */
public final class SkipClickAction implements View.OnClickListener {

    public final byte kind;
    public RulesExceptionsGameFragment fragment;

    public SkipClickAction(RulesExceptionsGameFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.moveToNext();
    }
}
