package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Kind 1: when the pager settles on the next card, it is locked again and the card's sound plays. */
public final class PagerScrollListener extends RecyclerView.OnScrollListener {

    public final byte kind;
    public RulesExceptionsGameFragment fragment;

    public PagerScrollListener(RulesExceptionsGameFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && fragment.currentIndex < fragment.gameData.size()) {
            recyclerView.suppressLayout(true);
            fragment.playSound(((RuleItem) fragment.gameData.get(fragment.currentIndex)).mediaId, fragment.slowMode);
        }
    }
}
