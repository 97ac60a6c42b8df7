package unnamed;

import android.content.DialogInterface;

/**
 * The button listeners of a ConfirmDialog.
 */
public final class DialogCallbacks {

    public final byte kind;
    public DialogInterface.OnClickListener positiveListener;

    public DialogCallbacks(byte kind, boolean flag) {
        this.kind = kind;
    }
}
