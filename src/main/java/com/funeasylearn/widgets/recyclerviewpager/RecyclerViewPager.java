package com.funeasylearn.widgets.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView paging through full-width items. The game keeps it locked (suppressLayout) so
 * the player cannot swipe; a smooth scroll unlocks it, and its scroll listener locks it again.
 */
public class RecyclerViewPager extends RecyclerView {

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        suppressLayout(false);
        super.smoothScrollToPosition(position);
    }
}
