package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A yes/no dialog; the positive button runs the listener in callbacks.
 */
public final class ConfirmDialog {

    public final Context context;
    public DialogCallbacks callbacks;
    public AlertDialog dialog;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void setListener(DialogInterface.OnClickListener listener) {
        if (callbacks == null) {
            callbacks = new DialogCallbacks((byte) 5, false);
        }
        callbacks.positiveListener = listener;
    }

    /** setListener that also reaches a dialog already shown. */
    public void setOnButtonListener(DialogInterface.OnClickListener listener) {
        setListener(listener);
        if (dialog != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText(), listener);
        }
    }

    public void show(String title, String message, String negative, String positive, boolean cancelable) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negative, null)
                .setPositiveButton(positive, callbacks == null ? null : callbacks.positiveListener)
                .setCancelable(cancelable)
                .show();
    }
}
