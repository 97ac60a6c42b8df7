package unnamed;

import com.funeasylearn.fragments.nps.EditTextBackEvent;

/** Back key on an open keyboard (16): the field gives up its focus. */
public final class ImeBackListener implements EditTextBackEvent.EditTextImeBackListener {

    public final byte kind;

    public ImeBackListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onImeBack(EditTextBackEvent view, String text) {
        view.clearFocus();
    }
}
