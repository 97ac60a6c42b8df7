/*
 * When back closes the keyboard of an EditTextBackEvent field, focus is removed from that field;
 * the typed text is ignored.
 */
package unnamed;

import com.funeasylearn.fragments.nps.EditTextBackEvent;

public final class ImeBackListener implements EditTextBackEvent.EditTextImeBackListener {

    public ImeBackListener(byte kind) {
    }

    @Override
    public void onImeBack(EditTextBackEvent view, String text) {
        view.clearFocus();
    }
}
