/*
 * Two-button alert whose positive button calls a listener kept in a DialogCallbacks that is
 * created on first use; the negative button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class ConfirmDialog {

    public final Context context;
    /**
     * Null until setListener first runs, which is why the button handler checks it.
     */
    public DialogCallbacks callbacks;
    public AlertDialog dialog;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void setListener(DialogInterface.OnClickListener listener) {
        if (callbacks == null) {
            // Created once; later calls only swap the listener, so a listener set after show still
            // takes effect.
            callbacks = new DialogCallbacks((byte) 5, false);
        }
        callbacks.positiveListener = listener;
    }

    /** The same as setListener; the button reads the listener when pressed. */
    public void setOnButtonListener(DialogInterface.OnClickListener listener) {
        setListener(listener);
    }

    public void show(String title, String message, String negative, String positive, boolean cancelable) {
        // Each call builds and shows a new dialog, and dialog then points to the newest one.
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negative, null)
                .setPositiveButton(positive, (d, which) -> {
                    // With no listener set, a press only closes the dialog, as AlertDialog does
                    // for any button.
                    if (callbacks != null && callbacks.positiveListener != null) callbacks.positiveListener.onClick(d, which);
                })
                .setCancelable(cancelable)
                .show();
    }
}
