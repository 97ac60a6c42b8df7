/*
 * Click listener that passes a tap to its StreakClubUnlockedFragment's onContinueClick; the kind
 * byte is not kept.
 */
package unnamed;

import android.view.View;

public final class ContinueAction implements View.OnClickListener {

    public StreakClubUnlockedFragment fragment;

    public ContinueAction(StreakClubUnlockedFragment fragment, byte kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onContinueClick();
    }
}
