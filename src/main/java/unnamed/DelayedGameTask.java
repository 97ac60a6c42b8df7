/*
 * Runnable that makes the fragment's easy hint button visible; rootView must be set by the time it
 * runs, and the kind byte is dropped.
 */
package unnamed;

import android.view.View;

import com.funeasylearn.chinese_traditional.R;

public final class DelayedGameTask implements Runnable {

    public RulesExceptionsGameFragment fragment;

    public DelayedGameTask(RulesExceptionsGameFragment fragment, byte kind) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Throws if easy_hint_btn is missing from rootView.
        fragment.rootView.findViewById(R.id.easy_hint_btn).setVisibility(View.VISIBLE);
    }
}
