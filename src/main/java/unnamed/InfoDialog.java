/*
 * Shows an alert with a title, a message and an OK button that only dismisses it, and keeps the
 * shown dialog in the dialog field.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public final class InfoDialog {

    public AlertDialog dialog;

    public void show(Context context, String title, String message) {
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
