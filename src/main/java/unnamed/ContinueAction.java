package unnamed;

import android.view.View;

/** Kind 19: the continue button of the streak club screen. */
public final class ContinueAction implements View.OnClickListener {

    public final byte kind;
    public StreakClubUnlockedFragment fragment;

    public ContinueAction(StreakClubUnlockedFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onContinueClick();
    }
}
