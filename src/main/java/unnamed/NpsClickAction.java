package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Clicks of the NPS page: 0 back, 1 the comment card (focus the field and open the keyboard). */
public final class NpsClickAction implements View.OnClickListener {

    public final NpsSecondFragment fragment;
    public final byte kind;

    public NpsClickAction(NpsSecondFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            fragment.requireActivity().onBackPressed();
        } else {
            fragment.editText.requestFocus();
            ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(fragment.editText, 0);
        }
    }
}
