/*
 * Hands the back key, with the field's current text, to one listener before the input method acts
 * on it. The key then goes on to the default handling.
 */
package com.funeasylearn.fragments.nps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that reports the back key pressed while the keyboard is open.
 */
public class EditTextBackEvent extends AppCompatEditText {

    public interface EditTextImeBackListener {
        void onImeBack(EditTextBackEvent view, String text);
    }

    /**
     * Null until set; while null, back keys are only passed on.
     */
    public EditTextImeBackListener imeBackListener;

    public EditTextBackEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnEditTextImeBackListener(EditTextImeBackListener listener) {
        imeBackListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key-up half fires, so one press gives one callback rather than two.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && imeBackListener != null) {
            imeBackListener.onImeBack(this, String.valueOf(getText()));
        }
        // The super result is returned, so this view never consumes the key itself.
        return super.onKeyPreIme(keyCode, event);
    }
}
