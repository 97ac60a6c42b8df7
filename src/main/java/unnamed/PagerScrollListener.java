/*
 * When the rules pager comes to rest, this freezes the list's layout and plays the sound of the
 * current card at the fragment's speed.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class PagerScrollListener extends RecyclerView.OnScrollListener {

    public RulesExceptionsGameFragment fragment;

    public PagerScrollListener(RulesExceptionsGameFragment fragment, byte kind) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Once currentIndex reaches the size of gameData nothing plays, so scrolling past the last
        // card is silent.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && fragment.currentIndex < fragment.gameData.size()) {
            recyclerView.suppressLayout(true);
            fragment.playSound(((RuleItem) fragment.gameData.get(fragment.currentIndex)).mediaId, fragment.slowMode);
        }
    }
}
