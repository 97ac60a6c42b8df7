package unnamed;

import android.view.View;

import com.funeasylearn.chinese_traditional.R;

/** Kind 13: the hint button of the rules game shows one second after the round starts. */
public final class DelayedGameTask implements Runnable {

    public final byte kind;
    public RulesExceptionsGameFragment fragment;

    public DelayedGameTask(RulesExceptionsGameFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.rootView.findViewById(R.id.easy_hint_btn).setVisibility(View.VISIBLE);
    }
}
