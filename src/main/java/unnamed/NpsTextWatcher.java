/*
 * After every edit, posts the whole current text on the default EventBus as an NpsEvent tagged
 * with the kind given at construction.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import org.greenrobot.eventbus.EventBus;

public final class NpsTextWatcher implements TextWatcher {

    public final NpsSecondFragment fragment;
    public final byte kind;

    public NpsTextWatcher(NpsSecondFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The full text is sent each time rather than the change, so a subscriber that keeps the
        // last event holds the latest text.
        EventBus.getDefault().post(new NpsEvent(kind, s.toString()));
    }
}
