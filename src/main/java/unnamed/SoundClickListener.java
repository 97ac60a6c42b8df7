/*
 * Plays the media of the rule item at the game's current index. The bounds check ignores the click
 * once the index has passed the last item, for example index 5 with 5 items.
 */
package unnamed;

import android.view.View;

/** Plays the current card: kind 0 at normal speed, kind 1 slowly. */
public final class SoundClickListener implements View.OnClickListener {

    public final byte kind;
    public RulesExceptionsGameFragment fragment;

    public SoundClickListener(RulesExceptionsGameFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.currentIndex < fragment.gameData.size()) {
            fragment.playSound(((RuleItem) fragment.gameData.get(fragment.currentIndex)).mediaId, kind == 1);
        }
    }
}
